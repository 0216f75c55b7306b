// Part of the SmartShow stand-in (not served for androidx): what EnsureDialog and NotificationDialog
// share, a title, a message and one or two buttons, with only the members this app calls.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MessageBtnDialog<D extends MessageBtnDialog<D>> extends SmartDialog<D> {
    private final boolean mWithCancelBtn;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mConfirmText = "确定";
    private CharSequence mCancelText = "取消";
    private DialogBtnClickListener mConfirmListener;
    private DialogBtnClickListener mCancelListener;
    private final TextStyle mTitleStyle = new TextStyle(Color.BLACK, 16, true);
    private final TextStyle mMessageStyle = new TextStyle(0xFF333333, 14, false);
    private final TextStyle mConfirmStyle = new TextStyle(0xFF1E88E5, 14, false);
    private final TextStyle mCancelStyle = new TextStyle(0xFF888888, 14, false);

    protected MessageBtnDialog(boolean withCancelBtn) {
        mWithCancelBtn = withCancelBtn;
    }

    public D title(CharSequence title) {
        mTitle = title;
        return self();
    }

    public D message(CharSequence message) {
        mMessage = message;
        return self();
    }

    public D titleStyle(int color, float sizeSp, boolean bold) {
        mTitleStyle.set(color, sizeSp, bold);
        return self();
    }

    public D messageStyle(int color, float sizeSp, boolean bold) {
        mMessageStyle.set(color, sizeSp, bold);
        return self();
    }

    public D confirmBtnTextStyle(int color, float sizeSp, boolean bold) {
        mConfirmStyle.set(color, sizeSp, bold);
        return self();
    }

    public D cancelBtnTextStyle(int color, float sizeSp, boolean bold) {
        mCancelStyle.set(color, sizeSp, bold);
        return self();
    }

    /** Without a listener the button closes the dialog; with one, the listener decides. */
    public D confirmBtn(CharSequence text, DialogBtnClickListener listener) {
        mConfirmText = text;
        mConfirmListener = listener;
        return self();
    }

    public D cancelBtn(CharSequence text, DialogBtnClickListener listener) {
        mCancelText = text;
        mCancelListener = listener;
        return self();
    }

    @Override
    protected View createContentView(Activity activity) {
        int pad = dp(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundRect(activity, Color.WHITE));
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = text(activity, mTitle, mTitleStyle);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        TextView message = text(activity, mMessage, mMessageStyle);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (mWithCancelBtn) {
            buttons.addView(button(activity, mCancelText, mCancelStyle, mCancelListener,
                    DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        }
        buttons.addView(button(activity, mConfirmText, mConfirmStyle, mConfirmListener,
                DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        root.addView(buttons);
        return root;
    }

    @Override
    protected int windowWidth(Activity activity) {
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    private static TextView text(Activity activity, CharSequence content, TextStyle style) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(content);
        style.apply(view);
        return view;
    }

    private TextView button(Activity activity, CharSequence content, TextStyle style,
                            DialogBtnClickListener listener, int which) {
        TextView view = text(activity, content, style);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnClick(this, which, null);
            } else {
                dismiss();
            }
        });
        return view;
    }

    private static final class TextStyle {
        int color;
        float sizeSp;
        boolean bold;

        TextStyle(int color, float sizeSp, boolean bold) {
            set(color, sizeSp, bold);
        }

        void set(int color, float sizeSp, boolean bold) {
            this.color = color;
            this.sizeSp = sizeSp;
            this.bold = bold;
        }

        void apply(TextView view) {
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
