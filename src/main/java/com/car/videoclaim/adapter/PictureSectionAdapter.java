/*
 * Shows pictures grouped under header rows, where every item is a PictureSection: headers fill the
 * title text and picture sections load a center-cropped image. The wrapped
 * BaseSectionPictureEntity's isLocal flag selects the source. A local item holds a String URL or
 * SD-card path, and a remote item holds a server resource bean whose final path is used. Network
 * paths are switched to their thumbnail name before loading.
 */
package com.car.videoclaim.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.car.videoclaim.entity.BaseSectionPictureEntity;
import com.car.videoclaim.entity.PictureSection;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.FileUtils;
import com.car.videoclaim.utils.KLog;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class PictureSectionAdapter extends BaseSectionQuickAdapter {


    /**
     * The list is raw, but every item must be a PictureSection, because both convert methods cast
     * to it and any other type throws ClassCastException.
     */
    public PictureSectionAdapter(List data) {
        super(R.layout.item_picture, R.layout.item_picture_header, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, SectionEntity item) {
        convertHeader(helper, (PictureSection) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        convertPicture(helper, (PictureSection) item);
    }

    public void convertHeader(BaseViewHolder helper, PictureSection item) {
        helper.setText(R.id.tv_picture, item.header);
    }

    public void convertPicture(@NonNull BaseViewHolder helper, PictureSection item) {
        RequestOptions options = new RequestOptions().centerCrop();
        // item.t must be a BaseSectionPictureEntity whose data is a String when local and a
        // ListResourceBean when remote.
        boolean isLocal = ((BaseSectionPictureEntity) item.t).isLocal();
        Object picture = ((BaseSectionPictureEntity) item.t).getData();
        if (isLocal) {
            String filePath = (String) picture;
            ImageView imageView = helper.getView(R.id.iv_picture);
            try {
                RequestBuilder<Drawable> request;
                // A local string containing "http" is loaded as a thumbnail URL with an error
                // image. Any other string is read from the SD card as bytes, with no error image.
                if (filePath.contains("http") || filePath.contains("https")) {
                    filePath = getNetThumbnailPath(filePath);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.error_image);
                    request = Glide.with(imageView).load(filePath).apply(options).apply(requestOptions);
                } else {
                    byte[] cover = FileUtils.getFileFromSdcard(filePath);
                    request = Glide.with(imageView).load(cover).apply(options);
                }
                request.into(imageView);
            } catch (Exception e) {
                KLog.e("取图片异常=" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            ListResourceResp.ListResourceBean bean = (ListResourceResp.ListResourceBean) picture;
            ImageView imageView = helper.getView(R.id.iv_picture);
            String filePath = getNetThumbnailPath(bean.getFinalPath());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.error_image);
            Glide.with(imageView)
                    .load(filePath)
                    .apply(options)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Inserts "_thumbnail" before the extension, checked in the order .jpeg, .jpg, .png and
     * case-sensitively. A path that already has the suffix, or has none of these extensions, is
     * returned unchanged. For example, a/b.jpg becomes a/b_thumbnail.jpg.
     */
    private String getNetThumbnailPath(@NonNull String filePath) {
        if (filePath.contains(".jpeg") && !filePath.contains("_thumbnail.jpeg")) {
            filePath = filePath.replace(".jpeg", "_thumbnail.jpeg");
        } else if (filePath.contains(".jpg") && !filePath.contains("_thumbnail.jpg")) {
            filePath = filePath.replace(".jpg", "_thumbnail.jpg");
        } else if (filePath.contains(".png") && !filePath.contains("_thumbnail.png")) {
            filePath = filePath.replace(".png", "_thumbnail.png");
        }
        return filePath;
    }
}
