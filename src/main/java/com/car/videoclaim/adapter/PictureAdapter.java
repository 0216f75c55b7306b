/*
 * Loads server pictures into image cells with Glide. Each URL is the host set through setVisitHost
 * followed by the item's file path.
 */
package com.car.videoclaim.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.release.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<ListResourceResp.ListResourceBean, BaseViewHolder> {
    /**
     * Prefix for every picture URL. It is empty by default, so until setVisitHost is called the
     * bare file path is loaded. Rows already bound keep their old URL until they are rebound.
     */
    public String   visitHost = "";

    public PictureAdapter(@Nullable List<ListResourceResp.ListResourceBean> data) {
        super(R.layout.item_picture, data);
    }

    public void setVisitHost(String visitHost) {
        this.visitHost = visitHost;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListResourceResp.ListResourceBean bean) {
        ImageView imageView = helper.getView(R.id.iv_picture);
        RequestOptions options = new RequestOptions();
        // A failed load shows error_image in the cell.
        options.error(R.mipmap.error_image);
        Glide.with(imageView)
                .load(visitHost + bean.getFilePath())
                .apply(options)
                .into(imageView);
    }

}
