// Stand-in for MaterialDialog 0.9 (not served for androidx): only the members this app calls. A plain
// android.app.Dialog without a title whose content is the builder's custom view; each build() inflates
// that view anew, so a builder can make several dialogs.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {
    private final Builder builder;
    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = builder.customViewRes != 0
                ? LayoutInflater.from(builder.context).inflate(builder.customViewRes, null) : null;
        if (customView != null) {
            setContentView(customView);
        }
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        protected int customViewRes;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * wrapInScrollView is ignored in this stub, whereas MaterialDialog wraps the custom view
         * in a ScrollView when it is true.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
