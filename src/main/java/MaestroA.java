import java.math.BigDecimal;
import java.math.RoundingMode;

//********************************************************
// Class MaestroA
// Arithmetic helpers of the views.
//********************************************************
public class MaestroA {

    //============================================================
    // Rounds value to the given number of decimals, e.g. 2.456
    // with 2 gives 2.46. Decimal arithmetic keeps large values,
    // such as the open load's -2e140, exact; an infinite or NaN
    // value is returned as it is.
    //============================================================
    public static double rounder( double value, int digits) {
        if( Double.isNaN( value) || Double.isInfinite( value))
            return value;
        return BigDecimal.valueOf( value).setScale( digits, RoundingMode.HALF_UP).doubleValue();
    }

} // End of the class 'MaestroA'
