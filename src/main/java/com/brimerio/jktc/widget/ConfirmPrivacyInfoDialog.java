/*
 * Builds a dialog fragment whose body text carries two tappable links, each opening its address in
 * WebActivity. buildContent assembles the text, with appendLink attaching a ClickableSpan over
 * exactly the range it appends; the buttons are wired in onActivityCreated, once the view from
 * createView exists.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.WebActivity;

/**
 * Privacy terms shown on first launch. Both agreements open in WebActivity from the text. Agree
 * closes the dialog and calls the listener; disagree closes the app. Back and outside taps do
 * not dismiss it.
 */
public class ConfirmPrivacyInfoDialog extends AbsBaseCircleDialog {

    private static final String URL_PROTOCOL = "https://app.example/v2.0/protocol.html";
    private static final String URL_POLICY = "https://app.example/v2.0/policy.html";

    private OnListener mOnListener;

    public ConfirmPrivacyInfoDialog() {
        // With both flags off, neither the back key nor a tap outside closes the dialog, so only
        // the two buttons end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_confirm_privacy, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView content = getView().findViewById(R.id.tv_privacy_content);
        content.setText(buildContent());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        getView().findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed first; utilcode's finishAllActivities then finishes the
            // app's open activities.
            ActivityUtils.finishAllActivities();
        });
        getView().findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            if (mOnListener != null) {
                mOnListener.onAgree();
            }
        });
    }

    private CharSequence buildContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。为了更好地保障您的权益，请在使用前仔细阅读并充分理解");
        appendLink(sb, "《用户协议》", URL_PROTOCOL);
        sb.append("和");
        appendLink(sb, "《隐私政策》", URL_POLICY);
        sb.append("。\n\n我们会在您使用检测、报告、设备绑定等功能时，按上述条款收集和使用必要的信息（如手机号、健康检测数据、设备信息、位置信息），"
                + "并采取安全措施保护您的信息。未经您的同意，我们不会向第三方提供您的个人信息。\n\n"
                + "点击“同意”即表示您已阅读并同意上述条款。");
        return sb;
    }

    private void appendLink(SpannableStringBuilder sb, String text, String url) {
        // The start index is taken before appending, so the span covers exactly the link text.
        int start = sb.length();
        sb.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after, such as the joining word, out
        // of the link.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(widget.getContext(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline.
                ds.setColor(0xFF21CEAE);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void show(FragmentManager manager) {
        // Tagged with the class's simple name, so the fragment can be found again by that tag.
        super.show(manager, getClass().getSimpleName());
    }

    public ConfirmPrivacyInfoDialog setOnListener(OnListener onListener) {
        // Returns this so the setter can be chained with show.
        mOnListener = onListener;
        return this;
    }

    public interface OnListener {
        void onAgree();
    }
}
