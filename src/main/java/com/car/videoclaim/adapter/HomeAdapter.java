/*
 * Binds server report records into the record row layout. The report type passed to the
 * constructor decides, on each bind, whether the first text shows the plate number or the report
 * number. convert then fills the user name and creation time, and maps the string status code to a
 * label, a text colour and a background.
 */
package com.car.videoclaim.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.entity.http.resp.ListReportResp;
import com.car.videoclaim.release.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<ListReportResp.ListReportBean, BaseViewHolder> {

    /**
     * Compared against "F001" in convert, and any other value, null included, makes rows show the
     * report number. It is public, so it can change after construction, but rows already bound
     * keep their text until they are rebound.
     */
    public String reportType;

    public HomeAdapter(@Nullable List<ListReportResp.ListReportBean> data, String type) {
        super(R.layout.item_record_layout, data);
        this.reportType = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListReportResp.ListReportBean bean) {
        helper.setChecked(R.id.tv_status, true);

        //类型为F001时显示车牌号，否则显示报案号
        helper.setText(R.id.tv_plate_number, "F001".equals(reportType) ? bean.getPlateNo() : bean.getReportNo())
                .setText(R.id.tv_user_name, bean.getUserName())
                .setGone(R.id.tv_user_name, !TextUtils.isEmpty(bean.getUserName()))
                .setText(R.id.tv_create_time, bean.getCreateTime());
        // The status must not be null, because a switch on a String calls its hashCode. Codes "5",
        // "1" and "6" share the status_1 colour and background, "9" and "10" share status_3, and
        // "3" and "4" each have their own style. For example, status "10" shows 转线下 in the
        // status_3 style.
        switch (bean.getStatus()) {
            /*
            "5"待处理，"1"待接收，"6"未接通，"3"查勘中，"4"已查勘，"9"暂存，"10"转线下
             */
            case "5":
                helper.setText(R.id.tv_status, "待处理");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_1));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_1);
                break;
            case "1":
                helper.setText(R.id.tv_status, "待接收");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_1));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_1);
                break;
            case "6":
                helper.setText(R.id.tv_status, "未接通");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_1));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_1);
                break;
            case "3":
                helper.setText(R.id.tv_status, "查勘中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_5));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_5);
                break;
            case "4":
                helper.setText(R.id.tv_status, "已查勘");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_2));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_2);
                break;
            case "9":
                helper.setText(R.id.tv_status, "暂存");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_3));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_3);
                break;
            case "10":
                //转线下
                helper.setText(R.id.tv_status, "转线下");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_3));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_3);
                break;
            // Every branch sets the text, colour and background, so a recycled row never keeps its
            // previous item's style. An unknown code therefore shows an empty label in status_4.
            default:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.status_4));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_status_bg_4);
                break;
        }
    }
}
