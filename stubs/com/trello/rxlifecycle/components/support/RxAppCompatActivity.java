// Stand-in for RxLifecycle 1.x's RxAppCompatActivity: the served 1.0 AAR is built on android.support, which this
// AndroidX app can't extend. The app binds no lifecycle through it, so it is a plain AppCompatActivity.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
