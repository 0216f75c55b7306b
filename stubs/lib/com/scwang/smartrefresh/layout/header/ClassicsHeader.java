// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served for androidx): only the members
// this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context, null, 60);
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        // Fixed Chinese texts and no last-update line, where the library localizes its texts from
        // resources.
        switch (state) {
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
                return "正在刷新...";
            default:
                return "下拉可以刷新";
        }
    }
}
