// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served for androidx): the view shown above the content
// while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's interface also has moving, animation and finish callbacks, which this one lacks.
 */
public interface RefreshHeader {
    View getView();

    /** colors[0] is the background, colors[1] (if given) the text. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
