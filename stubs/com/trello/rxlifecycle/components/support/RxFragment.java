// Stand-in for RxLifecycle 1.x's RxFragment: the served 1.0 AAR is built on android.support, which this
// AndroidX app can't extend. The app binds no lifecycle through it, so it is a plain AndroidX Fragment.
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
