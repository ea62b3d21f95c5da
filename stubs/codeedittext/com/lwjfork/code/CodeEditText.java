// Stand-in for lwjfork CodeEditText (not served): an EditText that reports each change and the code once it is full.
package com.lwjfork.code;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Limits input to maxLength characters, read from android:maxLength or else 4, and after every
 * edit passes the text to the listener, plus onInputCompleted once the length equals maxLength.
 */
public class CodeEditText extends AppCompatEditText {
    private int maxLength = 4;
    private OnTextChangedListener onTextChangedListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            maxLength = array.getInt(0, 4);
            array.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangedListener == null) return;
                onTextChangedListener.onCodeChanged(s);
                if (s.length() == maxLength) onTextChangedListener.onInputCompleted(s);
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    public interface OnTextChangedListener {
        void onCodeChanged(CharSequence changeText);

        void onInputCompleted(CharSequence text);
    }
}
