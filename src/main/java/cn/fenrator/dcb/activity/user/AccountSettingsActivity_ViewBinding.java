/*
 * Binds AccountSettingsActivity's layout views to its fields with Butter Knife and sends clicks on
 * thirteen of them to the activity's click method. The constructor searches the given source view
 * for every listed id, so that view must already contain them all. unbind undoes the binding: it
 * clears the activity's view fields, then detaches the listeners through the views kept privately
 * here. Those private view fields exist only so unbind can still reach the clickable views after
 * the activity's own references are nulled.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class AccountSettingsActivity_ViewBinding implements Unbinder {

  /**
   * Activity that receives the bound views. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private AccountSettingsActivity target;

  /**
   * Each clickable view is also kept in one of these fields, one per listener, so unbind can clear
   * its listener after the matching activity field is nulled.
   */
  private View viewBack;

  private View viewFace;

  private View viewNick;

  private View viewChange;

  private View viewRealname;

  private View viewPrivacy;

  private View viewModify;

  private View viewAbout;

  private View viewExit;

  private View viewClear;

  private View viewDevelopUser;

  private View viewAccountManager;

  private View viewFingerprint;

  @UiThread
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable entry follows the same steps: find the view, cast it and store it in the
    // activity field, keep it here for unbind, then attach a listener. The listener passes the
    // clicked view to target.click, so click has to tell the rows apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.activity_account_setting_back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap on a row runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_face, "field 'face' and method 'click'");
    target.face = Utils.castView(view, R.id.account_setting_face, "field 'face'", LinearLayout.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // Display-only views such as faceImg get no listener, so they have no private field and need
    // no listener cleanup in unbind.
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.account_setting_face_img, "field 'faceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_setting_nick, "field 'nick' and method 'click'");
    target.nick = Utils.castView(view, R.id.account_setting_nick, "field 'nick'", LinearLayout.class);
    viewNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.account_setting_nick_tv, "field 'nickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_setting_change, "field 'change' and method 'click'");
    target.change = Utils.castView(view, R.id.account_setting_change, "field 'change'", LinearLayout.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.account_setting_change_tv, "field 'changeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_setting_realname, "field 'realname' and method 'click'");
    target.realname = Utils.castView(view, R.id.account_setting_realname, "field 'realname'", LinearLayout.class);
    viewRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    target.realnameTv = Utils.findRequiredViewAsType(source, R.id.account_setting_realname_tv, "field 'realnameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_setting_privacy, "field 'privacy' and method 'click'");
    target.privacy = Utils.castView(view, R.id.account_setting_privacy, "field 'privacy'", LinearLayout.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_modify, "field 'modify' and method 'click'");
    target.modify = Utils.castView(view, R.id.account_setting_modify, "field 'modify'", LinearLayout.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_about, "field 'about' and method 'click'");
    target.about = Utils.castView(view, R.id.account_setting_about, "field 'about'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_exit, "field 'exit' and method 'click'");
    // The exit row is cast to TextView, not LinearLayout, so the element at that id must be a
    // TextView or a subclass of it.
    target.exit = Utils.castView(view, R.id.account_setting_exit, "field 'exit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_clear, "field 'clearView' and method 'click'");
    target.clearView = Utils.castView(view, R.id.account_setting_clear, "field 'clearView'", LinearLayout.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // redDot is cast to AppCompatImageView, so the view at that id must be of that class.
    target.redDot = Utils.findRequiredViewAsType(source, R.id.account_setting_red_dot, "field 'redDot'", AppCompatImageView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.account_setting_cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.develop_user, "field 'develop_user' and method 'click'");
    target.develop_user = Utils.castView(view, R.id.develop_user, "field 'develop_user'", LinearLayout.class);
    viewDevelopUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // develop_line is stored as a plain View with no cast, so any view class is accepted at that
    // id.
    target.develop_line = Utils.findRequiredView(source, R.id.develop_line, "field 'develop_line'");
    view = Utils.findRequiredView(source, R.id.account_setting_fingerprint, "field 'fingerprint_lock_ll' and method 'click'");
    target.fingerprint_lock_ll = Utils.castView(view, R.id.account_setting_fingerprint, "field 'fingerprint_lock_ll'", LinearLayout.class);
    viewFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manager_ll, "field 'account_manager_ll' and method 'click'");
    // account_manager_ll is the only row cast to RelativeLayout.
    target.account_manager_ll = Utils.castView(view, R.id.account_manager_ll, "field 'account_manager_ll'", RelativeLayout.class);
    viewAccountManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    target.fingerprint_hint_open = Utils.findRequiredViewAsType(source, R.id.fingerprint_hint_open, "field 'fingerprint_hint_open'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbind. Code that reads
    // these fields afterwards gets null.
    target.back = null;
    target.face = null;
    target.faceImg = null;
    target.nick = null;
    target.nickTv = null;
    target.change = null;
    target.changeTv = null;
    target.realname = null;
    target.realnameTv = null;
    target.privacy = null;
    target.modify = null;
    target.about = null;
    target.exit = null;
    target.clearView = null;
    target.redDot = null;
    target.cacheSize = null;
    target.develop_user = null;
    target.develop_line = null;
    target.fingerprint_lock_ll = null;
    target.account_manager_ll = null;
    target.fingerprint_hint_open = null;

    // Each anonymous listener holds the activity through target. Removing the listeners through
    // the kept views stops the views from keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewRealname.setOnClickListener(null);
    viewRealname = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewDevelopUser.setOnClickListener(null);
    viewDevelopUser = null;
    viewFingerprint.setOnClickListener(null);
    viewFingerprint = null;
    viewAccountManager.setOnClickListener(null);
    viewAccountManager = null;
  }
}
