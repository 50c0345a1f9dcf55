// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: members the app calls only.
package com.scwang.smartrefresh.layout.api;

/** A RefreshInternal shown above the content while pulling and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
