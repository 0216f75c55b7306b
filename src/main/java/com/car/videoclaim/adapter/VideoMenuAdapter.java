/*
 * Renders a picture-category menu in which checked items get the primary colour and a tick.
 * clearChecked unchecks every item and redraws, and getPicType maps the checked label to a numeric
 * picture type.
 */
package com.car.videoclaim.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.entity.VideoMenuItem;
import com.car.videoclaim.release.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoMenuAdapter extends BaseQuickAdapter<VideoMenuItem, BaseViewHolder> {

    public VideoMenuAdapter(@Nullable List<VideoMenuItem> data) {
        super(R.layout.item_video_menu, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoMenuItem item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setBackgroundRes(R.id.rl_toot, item.getChecked() ? R.color.colorPrimary : R.color.half_transparent)
                .setVisible(R.id.iv_check, item.getChecked());
    }

    public void clearChecked() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(false);
        }
        // Redraws all rows, since any of them may have been checked.
        notifyDataSetChanged();
    }

    /**
     * Scans in list order and returns the code of the first checked item whose label is known; for
     * example, 银行卡 gives 8 and 三者车 gives 15. A checked item with an unknown label is skipped and
     * the scan goes on. If nothing matches, including when nothing is checked, it returns 1, the
     * same code as 未分类.
     */
    public int getPicType() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getChecked()) {
                switch (getData().get(i).getContent()) {
                    case "未分类":
                        return 1;
                    case "身份证（正面）":
                        return 2;
                    case "身份证（背面）":
                        return 3;
                    case "驾驶证（正面）":
                        return 4;
                    case "驾驶证（背面）":
                        return 5;
                    case "行驶证（正面）":
                        return 6;
                    case "行驶证（背面）":
                        return 7;
                    case "银行卡":
                        return 8;
                    case "三者车":
                        return 15;
                    case "其他":
                        return 9;
                    default:
                        break;
                }
            }
        }
        return 1;
    }
}
