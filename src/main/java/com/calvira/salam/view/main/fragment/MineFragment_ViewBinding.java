/*
 * Binds MineFragment to its inflated layout through Butter Knife. The constructor finds each
 * required view in source by resource id and stores the ones that have a matching field on the
 * target. On the clickable views it attaches a debouncing click listener that forwards every click
 * to target.onViewClicked. Views that carry a listener are also kept in this binder's own fields,
 * because unbind needs them to detach those listeners after the target's fields are cleared. The
 * constructor runs once per inflated view, and unbind may run once afterwards; a second unbind
 * throws.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.ItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each field ending in View holds a view that got a click listener, so unbind can remove it
   * later; display-only views have no such field here.
   */
  private View topBgView;

  private View mineAvatarView;

  private View mineDetailView;

  private View userLevelsView;

  private View mineFollowCountView;

  private View mineFansCountView;

  private View mineLookCountView;

  private View fragmentMineWalletView;

  private View fragmentMineTransferView;

  private View frgmentTasksView;

  private View frgmentTeamView;

  /**
   * itemView1 to itemView7 exist only for listener cleanup: their views are never assigned to any
   * field of the fragment.
   */
  private View itemView1;

  private View itemView2;

  private View itemView3;

  private View itemView4;

  private View itemView5;

  private View itemView6;

  private View itemView7;

  /**
   * source must contain every id looked up below; an absent or wrongly typed view aborts the
   * binding with an exception rather than leaving a fragment field null.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, and the
    // quoted description goes into that message to name the field and method involved.
    view = Utils.findRequiredView(source, 2131296828, "field 'topBg' and method 'onViewClicked'");
    // castView checks the found view against the expected class and throws, again quoting the
    // description, if the layout declares another type at that id.
    target.topBg = Utils.castView(view, 2131296828, "field 'topBg'", ImageView.class);
    topBgView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // accepted click has re-enabled it on the main thread, and that flag is shared by all
    // instances, so two quick taps on different views here yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into the single onViewClicked, which receives v and so has
        // to tell the views apart by their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297224, "field 'mineAvatar' and method 'onViewClicked'");
    target.mineAvatar = Utils.castView(view, 2131297224, "field 'mineAvatar'", CircleImageView.class);
    mineAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297225, "field 'mineDetail' and method 'onViewClicked'");
    target.mineDetail = Utils.castView(view, 2131297225, "field 'mineDetail'", ImageView.class);
    mineDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step and adds no listener.
    target.mineNickname = Utils.findRequiredViewAsType(source, 2131297232, "field 'mineNickname'", TextView.class);
    target.mineNo = Utils.findRequiredViewAsType(source, 2131297233, "field 'mineNo'", TextView.class);
    view = Utils.findRequiredView(source, 2131297968, "field 'userLevels' and method 'onViewClicked'");
    target.userLevels = Utils.castView(view, 2131297968, "field 'userLevels'", TextView.class);
    userLevelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userLevel = Utils.findRequiredViewAsType(source, 2131297089, "field 'userLevel'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297228, "field 'mineFollowCount' and method 'onViewClicked'");
    target.mineFollowCount = Utils.castView(view, 2131297228, "field 'mineFollowCount'", TextView.class);
    mineFollowCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297226, "field 'mineFansCount' and method 'onViewClicked'");
    target.mineFansCount = Utils.castView(view, 2131297226, "field 'mineFansCount'", TextView.class);
    mineFansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297229, "field 'mineLookCount' and method 'onViewClicked'");
    target.mineLookCount = Utils.castView(view, 2131297229, "field 'mineLookCount'", TextView.class);
    mineLookCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineFansNewCount = Utils.findRequiredViewAsType(source, 2131297227, "field 'mineFansNewCount'", TextView.class);
    target.mineLookNewCount = Utils.findRequiredViewAsType(source, 2131297230, "field 'mineLookNewCount'", TextView.class);
    view = Utils.findRequiredView(source, 2131296830, "field 'fragmentMineWallet' and method 'onViewClicked'");
    target.fragmentMineWallet = Utils.castView(view, 2131296830, "field 'fragmentMineWallet'", ItemLayout.class);
    fragmentMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two ItemLayout rows are bound but get no listener from this binder, so any click
    // handling for them has to be set up by the fragment itself.
    target.fragmentMineInvitationToEarn = Utils.findRequiredViewAsType(source, 2131296819, "field 'fragmentMineInvitationToEarn'", ItemLayout.class);
    target.fragmentMineFamily = Utils.findRequiredViewAsType(source, 2131296817, "field 'fragmentMineFamily'", ItemLayout.class);
    view = Utils.findRequiredView(source, 2131296829, "field 'fragmentMineTransfer' and method 'onViewClicked'");
    target.fragmentMineTransfer = Utils.castView(view, 2131296829, "field 'fragmentMineTransfer'", ItemLayout.class);
    fragmentMineTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296826, "field 'frgmentTasks' and method 'onViewClicked'");
    target.frgmentTasks = Utils.castView(view, 2131296826, "field 'frgmentTasks'", ItemLayout.class);
    frgmentTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296827, "field 'frgmentTeam' and method 'onViewClicked'");
    target.frgmentTeam = Utils.castView(view, 2131296827, "field 'frgmentTeam'", ItemLayout.class);
    frgmentTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipCustomer = Utils.findRequiredViewAsType(source, 2131296816, "field 'vipCustomer'", ItemLayout.class);
    target.vipMedal = Utils.findRequiredViewAsType(source, 2131298012, "field 'vipMedal'", ImageView.class);
    // From here on the views are bound only for their click: the description names no field, and
    // the found view is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, 2131296824, "method 'onViewClicked'");
    itemView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296823, "method 'onViewClicked'");
    itemView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296825, "method 'onViewClicked'");
    itemView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296822, "method 'onViewClicked'");
    itemView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296821, "method 'onViewClicked'");
    itemView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296818, "method 'onViewClicked'");
    itemView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296820, "method 'onViewClicked'");
    itemView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the nulling below still has the
    // fragment to work on.
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment instance itself lives on.
    target.topBg = null;
    target.mineAvatar = null;
    target.mineDetail = null;
    target.mineNickname = null;
    target.mineNo = null;
    target.userLevels = null;
    target.userLevel = null;
    target.mineFollowCount = null;
    target.mineFansCount = null;
    target.mineLookCount = null;
    target.mineFansNewCount = null;
    target.mineLookNewCount = null;
    target.fragmentMineWallet = null;
    target.fragmentMineInvitationToEarn = null;
    target.fragmentMineFamily = null;
    target.fragmentMineTransfer = null;
    target.frgmentTasks = null;
    target.frgmentTeam = null;
    target.vipCustomer = null;
    target.vipMedal = null;

    // Each listener captures the final target, so a view that outlives the binding would otherwise
    // keep the fragment reachable; clearing the listener and then the binder's own reference
    // breaks both links.
    topBgView.setOnClickListener(null);
    topBgView = null;
    mineAvatarView.setOnClickListener(null);
    mineAvatarView = null;
    mineDetailView.setOnClickListener(null);
    mineDetailView = null;
    userLevelsView.setOnClickListener(null);
    userLevelsView = null;
    mineFollowCountView.setOnClickListener(null);
    mineFollowCountView = null;
    mineFansCountView.setOnClickListener(null);
    mineFansCountView = null;
    mineLookCountView.setOnClickListener(null);
    mineLookCountView = null;
    fragmentMineWalletView.setOnClickListener(null);
    fragmentMineWalletView = null;
    fragmentMineTransferView.setOnClickListener(null);
    fragmentMineTransferView = null;
    frgmentTasksView.setOnClickListener(null);
    frgmentTasksView = null;
    frgmentTeamView.setOnClickListener(null);
    frgmentTeamView = null;
    itemView1.setOnClickListener(null);
    itemView1 = null;
    itemView2.setOnClickListener(null);
    itemView2 = null;
    itemView3.setOnClickListener(null);
    itemView3 = null;
    itemView4.setOnClickListener(null);
    itemView4 = null;
    itemView5.setOnClickListener(null);
    itemView5 = null;
    itemView6.setOnClickListener(null);
    itemView6 = null;
    itemView7.setOnClickListener(null);
    itemView7 = null;
  }
}
