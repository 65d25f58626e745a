/*
 * Checks the number helpers and MaestroG's placement. rounder gets ordinary, huge, infinite and
 * NaN values, Complex is printed with each sign of its imaginary part, and the drawn text is
 * judged by the rows its ink covers. inkRows gives the first and last rows in blue. The placement
 * test compares a lone H with an H followed by a lowered or raised H.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

//********************************************************
// The numbers and the text the views print.
//********************************************************
class MaestroTest {

    @Test
    void rounderKeepsLargeAndSpecialValues() {
        assertEquals( 2.46, MaestroA.rounder( 2.456, 2));
        // BigDecimal.valueOf reads the double as -2.455 exactly, so HALF_UP rounds away from zero
        // to -2.46.
        assertEquals( -2.46, MaestroA.rounder( -2.455, 2));
        // The open load, and values past the range of a long
        assertEquals( -2e140, MaestroA.rounder( -2e140, 4));
        assertEquals( 1e20, MaestroA.rounder( 1e20, 4));
        assertEquals( Double.POSITIVE_INFINITY, MaestroA.rounder( Double.POSITIVE_INFINITY, 4));
        assertTrue( Double.isNaN( MaestroA.rounder( Double.NaN, 4)));
    }

    @Test
    void complexIsWrittenWithItsSign() {
        assertEquals( "100.0 + j 50.0", new Complex( 100, 50) + "");
        assertEquals( "30.0 - j 20.0", new Complex( 30, -20) + "");
    }

    // Lowest and highest rows with ink, in g's colour
    static int[] inkRows( BufferedImage img) {
        // top starts past the last row and bottom at -1, so an image with no blue pixels returns
        // {height, -1}.
        int top = img.getHeight(), bottom = -1;
        for( int y = 0; y < img.getHeight(); y++)
            for( int x = 0; x < img.getWidth(); x++)
                if( img.getRGB( x, y) == Color.blue.getRGB()) {
                    top = Math.min( top, y);
                    bottom = Math.max( bottom, y);
                }
        return new int[] { top, bottom};
    }

    @Test
    void subscriptsSitLowerAndSuperscriptsHigher() {
        BufferedImage plain = new BufferedImage( 100, 60, BufferedImage.TYPE_INT_RGB);
        BufferedImage sub = new BufferedImage( 100, 60, BufferedImage.TYPE_INT_RGB);
        BufferedImage sup = new BufferedImage( 100, 60, BufferedImage.TYPE_INT_RGB);
        Graphics g = plain.getGraphics();
        g.setColor( Color.blue);
        MaestroG.subscripter( "H", "", "", g, 14, 10, 30);
        g = sub.getGraphics();
        g.setColor( Color.blue);
        MaestroG.subscripter( "H", "H", "", g, 14, 10, 30);
        // The colour stays the caller's
        assertEquals( Color.blue, g.getColor());
        g = sup.getGraphics();
        g.setColor( Color.blue);
        MaestroG.superscripter( "H", "H", "", g, 14, 10, 30);

        int[] base = inkRows( plain);
        // The plain H's lowest ink row is 29, the row just above the baseline y = 30.
        assertEquals( 29, base[ 1]);
        // Lowered by 14 / 3, raised by 14 / 2
        assertEquals( base[ 1] + 4, inkRows( sub)[ 1]);
        // The lowered H is 2 points smaller, so its top does not rise above the plain H's top.
        assertEquals( base[ 0], inkRows( sub)[ 0]);
        // The raised H moves up 7 pixels while shrinking by only 2 points, so its top lands more
        // than 4 rows above the plain one.
        assertTrue( inkRows( sup)[ 0] < base[ 0] - 4);
    }

}
