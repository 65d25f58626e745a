import java.awt.Font;

//********************************************************
// Class TheFonts
// Fonts shared by the views.
//********************************************************
public class TheFonts {

    public static final Font sanSerif12 = new Font( "SansSerif", Font.PLAIN, 12);
    public static final Font sanSerif16 = new Font( "SansSerif", Font.PLAIN, 16);

} // End of the class 'TheFonts'
