/*
 * Draws the explanatory text panel for a step-by-step transformer matching walkthrough. paint
 * clears the canvas, draws a bevelled border and rebuilds its fonts from the sizes held in the
 * shared StateVars. It then dispatches on state.getStepNumber() to one of fourteen private stepN
 * methods: steps 0 to 6 cover the load and the first solution, 7 to 12 the second solution, and 13
 * a summary of both. Each step reads impedances, distances and transformer values from state,
 * rounds numbers with MaestroA.rounder, and hands formulas to MaestroG together with g, a font
 * size and an x,y position. The public field ystart carries the top text baseline shared by most
 * steps.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/*-------------------------------------------------------------------------------------------
 * This class uses classes: StateVars, MaestroG, MaestroA
 *---------------------------------------------------------------------------------------------
 */
public class StepCanvas extends Canvas {
    /**
     * Light grey background; its darker() and brighter() variants form the 2-pixel bevelled border
     * drawn in paint.
     */
    private static final Color bgcolor = new Color(236,236,236);


    /**
     * The fonts below are rebuilt at the start of every paint from state's font sizes, so they
     * stay null until the first paint; the step methods set titlefont, titlefont2 and textfont4
     * directly.
     */
    private Font titlefont;
    private Font labfont;
    private Font titlefont2;
    private Font symbolfont;
    private Font textfont;
    private Font textfont3;
    private Font textfont4;
    private Font textfont2;
    private Font symbolfont3;
    private Font symbolfont4;
    private Font symbolfont2;
    private Font normalfont;
    private Font normalfontB;
    private Font normalfont2;
    private Font smallfont;
    /**
     * Top baseline for the body text. It is public, set to state.s55 in the constructor, in step0
     * and in step1, and read without being reset by steps 2 to 12.
     */
    public int ystart;
    /**
     * Both are assigned in every paint; Bigomega (capital omega, the ohm sign) is appended to
     * step0's load impedance line.
     */
    public String Bigomega, omega;
    /**
     * Copied once from state in the constructor and never reassigned in this class; fontSize2 is
     * the size passed to the MaestroG calls of steps 0 to 12.
     */
    private int fontSize, fontSize2, fontSize3;

    /**
     * Shared model supplying the step number, the load and line impedances, the computed distances
     * and transformer values, and the pixel offsets and font sizes used for layout; this class
     * only reads from it.
     */
    StateVars state;

    /** Create new StepCanvas
    **/
    StepCanvas(StateVars state){
        // ystart and the font sizes are copied here, so state must already hold its layout values
        // when the canvas is built.
        this.state = state;
        setBackground( bgcolor );
        ystart = state.s55;
        fontSize = state.font14;
        fontSize2 = state.font14;
        fontSize3 = state.font12;
    }

    @Override
    public void paint(Graphics g) {

        // The whole canvas is cleared first because each paint redraws one step from scratch. The
        // four fillRect calls then draw a bevel, darker along the bottom and right edges and
        // lighter along the top and left.
        g.clearRect(0, 0, getSize().width, getSize().height);
        //Draw border
        g.setColor(bgcolor.darker());
        g.fillRect(0, getSize().height-2, getSize().width, 2);
        g.fillRect(getSize().width-2,0,2, getSize().height);
        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);

        g.getFontMetrics();
        Bigomega = "\u03A9";
        omega = "\u03C9";

        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        //Fonts
        labfont = new Font("SansSerif", Font.PLAIN, state.font12);
        // Fonts are created on each paint, so size values changed in state take effect at the next
        // repaint; symbolfont is assigned twice and ends at the font15 size.
        titlefont = new Font("SansSerif", Font.BOLD,  state.font18);
        symbolfont = new Font("Serif", Font.PLAIN, state.font12);
        normalfont = new Font("SansSerif", Font.PLAIN, state.font12);
        normalfontB = new Font("SansSerif", Font.BOLD, state.font11);
        normalfont2 = new Font("SansSerif", Font.PLAIN, state.font12);
        smallfont = new Font("SansSerif", Font.PLAIN, state.font10);
        titlefont2 = new Font("SansSerif", Font.BOLD, state.font14);
        symbolfont = new Font("Serif", Font.PLAIN,  state.font15);
        textfont = new Font("SansSerif", Font.PLAIN, state.font15);
        textfont3 = new Font("SansSerif", Font.PLAIN, state.font10);
        textfont4 = new Font("SansSerif", Font.PLAIN, state.font14);
        textfont2 = new Font("SansSerif", Font.PLAIN, state.font14);
        symbolfont3  = new Font("Serif", Font.PLAIN,  state.font12);
        symbolfont4  = new Font("Serif", Font.PLAIN,  state.font13);
        symbolfont2  = new Font("Serif", Font.PLAIN,  state.font14);

        // Selects the text for the current step. A step number outside 0 to 13 matches no case,
        // which leaves only the cleared background and the border.
        switch(state.getStepNumber()){

            case 0:
                step0(g);
                break;

            case 1:
                step1(g);
                break;

            case 2:
                step2(g);
                break;

            case 3:
                step3(g);
                break;

            case 4:
                step4(g);
                break;

            case 5:
                step5(g);
                break;

            case 6:
                step6(g);
                break;

            case 7:
                step7(g);
                break;

            case 8:
                step8(g);
                break;

            case 9:
                step9(g);
                break;

            case 10:
                step10(g);
                break;

            case 11:
                step11(g);
                break;

            case 12:
                step12(g);
                break;

            case 13:
                step13(g);
                break;

        } // end switch
    } // end paint




    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 0:   ----------------*/
    private void step0(Graphics g){


        // col is the left margin of the bullet lines and col2 the indented margin of the formula
        // lines.
        int col = state.s35;
        int col2 = state.s50;
        // ystart is reset here so step0 always starts at the same baseline, even if other code has
        // changed the public field.
        ystart = state.s55;

        //Draw title
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.setColor(Color.red.darker());
        // The title baseline is placed at the title font's line height, which keeps the tall
        // letters inside the top edge of the canvas.
        g.drawString("Step 1", state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();


        String message = "- Identify normalized load impedance";
        g.drawString(message, col, ystart);
        g.setColor(Color.blue.darker());

        // The sign of Im(ZL) picks '+ j' or '- j', and the magnitude is printed with Math.abs. For
        // ZL = 100 - j50 Ω the text therefore shows '- j' followed by 50, not '+ j' followed by
        // -50.
        if(state.getZL().Imaginary()>=0)
            MaestroG.subsubsubSymbol("Z","L"," = R","L"," + j X","L","= " + MaestroA.rounder(state.getZL().Real(), 4) + " + j " + MaestroA.rounder(state.getZL().Imaginary(), 4), " "+ Bigomega, g, fontSize2, col2, state.s80);
        else
            MaestroG.subsubsubSymbol("Z","L"," = R","L"," + j X","L","= " + MaestroA.rounder(state.getZL().Real(), 4) + " - j " + MaestroA.rounder(Math.abs(state.getZL().Imaginary()), 4), " "+ Bigomega, g, fontSize2, col2, state.s80);

        // The normalized values divide both parts by getZ0(). With ZL = 100 - j50 Ω and Z0 = 50 Ω,
        // this shows r as 2 and x as 1 after the '- j'.
        if(state.getZL().Imaginary()>=0)
            MaestroG.subsubsub("z","L"," = r","L"," + j x","L","= " + MaestroA.rounder(state.getZL().Real()/state.getZ0(), 4) + " + j " + MaestroA.rounder(state.getZL().Imaginary()/state.getZ0(), 4), g, fontSize2, col2, state.s100);
        else
            MaestroG.subsubsub("z","L"," = r","L"," + j x","L","= " + MaestroA.rounder(state.getZL().Real()/state.getZ0(), 4) + " - j " + MaestroA.rounder(Math.abs(state.getZL().Imaginary())/state.getZ0(), 4), g, fontSize2, col2, state.s100);

        // Only the last line differs between the branches: a non-negative reactance is described
        // as an inductor and a negative one as a capacitor, so a zero reactance falls in the
        // inductor branch.
        if(state.getZL().Imaginary()>=0){
            g.setColor(Color.black);
            MaestroG.subscripter("- For frequency analysis, we assume R","L", "", g, fontSize2, col, state.s135);
            // q is the width of the '- ' prefix in textfont4, so the continuation lines start
            // under the text rather than under the dash.
            int q = fn2.stringWidth("- ");
            g.drawString("remains unchanged and we model", col+q, state.s155);
            g.drawString("the imaginary part as an inductor", col+q, state.s175);
        }
        else{
            g.setColor(Color.black);
            MaestroG.subscripter("- For frequency analysis, we assume R","L", "", g, fontSize2, col, state.s135);
            int q = fn2.stringWidth("- ");
            g.drawString("remains unchanged and we model", col+q, state.s155);
            g.drawString("the imaginary part as a capacitor", col+q, state.s175);


        }
        g.setColor(Color.black);
        MaestroG.subscripterSS2("- Plot SWR circle with radius r = ", "", "| \u0393 |", g, state.font14, col, state.s200);
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 1:   ----------------*/
    private void step1(Graphics g){
        String title = "First Solution";

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        int col = state.s35;
        int col2 = state.s50;
        // Reset as in step0; steps 2 to 12 inherit this value.
        ystart = state.s55;

        // A load with a zero real part gets only the 'cannot be matched' text, because every later
        // branch also requires Real() != 0 and so none of them runs. If the imaginary part is also
        // zero, the load is reported as a short circuit.
        if(state.getZL().Real()==0){
            g.setColor(Color.black);
            g.setFont(textfont4);

            String message;
            if(state.getZL().Imaginary()==0)
            message = "The load is a short circuit and ";
            else
                message = "The load is purely imaginary and ";

            g.drawString(message,col,ystart);
            g.drawString("it cannot be matched.",col,ystart+fn2.getHeight());

            String message2 = "Please, go Back to Start. ";
            g.drawString(message2, col, state.s60+4*fn2.getHeight());

        }


        // Real loads are split by exact double comparison with getZ0(). Only an exactly equal
        // value reaches the 'already matched' message; 50.0000001 against 50, for example, takes
        // the larger-than branch.
        if(state.getZL().Imaginary()==0 && state.getZL().Real()!=0 ){// Z is Real

            if(state.getZL().Real()>state.getZ0()){// Z is Real and larger than Z0
                MaestroG.subsubsub("Z","L","  is  Real  and  Z","L"," > Z","01","", g, fontSize2, col, ystart);
                g.setFont(textfont4);
                g.setColor(Color.red.darker());
                String message = "Click Next Step to proceed";
                g.drawString(message, col, state.s75+4*fn2.getHeight());
            }
            else if(state.getZL().Real()<state.getZ0()){//Z is Real and smaller than Z0
                MaestroG.subsubsub("Z","L","  is  Real  and  Z","L"," < Z","01","", g, fontSize2, col, ystart);
                g.setFont(textfont4);
                g.setColor(Color.red.darker());
                String message = "Click Next Step to proceed";
                g.drawString(message, col, state.s75+4*fn2.getHeight());
            }
            else if (state.getZL().Real() == state.getZ0()){// Z is already matched
                g.setColor(Color.red);
                g.setFont(textfont4);
                g.drawString("The load impedance is already matched. ", col, ystart);
                String message2 = "Please, go Back to Start. ";
                g.drawString(message2, col, state.s60+3*fn2.getHeight());

            }
        }// end if Z is Real
        else if(state.getZL().Imaginary()>0 && state.getZL().Real()!=0 ){ //Z  is Complex and Im(Z) > 0
            MaestroG.subscripter("  Im { Z","L"," } > 0", g, fontSize2, col, ystart);
            g.setFont(textfont4);

            g.drawString("The transformer can be inserted",col,state.s100);
            g.drawString("at the first voltage maximum location",col, state.s100 + fn2.getHeight());
            g.drawString("", col, state.s75+3*fn2.getHeight());
            g.setColor(Color.red.darker());
            String message = "Click Next Step to proceed";
            g.drawString(message, col, state.s75+4*fn2.getHeight());
        }
        else if(state.getZL().Imaginary()<0 && state.getZL().Real()!=0 ){//Z is Complex and Im(Z)<0
            MaestroG.subscripter("  Im { Z","L"," } < 0", g, fontSize2, col, ystart);
            g.setFont(textfont4);

            g.drawString("The transformer can be inserted",col,state.s100);
            g.drawString("at the first voltage minimum location",col, state.s100 + fn2.getHeight());
            g.drawString("", col, state.s75+3*fn2.getHeight());
            g.setColor(Color.red.darker());
            String message = "Click Next Step to proceed";
            g.drawString(message, col, state.s75+4*fn2.getHeight());
        }
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 2:   ----------------*/
    private void step2(Graphics g){
        int col = state.s35;
        int col2 = state.s50;
        String title = "Step 2  -  First Solution";

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        // Repeats step1's check for a zero real part, so this step draws the same warning, in red,
        // instead of any distances.
        if(state.getZL().Real()==0){
            g.setColor(Color.red);
            String message;
            if(state.getZL().Imaginary()==0)
                message = "The load is a short circuit and ";
            else
                message = "The load is purely imaginary and ";

            // Unlike step0 and step1, this method does not reset ystart and draws from its current
            // value.
            g.drawString(message, col, ystart);
            g.drawString("it cannot be matched.",col,ystart+fn2.getHeight());

            String message2 = "Please, go Back to Start. ";
            g.drawString(message2, col, state.s60+4*fn2.getHeight());
        }
        else{
            // For a real load the text places the transformer at the load itself. Above getZ0()
            // the load sits at a voltage maximum, below it at a minimum, and an exactly equal
            // value is already matched.
            if(state.getZL().Imaginary()==0){//Z is real
                if(state.getZL().Real()>state.getZ0()){
                    g.drawString("The load impedance is Real and a ",col,ystart);
                    g.drawString("voltage maximum is located at the",col,ystart+fn2.getHeight());
                    g.drawString("load. ",col,ystart+2*fn2.getHeight());
                    g.setColor(Color.red);
                    g.drawString("You can insert the transformer ",col,state.s60+4*fn2.getHeight());
                    g.drawString("at the load location. ",col,state.s60+5*fn2.getHeight());
                }
                else if(state.getZL().Real() == state.getZ0()){
                    g.setColor(Color.red);
                    g.drawString("The load impedance is already matched. ", col, ystart);
                    String message2 = "Please, go Back to Start. ";
                    g.drawString(message2, col, state.s60+3*fn2.getHeight());
                }
                else{
                    g.drawString("The load impedance is Real and a ",col,ystart);
                    g.drawString("voltage minimum is located at the",col,ystart+fn2.getHeight());
                    g.drawString("load. ",col,ystart+2*fn2.getHeight());
                    g.setColor(Color.red);
                    g.drawString("You can insert the transformer ",col,ystart+4*fn2.getHeight());
                    g.drawString("at the load location. ",col,ystart+5*fn2.getHeight());
                }
            } // end if Z is real
            else{// if Z is complex
                // For a complex load, the distance state.d1 in wavelengths is shown with the label
                // 'max' when the reactance is positive and 'min' when it is negative, matching the
                // branch chosen in step1.
                g.drawString("Move along the transmission line from",col,ystart);
                g.drawString("load to generator until the first voltage",col,ystart + fn2.getHeight());
                if(state.getZL().Imaginary()>0){   // d1 location toward generator
                    g.drawString("maximum position is reached at",col,ystart+2*fn2.getHeight());
                    g.setColor(Color.blue.darker());
                    // The formula row sits a quarter line below the fourth text row to leave room
                    // for the subscript; a 16-pixel line height, for example, puts it at ystart +
                    // 48 + 4.
                    MaestroG.subscripterSSSnew("  d","max"," = " + MaestroA.rounder(state.d1,4),  " \u03BB",   "   from the load", g, fontSize2, col, ystart+3*fn2.getHeight()+(fn2.getHeight()/4));
                }
                else { //Im Z < 0                          // d1 location toward generator
                    g.drawString("minimum position is reached at",col,ystart+2*fn2.getHeight());
                    g.setColor(Color.blue.darker());
                    MaestroG.subscripterSSSnew("  d","min"," = " + MaestroA.rounder(state.d1,4),  "\u03BB",  "   from the load", g, fontSize2, col, ystart+3*fn2.getHeight()+(fn2.getHeight()/4));
                }
                g.setFont(textfont4);
                g.setColor(Color.black);
                g.drawString("Here, you can insert the transformer ",col,ystart+5*fn2.getHeight());
                g.drawString("since the line impedance is Real: ",col,ystart+6*fn2.getHeight());
                g.setColor(Color.blue.darker());
                // Only the real part of Zin1 is printed, since the text states that the line
                // impedance at d1 is real.
                String zEq = " = " + MaestroA.rounder(state.Zin1.Real(), 4);
                MaestroG.subsubsupSymbol("  Z ( d","1", " )" + zEq, "", "", "","", " \u03A9", g, fontSize2, col, ystart+8*fn2.getHeight()+(fn2.getHeight()/4));

            }
        }
    }


    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 3:   ----------------*/
    private void step3(Graphics g){
        String title = "Step 3  -  First Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        // Lines are spaced by fn2.getHeight(), with an extra half line before the third row to
        // separate the explanation from the sentence that introduces the formula.
        g.drawString("The transformer is inserted to match", col, ystart);
        g.drawString("the line impedance.", col, ystart+fn2.getHeight());
        g.drawString("The needed characteristic impedance ", col, ystart+2*fn2.getHeight()+fn2.getHeight()/2);

        g.drawString("of the transformer line is:", col, ystart+3*fn2.getHeight()+fn2.getHeight()/2);
        g.setColor(Color.blue.darker());

        // The formula uses ZL when the load is real, because the transformer then sits at the
        // load, and Z(d1) otherwise. As drawn, Zin = 50 Ω and Z(d1) = 200 Ω would give Z02 =
        // (50·200)^1/2 = 100 Ω.
        if(state.getZL().Imaginary()==0)
            MaestroG.subsubsubsupSymbol("Z","02"," = [ Z","in"," Z","L"," ]","1/2","","", g, fontSize2, col2, ystart+5*fn2.getHeight()+fn2.getHeight()/2);
        else
            MaestroG.subsubsubsupSymbol("Z","02"," = [ Z","in"," Z (d","1",") ]","1/2","","", g, fontSize2, col2, ystart+5*fn2.getHeight()+fn2.getHeight()/2);




        // The numeric value comes from state.Z_transformer1 and is only rounded here; this method
        // does not compute it.
        MaestroG.subscripterSanSym3("Z","","02" ," = " + MaestroA.rounder(state.Z_transformer1,4) , " \u03A9",g, fontSize2, col2, ystart +7*fn2.getHeight()+fn2.getHeight()/2);
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 4:   ----------------*/
    private void step4(Graphics g){
        String title = "Step 4  -  First Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("To move further on the Smith chart", col, ystart);
        g.drawString("we renormalize the line impedance", col, ystart + fn2.getHeight());
        g.drawString("using the characteristic impedance", col, ystart + 2*fn2.getHeight());
        g.drawString("of the transformer line:", col, ystart + 3*fn2.getHeight());

        g.setColor(Color.blue.darker());
        // zEq spells out the renormalization as (Zin1/Z0old) * Z0old / Z_transformer1, and zEq2
        // gives its result, Zin1 / Z_transformer1. With Zin1 = 200, Z0old = 50 and Z_transformer1
        // = 100, they read 4 * 50 / 100 and 2.
        String zEq = " = " + MaestroA.rounder(state.Zin1.Real()/state.getZ0old(),4)+" * "+MaestroA.rounder(state.getZ0old(),4)+" / "+ MaestroA.rounder(state.Z_transformer1,4);
        String zEq2 =  " = " + MaestroA.rounder(state.Zin1.Real()/state.Z_transformer1,4) ;


        // A real load shows only the symbolic and expanded forms, labelled z L. A complex load
        // labels the point z(d1) and adds the final value on a third formula row.
        if(state.getZL().Imaginary()==0){
            MaestroG.subsubsubSymbol2("z" ,"L"," = " + MaestroA.rounder(state.Zin1.Real()/state.getZ0old(),4) +" * Z","01","/ Z","02","","", g, fontSize2, col, ystart+5*fn2.getHeight());
            MaestroG.subscripter3("z " ,"L", zEq, g, fontSize2, col, ystart+7*fn2.getHeight());
        }
        else{
            MaestroG.subsubsubSymbol2("z ( d" ,"1"," ) = " + MaestroA.rounder(state.Zin1.Real()/state.getZ0old(),4) +" * Z","01","/ Z", "02","","", g, fontSize2, col, ystart+5*fn2.getHeight());
            MaestroG.subscripter3("z ( d","1"," )" + zEq , g, fontSize2, col, ystart+7*fn2.getHeight());
            MaestroG.subscripter3("z ( d","1"," )" + zEq2 , g, fontSize2, col, ystart+9*fn2.getHeight());
        }
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 5:   ----------------*/
    private void step5(Graphics g){
        String title = "Step 5  -  First Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("Move to the input of the transformer. ", col, ystart);
        g.drawString("Here the line impedance is matched: ", col, ystart + fn2.getHeight());

        g.setColor(Color.blue.darker());
        // Rows here use the absolute offsets state.s85, s145, s165 and s185 rather than ystart.
        // The impedance shown is getZ0old(), the Z01 the transformer matches to.
        MaestroG.subsubsubSymbol2("","","Z" ,"in"," = Z","01", " = " + MaestroA.rounder(state.getZ0old(),4),  "\u03A9", g, fontSize2, col, state.s85+fn2.getHeight()+fn2.getHeight()/2);

        g.setFont(textfont4);
        g.setColor(Color.black);
        g.drawString("Note that the normalized impedance ", col, state.s145);
        g.drawString("on the Smith chart is not 1.0 because", col, state.s165);

        MaestroG.subscripterSanSym3("it is still normalized with Z","","02" ,". " ,"" , g, fontSize2, col, state.s185);
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 6:   ----------------*/
    private void step6(Graphics g){
        String title = "Step 6  -  First Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("Since we are going back to the original", col, ystart);
        g.drawString("transmission line, the line impedance", col, ystart + fn2.getHeight());
        MaestroG.subscripter3("on the chart is re-normalized with Z","01" ," :", g, fontSize2, col, ystart + 2*fn2.getHeight());
        g.setColor(Color.blue.darker());
        // Only the ratio and the two impedances are computed; the trailing '= 1.0' is fixed text.
        // With Z0old = 50, Z_transformer1 = 100 and getZ0() = 50, the row reads 0.5 * 100 / 50 =
        // 1.0.
        String zEq = " = " + MaestroA.rounder(state.getZ0old()/state.Z_transformer1,4) +" * "+  MaestroA.rounder(state.Z_transformer1,4) + " / "+ MaestroA.rounder(state.getZ0(),4)+" = 1.0";
        MaestroG.subsubsubSymbol2("z","in"," = " + MaestroA.rounder(state.getZ0old()/state.Z_transformer1,4) +" * Z","02","/ Z","01","","", g, fontSize2, col, ystart + 4*fn2.getHeight());
        MaestroG.subscripter3("z","in", zEq, g, fontSize2, col, ystart + 6*fn2.getHeight());
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 7:   ----------------*/
    private void step7(Graphics g){
        String title = "Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        String message;
        g.drawString("The transformer can be inserted at the",col ,ystart);
        // The second location is the opposite extreme to the first. A real load above getZ0() or a
        // positive reactance leads to a minimum. A real load at or below getZ0(), or a negative
        // reactance, leads to a maximum.
        if(state.getZL().Imaginary()==0){  // Z is real
            if(state.getZL().Real()>state.getZ0()){// if Z is real and larger than Z0
                message = "next voltage minimum location";
                g.drawString(message, col,ystart + fn2.getHeight());

            }
            else{
                message = "next voltage maximum location"; // if Z is real and smaller than Z0
                g.drawString(message, col,ystart + fn2.getHeight());
            }
        }
        else{ // Z is complex
            if(state.getZL().Imaginary()>0){// if the imaginary part of Z is > 0
                message = "next voltage minimum location";
                g.drawString(message, col,ystart + fn2.getHeight());
            }
            else{
                message = "next voltage maximum location"; // if the imaginary part of Z is < 0
                g.drawString(message, col,ystart + fn2.getHeight());
            }
        }

        message = "" ;
        g.setColor(Color.red.darker());
        g.drawString(message, col,ystart + 3*fn2.getHeight());

        // The prompt goes two rows below the location line, in dark red.
        message = "Click Next Step to proceed" ;
        g.drawString(message, col,ystart + 4*fn2.getHeight());
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 8:   ----------------*/
    private void step8(Graphics g){
        String title = "Step 2  -  Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        // Real loads are compared with getZ0old() here, while step7 compares with getZ0(). Each
        // branch prints the distance state.d2 in wavelengths with the matching 'min' or 'max'
        // label.
        g.drawString("Move on the line to reach the location of", col,ystart);

        if(state.getZL().Imaginary()==0){  // Z is real
            if(state.getZL().Real()>state.getZ0old()){// Real and larger Z0
                g.drawString("the next voltage minimum", col,ystart + fn2.getHeight());
                g.setColor(Color.blue.darker());
                MaestroG.subscripterSSSnew("  d","min"," = " + MaestroA.rounder(state.d2,4),  " \u03BB",   "   from the load", g, fontSize2, col, ystart + 3*fn2.getHeight());
            }
            else{//Z is Real and smaller than Z0
                g.drawString("the next voltage maximum", col,ystart + fn2.getHeight());
                g.setColor(Color.blue.darker());
                MaestroG.subscripterSSSnew("  d","max"," = " + MaestroA.rounder(state.d2,4),  " \u03BB",   "   from the load", g, fontSize2, col, ystart + 3*fn2.getHeight());
            }
        }// end if Z is Real
        else { // Z is complex
            if(state.getZL().Imaginary()>0){   //Im Z > 0
                g.drawString("the next voltage minimum", col,ystart + fn2.getHeight());
                g.setColor(Color.blue.darker());
                MaestroG.subscripterSSSnew("  d","min"," = " + MaestroA.rounder(state.d2,4),  " \u03BB",   "   from the load", g, fontSize2, col, ystart + 3*fn2.getHeight());
            }
            else { //Im Z < 0
                g.drawString("the next voltage maximum", col,ystart + fn2.getHeight());
                g.setColor(Color.blue.darker());
                MaestroG.subscripterSSSnew("  d","max"," = " + MaestroA.rounder(state.d2,4),  " \u03BB",   "   from the load", g, fontSize2, col, ystart + 3*fn2.getHeight());
            }
        }

        // The closing rows show the real part of Zin2, the line impedance at d2 that step9's
        // formula names Z(d2).
        g.setColor(Color.black);
        g.drawString("which has Real line impedance: ", col,ystart + 5*fn2.getHeight());

        g.setColor(Color.blue.darker());
        String zEq = " = " + MaestroA.rounder(state.Zin2.Real(), 4);
        MaestroG.subsubsupSymbol("  Z ( d","2", " ) " + zEq, "", "", "","", " \u03A9", g, fontSize2, col, ystart+7*fn2.getHeight());
    }


    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 9:   ----------------*/
    private void step9(Graphics g){
        String title = "Step 3  -  Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("The transformer is inserted to match", col, ystart);
        g.drawString("the line impedance.", col, ystart+fn2.getHeight());
        g.drawString("The needed characteristic impedance ", col, ystart+2*fn2.getHeight()+fn2.getHeight()/2);
        g.drawString("of the transformer line is:", col, ystart+3*fn2.getHeight()+fn2.getHeight()/2);
        g.setColor(Color.blue.darker());
        // Same layout as step3, but it always shows Z(d2), with no separate real-load form; the
        // value comes from state.Z_transformer2.
        MaestroG.subsubsubsupSymbol("Z","02"," = [ Z","in"," Z (d","2",") ]","1/2","","", g, fontSize2, col2, ystart+5*fn2.getHeight()+fn2.getHeight()/2);
        MaestroG.subscripterSanSym3("Z","","02" ," = " + MaestroA.rounder(state.Z_transformer2,4) , " \u03A9",g, fontSize2, col2, ystart +7*fn2.getHeight()+fn2.getHeight()/2);
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 10:   ----------------*/
    private void step10(Graphics g){
        String title = "Step 4  -  Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("To move further on the Smith chart", col, ystart);
        g.drawString("we renormalize the line impedance", col, ystart + fn2.getHeight());
        g.drawString("using the characteristic impedance", col, ystart + 2*fn2.getHeight());
        g.drawString("of the transformer line:", col, ystart + 3*fn2.getHeight());

        g.setColor(Color.blue.darker());

        // The closing parenthesis is part of zEq and zEq2 because subscripter3 receives 'z ( d'
        // and '2' as its first two parts. With Zin2 = 12.5, Z0old = 50 and Z_transformer2 = 25,
        // the rows read 0.25 * 50 / 25 and 0.5.
        String zEq = " ) = " + MaestroA.rounder(state.Zin2.Real()/state.getZ0old(),4)+" * "+MaestroA.rounder(state.getZ0old(),4)+" / "+ MaestroA.rounder(state.Z_transformer2,4);
        String zEq2 =  " ) = " + MaestroA.rounder(state.Zin2.Real()/state.Z_transformer2,4) ;

        MaestroG.subsubsubSymbol2("z ( d","2"," ) = " + MaestroA.rounder(state.Zin2.Real()/state.getZ0old(),4) +" * Z","01","/ Z", "02","","", g, fontSize2, col, ystart+5*fn2.getHeight());
        MaestroG.subscripter3("z ( d" ,"2", zEq, g, fontSize2, col, ystart+7*fn2.getHeight());
        MaestroG.subscripter3("z ( d","2", zEq2 , g, fontSize2, col, ystart+9*fn2.getHeight());
    }

    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 11:   ----------------*/
    private void step11(Graphics g){
        String title = "Step 5  -  Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("Move to the input of the transformer. ", col, ystart);
        g.drawString("Here the line impedance is matched: ", col, ystart + fn2.getHeight());

        g.setColor(Color.blue.darker());
        // The Zin row keeps step5's absolute offset state.s85, while the note below it is placed
        // at ystart plus six, seven and eight line heights.
        MaestroG.subsubsubSymbol2("","","Z" ,"in"," = Z","01", " = " + MaestroA.rounder(state.getZ0old(),4),  "\u03A9", g, fontSize2, col, state.s85+fn2.getHeight()+fn2.getHeight()/2);
        g.setFont(textfont4);
        g.setColor(Color.black);
        g.drawString("Note that the normalized impedance ", col, ystart + 6*fn2.getHeight());
        g.drawString("on the Smith chart is not 1.0 because", col, ystart + 7*fn2.getHeight());
        MaestroG.subscripterSanSym3("it is still normalized with Z","","02" ,". " ,"" , g, fontSize2, col, ystart + 8*fn2.getHeight());
    }
    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 12:   ----------------*/
    private void step12(Graphics g){
        String title = "Step 6  -  Second Solution";
        int col = state.s35;
        int col2 = state.s50;

        g.setColor(Color.red.darker());
        g.setFont(titlefont);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        g.drawString("Since we are going back to the original", col, ystart);
        g.drawString("transmission line, the line impedance", col, ystart + fn2.getHeight());
        MaestroG.subscripter3("on the chart is re-normalized with Z","01" ," :", g, fontSize2, col, ystart + 2*fn2.getHeight());
        g.setColor(Color.blue.darker());
        // Mirror of step6 for the second transformer. With Z0old = 50, Z_transformer2 = 25 and
        // getZ0() = 50, the row reads 2 * 25 / 50 = 1.0, where the '= 1.0' is again fixed text.
        String zEq = " = " + MaestroA.rounder(state.getZ0old()/state.Z_transformer2,4) +" * "+  MaestroA.rounder(state.Z_transformer2,4) + " / "+ MaestroA.rounder(state.getZ0(),4)+" = 1.0";
        MaestroG.subsubsubSymbol2("z","in"," = " + MaestroA.rounder(state.getZ0old()/state.Z_transformer2,4) +" * Z","02","/ Z","01","","", g, fontSize2, col, ystart + 4*fn2.getHeight());
        MaestroG.subscripter3("z","in", zEq, g, fontSize2, col, ystart + 6*fn2.getHeight());
    }
    /*------------------- S T E P S ----------------------*/
    /*---------------- CASE 13:   ----------------*/
    private void step13(Graphics g){
        String title = "SUMMARY";
        int col = state.s35;
        int col2 = state.s50;
        g.setColor(Color.red.darker());
        g.setFont(titlefont2);
        FontMetrics fn = g.getFontMetrics();
        g.drawString(title, state.s14, fn.getHeight());

        g.setFont(textfont4);
        FontMetrics fn2 = g.getFontMetrics();

        // Layout runs top to bottom from yPos: the first solution block, the second one s83 lower,
        // a rule s75 below the second heading, and the transformer length row s92 below that
        // heading.
        int yPos = state.s50;// y location of first solution
        int xRightSide = state.s15 + fn2.stringWidth("Transformer Location: d ");

        g.setColor(Color.black);
        g.drawString("First Solution", col, yPos);
        // l holds the distance in metres and picks the unit. dig is the number of digits kept for
        // the distance in wavelengths, and vis is the row spacing.
        double l = state.d1_meters;
        int dig = 5;
        int vis = state.s18;
        String lambdaSym = "\u03BB";
        int col3 = col2;
        // The first block's rows start s20 below its heading, while the second block's rows start
        // only vis below its own.
        int yi = yPos + state.s20;
        int yi2 = yi + vis;
        int font = state.font12;


        g.setColor(Color.blue.darker());
        // The unit is chosen by magnitude: (0, 1e-9) in nm with 8 digits; [1e-9, 1e-6) in nm;
        // [1e-6, 1e-3) in µm; [1e-3, 1) in mm; [1, 1e3) or exactly 0 in metres with 6 digits;
        // [1e3, 1e6) in km. Larger values are written as 'x 10^3 km' and 'x 10^6 km'. For example,
        // 3.2e-4 m takes the µm branch and reads 320. A negative or NaN length matches no branch,
        // so no d1 row is drawn.
        if(l<1.0E-9 && l>0.0)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d1_meters*1.0E+9,8) + " nm", g, font, col3, yi);

        else if(l<1.0E-6 && l>=1.0E-9)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig), lambdaSym, "  = " + MaestroA.rounder(state.d1_meters*1.0E+9,4) + " nm",g, font, col3, yi);

        else if(l<1.0E-3 && l>=1.0E-6)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig), lambdaSym, "  = " + MaestroA.rounder(state.d1_meters*1.0E+6,4) + " \u00b5m",g, font, col3, yi);

        else if(l<1.0 && l>=1.0E-3)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig), lambdaSym, "  = " + MaestroA.rounder(state.d1_meters*1.0E+3,4) + " mm",g, font, col3, yi);

        else if((l<1.0E+3 && l>=1.0) || l==0.0)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig), lambdaSym, "  = " + MaestroA.rounder(state.d1_meters,6) + " m",g, font, col3, yi);

        else if(l>=1.0E+3 && l<1.0E+6)
            MaestroG.subscripterSymMiddle2("d","1"," = " + MaestroA.rounder(state.d1,dig), lambdaSym, "  = " + MaestroA.rounder(state.d1_meters/(1.0E+3),4) + " km",g, font, col3, yi);

        else if(l>=1.0E+6 && l<1.0E+9)
            MaestroG.subSymsup("d","1"," = " + MaestroA.rounder(state.d1,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d1_meters/(1.0E+6),4) + " x 10", "3"," km", g, font, col3, yi);

        else if(l>=1.0E+9)
            MaestroG.subSymsup("d","1"," = " + MaestroA.rounder(state.d1,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d1_meters/(1.0E+9),4) + " x 10", "6"," km", g, font, col3, yi);



        // Below the distance come the real line impedance at d1 and the first transformer
        // impedance, each placed vis lower.
        MaestroG.subscripterSanSym3("Z (d","","1",") = " + MaestroA.rounder(state.Zin1.Real(),4),   " \u03A9", g, font, col3, yi2);
        MaestroG.subscripterSanSym3("Z","","02" ," = " + MaestroA.rounder(state.Z_transformer1,4) , " \u03A9", g, font, col3, yi2+vis);


        g.setFont(textfont4);
        g.getFontMetrics();

        yPos += state.s83;// y location of second solution
        g.setColor(Color.black);
        g.drawString("Second Solution", col, yPos);

        yi = yPos + vis;
        g.setColor(Color.blue.darker());

        // The second distance uses the same unit chain as the first, applied to d2 and d2_meters.
        l = state.d2_meters;

        if(l<1.0E-9 && l>0.0)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters*1.0E+9,8) + " nm", g, font, col3, yi);

        else if(l<1.0E-6 && l>=1.0E-9)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters*1.0E+9,4) + " nm", g, font, col3, yi);

        else if(l<1.0E-3 && l>=1.0E-6)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters*1.0E+6,4) + " \u00b5m", g, font, col3, yi);

        else if(l<1.0 && l>=1.0E-3)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters*1.0E+3,4) + " mm", g, font, col3, yi);

        else if((l<1.0E+3 && l>=1.0) || l==0.0)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters,6) + " m", g, font, col3, yi);

        else if(l>=1.0E+3 && l<1.0E+6)
            MaestroG.subscripterSymMiddle2("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters/(1.0E+3),4) + " km", g, font, col3, yi);

        else if(l>=1.0E+6 && l<1.0E+9)
            MaestroG.subSymsup("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters/(1.0E+6),4) + " x 10", "3"," km", g, font, col3, yi);

        else if(l>=1.0E+9)
            MaestroG.subSymsup("d","2"," = " + MaestroA.rounder(state.d2,dig),  lambdaSym, "  = " + MaestroA.rounder(state.d2_meters/(1.0E+9),4) + " x 10", "6"," km", g, font, col3, yi);


        // The second block's impedance rows follow at one and two vis below its distance row.
        MaestroG.subscripterSanSym3("Z (d","","2",") = " + MaestroA.rounder(state.Zin2.Real(),4), " \u03A9", g, font, col3, yi+vis);
        MaestroG.subscripterSanSym3("Z","","02" ," = " + MaestroA.rounder(state.Z_transformer2,4) , " \u03A9", g, font, col3, yi+vis+vis);


        // Draw table

        int a = state.s10;
        // The separating rule runs from state.s10 to state.s15 short of the right edge, measured
        // from the current canvas width at each paint.
        int c = getSize().width - state.s15;


        // Draw horizontal line
        g.setColor(Color.black);
        g.drawLine(a,yPos +state.s75,c,yPos +state.s75);


        // Results
        yPos += state.s92;
        String message2 = "Transformer Length";
        g.setColor(Color.black);
        MaestroG.subscripter("","", message2, g, font, col, yPos);
        g.setFont(textfont4);
        g.getFontMetrics();
        // The length value is drawn at a fixed offset of state.s130 to the right of col.
        xRightSide = col +state.s130;
        g.setColor(Color.blue.darker());


        // L2_meters is labelled as a quarter of λ2 and uses the same unit chain, so 0.075 m takes
        // the mm branch and shows 75 mm. Above 1e6 m, the subSymsup form is used with empty
        // subscript parts, so the label starts at λ.
        if(state.L2_meters<1E-9 && state.L2_meters>0.0)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters*1.0E+9,8) + " nm", g, font, xRightSide, yPos);
        else if(state.L2_meters<1E-6 && state.L2_meters>=1.0E-9)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters*1.0E+9,4) + " nm", g, font, xRightSide, yPos);
        else if(state.L2_meters<1E-3 && state.L2_meters>=1.0E-6)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters*1.0E+6,4) + " \u00b5m", g, font, xRightSide, yPos);
        else if(state.L2_meters<1.0 && state.L2_meters>=1.0E-3)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters*1.0E+3,4) + " mm", g, font, xRightSide, yPos);
        else if((state.L2_meters<1.0E3 && state.L2_meters>=1.0)|| state.L2_meters==0.0)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters,6) + " m", g, font, xRightSide, yPos);
        else if(state.L2_meters>=1.0E+3 && state.L2_meters<1.0E+6)
            MaestroG.subscripterSymFirst2(lambdaSym, "2"," / 4 = "+MaestroA.rounder(state.L2_meters/(1.0E+3),4) + " km", g, font, xRightSide, yPos);
        else if(state.L2_meters>=1.0E+6 && state.L2_meters<1.0E+9)
            MaestroG.subSymsup("","","",lambdaSym, " / 4  = " + MaestroA.rounder(state.L2_meters/(1.0E+6),4) + " x 10", "3"," km", g, font, xRightSide, yPos);
        else if(state.L2_meters>=1.0E+9)
            MaestroG.subSymsup("","","",lambdaSym, " / 4  = " + MaestroA.rounder(state.L2_meters/(1.0E+9),4) + " x 10", "6"," km", g, font, xRightSide, yPos);

    }
}
