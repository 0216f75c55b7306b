// Stand-in for Tencent LiteAV's TXCloudVideoView (the SDK needs native libraries and Tencent's cloud): a plain
// FrameLayout that holds the TextureView a picture is drawn into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private TextureView videoView;

    /**
     * There is no AttributeSet constructor here, unlike the SDK's view, so XML layouts cannot
     * inflate this one.
     */
    public TXCloudVideoView(Context context) {
        super(context);
    }

    /** Puts view in place of the one shown before, filling this view. */
    public void addVideoView(TextureView view) {
        removeVideoView();
        videoView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeVideoView() {
        if (videoView != null) {
            removeView(videoView);
            videoView = null;
        }
    }
}
