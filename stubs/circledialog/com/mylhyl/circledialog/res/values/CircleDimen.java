// Stand-in for CircleDialog 5.x CircleDimen (not served): the sizes the app sets; paddings/radius/height in dp, text sizes in sp.
package com.mylhyl.circledialog.res.values;

public class CircleDimen {
    public static int DIALOG_RADIUS = 20;
    public static float DIALOG_WIDTH = 0.9f;
    public static int[] TITLE_PADDING = {0, 25, 0, 0};
    public static int TITLE_TEXT_SIZE = 18;
    public static int[] TEXT_PADDING = {50, 25, 50, 45};
    public static int CONTENT_TEXT_SIZE = 16;
    public static int FOOTER_BUTTON_HEIGHT = 45;
}
