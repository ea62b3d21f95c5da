/*
 * Public-field holder of text, size and colour values for a title, content and two buttons; unset
 * fields stay null or zero.
 */
package com.brimerio.jktc.bean;

public class DialogParmas {
    public String contentText;
    public int contentTextSize;
    public int contentTextColor;
    public String titleText;
    public int titleTextSize;
    public int titleTextColor;
    public int leftBtnTextSize;
    public int leftBtnTextColor;
    public int rightBtnTextSize;
    public int rightBtnTextColor;
}
