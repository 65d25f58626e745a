import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

//********************************************************
// The two quarter-wave solutions, against values worked
// out by hand for Z01 = 50.
//********************************************************
class StateVarsTest {

    // d1, d2, Z(d1), Z(d2), Z02 of each solution
    static void check( double r, double x, double d1, double zd1, double zd2) {
        StateVars state = new StateVars();
        state.setInputs( new Complex( r, x), 50, 1e9, 1, 1);
        assertEquals( d1, state.d1, 1e-6);
        assertEquals( d1 + 0.25, state.d2, 1e-6);
        assertEquals( zd1, state.Zin1.Real(), 1e-3);
        assertEquals( zd2, state.Zin2.Real(), 1e-3);
        assertEquals( 0, state.Zin1.Imaginary());
        assertEquals( Math.sqrt( 50*zd1), state.Z_transformer1, 1e-3);
        assertEquals( Math.sqrt( 50*zd2), state.Z_transformer2, 1e-3);
    }

    @Test
    void complexLoadsGoToTheFirstExtremum() {
        // 100 + j50: gamma = 0.4 + j0.2, SWR = 2.618034, first maximum at atan(0.5) / 4 pi
        check( 100, 50, 0.0368959, 130.9017, 19.0983);
        // 100 - j50: gamma = 0.4 - j0.2, first minimum a quarter wavelength earlier
        check( 100, -50, 0.2131041, 19.0983, 130.9017);
    }

    @Test
    void realLoadsAreMatchedAtTheLoad() {
        check( 100, 0, 0, 100, 25);
        check( 25, 0, 0, 25, 100);
    }

    @Test
    void lengthsInMeters() {
        StateVars state = new StateVars();
        // lambda1 = 3e8 / (1e9 * 2) = 0.15 m, lambda2 = 3e8 / (1e9 * 1.5) = 0.2 m
        state.setInputs( new Complex( 100, 50), 50, 1e9, 4, 2.25);
        assertEquals( 0.0368959*0.15, state.d1_meters, 1e-7);
        assertEquals( 0.2868959*0.15, state.d2_meters, 1e-7);
        assertEquals( 0.05, state.L2_meters, 1e-12);
    }

}
