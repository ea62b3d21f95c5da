// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** The viewfinder: a mask around a square box (centred, moved by the top offset) with corner marks. */
public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBox = new Rect();
    private int mMaskColor = Color.parseColor("#33000000");
    private int mBoxTopOffset;
    private int mBorderWidth, mBorderHeight;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (230 * context.getResources().getDisplayMetrics().density);
        mBorderWidth = size;
        mBorderHeight = size;
    }

    public void setBoxTopOffset(int offset) {
        mBoxTopOffset = offset;
        invalidate();
    }

    public void setBorderSize(int width, int height) {
        mBorderWidth = width;
        mBorderHeight = height;
        invalidate();
    }

    public void setMaskColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    /** Hides the flashlight hint; this stand-in never shows one (there is no camera light). */
    public void invisibleFlashLightIcon() {
    }

    /** The box in view coordinates. */
    public Rect getBox() {
        int left = (getWidth() - mBorderWidth) / 2;
        int top = (getHeight() - mBorderHeight) / 2 + mBoxTopOffset;
        mBox.set(left, top, left + mBorderWidth, top + mBorderHeight);
        return mBox;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect b = getBox();
        int w = getWidth(), h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, w, b.top, mPaint);
        canvas.drawRect(0, b.top, b.left, b.bottom, mPaint);
        canvas.drawRect(b.right, b.top, w, b.bottom, mPaint);
        canvas.drawRect(0, b.bottom, w, h, mPaint);
        float d = getResources().getDisplayMetrics().density;
        float len = 20 * d, t = 3 * d;
        mPaint.setColor(Color.rgb(0x21, 0xCE, 0xAE));
        canvas.drawRect(b.left, b.top, b.left + len, b.top + t, mPaint);
        canvas.drawRect(b.left, b.top, b.left + t, b.top + len, mPaint);
        canvas.drawRect(b.right - len, b.top, b.right, b.top + t, mPaint);
        canvas.drawRect(b.right - t, b.top, b.right, b.top + len, mPaint);
        canvas.drawRect(b.left, b.bottom - t, b.left + len, b.bottom, mPaint);
        canvas.drawRect(b.left, b.bottom - len, b.left + t, b.bottom, mPaint);
        canvas.drawRect(b.right - len, b.bottom - t, b.right, b.bottom, mPaint);
        canvas.drawRect(b.right - t, b.bottom - len, b.right, b.bottom, mPaint);
    }
}
