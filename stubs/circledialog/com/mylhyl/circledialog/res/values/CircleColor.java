// Stand-in for CircleDialog 5.x CircleColor (not served): the colours the app sets.
package com.mylhyl.circledialog.res.values;

public class CircleColor {
    public static int DIALOG_BACKGROUND = 0xFFFAFAFA;
    public static int TITLE = 0xFF000000;
    public static int CONTENT = 0xFF8A8A8A;
    public static int FOOTER_BUTTON_TEXT_POSITIVE = 0xFF007AFF;
    public static int FOOTER_BUTTON_TEXT_NEGATIVE = 0xFF007AFF;
    public static int divider = 0xFFD7D7DB;
}
