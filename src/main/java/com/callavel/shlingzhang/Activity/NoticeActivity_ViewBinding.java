/*
 * Fills NoticeActivity's six view fields: three LinearLayout rows (system, policy and comment) and
 * their three ImageView icons. Each field is looked up by its matching id in the window's decor
 * view. unbind nulls all six fields and then refuses any further call. The policy and comment
 * icons are the targets that NoticeActivity attaches badges to.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has a
    // different type, so each id must exist in activity_notice with the type shown.
    target.system_message = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'system_message'", LinearLayout.class);
    target.policy_release = Utils.findRequiredViewAsType(source, R.id.policy_release, "field 'policy_release'", LinearLayout.class);
    target.comment_reply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'comment_reply'", LinearLayout.class);
    target.system_img = Utils.findRequiredViewAsType(source, R.id.system_img, "field 'system_img'", ImageView.class);
    target.policy_img = Utils.findRequiredViewAsType(source, R.id.policy_img, "field 'policy_img'", ImageView.class);
    target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity no longer keeps its views through these
    // references.
    target.system_message = null;
    target.policy_release = null;
    target.comment_reply = null;
    target.system_img = null;
    target.policy_img = null;
    target.comment_img = null;
  }
}
