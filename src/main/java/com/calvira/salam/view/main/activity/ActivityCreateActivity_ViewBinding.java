/*
 * Wires ActivityCreateActivity to its layout. Six views are found by id and stored in the
 * activity's fields. The start time and duration rows also get debounced click listeners that
 * forward to onViewClicked, which switches on those two ids. Both clickable rows are kept here as
 * well, so unbind can detach their listeners after clearing the activity's fields. The activity's
 * initView and submit code read these fields, so they rely on this constructor having run; unbind
 * works only once.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

public class ActivityCreateActivity_ViewBinding implements Unbinder {
  private ActivityCreateActivity target;

  private View timeStartView;

  private View timeDurationView;

  public ActivityCreateActivity_ViewBinding(final ActivityCreateActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", AppCompatEditText.class);
    // If the id is missing or the view is not an ItemLayout, the quoted text names the field in
    // the thrown error.
    view = Utils.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onViewClicked'");
    target.timeStart = Utils.castView(view, R.id.time_start, "field 'timeStart'", ItemLayout.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_duration, "field 'timeDuration' and method 'onViewClicked'");
    target.timeDuration = Utils.castView(view, R.id.time_duration, "field 'timeDuration'", ItemLayout.class);
    timeDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityRelease = Utils.findRequiredViewAsType(source, R.id.activity_release, "field 'activityRelease'", AppCompatButton.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityCreateActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etExplain = null;
    target.timeStart = null;
    target.timeDuration = null;
    target.activityRelease = null;
    target.tvCount = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeDurationView.setOnClickListener(null);
    timeDurationView = null;
  }
}
