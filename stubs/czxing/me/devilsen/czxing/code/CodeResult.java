// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.code;

public class CodeResult {
    private final String text;
    private final BarcodeFormat format;

    public CodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() { return text; }

    public BarcodeFormat getFormat() { return format; }
}
