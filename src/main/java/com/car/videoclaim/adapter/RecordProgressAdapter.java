/*
 * Draws report progress entries as a vertical timeline. Each row shows text and a time, and its
 * connector lines and padding depend on its position.
 */
package com.car.videoclaim.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.entity.http.resp.ListReportChangeResp;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordProgressAdapter extends BaseQuickAdapter<ListReportChangeResp.ListReportChangeBean, BaseViewHolder> {
    public int padding = 0;

    public RecordProgressAdapter(@Nullable List<ListReportChangeResp.ListReportChangeBean> data) {
        super(R.layout.item_record_progress, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListReportChangeResp.ListReportChangeBean bean) {
        // The top line is hidden on the first row and the bottom line on the last, so a single row
        // shows neither.
        helper.setText(R.id.tv_title, bean.getContent())
                .setText(R.id.tv_content, bean.getTitle())
                .setText(R.id.tv_time, bean.getCreateTime())
                .setVisible(R.id.view_top_line, helper.getAdapterPosition() != 0)
                .setVisible(R.id.view_bottom_line, helper.getAdapterPosition() != getItemCount() - 1);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_root);
        padding = DimensUtils.dip2px(12);
        // The first row gets top padding, the last gets bottom padding, and the others get side
        // padding only. With a single row the first branch wins, so that row gets no bottom
        // padding.
        if (helper.getAdapterPosition() == 0) {
            relativeLayout.setPadding(padding, padding, padding, 0);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            relativeLayout.setPadding(padding, 0, padding, padding);
        } else {
            relativeLayout.setPadding(padding, 0, padding, 0);
        }
    }
}
