// Stand-in for CircleDialog 5.x CircleDialog.Builder (not served): a title / text / two-button dialog.
package com.mylhyl.circledialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;

public class CircleDialog {
    private CircleDialog() {
    }

    public static class Builder {
        private String title;
        private String text;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BuilderDialog dialog = new BuilderDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }

    /** The dialog a Builder shows. */
    public static class BuilderDialog extends AbsBaseCircleDialog {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Listeners are not kept across re-creation; a restored instance closes itself.
            if (builder == null) dismissAllowingStateLoss();
        }

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (builder == null) return root;
            if (!TextUtils.isEmpty(builder.title)) {
                TextView title = new TextView(context);
                title.setText(builder.title);
                title.setTextColor(CircleColor.TITLE);
                title.setTextSize(CircleDimen.TITLE_TEXT_SIZE);
                title.setGravity(Gravity.CENTER);
                int[] p = CircleDimen.TITLE_PADDING;
                title.setPadding(dp(p[0]), dp(p[1]), dp(p[2]), dp(p[3]));
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(builder.text)) {
                TextView text = new TextView(context);
                text.setText(builder.text);
                text.setTextColor(CircleColor.CONTENT);
                text.setTextSize(CircleDimen.CONTENT_TEXT_SIZE);
                text.setGravity(Gravity.CENTER);
                int[] p = CircleDimen.TEXT_PADDING;
                text.setPadding(dp(p[0]), dp(p[1]), dp(p[2]), dp(p[3]));
                root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (builder.positiveText == null && builder.negativeText == null) return root;
            View line = new View(context);
            line.setBackgroundColor(CircleColor.divider);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                buttons.addView(button(context, builder.negativeText, CircleColor.FOOTER_BUTTON_TEXT_NEGATIVE, builder.negativeListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            if (builder.negativeText != null && builder.positiveText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(CircleColor.divider);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(context, builder.positiveText, CircleColor.FOOTER_BUTTON_TEXT_POSITIVE, builder.positiveListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(CircleDimen.FOOTER_BUTTON_HEIGHT)));
            return root;
        }

        private TextView button(Context context, String label, int color, final View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(label);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, CircleDimen.CONTENT_TEXT_SIZE);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) listener.onClick(v);
                }
            });
            return button;
        }
    }
}
