/*
 * Base activity that builds its screen from a layout id. onCreate sets the content, binds views
 * with ButterKnife, creates the disposable container, then calls handleIntent, initView and
 * initData in that order. onResume runs onFirstRefresh once per instance and schedules a
 * socket-service start three seconds later on the shared handler. onDestroy drops pending handler
 * posts, clears disposables and unbinds views. Helpers show and hide a loading dialog and set up a
 * toolbar.
 */
package com.car.videoclaim.mvp.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import b.l.a.f.f_2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.DimensUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseSimpleActivity extends RxAppCompatActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * Loading dialog that showDialog reuses across calls and dismissDialog hides.
     */
    public MaterialDialog dialog;

    /**
     * Per-instance flag, so a recreated activity starts false and refreshes again.
     */
    public boolean hasRefreshed;
    public Handler handler = new Handler();
    public Unbinder unbinder;
    public CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the inflated content.
        setContentView(getLayoutResId());

        unbinder = ButterKnife.bind(this);

        disposables = new CompositeDisposable();
        // Intent handling runs first, so initView and initData can already use values read from
        // the intent.
        handleIntent(getIntent());
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes a socket-start post that is still pending when the activity closes within three
        // seconds of a resume.
        handler.removeCallbacksAndMessages(null);

        clearDisposable();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Recreates the container if it is null, so callers can add before or after onCreate.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes every added item but leaves the container usable, so later addDisposable
     * calls still work.
     */
    public void clearDisposable() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();

    public abstract void handleIntent(Intent intent);

    public abstract void onFirstRefresh();

    @Override
    public void onResume() {
        super.onResume();
        if (!hasRefreshed) {
            hasRefreshed = true;
            onFirstRefresh();
        }

        // Each resume posts a new start. Resuming twice within three seconds queues two calls to
        // startSocketService.
        handler.postDelayed(() -> {
            AppApplication.getInstance().startSocketService(BaseSimpleActivity.this);
        }, 3000L);
    }

    /**
     * With msg null or empty, the layout's default text in tv_loading_describe is kept.
     */
    public void showDialog(String msg) {
        // A reused dialog is closed and rebuilt from its own builder, then the message is set on the
        // new instance.
        if (dialog != null) {
            dialog.dismiss();
            dialog = dialog.getBuilder().build();
            if (!TextUtils.isEmpty(msg)) {
                ((TextView) dialog.getCustomView().findViewById(R.id.tv_loading_describe)).setText(msg);
            }
            dialog.show();
        } else {
            dialog = f_2.showCustomDialog(this, R.layout.loading_custom_dialog).show();
            if (!TextUtils.isEmpty(msg)) {
                ((TextView) dialog.getCustomView().findViewById(R.id.tv_loading_describe)).setText(msg);
            }
        }
        // 200 dp wide, as high as its content.
        dialog.getWindow().setLayout(DimensUtils.dip2px(200f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A non-null title needs tool_bar_title and iv_back in the current layout, and the back icon
     * then finishes the activity. A null title requests FEATURE_NO_TITLE instead.
     */
    public void setToolbar(String title) {

        if (title != null) {
            TextView toolBarTitle = findViewById(R.id.tool_bar_title);

            toolBarTitle.setText(title);

            ImageView backIcon = findViewById(R.id.iv_back);
            backIcon.setOnClickListener(view -> finish());
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
