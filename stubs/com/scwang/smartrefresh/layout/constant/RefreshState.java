// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: members the app calls only.
package com.scwang.smartrefresh.layout.constant;

/** States of the refresh header; isOpening is true while the header is held open. */
public enum RefreshState {
    None(false), PullDownToRefresh(false), ReleaseToRefresh(false), Refreshing(true), RefreshFinish(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
