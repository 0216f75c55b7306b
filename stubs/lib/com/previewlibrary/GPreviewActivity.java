// Stand-in for the image preview library's GPreviewActivity (com.previewlibrary, not served for
// androidx): pages through the images full screen, each loaded by ZoomMediaLoader's loader.
// A subclass gives its layout through setContentLayout(); that layout must hold a ViewPager with
// id "viewPager" and a TextView with id "tv_index" for the "current/total" text.
package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

public abstract class GPreviewActivity extends Activity {

    private List<IThumbViewInfo> images;
    private ViewPager viewPager;
    private TextView indexView;

    /** The layout id to show. */
    public abstract int setContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);

        setContentView(setContentLayout());
        viewPager = findViewById(getResources().getIdentifier("viewPager", "id", getPackageName()));
        indexView = findViewById(getResources().getIdentifier("tv_index", "id", getPackageName()));

        viewPager.setAdapter(new ImagePagerAdapter());
        // Any type but Number, or none at all, hides the index text; the library's other indicator
        // type shows dots instead.
        boolean numberIndicator = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number;
        indexView.setVisibility(numberIndicator ? View.VISIBLE : View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        indexView.setText((position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A plain ImageView that only fits the image, with no pinch zoom and no transition out
            // of the thumbnail's getBounds(), both of which the library's pages have; getVideoUrl
            // is never read here.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, images.get(position).getUrl(), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
