import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//********************************************************
// Class Main
// The main window: it creates the shared state and the
// views, reads the inputs and walks through the steps.
//********************************************************
public class Main extends Frame {

    StateVars state;
    CircuitCanvas circuit;
    StepCanvas steps;
    Instructions instructions;

    // Input fields, with their starting values
    TextField fieldRL = new TextField( "100", 6);       // Re ZL
    TextField fieldXL = new TextField( "50", 6);        // Im ZL
    TextField fieldZ01 = new TextField( "50", 6);
    TextField fieldEr1 = new TextField( "1", 4);
    TextField fieldEr2 = new TextField( "2.2", 4);
    TextField fieldF = new TextField( "1e9", 8);        // Hz

    Button bnext = new Button( "Next Step");
    Button bstart = new Button( "Back to Start");
    Button binstructions = new Button( "Instructions");

    // Shows either the views or the Instructions panel
    CardLayout cards = new CardLayout();

    //============================================================
    // The constructor.
    public Main() {
        super( "Quarter-Wave Transformer");
        state = new StateVars();
        circuit = new CircuitCanvas( state);
        steps = new StepCanvas( state);
        instructions = new Instructions( state);
        steps.setPreferredSize( new Dimension( 390, 300));

        Panel inputs = new Panel();
        inputs.add( new Label( "ZL =", Label.RIGHT));
        inputs.add( fieldRL);
        inputs.add( new Label( "+ j", Label.CENTER));
        inputs.add( fieldXL);
        inputs.add( new Label( "Z01 =", Label.RIGHT));
        inputs.add( fieldZ01);
        inputs.add( new Label( "\u03b5r1 =", Label.RIGHT));
        inputs.add( fieldEr1);
        inputs.add( new Label( "\u03b5r2 =", Label.RIGHT));
        inputs.add( fieldEr2);
        inputs.add( new Label( "f (Hz) =", Label.RIGHT));
        inputs.add( fieldF);
        Panel buttons = new Panel();
        buttons.add( bstart);
        buttons.add( bnext);
        buttons.add( binstructions);
        Panel controls = new Panel( new BorderLayout());
        controls.add( inputs, BorderLayout.NORTH);
        controls.add( buttons, BorderLayout.SOUTH);

        Panel views = new Panel( new BorderLayout());
        views.add( circuit, BorderLayout.CENTER);
        views.add( steps, BorderLayout.EAST);
        views.add( controls, BorderLayout.SOUTH);

        setLayout( cards);
        add( views, "views");
        add( instructions, "instructions");

        bstart.addActionListener( e -> backToStart());
        bnext.addActionListener( e -> showStep( Math.min( state.getStepNumber() + 1, 13)));
        binstructions.addActionListener( e -> {
            cards.show( this, "instructions");
            instructions.clear();
        });
        instructions.bupdate.addActionListener( e -> cards.show( this, "views"));
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e) {
                dispose();
            }
        });

        backToStart();
        setSize( 900, 600);
    }

    //============================================================
    // Reads the inputs, computes both solutions and shows step 0.
    //============================================================
    void backToStart() {
        state.setInputs( new Complex( Double.parseDouble( fieldRL.getText()),
                                     Double.parseDouble( fieldXL.getText())),
                Double.parseDouble( fieldZ01.getText()), Double.parseDouble( fieldF.getText()),
                Double.parseDouble( fieldEr1.getText()), Double.parseDouble( fieldEr2.getText()));
        showStep( 0);
    }

    //============================================================
    // Sets the step and what the circuit shows for it: steps 2
    // to 6 follow the first solution (at d1), 8 to 12 the
    // second (at d2), and the reference plane moves a quarter
    // wavelength on once the transformer's input is reached.
    //============================================================
    void showStep( int step) {
        state.stepNumber = step;
        state.drawTransformer1 = ( step >= 3 && step <= 6) || step == 13;
        state.drawTransformer2 = ( step >= 9 && step <= 12) || step == 13;
        state.atInput = step == 5 || step == 6 || step == 11 || step == 12;
        double d = step <= 6 ? state.d1 : state.d2;
        boolean onLine = ( step >= 2 && step <= 6) || ( step >= 8 && step <= 12);
        state.xpos = onLine ? d + ( state.atInput ? 0.25 : 0) : 0;
        circuit.repaint();
        steps.repaint();
    }

    public static void main( String[] args) {
        new Main().setVisible( true);
    }

} // End of the class 'Main'
