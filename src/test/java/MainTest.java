/*
 * Drives Main through its buttons. Each click is dispatched on the AWT event thread and waited
 * for, so the listener has finished before the state is read. The test types a 100 - j50 load and
 * clicks Next, then Back to Start, which rereads the fields. It then steps one past the last step,
 * checking the transformer flags, the at-input flag and the reference plane against a coded table.
 * Finally it switches to the instructions and back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

//********************************************************
// The main window, driven through its buttons.
//********************************************************
class MainTest {

    static void click( Button b) throws Exception {
        EventQueue.invokeAndWait( () -> b.dispatchEvent(
                new ActionEvent( b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    @Test
    void buttonsWalkThroughTheDesign() throws Exception {
        Main main = new Main();
        try {
            main.setVisible( true);
            StateVars state = main.state;
            main.fieldRL.setText( "100");
            main.fieldXL.setText( "-50");
            main.fieldZ01.setText( "50");
            main.fieldEr1.setText( "4");
            main.fieldEr2.setText( "2.25");
            main.fieldF.setText( "1e9");
            click( main.bnext);
            click( main.bstart);
            assertEquals( 0, state.getStepNumber());
            assertEquals( -50, state.getZL().Imaginary());
            // 0.2131041 is the first voltage minimum for 100 - j50 on a 50-ohm line. With
            // epsilon_r2 = 2.25 at 1 GHz the quarter wavelength is 3e8 / (1e9 * 1.5) / 4 = 0.05 m.
            assertEquals( 0.2131041, state.d1, 1e-6);
            assertEquals( 0.05, state.L2_meters, 1e-12);

            // For each step: transformer 1, transformer 2, at input,
            // and the reference plane (0, d1, d1 + 1/4, d2, d2 + 1/4)
            String table = "0000 0001 1001 1001 1012 1012 0000 0003 0103 0103 0114 0114 1100";
            // The last digit of a row indexes this array. For example, 1012 at step 5 means
            // transformer 1 is drawn, the arrow is at the input and the plane is at d1 + 1/4.
            double[] planes = { 0, state.d1, state.d1 + 0.25, state.d2, state.d2 + 0.25};
            String[] rows = table.split( " ");
            // Fourteen clicks go one past step 13. Next must stay at 13, where both transformers
            // are drawn and the plane returns to 0.
            for( int step = 1; step <= 14; step++) {
                click( main.bnext);
                String row = rows[ Math.min( step, 13) - 1];
                assertEquals( Math.min( step, 13), state.getStepNumber());
                assertEquals( row.charAt( 0) == '1', state.getDrawTransformer1(), "step " + step);
                assertEquals( row.charAt( 1) == '1', state.getDrawTransformer2(), "step " + step);
                assertEquals( row.charAt( 2) == '1', state.getAtInput(), "step " + step);
                assertEquals( planes[ row.charAt( 3) - '0'], state.xpos, 1e-12, "step " + step);
            }

            click( main.binstructions);
            assertTrue( main.instructions.isVisible());
            click( main.instructions.bupdate);
            assertFalse( main.instructions.isVisible());
            assertTrue( main.circuit.isVisible());
        } finally {
            // dispose runs even when an assertion fails, so the window never outlives the test.
            main.dispose();
        }
    }

}
