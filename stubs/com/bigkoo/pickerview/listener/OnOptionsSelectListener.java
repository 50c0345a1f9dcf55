// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, contrarywind), not served by Maven Central: members the app calls only.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
