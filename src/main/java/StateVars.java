import java.awt.Font;

//********************************************************
// Class StateVars
// The state shared by the views: sizes, the inputs, the
// two quarter-wave solutions and what the circuit shows.
//********************************************************
public class StateVars {

    // Speed of light in vacuum (m/s)
    private static final double c = 3.0e8;

    // Scale factor of every size below; it must come first,
    // since the sizes are computed from it.
    public double sfactor = 1.0;

    // Sizes in pixels
    public int s1 = scaled( 1), s2 = scaled( 2), s3 = scaled( 3), s4 = scaled( 4),
            s5 = scaled( 5), s6 = scaled( 6), s8 = scaled( 8), s10 = scaled( 10),
            s12 = scaled( 12), s14 = scaled( 14), s15 = scaled( 15), s18 = scaled( 18),
            s20 = scaled( 20), s25 = scaled( 25), s27 = scaled( 27), s30 = scaled( 30),
            s35 = scaled( 35), s37 = scaled( 37), s50 = scaled( 50), s55 = scaled( 55),
            s60 = scaled( 60), s70 = scaled( 70), s75 = scaled( 75), s80 = scaled( 80),
            s83 = scaled( 83), s85 = scaled( 85), s90 = scaled( 90), s92 = scaled( 92),
            s100 = scaled( 100), s115 = scaled( 115), s130 = scaled( 130), s135 = scaled( 135),
            s145 = scaled( 145), s155 = scaled( 155), s165 = scaled( 165), s175 = scaled( 175),
            s185 = scaled( 185), s200 = scaled( 200), s228 = scaled( 228), s390 = scaled( 390),
            s391 = scaled( 391), s395 = scaled( 395), s490 = scaled( 490);

    // Font sizes
    public int font10 = scaled( 10), font11 = scaled( 11), font12 = scaled( 12),
            font13 = scaled( 13), font14 = scaled( 14), font15 = scaled( 15),
            font16 = scaled( 16), font18 = scaled( 18);

    // The family MaestroG draws its plain text in
    public Font ttfFont = new Font( "SansSerif", Font.PLAIN, font12);

    // Inputs: load, main line (Z01, epsilon_r1), transformer line
    // (epsilon_r2) and frequency in Hz
    private Complex ZL;
    private double Z01;
    public double frequency, epsilon_r1, epsilon_r2;

    // Results: d1, d2 in wavelengths from the load, the real
    // line impedances there, the transformer impedances and
    // the lengths in meters
    public double d1, d2, Z_transformer1, Z_transformer2;
    public Complex Zin1, Zin2;
    public double d1_meters, d2_meters, L2_meters;

    // View state: the step shown, the transformers drawn, the
    // impedance arrow at the transformer input, and the
    // reference plane at xpos on a line of lineLength
    // wavelengths (d2 + 0.25 stays under 0.75)
    int stepNumber;
    boolean drawTransformer1, drawTransformer2, atInput;
    public double xpos;
    public double lineLength = 0.75;

    private int scaled( int size) {
        return (int)( size * sfactor);
    }

    public Complex getZL() {
        return ZL;
    }

    public double getZ0() {
        return Z01;
    }

    public double getZ0old() {
        return Z01;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public boolean getDrawTransformer1() {
        return drawTransformer1;
    }

    public boolean getDrawTransformer2() {
        return drawTransformer2;
    }

    public boolean getAtInput() {
        return atInput;
    }

    //============================================================
    // Takes new inputs and computes both solutions. With
    // Im ZL > 0 the first voltage maximum is d1 and Z(d1) is
    // Z01 SWR; with Im ZL < 0 the first minimum, Z01 / SWR; a
    // real load is matched at the load. The second solution is
    // the next extremum, a quarter wavelength further, where the
    // impedance is Z01^2 / Z(d1). A load that cannot be matched
    // keeps what the arithmetic gives.
    //============================================================
    public void setInputs( Complex ZL, double Z01, double frequency,
            double epsilon_r1, double epsilon_r2) {
        this.ZL = ZL;
        this.Z01 = Z01;
        this.frequency = frequency;
        this.epsilon_r1 = epsilon_r1;
        this.epsilon_r2 = epsilon_r2;

        // Reflection coefficient (ZL - Z01) / (ZL + Z01) at the load
        double r = ZL.Real(), x = ZL.Imaginary();
        double den = ( r + Z01)*( r + Z01) + x*x;
        double gr = ( r*r + x*x - Z01*Z01)/den;
        double gi = 2*x*Z01/den;
        double mag = Math.hypot( gr, gi);
        double swr = ( 1 + mag)/( 1 - mag);

        double zd1;
        if( x > 0) {
            d1 = Math.atan2( gi, gr)/( 4*Math.PI);
            zd1 = Z01*swr;
        } else if( x < 0) {
            d1 = ( Math.atan2( gi, gr) + Math.PI)/( 4*Math.PI);
            zd1 = Z01/swr;
        } else {
            d1 = 0;
            zd1 = r;
        }
        d2 = d1 + 0.25;
        double zd2 = Z01*Z01/zd1;
        Zin1 = new Complex( zd1, 0);
        Zin2 = new Complex( zd2, 0);
        Z_transformer1 = Math.sqrt( Z01*zd1);
        Z_transformer2 = Math.sqrt( Z01*zd2);

        double lambda1 = c/( frequency*Math.sqrt( epsilon_r1));
        d1_meters = d1*lambda1;
        d2_meters = d2*lambda1;
        L2_meters = c/( frequency*Math.sqrt( epsilon_r2))/4;
    }

} // End of the class 'StateVars'
