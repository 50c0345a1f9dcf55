// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: members the app calls only.
package com.scwang.smartrefresh.layout.constant;

/** How a header follows the drag: moved along (Translate) or stretched (Scale). */
public enum SpinnerStyle {
    Translate, Scale
}
