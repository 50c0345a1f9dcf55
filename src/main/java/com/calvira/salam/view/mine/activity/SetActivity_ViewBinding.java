/*
 * Butter Knife binder for SetActivity: the constructor looks up each view by id, stores the ones
 * the activity reads in its fields, and gives nine rows a DebouncingOnClickListener that forwards
 * to activity.onClick. Views that only take clicks are kept in private fields here so that unbind
 * can detach their listeners. unbind nulls the activity fields, removes every listener it set and
 * drops its references. Calling unbind twice throws IllegalStateException.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baseuilib.SwitchButton;
import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

public class SetActivity_ViewBinding
  implements Unbinder
{
  /**
   * Non-null from construction until the first unbind, and it is the only guard against a second
   * unbind.
   */
  private SetActivity target;
  private View cacheSizeView;
  private View setModifyView;
  private View helpView;
  private View blackListView;
  private View faqView;
  private View rateView;
  private View logoutView;
  private View accountBindView;
  private View orderHallView;
  
  public SetActivity_ViewBinding(SetActivity activity, View source)
  {
    target = activity;
    // cache_size is both a field and a click target, so the lookup and the cast are separate steps
    // to keep the raw View for the listener.
    View view = Utils.findRequiredView(source, R.id.cache_size, "field 'cacheSize' and method 'onClick'");
    activity.cacheSize = Utils.castView(view, R.id.cache_size, "field 'cacheSize'", ItemLayout.class);
    cacheSizeView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which throws when the id is missing
    // or the type differs.
    activity.setZfbBind = Utils.findRequiredViewAsType(source, R.id.set_zfb_bind, "field 'setZfbBind'", ItemLayout.class);
    activity.setMsgNotice = Utils.findRequiredViewAsType(source, R.id.set_msg_notice, "field 'setMsgNotice'", AppCompatCheckBox.class);
    activity.setGiftBroadcastNotice = Utils.findRequiredViewAsType(source, R.id.set_gift_broadcast_notice, "field 'setGiftBroadcastNotice'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.set_modify, "field 'setModify' and method 'onClick'");
    activity.setModify = Utils.castView(view, R.id.set_modify, "field 'setModify'", ItemLayout.class);
    setModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    // The field names and the ids differ here: appVersion binds show_apk_info_item and mMsgNotice
    // binds rl_about_msg_notice.
    activity.appVersion = Utils.findRequiredViewAsType(source, R.id.show_apk_info_item, "field 'appVersion'", ItemLayout.class);
    activity.mMsgNotice = Utils.findRequiredViewAsType(source, R.id.rl_about_msg_notice, "field 'mMsgNotice'", RelativeLayout.class);
    // help, black_list, faq, rate, logout, about_cicy and order_hall only take clicks; nothing is
    // stored in the activity, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list, "method 'onClick'");
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    // The stored reference for about_cicy is named accountBindView; SetActivity.onClick opens
    // AccountBindActivity for this id.
    view = Utils.findRequiredView(source, R.id.about_cicy, "method 'onClick'");
    accountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_hall, "method 'onClick'");
    orderHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        activity.onClick(v);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    SetActivity activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a repeated unbind hits the exception above.
    target = null;
    activity.cacheSize = null;
    activity.setZfbBind = null;
    activity.setMsgNotice = null;
    activity.setGiftBroadcastNotice = null;
    activity.setModify = null;
    activity.appVersion = null;
    activity.mMsgNotice = null;
    // Each anonymous listener captures the activity, so detaching them stops the views from
    // holding it.
    cacheSizeView.setOnClickListener(null);
    cacheSizeView = null;
    setModifyView.setOnClickListener(null);
    setModifyView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    accountBindView.setOnClickListener(null);
    accountBindView = null;
    orderHallView.setOnClickListener(null);
    orderHallView = null;
  }
}
