//********************************************************
// Class Complex
// A complex number, as the views read the load and the
// line impedances.
//********************************************************
public class Complex {

    private double re;          // Real part
    private double im;          // Imaginary part

    //============================================================
    // The constructor.
    public Complex( double re, double im) {
        this.re = re;
        this.im = im;
    }

    public double Real() {
        return re;
    }

    public double Imaginary() {
        return im;
    }

    //============================================================
    // Written as the steps write it, e.g. "30.0 - j 20.0": the
    // sign is split out and the magnitude follows the j.
    //============================================================
    public String toString() {
        return re + ( im < 0 ? " - j " : " + j ") + Math.abs( im);
    }

} // End of the class 'Complex'
