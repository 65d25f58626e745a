/*
 * Draws a static instructions page for designing a quarter-wave transformer match: a heading, the
 * input list, the design steps with square-root formulas, and a labelled schematic of feedline,
 * transformer, connecting line and load. The constructor places a CLOSE button with two larger
 * panels behind it as a border, then loads and scales the square-root image. Each paint redraws
 * the whole page with drawCanvas into an off-screen image made on the first paint, then copies
 * that image to the screen. Every position and font size comes from the shared StateVars object.
 * drawCanvas clears the static MaestroG.useBiggerFont flag while it draws and restores it at the
 * end.
 */
import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends java.awt.Panel  {

	/**
	 * Background colour set on the panel in the constructor.
	 */
	private static final Color bgcolor = new Color(255, 255, 245);
	    
    public TextField epsilon;
    private Paint paint;
    /**
     * Off-screen image and its Graphics, created together on the first paint and reused for every
     * later paint, so the buffer keeps the size the panel had at that first paint.
     */
    private Image im;
	private Graphics buf;

    public Button bupdate; 

    /**
     * Vertical offset added to the heading, input list, button and figure rows; it is set to
     * state.s50 in the constructor before the button is placed.
     */
    public int ydown;
    StateVars state;
    /**
     * Copy of square_root.png scaled by state.sfactor; drawCanvas reads its width to place the
     * text that follows each radical.
     */
    private BufferedImage square_root;
	
    public Instructions(StateVars newState) {
    	// Constructor
        super();
        // state must be assigned first, because getImages and every setBounds call below read its
        // fields.
        state = newState;
    	// A null layout makes the explicit setBounds positions stick instead of being replaced by
    	// a layout manager.
    	setLayout(null);
        getImages();
	    setBackground(bgcolor);
        
        // buttons
        bupdate = new Button("CLOSE");
        bupdate.setBackground(new Color(240, 240, 255));
        add(bupdate);
	    ydown = state.s50;
        // Button at (s490, ydown + s390) with size s70 by s27; the two border panels below are
        // measured from the same rectangle.
        bupdate.setBounds(state.s490, ydown + state.s390, state.s70, state.s27);
        bupdate.setFont(state.ttfFont.deriveFont(Font.BOLD, (float)state.font12));
 	  	// AWT draws components added earlier on top of later ones, so the button covers bord and
 	  	// bord covers bord1. Each panel is 2 pixels wider and taller than the one above it and
 	  	// offset by 1, which leaves a 1-pixel light gray ring inside a 1-pixel black ring.
 	  	Panel bord = new Panel();
 	    bord.setBackground(Color.lightGray);
        add(bord);
 	    bord.setBounds(state.s490 - 1, ydown + state.s390 - 1, state.s70 + 2, state.s27 + 2);
 	    Panel bord1 = new Panel();
 	    bord1.setBackground(Color.black);
        add(bord1);
 	    bord1.setBounds(state.s490 - 2, ydown + state.s390 - 2, state.s70 + 4, state.s27 + 4);
    }
    
    /**
     * Reads the image relative to this class and resamples it with bilinear interpolation into a
     * new image scaled by sfactor. For example, 40x20 with sfactor 1.5 gives 60x30. The result is
     * TYPE_INT_RGB and has no alpha channel.
     */
    private void getImages() {
	 	  BufferedImage img;
	      try {
		      img = ImageIO.read(getClass().getResource("square_root.png"));
		      int width = (int) (state.sfactor*img.getWidth());
		      int height = (int) (state.sfactor*img.getHeight());
		      square_root = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		      Graphics2D g2d = square_root.createGraphics();
		      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		      g2d.drawImage(img, 0, 0, width, height, 0, 0, img.getWidth(), img.getHeight(), null);
		      g2d.dispose();
	      } catch (IOException e) {
			// On a read failure the trace is printed and square_root keeps its previous value.
			e.printStackTrace();
	      }
    }

    /**
     * Double-buffered paint: the page is always drawn into buf, and only the finished image
     * reaches the screen.
     */
    public void paint(Graphics g) {
    	if (im == null) {
		    // createImage needs a displayable component with a size, so the buffer is made here
		    // and not in the constructor.
		    im = createImage(getSize().width, getSize().height);
		    buf = im.getGraphics();
		    drawCanvas(buf);
	    }
	    else drawCanvas(buf);
	    g.drawImage(im, 0, 0, null);
  	}

    /**
     * Calling paint directly skips AWT's default update, which clears the background first and
     * makes the panel flicker.
     */
    public void update(Graphics g) {
    	paint(g);
    }

    /**
     * Wipes the visible area at once, then schedules a repaint that redraws the full page through
     * update and paint.
     */
    public void clear() {
        Graphics g = getGraphics();
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.dispose();
    	repaint();
    }

    public void drawCanvas(Graphics g) {        
		Graphics2D g2x = (Graphics2D) g; 
		g2x.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
    	int x, y, x1, x2, y2;
	    // The buffer is reused across paints, so the previous drawing has to be erased first.
	    g.clearRect(0, 0, getSize().width-1, getSize().height-1);
	    // trick to avoid size change when subscripting
	    boolean tempbiggerFont = MaestroG.useBiggerFont;
	    MaestroG.useBiggerFont = false;

	    g.setColor(Color.black);
	    g.setFont(state.ttfFont.deriveFont(Font.BOLD, (float)state.font16));
	    try {
		    figure = ImageIO.read(getClass().getResource("figureb.gif"));
	    } catch (IOException e) {
			e.printStackTrace();
	    }
	    g.drawString("Instructions", state.s20, ydown + state.s25);
	    g.setColor(Color.red);
	    g.setFont(state.ttfFont.deriveFont(Font.BOLD, (float)state.font15));
	    g.drawString("Input", state.s25, ydown + state.s60);

	    // Unlike the left column, this heading is placed at state.s30 with no ydown offset.
	    g.drawString("Design Procedure", state.s391, state.s30);

		g.setColor(Color.black);
	    g.setFont(state.ttfFont.deriveFont( (float)state.font14));
	    // From here x is the line spacing (s20) and y is the first text row, so row k of the
	    // procedure is drawn at y + k*x.
	    x = state.s20;
	    y = state.s30 + ydown;
	    g.setFont(state.ttfFont.deriveFont( (float)state.font12));
	    // fm2 measures 12-point subscript widths and fm measures 14-point text. The sums of the
	    // two place each piece after a subscripted run; the font left on g is the 14-point one.
	    FontMetrics fm2 = g.getFontMetrics();
	    g.setFont(state.ttfFont.deriveFont( (float)state.font14));
	    FontMetrics fm = g.getFontMetrics();
	    // Start of the epsilon run: width of the 14-point prefix "Main Line Parameters (Z and "
	    // plus the 12-point "01", so it follows the drawn "Z01 and".
	    int posshift = fm.stringWidth("Main Line Parameters (Z and ") + fm2.stringWidth("01");
	    MaestroG.subscripter("Main Line Parameters (Z", "01", "and", g, state.font14, state.s25, ydown + state.s90);
        MaestroG.subscripter("\u03b5", "r1", ")", g, state.font14, state.s25 + posshift, ydown + state.s90);
        // One line spacing (x) below the main-line parameters.
        MaestroG.subscripter("Load Impedance Z", "L", "", g, state.font14, state.s25, ydown + state.s90 
        		+ x);

        g.drawString("The goal is to select:", state.s391, y);
        g.drawString("    (a) the distance d from the load at which to insert",
            state.s391, y + 2*x);
        g.drawString(	"        the \u03bb/4 transformer.  This is done such that",
            state.s391, y + 3*x);
        g.drawString("        at d, Z(d) is purely real, which corresponds to ",
                state.s391, y + 4*x);
        g.drawString(	"        the locations of voltage maxima and minima: ",
            state.s391, y + 5*x);
        // Moves d2 past "d1 = dmax and " by adding the 14-point text width and the 12-point width
        // of "1".
        posshift = fm.stringWidth("        d = dmax and ") + fm2.stringWidth("1");
        MaestroG.subscripter("        d", "1", " = dmax and ", g, state.font14, state.s391, y + 6*x);
        MaestroG.subscripter("d", "2", " = dmin (2 solutions)", g, state.font14, state.s391 + posshift, y + 6*x);
        posshift = fm.stringWidth("    (b) If d = d") + fm2.stringWidth("1");
        MaestroG.subscripter("    (b) If d = d", "1", "", g, state.font14, state.s391, y + 8*x);
        g.drawString(" then ", state.s391 + posshift, y + 8*x);
        posshift += fm.stringWidth(" then ");
        g.setFont(state.ttfFont.deriveFont( (float)state.font14));
        MaestroG.subscripter("Z", "02", " = ", g, state.font14, state.s391 + posshift, y + 8*x);
        // Advances past the drawn "Z02 = " by adding 14-point "Z = " and 12-point "02", which is
        // where the radical image begins.
        posshift += fm.stringWidth("Z = ") + fm2.stringWidth("02");
        MaestroG.ImgSubTxtTxt(square_root, "Z", "01", "Z(", g, state.font14, state.s391 + posshift, y + 8*x, this);
        // x2 is the right edge of the radical image, where the overbar starts.
        x2 = state.s391 + posshift + square_root.getWidth();
        posshift += square_root.getWidth() + fm.stringWidth("ZZ(") + fm2.stringWidth("01");
        MaestroG.subscripter("d", "1", ")", g, state.font14, state.s395 + posshift, y + 8*x);
        // The overbar ends at x2 plus the 14-point width of "ZZ(d)" and the 12-point width of
        // "0011", covering the text under the radical. It is drawn s14 above the baseline and
        // starts s1 left of x2 so it meets the image.
        x1 = x2 + fm.stringWidth("ZZ(d)") + fm2.stringWidth("0011");
		g.drawLine(x2 - state.s1, y + 8*x - state.s14, x1, y + 8*x - state.s14);
        // Same layout as step (b), two rows lower, with subscript 2.
        posshift = fm.stringWidth("    (c) If d = d") + fm2.stringWidth("2");
        MaestroG.subscripter("    (c) If d = d", "2", "", g, state.font14, state.s391, y + 10*x);
        g.drawString(" then ", state.s391 + posshift, y + 10*x);
        posshift += fm.stringWidth(" then ");
        g.setFont(state.ttfFont.deriveFont( (float)state.font14));
        MaestroG.subscripter("Z", "02", " = ", g, state.font14, state.s391 + posshift, y + 10*x);
        posshift += fm.stringWidth("Z = ") + fm2.stringWidth("02");
        MaestroG.ImgSubTxtTxt(square_root, "Z", "01", "Z(", g, state.font14, state.s391 + posshift, y + 10*x, this);
        x2 = state.s391 + posshift + square_root.getWidth();
        posshift += square_root.getWidth() + fm.stringWidth("ZZ(") + fm2.stringWidth("01");
        MaestroG.subscripter("d", "2", ")", g, state.font14, state.s395 + posshift, y + 10*x);
        x1 = x2 + fm.stringWidth("ZZ(d)") + fm2.stringWidth("0012");
		g.drawLine(x2 - state.s1, y + 10*x - state.s14, x1, y + 10*x - state.s14);

		// Schematic geometry: the top conductor is at y and the bottom one at y + h. Segments run
		// from x over w0 (feedline), w1 (transformer), w2 (line to load) and w3 (wire to the load
		// box), so the junctions are at x + w0, x + w0 + w1 and x + w0 + w1 + w2.
		x = state.s30;
		y = state.s228 + ydown;
		int w0 = state.s85;
		int w1 = state.s90;
		int w2 = state.s100;
		int w3 = state.s20;
		int h  = state.s70;
		int ho = state.s12;   // inset of the transformer conductors
		int yc = y + h/2;     // middle line of the figure
		int g1 = state.s15;
        // shtg spaces the dimension marks and the labels above and below the conductors.
        int shtg = state.s8;
        int scorsg = state.s8;
		int scorstg = state.s4;

		// feedline
		drawLineThick(g, x, y, x + w0, y, state.s2, Color.cyan.darker());
		drawLineThick(g, x, y + h, x + w0, y + h, state.s2, Color.cyan.darker());
		// line between transformer and load
		drawLineThick(g, x + w0 + w1, y, x + w0 + w1 + w2, y, state.s2, Color.cyan.darker());
		drawLineThick(g, x + w0 + w1, y + h, x + w0 + w1 + w2, y + h, state.s2, Color.cyan.darker());

		// frames
		drawLineThick(g, x + w0, y, x + w0, y + ho, state.s2, Color.red);
		drawLineThick(g, x + w0, y + h, x + w0, y + h - ho, state.s2, Color.red);
		drawLineThick(g, x + w0 + w1, y, x + w0 + w1, y + ho, state.s2, Color.red);
		drawLineThick(g, x + w0 + w1, y + h, x + w0 + w1, y + h - ho, state.s2, Color.red);
		// transformer conductors
		drawLineThick(g, x + w0, y + ho, x + w0 + w1, y + ho, state.s2, Color.red);
		drawLineThick(g, x + w0, y + h - ho, x + w0 + w1, y + h - ho, state.s2, Color.red);
		// wire
		drawLineThick(g, x + w0 + w1 + w2, y, x + w0 + w1 + w2 + w3, y, state.s2, Color.black);
		drawLineThick(g, x + w0 + w1 + w2, y + h, x + w0 + w1 + w2 + w3, y + h, state.s2, Color.black);
		drawLineThick(g, x + w0 + w1 + w2 + w3, y, x + w0 + w1 + w2 + w3, y + h, state.s2, Color.black);
		// Connector circles are drawn after the lines so they cover the line ends at each
		// junction.
		drawConnect(x + w0, y, g);
		drawConnect(x + w0, y + h, g);
		drawConnect(x + w0 + w1, y, g);
		drawConnect(x + w0 + w1, y + h, g);
		drawConnect(x + w0 + w1 + w2, y, g);
		drawConnect(x + w0 + w1 + w2, y + h, g);
		// terminal side
		int x0 = x + w0 + w1 + w2 + w3;
		x2 = state.s12;
		y2 = state.s20;
	    fillRectangleThick(g2x, x0 - x2, yc - y2, 2.0*x2, 2.0*y2, 2, Color.white);
	    drawRectangleThick(g2x, x0 - x2, yc - y2, 2.0*x2, 2.0*y2, 1, Color.black);
		// Impedance labels are placed at fixed fractions of each segment width, all on the
		// baseline yc + y2/4.
		MaestroG.subscripter2("Z", "01", "", g, state.font11, x + 3 * w0 / 35, yc + y2 / 4);
	    MaestroG.subscripter2("Z", "in", "", g, state.font11, x + 20 * w0 / 35, yc + y2 / 4);
	    MaestroG.subscripter2("Z", "02", "", g, state.font11, x + w0 + 40 * w1 / 90, yc + y2 / 4);
	    MaestroG.subscripter2("Z", "01", "", g, state.font11, x + w0 + w1 + 45 * w2 / 100, yc + y2 / 4);
	    MaestroG.subscripter2("Z", "L", "", g, state.font11, x0 - 55 * x2 / 100, yc + y2 / 4);
	    // Z(d) sits below the figure at 1.2h under its top, left of the transformer end by 1.5
	    // times g1.
	    MaestroG.subscripter2("Z(d)", "", "", g, state.font11, x + w0 + w1 - 15 * g1 / 10, yc + 12 * h / 10);
        // arrows and corresponding symbols
	    // lambda
	    MaestroG.SerifItalic("\u03bb/4", g, state.font12, x + w0 + w1 / 2 - 3, y - 25 * shtg / 10);
	    // d
	    MaestroG.SerifItalic("d", g, state.font12, x + w0 + w1 + w2 / 2, y - 25 * shtg / 10);
	    // M
	    MaestroG.SerifItalic("M", g, state.font12, x + w0 - 4 * fm.stringWidth("M") / 10, y - 38 * shtg / 10);
	    // M'
		MaestroG.SerifItalic("M'", g, state.font12, x + w0 - fm.stringWidth("M") / 2, y + h + 3 * shtg);
		// B
	    MaestroG.SerifItalic("B", g, state.font12, x + w0 + w1 - 4 * fm.stringWidth("B") / 10, y - 38 * shtg / 10);
		// B'
		MaestroG.SerifItalic("B'", g, state.font12, x + w0 + w1 - fm.stringWidth("B") / 2, y + h + 3 * shtg);
	    // A
    	MaestroG.SerifItalic("A", g, state.font12, x + w0 + w1 + w2 - 4 * fm.stringWidth("A") / 10, y - 38 * shtg / 10);
		// A'
		MaestroG.SerifItalic("A'", g, state.font12, x + w0 + w1 + w2 - fm.stringWidth("A") / 2, y + h + 3 * shtg);

		g.setColor(Color.red);
	    MaestroG.subscripter4("Feedline", "", "", g, state.font10, x, y-shtg);

		// arrows
		g.setColor(Color.red);
		// Mode 7 draws a right-pointing head at the junction; the red line then runs g1 to its
		// left. Together they form the arrow into the transformer input.
		drawArrowScaled(x + w0, yc, 7, state.sfactor, g);
		drawLineThick(g, x + w0 + state.s1, yc, x + w0 - g1, yc, state.s1, Color.red);
		g.setColor(Color.green.darker());
		drawArrowScaled(x + w0 + w1, yc, 7, state.sfactor, g);
		// Same arrow shape at the transformer's load end, in green.
		drawLineThick(g, x + w0 + w1 + state.s1, yc, x + w0 + w1 - g1, yc, state.s1, Color.green.darker());
		// vertical leg of the Z(d) arrow
		drawLineThick(g, x + w0 + w1 - g1, yc, x + w0 + w1 - g1, yc + h, state.s1, Color.green.darker());
		g.setColor(Color.black);
		// dimensions
		g.drawLine(x + w0, y - shtg, x + w0, y - 3*shtg);
		g.drawLine(x + w0 + w1, y - shtg, x + w0 + w1, y - 3*shtg);
		g.drawLine(x + w0 + w1 + w2, y - shtg, x + w0 + w1 + w2, y - 3*shtg);
		g.drawLine(x + w0, y - 2*shtg, x + w0 + w1, y - 2*shtg);
		g.drawLine(x + w0 + w1, y - 2*shtg, x + w0 + w1 + w2, y - 2*shtg);
		// arrows parallel to the feedline
		drawArrowScaled(x + w0 + shtg, y - 2*shtg, 4, state.sfactor, g);
		drawArrowScaled(x + w0 + w1 - shtg, y - 2*shtg, 3, state.sfactor, g);
		drawArrowScaled(x + w0 + w1 + shtg, y - 2*shtg, 4, state.sfactor, g);
		drawArrowScaled(x + w0 + w1 + w2 - shtg, y - 2*shtg, 3, state.sfactor, g);

		drawCopyRight(g);

		// trick to avoid size change when subscripting
		MaestroG.useBiggerFont = tempbiggerFont;
    }

    /**
     * Text block anchored s70 above the panel bottom, with three lines s20 apart, framed by a line
     * on top and a vertical line on the right.
     */
    public void drawCopyRight(Graphics g) {
    	int xx, yy;
    	int lf = 0;   // left margin
    	g.setColor(Color.black);
        yy = getSize().height - state.s70;
        g.setFont(state.ttfFont.deriveFont((float) state.font14));
        FontMetrics fm = g.getFontMetrics();

        xx = lf + state.s15;
        g.drawString("Application Design: Alex Sample", xx, yy + state.s20);
		MaestroG.superscripter("Interactive Java", "TM", " platform:  www.javaplatform.example", g, state.font14, xx, yy + 2 * state.s20);
		// The frame width uses the whole string, "TM" included, at 14 points plus s10, and the
		// frame's right edge is s25 further right.
		xx = fm.stringWidth("Interactive JavaTM platform:  www.javaplatform.example") + state.s10;
        g.setFont(state.ttfFont.deriveFont((float) state.font14));
		g.drawString("All Rights Reserved", lf + state.s15, yy + 3 * state.s20);

        g.drawLine(lf, yy, lf + xx + state.s25, yy);
    	g.drawLine(lf + xx + state.s25, yy, lf + xx + state.s25, yy + 4 * state.s20);
	}

	private BufferedImage figure;
    
    /**
     * Draws a white-filled circle of diameter s6 centred on (x, y), outlined in darker cyan with a
     * 2-pixel stroke. The stroke is then reset to 1 and antialiasing turned off.
     */
    private void drawConnect(int x, int y, Graphics g) {	
	    Graphics2D g2 = (Graphics2D)g; 
	    int conndiam = state.s6;
	    int conndiame = conndiam-state.s2;
	    g2.setStroke(new BasicStroke(2.0f));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2.setPaint(Color.white);
	    g.fillOval(x - conndiam/2, y - conndiam/2, conndiam, conndiam);
	    g2.setPaint(Color.cyan.darker());
	    g2.draw(new  Arc2D.Double(x - conndiam/2, y - conndiam/2, conndiam, conndiam, 0, 360, Arc2D.OPEN));
	    g2.setStroke(new BasicStroke(1.0f));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }
    
    /**
     * Leaves the paint set to col and antialiasing on; only the stroke is reset to 1. Text drawn
     * later keeps this colour unless setColor is called.
     */
    public void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int width, Color col) {	    
	    Graphics2D g2 = (Graphics2D)g; 
	    g2.setPaint(col);
	    g2.setStroke(new BasicStroke(width,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
	    g2.draw(line);
	    g2.setStroke(new BasicStroke(1.0f));
    }
    
    /**
     * Rectangle outline with corner (x1, y1), width a and height b, stroked in col with round
     * joins; as with drawLineThick, the paint stays col afterwards.
     */
    public void drawRectangleThick(Graphics g, double x1, double y1, double a, double b, int width, Color col) {	    
	    Graphics2D g2 = (Graphics2D)g; 
	    g2.setPaint(col);
	    g2.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    Rectangle2D.Double rect = new Rectangle2D.Double(x1, y1, a, b);
	    g2.draw(rect);
	    g2.setStroke(new BasicStroke(1.0f)); 		
    }

    /**
     * Fills the rectangle with col; the stroke width has no effect on fill and is only set and
     * reset.
     */
    public void fillRectangleThick(Graphics g, double x1, double y1, double a, double b, int width, Color col) {	    
	    Graphics2D g2 = (Graphics2D)g; 
	    g2.setPaint(col);
	    g2.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    Rectangle2D.Double rect = new Rectangle2D.Double(x1, y1, a, b);
	    g2.fill(rect);
	    g2.setStroke(new BasicStroke(1.0f));
    }

    /**
     * mode selects the arrow shape; any mode not listed (such as 6) draws nothing. Offsets are
     * sfactor multiples truncated to int, and the current colour is used. For example, sf = 1.5
     * with mode 3 gives a shaft to x + 12 and a head whose base is at x + 3, y ± 3, with its tip
     * at x + 12.
     */
    public static void drawArrowScaled(int x, int y, int mode, double sfactor,
            Graphics g) { //x,y = point of application
    	double sf = sfactor;
    	Graphics2D g2 = null;
        switch (mode) {
        case 1: // up
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	g.drawLine(x, y, x, y - (int) (8 * sf));
	    	Polygon p = new Polygon();
	    	p.addPoint(x - (int) (2 * sf), y - (int) (2 * sf));
	    	p.addPoint(x + (int) (2 * sf), y - (int) (2 * sf));
	    	p.addPoint(x, y - (int) (8 * sf));
	    	g.drawPolygon(p);
	    	g.fillPolygon(p);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        case 2: // down
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	g.drawLine(x, y, x, y + (int) (8 * sf));
	    	Polygon p2 = new Polygon();
	    	p2.addPoint(x - (int) (2 * sf), y + (int) (2 * sf));
	    	p2.addPoint(x + (int) (2 * sf), y + (int) (2 * sf));
	    	p2.addPoint(x, y + (int) (8 * sf));
	    	g.drawPolygon(p2);
	    	g.fillPolygon(p2);
		    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        case 3: // right
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	g.drawLine(x, y, x + (int) (8 * sf), y);
	    	Polygon p3 = new Polygon();
	    	p3.addPoint(x + (int) (2 * sf), y - (int) (2 * sf));
	    	p3.addPoint(x + (int) (2 * sf), y + (int) (2 * sf));
	    	p3.addPoint(x + (int) (8 * sf), y);
	    	g.drawPolygon(p3);
	    	g.fillPolygon(p3);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        case 4: // left
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	g.drawLine(x, y, x - (int) (8 * sf), y);
	    	Polygon p4 = new Polygon();
	    	p4.addPoint(x - (int) (2 * sf), y - (int) (2 * sf));
	    	p4.addPoint(x - (int) (2 * sf), y + (int) (2 * sf));
	    	p4.addPoint(x - (int) (8 * sf), y);
	    	g.drawPolygon(p4);
	    	g.fillPolygon(p4);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        // Head-only triangle with no shaft, its points placed around (x, y).
        case 5: // filled arrow
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	Polygon p5 = new Polygon();
	    	p5.addPoint(x + (int) (5 * sf), y - (int) (5 * sf));
	    	p5.addPoint(x - (int) (1 * sf), y - (int) (2 * sf));
	    	p5.addPoint(x + (int) (2 * sf), y + (int) (1 * sf));
	    	g.drawPolygon(p5);
	    	g.fillPolygon(p5);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        // Larger right arrow. With sf = 1.5 the shaft and tip reach x + 15 and the base is at x +
        // 4, y ± 4, because 4.5 truncates to 4.
        case 7: // scaled bigger
	    	g2 = (Graphics2D) g; 
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	g.drawLine(x, y, x + (int) (10 * sf), y);
	    	Polygon p7 = new Polygon();
	    	p7.addPoint(x + (int) (3 * sf), y - (int) (3 * sf));
	    	p7.addPoint(x + (int) (3 * sf), y + (int) (3 * sf));
	    	p7.addPoint(x + (int) (10 * sf), y);
	    	g.drawPolygon(p7);
	    	g.fillPolygon(p7);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    	break;
        // Mirror of mode 7, pointing left.
        case 8: // scaled bigger / reversed
        	g2 = (Graphics2D) g; 
        	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        	g.drawLine(x, y, x - (int) (10 * sf), y);
            Polygon p8 = new Polygon();
            p8.addPoint(x - (int) (3 * sf), y - (int) (3 * sf));
            p8.addPoint(x - (int) (3 * sf), y + (int) (3 * sf));
            p8.addPoint(x - (int) (10 * sf), y);
            g.drawPolygon(p8);
            g.fillPolygon(p8);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            break;
        }
    }


}
