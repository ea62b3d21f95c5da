/*
 * Extends an edit text with a hand-drawn eye icon set as its right compound drawable. mVisible
 * holds the shown-or-hidden state; onTouchEvent flips it on a release over the icon, and
 * updateVisibility applies it to the transformation method, the icon's open flag and the cursor.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field with an eye on the right. A tap on the eye shows or hides the text; the
 * text starts hidden and the cursor stays at the end.
 */
public class EyeEditText extends AppCompatEditText {

    private final EyeDrawable mEye = new EyeDrawable();
    private boolean mVisible;

    public EyeEditText(Context context) {
        this(context, null);
    }

    public EyeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this password input type replaces any inputType from XML attributes.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 20dp for the icon, e.g. 60 px at density 3, with half that as padding between text and
        // icon.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mEye.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(size / 2);
        updateVisibility();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mEye.getBounds().width()) {
            mVisible = !mVisible;
            updateVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateVisibility() {
        setTransformationMethod(mVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEye.open = mVisible;
        Drawable[] d = getCompoundDrawables();
        // Keeps the other three compound drawables and puts the eye on the right each time.
        setCompoundDrawables(d[0], d[1], mEye, d[3]);
        // The drawable instance is unchanged, so it is invalidated to redraw with the new open
        // flag.
        mEye.invalidateSelf();
        if (getText() != null) setSelection(getText().length());
    }

    /**
     * An eye outline with a pupil; crossed out while the text is hidden.
     */
    private static class EyeDrawable extends Drawable {
        boolean open;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        EyeDrawable() {
            mPaint.setColor(0xFF999999);
            mPaint.setStrokeWidth(3f);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            float l = getBounds().left, t = getBounds().top;
            mPaint.setStyle(Paint.Style.STROKE);
            // Eye outline: an oval over the middle half of the height, inset 2 px at each side.
            mRect.set(l + 2, t + h * 0.25f, l + w - 2, t + h * 0.75f);
            canvas.drawOval(mRect, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(l + w / 2, t + h / 2, h * 0.13f, mPaint);
            if (!open) {
                // drawLine ignores the FILL style, so the slash is a stroke from top-left to
                // bottom-right.
                canvas.drawLine(l + w * 0.15f, t + h * 0.15f, l + w * 0.85f, t + h * 0.85f, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only parts of the bounds are painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
