import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Arc2D;

//********************************************************
// Class CircuitCanvas
// A Canvas class to draw the transmission line circuit.
//********************************************************
public class CircuitCanvas extends Canvas implements MouseListener {


    private StateVars state;    // A StateVars object 
    private Graphics buf;       // Management of off-screen images Graphics object
    private Image im;           // Off screen image for double buffering

    private int[] x;            // A table with x-positions for circuit elements
    private int[] y;            // A table with y-positions for circuit elements

    private double frequency;

    // Define Canvas' background color
    private static final Color bgcolor = Color.gray;

    // Colors for circuit elements
    private static final Color ccolor1 = new Color( 50, 204, 153);

    // To indicate if cursor is moused over the canvas or not
    private boolean IsFocusOn;

    // x-position of the source end of the line
    private int xtr;

    //============================================================
    // The constructor.
    public CircuitCanvas( StateVars sv) {
        // The shared state is read on every draw, so its changes appear only after a repaint.
        state = sv;
        // Set background
        setBackground( bgcolor);

        // Integer arrays to handle the circuit element locations
        x = new int[ 5];
        // y has one more entry than x; y[5] holds the canvas height and is not used for layout.
        y = new int[ 6];

        // Register for mouse events
        this.addMouseListener( this);

        // if mouse is over canvas
        IsFocusOn = false;
    }


    //============================================================
    // Overriding the 'update' method, Graphics argument passed
    // (more correctly graphics context)
    //============================================================
    public void update( Graphics g) {

        // Call the paint method that is independent of the argument
        paint( g);
    }

    //============================================================
    // Double buffering of graphics:
    // All this work to be done to use double buffering!
    //============================================================
    public void paint ( Graphics realg) {

        // One image as a whole (all parts will be drawn into a
        // single graphics context and then copied the result into the
        // canvas specific Graphics object)
        if( im == null) {
            // Image contains the whole canvas
            im = createImage( getSize().width, getSize().height);
            // Graphics object of the image (graphics context!)
            buf = im.getGraphics();
            // Draw the circuit
            drawCircuit( buf);
        }
        else
            drawCircuit( buf);

        // Copy the image to the canvas Graphics object at the
        // point 0,0
        realg.drawImage( im, 0, 0, null);
    }

    //============================================================
    // The method to draw circuit elements.
    //============================================================
    public void drawCircuit( Graphics g) {

        // Using Java2 Graphics object
        Graphics2D g2 = (Graphics2D) g;
        // Anti-aliasing graphics (makes the drawing look mush better)
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

        // x-positions of circuit elements on canvas
        x[0] = state.s20;                       // source
        // The load x depends on the canvas width, and x[3] is derived from it, so x[4] must be set
        // before x[3].
        x[4] = getSize().width - state.s20;     // load
        // x[2] and x[1] build on x[0], so x[0] is assigned first.
        x[2] = x[0] + state.s50;                // source end of the line
        x[3] = x[4] - state.s20;                // load end of the line
        x[1] = (x[0] + x[2])/2;                 // generator impedance

        // Cached source-end x for drawRef and drawTransf, so it must be set before those calls;
        // drawStrings has a local xtr that hides this field.
        xtr = x[2];

        // y-positions of circuit elements
        y[4] = state.s30;                       // top wire
        y[0] = getSize().height - state.s115;   // bottom wire
        // Middle row; y[3] and y[1] need it, so it comes before them. For example, y[4]=30 and
        // y[0]=200 give y[2]=115, y[3]=72 and y[1]=157.
        y[2] = ( y[4] + y[0])/2;                // middle
        y[3] = ( y[4] + y[2])/2;
        y[1] = ( y[0] + y[2])/2;

        // For diagnostics, initially used to check proper location
        // of circuit element when playing with undocumented positioning
        // things in StateVars!
        y[5] = getSize().height;

        // Clear the canvas
        g.clearRect( 0, 0, getSize().width - 1, getSize().height - 1);

        // Transformer lines to indicate their distance
        // from the load end
        if( ( state.getDrawTransformer1() || state.getDrawTransformer2())) {
            drawTransf( g);
            drawTransf( g);
        }

        // The reference line is drawn before the wires so the wires are painted over it.
        drawRef( g);

        // Top wire
        drawWire( x[0], y[4], x[4] + state.s5, y[4], 1, g);
        // Bottom wire
        drawWire( x[0], y[0], x[4] + state.s5, y[0], 1, g);

        // Cross wire near the source
        drawWire( x[0], y[4] + state.s1, x[0], y[0] - state.s2, 2, g);
        // Cross wire near the load
        drawWire( x[4] + state.s5, y[4] + state.s1, x[4] + state.s5, y[0] - state.s1, 2, g);

        // x-, y-axis
        drawAxis( g);

        // ZL rectangle
        draw3DRect( x[4] + state.s5, y[2], state.s18, y[1] - y[3], ccolor1, g);
        // draw3DRect ends in black already, but the label color and antialiasing are set
        // explicitly so the label does not depend on what the helper left behind.
        g.setColor( Color.black);
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
        MaestroG.subscripter( "Z", "L", "", g, state.font11,
                x[4], y[2] + state.s2);

        // Zg rectangle
        draw3DRect( x[1], y[4], x[2]-x[0]-state.s20, state.s18, ccolor1, g);
        g.setColor( Color.black);
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
        MaestroG.subscripter( "Z", "g", "", g, state.font11,
                x[1] - state.s5, y[4] + state.s2);

        // Vg circle
        drawCircle( x[0], y[2], state.s12, ccolor1, g);
        g.setColor( Color.black);
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
        MaestroG.subscripter( "V", "g", "", g, state.font11,
                x[0] - state.s6, y[2] + state.s1);

        // Upper left line connection
        drawConnect( x[2], y[4], g);

        // Lower left line connection
        drawConnect( x[2], y[0], g);

        // Upper right line connection
        drawConnect( x[3], y[4], g);

        // Lower right line connection
        drawConnect( x[3], y[0], g);

        // Text strings
        drawStrings( g);
        drawStrings( g);

    } //==== End of the function 'drawCircuit' =================

    //====================================================================
    // The method to draw debugging grid
    //====================================================================
    private void drawGrid( int[] x, int[] y, Graphics g) {
        g.setColor( Color.yellow);
        // Reads indices 0 to 4 of both arrays, so each must have at least five entries.
        for( int i = 0; i < 5; i++) {
            // Horizontal grid
            g.drawLine( x[0], y[i], x[4], y[i]);
            // Vertical grid
            g.drawLine( x[i], y[0], x[i], y[4]);
        }
    }

    //====================================================================
    // The method to draw 3D rectangle
    //====================================================================
    private void draw3DRect( int x, int y, int w, int h, Color c,
                            Graphics g) {

        g.setColor( c);
        // The rectangle is centred on (x, y). White top and left edges with black bottom and right
        // edges make it look raised.
        g.fillRect( x - w/2, y - h/2, w, h);
        g.setColor( Color.white);
        //  Upper horizontal line
        g.drawLine( x - w/2, y - h/2, x + w/2, y - h/2);
        //  Left vertical line
        g.drawLine( x - w/2, y - h/2, x - w/2, y + h/2);
        g.setColor( Color.black);
        // Lower horizontal line
        g.drawLine( x - w/2, y + h/2, x + w/2, y + h/2);
        // Right vertical line
        g.drawLine( x + w/2, y - h/2, x + w/2, y + h/2);
    }
    //====================================================================
    // The method to draw simple 2D rectangle
    //====================================================================
    private void drawRect( int x, int y, int w, int h, Color c,
                            Graphics g) {
        g.setColor( c);
        g.fillRect( x - w/2, y - h/2, w, h);
    }

    //====================================================================
    // The method to draw simple 2D circle
    //====================================================================
    private void drawCircle( int x, int y, int r, Color c, Graphics g) {

        g.setColor( c);
        // x and y are the centre, so the bounding box starts r up and left of it.
        g.fillOval( x - r, y - r, 2*r, 2*r);
        g.setColor( Color.white);
        // Outline
        g.drawOval( x - r, y - r, 2*r, 2*r);

        // Shadow arc on the lower right side
        g.setColor( Color.black);
        // Start 30 and extent -120 sweep clockwise from upper right to the bottom, giving the
        // lower-right shadow. The box is offset by s1 and widened by s2 so the arc sits just
        // outside the white outline.
        g.drawArc( x - r - state.s1, y - r - state.s1, 2*r + state.s2, 2*r + state.s2, 30, -120);
    }

    //====================================================================
    // The method to draw lines connecting
    //====================================================================
    private void drawConnect( int x, int y, Graphics g) {

        int d = state.s6;           // diameter = center gap
        int th = d - state.s2;      // thickness of the filled circle

        Graphics2D g2 = (Graphics2D) g;
        // A 2 px white ring over a black dot marks a line terminal. The stroke is reset afterwards
        // so later lines keep a 1 px width.
        g2.setStroke( new BasicStroke( 2F));
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setPaint( Color.black);
        // Black filled circle
        g.fillOval( x - d/2, y - d/2, d, d);
        // Static location circle
        g2.setPaint( Color.white);
        // A full 0 to 360 open arc acts as the circle outline drawn with the wider stroke.
        g2.draw(new Arc2D.Double( x - d/2, y - d/2, d, d, 0, 360, Arc2D.OPEN));

        // Back to normal
        g2.setStroke( new BasicStroke( 1F));
        // Antialiasing is left off for everything drawn after this on the same Graphics, which is
        // why the callers switch it back on before their text.
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    //====================================================================
    // The method to draw connecting wires. The last one
    // is to decide if the wire is horizontal (style = 1) or
    // vertical (style = 2). Maybe not so nice, maybe needs
    // more thinking to make it more efficient or less confusing.
    //====================================================================
    private void drawWire( int x1, int y1, int x2, int y2, int style,
            Graphics g) {
        // Above line pure white
        g.setColor( Color.white);
        // A white line with a black copy offset by one pixel gives the raised look. A style other
        // than 1 or 2 leaves only the white line.
        g.drawLine( x1, y1, x2, y2);
        // Shifted line to one pixel below/right (for horizontal/vertical
        // cases, respectively), this will thicken the line and give it
        // a sharp relief look as if there would be a shadow to the bottom/right
        // side of the "real line".
        if( style == 1) {
            // Below the real line, thicken the line
            g.setColor( Color.black);
            // Horizontal wire: the shadow goes one pixel down.
            g.drawLine( x1, y1+1, x2, y2+1);
        } else if( style == 2) {
            // To the right side of the real line
            g.setColor( Color.black);
            // Vertical wire: the shadow goes one pixel right.
            g.drawLine( x1+1, y1, x2+1, y2);
        }
    }

    //***********************************************************
    //  Draw the 'Reference Plane' line
    // to observe the 'shift' in transformers.
    //***********************************************************
    public void drawRef( Graphics g) {

        // Maps xpos, measured from the load in line-length units, to pixels. xpos = 0 lands on
        // x[3] and xpos = lineLength lands on xtr, e.g. x[3]=400, xtr=100, lineLength=2, xpos=0.5
        // gives 400 - 0.25*300 = 325. With lineLength 0 only xpos 0 passes, 0/0 is NaN, and the
        // int cast turns that into 0.
        if( state.xpos <= state.lineLength && state.xpos >= 0.) {
            // x-position of reference line
            int xref = (int)(x[3] - (state.xpos/state.lineLength)*(x[3] - xtr));

            // y coordinate of upper end
            int y1 = y[4] - state.s10;
            // x coordinate of lower end
            int x2 = xref;
            // y coordinate of lower end
             int y2 = y[0] + state.s10;

            g.setColor( Color.green);
            g.drawLine( xref, y1, x2, y2);
        }

    } // End of the function 'drawRef'

    //***********************************************************
    //  Draw a transmission line transformer
    //***********************************************************
    private void drawTransf( Graphics g) {

        Graphics2D  g2;
        g2 = (Graphics2D) g;
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
        // Font attributes
        FontMetrics fm = g.getFontMetrics();

// This section spans d1 to d1+0.25 in line-length units, measured from the load. Because distance
// grows to the left, xt2 lies left of xt.
if( state.getDrawTransformer1()) {

        // x coordinate of the first transformer edge
        int xt = (int)(x[3] - (state.d1/state.lineLength)*(x[3] - xtr));
        // y coordinate of upper end
        int y1 = y[4] - state.s10;
        // x coordinate of lower end
        int x2 = xt;
        // y coordinate of lower end
        int y2 = y[0] + state.s10;

        // The arrow row sits just under the top of the red edge line.
        int yup1 = y1 + state.s1;

        // Red lines
        g.setColor( Color.red);
        // First edge
        g.drawLine( xt, y1, x2, y2);

        // Quarter-wave section
        int xt2 = (int)(x[3] - ((state.d1+0.25)/state.lineLength)*(x[3] - xtr));
        int y1out = y[4];
        // Pixel width of the 0.25 section, e.g. lineLength=2 and x[3]-xtr=300 give 37 px. The int
        // truncation can make it differ by a pixel from xt - xt2.
        int wfilledout = (int)(0.25/state.lineLength*(x[3] - xtr));
        // Filling down to the level of end
        int hfilledout = y[0] - y[4] - state.s1;

        // The label is centred in the filled section, then shifted left by s10 so it fits between
        // the edges.
        int xfilledoutLabel = xt2+wfilledout/2 - state.s10;
        int yfilledoutLabel = y1out + hfilledout/2;

            // Filled section and its labels
            g.setColor( Color.white);
            // The white fill covers the two line wires between the section edges so the section
            // stands out from the plain line.
            g.fillRect( xt2, y1out, wfilledout, hfilledout);
            g.setColor( Color.red);

            MaestroG.subscripterSanSym3( "Z", "", "02", " ", "", g, state.font12, xfilledoutLabel, yfilledoutLabel);
            MaestroG.subscripterSymFirst3( "\u03b5", "r", "2", "", g, state.font12, xfilledoutLabel,
                    yfilledoutLabel + state.s20);
            g.setColor( Color.white);

            // The same for the ZLine
            MaestroG.subscripter( "Z", "01", " ", g, state.font12, xt2 - state.s30, yfilledoutLabel);
            MaestroG.subscripterSymFirst3( "\u03b5", "r", "1", "", g, state.font12, xt2 - state.s30, yfilledoutLabel + state.s20);

            // if further filled line disposes a complex load
            if( state.getZL().Imaginary() != 0.) {
                g.setColor( Color.white);
                g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                MaestroG.subscripter( "Z", "01", " ", g, state.font12, xt2 + wfilledout + state.s5, yfilledoutLabel);
                MaestroG.subscripterSymFirst3( "\u03b5", "r", "1", "", g, state.font12, xt2 + wfilledout + state.s5, yfilledoutLabel + state.s20);

                // Green arrow to indicate impedance looking
                // from the output of the section
                g.setColor( Color.green);
                g.drawLine( xt - state.s10, yup1, xt + state.s5, yup1);
                Instructions.drawArrowScaled( xt + state.s5, yup1,
                                                3, state.sfactor, g);
                g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_ON);
                // Only the real part of Zin1 is printed, rounded to 2 places.
                MaestroG.subscripterSanSym2( "Z", "", " = " +
                        MaestroA.rounder( state.Zin1.Real(), 2), " \u03a9",
                        g, state.font12, xt - state.s35, yup1 - state.s8);
            }

            // And to input, if at input
            if( state.getAtInput()) {
                g.setColor( Color.green);
                g.drawLine( xt2 - state.s10, yup1, xt2 + state.s5, yup1);
                Instructions.drawArrowScaled( xt2 + state.s5, yup1,
                                                   3, state.sfactor, g);
                g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                                                RenderingHints.VALUE_ANTIALIAS_ON);
                MaestroG.subscripterSanSym2( "Z", "in", " = " +
                        MaestroA.rounder( state.getZ0old(), 2), " \u03a9",
                        g, state.font12, xt2 - state.s60, yup1 - state.s8);
            }
}

// Same layout as transformer 1, but based on d2. The Zin2 arrow and the right-hand Z01 labels are
// drawn regardless of the load.
if( state.getDrawTransformer2()) {

        // x coordinate of the second transformer edge
        int xt = (int)(x[3] - (state.d2/state.lineLength)*(x[3] - xtr));
        // y coordinate of upper end
        int y1 = y[4] - state.s10;
        // x coordinate of lower end
        int x2 = xt;
        // y coordinate of lower end
        int y2 = y[0] + state.s10;

        int yup1i = y1 + state.s1;

        // Red lines
        g.setColor( Color.red);
        // First edge
        g.drawLine( xt, y1, x2, y2);

        // Green arrow stuff to indicate impedance looking
        // to the output of further filled line stub
        g.setColor( Color.green);
        // Same row and x as the edge line, so the arrow points at the edge.
        g.drawLine( xt - state.s10, yup1i, xt + state.s5, yup1i);
        Instructions.drawArrowScaled( xt + state.s5, yup1i, 3, state.sfactor, g);
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_ON);
        MaestroG.subscripterSanSym2( "Z", "", " = " +
                MaestroA.rounder( state.Zin2.Real(), 2), " \u03a9",
                g, state.font12, xt - state.s30, yup1i - state.s8);
        // This font stays set on g for whatever is drawn next, including the axis label metrics.
        g.setFont( TheFonts.sanSerif16);

        // Left edge of the second section, d2+0.25 from the load.
        int xt2 = (int)(x[3] - ((state.d2+0.25)/state.lineLength)*(x[3] - xtr));

        // And to input, if at input
        if( state.getAtInput()) {
            g.setColor( Color.green);
            g.drawLine( xt2 - state.s10, yup1i, xt2 + state.s5, yup1i);
            Instructions.drawArrowScaled( xt2 + state.s5, yup1i,
                                            3, state.sfactor, g);
            g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                                        RenderingHints.VALUE_ANTIALIAS_ON);
            MaestroG.subscripterSanSym2( "Z", "in", " = " + MaestroA.rounder( state.getZ0old(), 2), " \u03a9", g, state.font12, xt2 - state.s60, yup1i - state.s8);
            g.setFont( TheFonts.sanSerif16);
        }

        // Quarter-wave section
        int y1outi = y[4];
        // Same width rule as transformer 1.
        int wfilledouti = (int)((0.25)/state.lineLength*(x[3] - xtr));
        // Filling down to the level of end
        int hfilledouti = y[0] - y[4] - state.s1;

        // Filled section and its labels
        int xfilledoutLabeli = xt2 + wfilledouti/2 - state.s10;
        int yfilledoutLabeli = y1outi + hfilledouti/2;
        g.setColor( Color.white);
        g.fillRect( xt2, y1outi, wfilledouti, hfilledouti);
        g.setColor( Color.red);
        MaestroG.subscripterSanSym3( "Z", "", "02", " ", "", g, state.font12, xfilledoutLabeli, yfilledoutLabeli);
        MaestroG.subscripterSymFirst3( "\u03b5", "r", "2", "", g, state.font12, xfilledoutLabeli, yfilledoutLabeli + state.s20);
        g.setColor( Color.white);
        // The same for the ZLine
        MaestroG.subscripter( "Z", "01", " ", g, state.font12, xt2 - state.s30, yfilledoutLabeli);
        // Right-hand labels sit s20 past the section, while transformer 1 uses s5.
        MaestroG.subscripter( "Z", "01", " ", g, state.font12, xt2 + wfilledouti + state.s20, yfilledoutLabeli);
        MaestroG.subscripterSymFirst3( "\u03b5", "r", "1", "",
                g, state.font12, xt2 - state.s30,
                yfilledoutLabeli + state.s20);
        MaestroG.subscripterSymFirst3( "\u03b5", "r", "1", "",
                g, state.font12, xt2 + wfilledouti + state.s20,
                yfilledoutLabeli + state.s20);

}
    } // End of the function 'drawTransf'

    //****************************************************************
    // Method to draw the axis under the circuit
    // being drawn at the CircuitCanvas object
    //****************************************************************
    private void drawAxis( Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

        // 'regular' y-position of the x-axis
        int y_axis = y[0] + state.s15;

        // Brighter than the gray background so the axis stays visible.
        g.setColor( Color.gray.brighter());
        // Horizontal x-axis itself
        g.drawLine( x[4], y_axis, x[0], y_axis);
        // Mark at the source end of the line
        g.drawLine( x[2], y_axis - state.s4, x[2], y_axis + state.s4);
        // Mark for d = 0 at the load end of the line
        g.drawLine( x[3], y_axis - state.s4, x[3], y_axis + state.s4);
        // At the end of the axis with an arrowhead
        Instructions.drawArrowScaled( x[0], y_axis, 4, state.sfactor,  g);

        // Metrics come from whatever font g holds now. buf is reused across frames, so this is the
        // font left by earlier drawing: sanSerif16 after transformer 2, or sanSerif12 from the
        // previous frame's drawStrings.
        FontMetrics fm = g.getFontMetrics();

        g.setColor( Color.white);

        // Zero is marked at the load end because d is measured from the load and grows toward the
        // source, the same mapping drawRef uses.
        g.drawString( "0", x[3] - state.s4,
                    y_axis + fm.getHeight() + state.s3);

        MaestroG.subscripterSS3( "d", "", "", g, state.font16, x[0], y_axis + fm.getHeight() + state.s3);

    }

    //****************************************************************
    // Method to draw the various strings
    // being drawn at the CircuitCanvas object
    //****************************************************************
    private void drawStrings( Graphics g) {

        Graphics2D g2;
        g2 = (Graphics2D) g;
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

        g.setColor( Color.white);
        g.setFont( TheFonts.sanSerif12);
        FontMetrics fm = g.getFontMetrics();

        //***********************************************************
        // Z0
        int xzo = x[2] - state.s50;
        // Text rows are measured up from the canvas bottom: s55 for ZL and f, s37 for Z01 and Z02,
        // and s20 for the permittivities.
        int yzo = getSize().height - state.s37;

        MaestroG.subscripterSanSym2( "Z", "01", " = " +
                MaestroA.rounder( state.getZ0old(), 4), " \u03A9", g, state.font12, xzo, yzo);

        //***********************************************************
        // Z0 transformer
        int xtr = (x[2] + x[3])/2 - state.s15;
        int ytr = getSize().height - state.s37;
        // Both labels use the same spot, so when both transformers are on the second one is drawn
        // over the first.
        if( state.getDrawTransformer1()) {
            MaestroG.subscripterSanSym2( "Z", "02", " = " +
                MaestroA.rounder( state.Z_transformer1, 4), " \u03a9", g,
                state.font12, xtr, ytr);
        }
        if( state.getDrawTransformer2()) {
            MaestroG.subscripterSanSym2( "Z", "02", " = " +
                MaestroA.rounder( state.Z_transformer2, 4), " \u03a9", g,
                state.font12, xtr, ytr);
        }
        //***********************************************************
        // ZL
        int xzlo = (x[2] + x[3])/2 - state.s15;
        int yzlo = getSize().height - state.s55;
        // An open load is encoded as zero real part with an imaginary part at or below -2e140, and
        // a short as exactly 0 + j0. Any other value is shown as the complex number rounded to 4
        // places.
        if( state.getZL().Real() == 0. &&
                        state.getZL().Imaginary() <= -2e140) {
            MaestroG.subscripter( "Z", "L", " =         ( Open Circuit )", g, state.font12, xzlo, yzlo);
        } else if( state.getZL().Real() == 0. && state.getZL().Imaginary() == 0.) {
            MaestroG.subscripter( "Z", "L", " = 0        ( Short Circuit )", g, state.font12, xzlo, yzlo);
        } else {
            Complex rounderZL = new Complex( MaestroA.rounder( state.getZL().Real(), 4),
                            MaestroA.rounder( state.getZL().Imaginary(), 4));
            // The text relies on Complex's string form of the rounded value.
            MaestroG.subscripterSanSym2( "Z", "L", " = " + rounderZL,
                                " \u03A9", g, state.font12, xzlo, yzlo);
        }

        //*********************************************************
        // Frequency
        g.setColor( Color.white);
        int xfo = x[2] - state.s50;
        int xfh = xfo + state.s20;
        int yfo = getSize().height - state.s55;
        // Copied into the field on every draw so the label follows the current state.
        frequency = state.frequency;

        // Picks a unit by decade and divides, e.g. 2.45e9 is shown as 2.45 GHz. Anything at or
        // above 1e15 stays in THz (5e15 gives 5000 THz), and negative values fall into the Hz
        // branch.
        if( frequency < 1e3) {
            double freq = frequency;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   Hz", xfh, yfo);
        }
        else if( frequency < 1e6 && frequency >= 1e3) {
            double freq = frequency/1e3;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   kHz", xfh, yfo);
        }
        else if( frequency < 1e9 && frequency >= 1e6) {
            double freq = frequency/1e6;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   MHz", xfh, yfo);
        }
        else if( frequency < 1e12 && frequency >= 1e9) {
            double freq = frequency/1e9;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   GHz", xfh, yfo);
        }
        else if( frequency < 1e15 && frequency >= 1e12) {
            double freq = frequency/1e12;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   THz", xfh, yfo);
        } else {
            double freq = frequency/1e12;
            g.drawString( "=  " + MaestroA.rounder( freq, 6) + "   THz", xfh, yfo);
        }
        // f
        MaestroG.subscripterSerIT( "  f", "", "", g, state.font12, xfo, yfo);

        //*********************************************************
        // Relative permittivity
        int xe = x[2] - state.s50;
        int xet = (x[2] + x[3])/2 - state.s15;
        int ye = getSize().height - state.s20;

        MaestroG.subscripterSymFirst3( "\u03B5", "r", "1", " = " + MaestroA.rounder( state.epsilon_r1, 4), g, state.font12, xe, ye);
        MaestroG.subscripterSymFirst3( "\u03B5", "r", "2", " = " + MaestroA.rounder( state.epsilon_r2, 4), g, state.font12, xet, ye);

    } // End of the function 'drawStrings'


    //**********************************************************************
    // Mouse events
    //**********************************************************************

    public void mouseClicked( MouseEvent e) {}

    // When mouse cursor enters the canvas
    public void mouseEntered( MouseEvent event) {
        // flag
        IsFocusOn = true;
        // Make the pending focus change to take an effect
        repaint();
    }

    /**
     * Repaints the whole circuit when the cursor leaves, just as on entry.
     */
    public void mouseExited( MouseEvent event) {
        // flag
        IsFocusOn = false;
        repaint();
    }

    public void mousePressed( MouseEvent e) {}
    public void mouseReleased( MouseEvent e) {}

} // End of the class 'CircuitCanvas'
