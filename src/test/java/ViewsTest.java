/*
 * Paints each view straight into an off-screen image from a StateVars built by load, then counts
 * pixels of one colour inside a box to tell what was drawn and how much. StepCanvas is painted for
 * every step from 0 to 13. CircuitCanvas is painted under each combination of the two transformer
 * flags, and Instructions once. The state fields are set directly, without Main.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

//********************************************************
// The views as the program joins them: each draws from the
// shared state into an image.
//********************************************************
class ViewsTest {

    // How many pixels of the given colour lie in the box
    static int count( BufferedImage img, int x0, int y0, int x1, int y1, Color c) {
        // The box's upper bounds are exclusive, so a box from row 40 to 41 covers one row.
        int n = 0;
        for( int x = x0; x < x1; x++)
            for( int y = y0; y < y1; y++)
                if( img.getRGB( x, y) == c.getRGB())
                    n++;
        return n;
    }

    static StateVars load( double r, double x) {
        StateVars state = new StateVars();
        // Every load uses Z01 = 50 at 1 GHz with epsilon_r1 = 1 and epsilon_r2 = 2.2, so only the
        // load differs between tests.
        state.setInputs( new Complex( r, x), 50, 1e9, 1, 2.2);
        return state;
    }

    @Test
    void everyStepDrawsItsTitle() {
        StateVars state = load( 100, 50);
        StepCanvas steps = new StepCanvas( state);
        steps.setSize( 390, 300);
        for( int step = 0; step <= 13; step++) {
            state.stepNumber = step;
            BufferedImage img = new BufferedImage( 390, 300, BufferedImage.TYPE_INT_RGB);
            steps.paint( img.getGraphics());
            // On every step the top 30 rows must hold dark red and the rest black, more than 20
            // pixels of each.
            assertTrue( count( img, 0, 0, 390, 30, Color.red.darker()) > 20, "title of step " + step);
            assertTrue( count( img, 0, 30, 390, 300, Color.black) > 20, "text of step " + step);
        }
    }

    @Test
    void circuitDrawsEachQuarterWaveSection() {
        StateVars state = load( 100, -50);
        CircuitCanvas circuit = new CircuitCanvas( state);
        circuit.setSize( 510, 500);
        // White pixels along one row just under the top wire, between the line's ends
        int[] white = new int[ 4];
        // In order: no transformer, the first only, the second only, then both.
        boolean[][] shown = { { false, false}, { true, false}, { false, true}, { true, true}};
        for( int i = 0; i < 4; i++) {
            state.drawTransformer1 = shown[ i][ 0];
            state.drawTransformer2 = shown[ i][ 1];
            BufferedImage img = new BufferedImage( 510, 500, BufferedImage.TYPE_INT_RGB);
            circuit.drawCircuit( img.getGraphics());
            white[ i] = count( img, 75, 40, 465, 41, Color.white);
        }
        // Each section is a quarter of the 0.75 wavelengths drawn on 400 pixels
        assertEquals( 0, white[ 0]);
        // A quarter of 0.75 wavelengths over 400 pixels is 400 / 3 ≈ 133 pixels. Two sections give
        // about 266 pixels, allowing twice the rounding.
        assertEquals( 133, white[ 1], 2);
        assertEquals( 133, white[ 2], 2);
        assertEquals( 266, white[ 3], 4);
    }

    @Test
    void instructionsReadTheirImagesAndDraw() {
        StateVars state = load( 100, 50);
        Instructions instructions = new Instructions( state);
        instructions.setSize( 900, 600);
        BufferedImage img = new BufferedImage( 900, 600, BufferedImage.TYPE_INT_RGB);
        instructions.drawCanvas( img.getGraphics());
        // More than 50 pure red pixels in the top 120 rows show that drawCanvas drew into the
        // image it was given.
        assertTrue( count( img, 0, 0, 900, 120, Color.red) > 50);
    }

}
