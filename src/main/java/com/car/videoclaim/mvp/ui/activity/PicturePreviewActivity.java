/*
 * Preview screen based on the preview library's GPreviewActivity. It differs only by supplying its
 * own layout, and onCreate and onRestart simply call the parent.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.os.Bundle;

import com.car.videoclaim.release.R;
import com.previewlibrary.GPreviewActivity;

public class PicturePreviewActivity extends GPreviewActivity {

    @Override
    public int setContentLayout() {
        return R.layout.activity_picture_preview;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
