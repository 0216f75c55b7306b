/*
 * Keeps one black FrameLayout per userId and streamType pair and lays these out itself. Each
 * FrameLayout holds the video view, a centred status text over it, and a bottom strip with a
 * quality text and a volume bar. The order of layoutEntities is the layout: index 0 is measured to
 * the whole view and is the first child drawn, and every later entry is a quarter-size tile
 * stacked down the right edge. allocCloudVideoView and recyclerCloudViewView change that list and
 * the child views together. The update methods only reach a user's big-stream entry.
 */
package com.car.videoclaim.video.trtc.widget.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频画面的容器：给每个用户的每路画面分配一个 TXCloudVideoView，画面上显示该用户的视频状态、音量和网络质量。
 * 最先分配画面的用户（本地用户）的大画面铺满，收回后再分配仍铺满；其余按分配顺序叠在右上角
 */
public class TRTCVideoLayoutManager extends ViewGroup {
    /** TRTCQuality.quality 0~6 的说明 */
    public static final String[] QUALITY_NAMES = {"未知", "极好", "好", "一般", "差", "很差", "断开"};

    /**
     * Everything built for one pair. layout is the child added to this view, and the other views
     * sit inside it.
     */
    public static class TRTCLayoutEntity {
        public String userId;
        public int streamType;
        public FrameLayout layout;
        public TXCloudVideoView videoView;
        public TextView statusView;
        public ProgressBar volumeBar;
        public TextView qualityView;
    }

    /**
     * Kept in step with the child views: every entity here has its layout added. Its index is its
     * place on screen, so index 0 is the full-screen one.
     */
    public final List<TRTCLayoutEntity> layoutEntities = new ArrayList<>();
    /**
     * Read when a new entity is built, so a bar made after showAllAudioVolumeProgressBar also
     * starts visible.
     */
    public boolean volumeBarShown = false;
    /**
     * Set to the first userId given to allocCloudVideoView and never cleared here. That user's big
     * stream therefore goes to the front even when it is allocated again after a recycle.
     */
    public String mainUserId;

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A linear scan that returns the first match or null. allocCloudVideoView never adds a second
     * entity for the same pair, so at most one entity can match.
     */
    public TRTCLayoutEntity findEntity(String userId, int streamType) {
        for (TRTCLayoutEntity entity : layoutEntities) {
            if (entity.userId.equals(userId) && entity.streamType == streamType) {
                return entity;
            }
        }
        return null;
    }

    public TXCloudVideoView findCloudViewView(String userId, int streamType) {
        TRTCLayoutEntity entity = findEntity(userId, streamType);
        return entity == null ? null : entity.videoView;
    }

    /**
     * 该用户这路画面的 TXCloudVideoView，没有则新建一个
     */
    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        // A repeat call for an existing pair returns the same view and leaves the order unchanged.
        TRTCLayoutEntity entity = findEntity(userId, streamType);
        if (entity != null) {
            return entity.videoView;
        }
        Context context = getContext();
        entity = new TRTCLayoutEntity();
        entity.userId = userId;
        entity.streamType = streamType;
        entity.layout = new FrameLayout(context);
        entity.layout.setBackgroundColor(Color.BLACK);
        entity.videoView = new TXCloudVideoView(context);
        entity.layout.addView(entity.videoView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        entity.statusView = new TextView(context);
        entity.statusView.setTextColor(Color.WHITE);
        entity.statusView.setGravity(Gravity.CENTER);
        entity.statusView.setVisibility(View.GONE);
        entity.layout.addView(entity.statusView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        entity.qualityView = new TextView(context);
        entity.qualityView.setTextColor(Color.WHITE);
        entity.qualityView.setTextSize(10);
        // Starts at quality 0, shown as the first QUALITY_NAMES entry, until updateNetworkQuality
        // reports.
        entity.qualityView.setText(qualityText(0));
        bottom.addView(entity.qualityView);
        entity.volumeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        entity.volumeBar.setMax(100);
        entity.volumeBar.setVisibility(volumeBarShown ? View.VISIBLE : View.GONE);
        bottom.addView(entity.volumeBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        entity.layout.addView(bottom, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (mainUserId == null) {
            mainUserId = userId;
        }
        // 铺满的画面排在最前，先画，小画面盖在它上面
        if (userId.equals(mainUserId) && streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
            // Index 0 in both the list and the child order, so measuring, layout and drawing all
            // treat this entity as the full-screen one. Every other entity is appended after the
            // existing ones.
            layoutEntities.add(0, entity);
            addView(entity.layout, 0);
        } else {
            layoutEntities.add(entity);
            addView(entity.layout);
        }
        return entity.videoView;
    }

    /**
     * 收回该用户这路画面，其余画面依次前移
     */
    public void recyclerCloudViewView(String userId, int streamType) {
        TRTCLayoutEntity entity = findEntity(userId, streamType);
        if (entity != null) {
            // Removing an entity shifts the later entries down one. If the index-0 entry goes, the
            // next one becomes full screen at the next layout.
            layoutEntities.remove(entity);
            removeView(entity.layout);
        }
    }

    /**
     * 画面关闭时盖上提示
     */
    public void updateVideoStatus(String userId, boolean available) {
        // Only the big stream carries the status, so a user with just a sub stream is ignored.
        TRTCLayoutEntity entity = findEntity(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (entity == null) {
            return;
        }
        // The status text fills the whole tile, so while the video is hidden the text shows
        // centred on the black background.
        entity.videoView.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        entity.statusView.setText(available ? "" : userId + " 未开启画面");
        entity.statusView.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    /**
     * @param volume 0~100
     */
    public void updateAudioVolume(String userId, int volume) {
        TRTCLayoutEntity entity = findEntity(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (entity != null) {
            // The value goes straight to the bar, whose max is 100. ProgressBar clamps values
            // outside 0 to max.
            entity.volumeBar.setProgress(volume);
        }
    }

    public void updateNetworkQuality(String userId, int quality) {
        TRTCLayoutEntity entity = findEntity(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (entity != null) {
            entity.qualityView.setText(qualityText(quality));
        }
    }

    public static String qualityText(int quality) {
        // Out-of-range values fall back to index 0: quality 7 and quality -1 both give the text
        // for 0, and quality 3 gives the fourth name.
        return "网络：" + QUALITY_NAMES[quality >= 0 && quality < QUALITY_NAMES.length ? quality : 0];
    }

    public void showAllAudioVolumeProgressBar() {
        setVolumeBarsShown(true);
    }

    public void hideAllAudioVolumeProgressBar() {
        setVolumeBarsShown(false);
    }

    private void setVolumeBarsShown(boolean shown) {
        // Stored first so that entities allocated later follow the same setting.
        volumeBarShown = shown;
        for (TRTCLayoutEntity entity : layoutEntities) {
            entity.volumeBar.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < layoutEntities.size(); i++) {
            View child = layoutEntities.get(i).layout;
            // Sizes come from the spec sizes whatever their mode. With a 1080x1920 spec, index 0
            // gets 1080x1920 and every other entry gets 270x480.
            int w = i == 0 ? width : width / 4;
            int h = i == 0 ? height : height / 4;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The gap between tiles and the edges is one fortieth of the width.
        int margin = width / 40;
        for (int i = 0; i < layoutEntities.size(); i++) {
            View child = layoutEntities.get(i).layout;
            if (i == 0) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            } else {
                // Example at width 1080, with 270x480 tiles: the margin is 27. Tile i=1 sits at
                // left 1080-270-27=783, top 27. Tile i=2 sits at top 27+507=534, one tile height
                // plus one margin lower.
                int left = width - child.getMeasuredWidth() - margin;
                int top = margin + (i - 1) * (child.getMeasuredHeight() + margin);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
