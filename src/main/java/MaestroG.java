/*
 * Renders mixed runs of text for the views by turning each public method into a fixed letter
 * pattern plus its strings, in the same order, handed to the private drawPieces. drawPieces walks
 * the pieces left to right. For each piece it builds a font, offsets the piece from the shared
 * baseline and then advances the pen by the width it measured, so each piece starts where the one
 * before it ended. The only shared state is the static useBiggerFont switch, which is read on
 * every call.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

//********************************************************
// Class MaestroG
// Draws text with subscripts, superscripts and symbols.
// Each method draws its strings one after another from
// (x, y), y being the baseline, in the current colour of g,
// and leaves its last font set on g.
//********************************************************
public class MaestroG {

    // While true, the text is drawn a little bigger
    public static boolean useBiggerFont = false;

    //============================================================
    // The routine behind every method. kinds has a letter for
    // each string: n plain, d subscript, u superscript, s symbol,
    // i Serif italic, j Serif italic subscript. Plain text is
    // SansSerif and a symbol Serif, at size; a subscript is 2
    // points smaller and a third of size lower, a superscript
    // 2 points smaller and half of size higher.
    //============================================================
    private static void drawPieces( Graphics g, int size, int x, int y,
            String kinds, String... texts) {
        // The enlargement reaches the fonts only, because the shifts below still use size. With
        // useBiggerFont and size 14, a subscript is drawn at 14 points instead of 12 but is still
        // lowered by 4 pixels.
        int fsize = useBiggerFont ? size + 2 : size;
        for( int i = 0; i < texts.length; i++) {
            // kinds needs at least one letter per string, or charAt throws. A letter other than
            // the six listed falls through to plain SansSerif on the baseline.
            char kind = kinds.charAt( i);
            boolean small = kind == 'd' || kind == 'u' || kind == 'j';
            boolean italic = kind == 'i' || kind == 'j';
            String family = ( kind == 's' || italic) ? "Serif" : "SansSerif";
            // A fresh Font is built for every piece, so neither the caller's font nor an earlier
            // piece's style carries over.
            g.setFont( new Font( family, italic ? Font.ITALIC : Font.PLAIN,
                    small ? fsize - 2 : fsize));
            // This is integer division on the unscaled size, and a positive shift moves text down.
            // For size 14 a subscript drops 14/3 = 4 pixels and a superscript rises 7. For size 13
            // they are 4 and 6.
            int shift = kind == 'u' ? -size/2 : ( small ? size/3 : 0);
            g.drawString( texts[i], x, y + shift);
            // The width comes from the font just set, so each piece advances by its own size and
            // style. An empty string adds nothing, which lets a caller leave out a subscript or
            // the trailing text.
            x += g.getFontMetrics().stringWidth( texts[i]);
        }
    }

    /**
     * subscripter, subscripter2, subscripter3, subscripter4, subscripterSS2 and subscripterSS3 all
     * pass the pattern ndn, so for the same arguments they draw the same thing.
     */
    public static void subscripter( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    public static void subscripter2( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    public static void subscripter3( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    public static void subscripter4( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    public static void subscripterSS2( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    public static void subscripterSS3( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndn", main, sub, after);
    }

    /**
     * All three pieces are Serif italic, and the middle one is 2 points smaller and lowered.
     */
    public static void subscripterSerIT( String main, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "iji", main, sub, after);
    }

    public static void superscripter( String main, String sup, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "nun", main, sup, after);
    }

    /**
     * A single Serif italic piece on the baseline, with no shift.
     */
    public static void SerifItalic( String text, Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "i", text);
    }

    public static void subscripterSanSym2( String main, String sub, String after,
            String unit, Graphics g, int size, int x, int y) {
        // The unit follows the subscripted expression in Serif at full size.
        drawPieces( g, size, x, y, "ndns", main, sub, after, unit);
    }

    public static void subscripterSanSym3( String main, String symbol, String sub,
            String after, String unit, Graphics g, int size, int x, int y) {
        // The symbol sits between the main text and the subscript, so the subscript attaches to
        // the symbol.
        drawPieces( g, size, x, y, "nsdns", main, symbol, sub, after, unit);
    }

    public static void subscripterSymFirst2( String symbol, String sub, String after,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "sdn", symbol, sub, after);
    }

    public static void subscripterSymFirst3( String symbol, String sub, String sub2,
            String after, Graphics g, int size, int x, int y) {
        // Two lowered pieces in a row, the second starting where the first ends.
        drawPieces( g, size, x, y, "sddn", symbol, sub, sub2, after);
    }

    public static void subscripterSymMiddle2( String main, String sub, String after,
            String symbol, String after2, Graphics g, int size, int x, int y) {
        // The symbol comes after the subscripted text, followed by plain text. subscripterSSSnew
        // uses the same pattern.
        drawPieces( g, size, x, y, "ndnsn", main, sub, after, symbol, after2);
    }

    public static void subscripterSSSnew( String main, String sub, String after,
            String symbol, String after2, Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndnsn", main, sub, after, symbol, after2);
    }

    public static void subSymsup( String main, String sub, String after, String symbol,
            String after2, String sup, String after3, Graphics g, int size, int x, int y) {
        // Adds a raised piece after the symbol and its text, with plain text after it.
        drawPieces( g, size, x, y, "ndnsnun", main, sub, after, symbol, after2, sup, after3);
    }

    public static void subsubsub( String main, String sub, String main2, String sub2,
            String main3, String sub3, String after, Graphics g, int size, int x, int y) {
        // Three base and subscript pairs, then plain text.
        drawPieces( g, size, x, y, "ndndndn", main, sub, main2, sub2, main3, sub3, after);
    }

    public static void subsubsubSymbol( String main, String sub, String main2, String sub2,
            String main3, String sub3, String after, String symbol,
            Graphics g, int size, int x, int y) {
        // subsubsubSymbol2 uses the same pattern and draws identically.
        drawPieces( g, size, x, y, "ndndndns", main, sub, main2, sub2, main3, sub3, after, symbol);
    }

    public static void subsubsubSymbol2( String main, String sub, String main2, String sub2,
            String main3, String sub3, String after, String symbol,
            Graphics g, int size, int x, int y) {
        drawPieces( g, size, x, y, "ndndndns", main, sub, main2, sub2, main3, sub3, after, symbol);
    }

    public static void subsubsupSymbol( String main, String sub, String main2, String sub2,
            String main3, String sup3, String after, String symbol,
            Graphics g, int size, int x, int y) {
        // Like subsubsubSymbol except that the third pair's second piece is raised instead of
        // lowered.
        drawPieces( g, size, x, y, "ndndnuns", main, sub, main2, sub2, main3, sup3, after, symbol);
    }

    public static void subsubsubsupSymbol( String main, String sub, String main2, String sub2,
            String main3, String sub3, String main4, String sup4, String after, String symbol,
            Graphics g, int size, int x, int y) {
        // Four pairs, the last raised, then text and a trailing symbol.
        drawPieces( g, size, x, y, "ndndndnuns", main, sub, main2, sub2, main3, sub3,
                main4, sup4, after, symbol);
    }

    //============================================================
    // Draws img with its top size above the baseline, then the
    // strings from its right edge.
    //============================================================
    public static void ImgSubTxtTxt( Image img, String main, String sub, String after,
            Graphics g, int size, int x, int y, ImageObserver observer) {
        // The image's top-left corner goes size pixels above the baseline, so an image about size
        // pixels tall rests on the text line.
        g.drawImage( img, x, y - size, observer);
        // The text begins at the width getWidth reports. If that width is not yet known, AWT
        // returns -1 and the text starts at x - 1.
        drawPieces( g, size, x + img.getWidth( observer), y, "ndn", main, sub, after);
    }

} // End of the class 'MaestroG'
