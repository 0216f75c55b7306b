/*
 * Shows pictures from local file paths. Each path is read into a byte array through FileUtils and
 * given to Glide, and any failure is logged, so one unreadable file leaves its cell without a new
 * image instead of stopping the bind.
 */
package com.car.videoclaim.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.FileUtils;
import com.car.videoclaim.utils.KLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PictureLocalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureLocalAdapter(@Nullable List<String> data) {
        super(R.layout.item_picture, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String path) {
        ImageView imageView = helper.getView(R.id.iv_picture);
        try {
            KLog.i(path);
            byte[] cover = FileUtils.getFileFromSdcard(path);
            KLog.i(cover);
            // Glide decodes the byte array directly, so no file URI is built.
            Glide.with(imageView).load(cover).into(imageView);
        } catch (Exception e) {
            KLog.e("取图片异常=" + e.getMessage());
            e.printStackTrace();
        }
    }
}
