/*
 * Binds locally stored reports into the record row layout that server reports also use, and always
 * shows them as 暂存 (saved). Each row gets the plate number, a creation time formatted from the
 * stored timestamp, and the status_3 style.
 */
package com.car.videoclaim.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeLocalAdapter extends BaseQuickAdapter<LocalReportEntity,BaseViewHolder> {

    public HomeLocalAdapter(@Nullable List<LocalReportEntity> data) {
        super(R.layout.item_record_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalReportEntity bean) {
        helper.setChecked(R.id.tv_status, true);
        helper.setText(R.id.tv_plate_number, bean.getPlateNo())
                .setText(R.id.tv_create_time, DateUtils.getDateToString(bean.getTimestamp()));
        helper.setText(R.id.tv_status, "暂存");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_3));
        helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_3);
        // The user name is hidden on every bind because this adapter never fills it, so a recycled
        // row cannot show a stale name.
        TextView name = helper.getView(R.id.tv_user_name);
        name.setVisibility(View.GONE);
    }
}
