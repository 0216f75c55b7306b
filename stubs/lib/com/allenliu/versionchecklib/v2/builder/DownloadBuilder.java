// Stand-in for versionchecklib v2's DownloadBuilder (not served for androidx): executeMission
// requests the version URL with OkHttp, asks the RequestVersionListener for the dialog data and,
// when it gives some, shows the dialog the CustomVersionDialogListener builds. The APK download
// itself is not part of this stand-in.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener customVersionDialogListener;
    private volatile boolean cancelled;
    private Call call;

    DownloadBuilder(String requestUrl, RequestVersionListener requestVersionListener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        // Nothing is downloaded by this stand-in, so there is no earlier download to redo.
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        AllenVersionChecker.getInstance().addMission(this);
        call = CLIENT.newCall(new Request.Builder().url(requestUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliverFailure("HTTP " + r.code());
                        return;
                    }
                    final String body = r.body().string();
                    mainHandler.post(() -> {
                        if (cancelled) {
                            return;
                        }
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        UIData uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                        if (uiData != null) {
                            // This stub has no dialog of its own, so
                            // setCustomVersionDialogListener must have been called before
                            // executeMission, or this line fails; versionchecklib instead shows
                            // its built-in update dialog when no custom dialog listener is set.
                            Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
                            dialog.show();
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(e.getMessage());
                }
            }
        });
    }

    private void deliverFailure(final String message) {
        mainHandler.post(() -> {
            if (cancelled) {
                return;
            }
            AllenVersionChecker.getInstance().removeMission(this);
            requestVersionListener.onRequestVersionFailure(message);
        });
    }

    /** Stops the request; no listener is called afterwards. */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
