// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator (not served for androidx): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
