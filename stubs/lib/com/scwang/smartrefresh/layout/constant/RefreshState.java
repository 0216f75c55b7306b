// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served for androidx): the states the layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library has more states, such as the cancel and finish ones.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
