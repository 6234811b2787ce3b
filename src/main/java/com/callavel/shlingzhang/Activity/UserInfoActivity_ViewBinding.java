/*
 * Binds UserInfoActivity's annotated view fields to views found by id, either under the window's
 * decor view or under a given root, and sets those fields back to null on unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the decor view, so the activity's content view must already be set, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // error names the field in the quoted text.
    target.birthday_relative = Utils.findRequiredViewAsType(source, R.id.birthday_relative, "field 'birthday_relative'", RelativeLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
    target.nikname = Utils.findRequiredViewAsType(source, R.id.nikname, "field 'nikname'", TextView.class);
    target.sexspinner = Utils.findRequiredViewAsType(source, R.id.sexspinner, "field 'sexspinner'", Spinner.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.loginbutton = Utils.findRequiredViewAsType(source, R.id.loginbutton, "field 'loginbutton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // unbind works once; a second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthday_relative = null;
    target.birthday = null;
    target.userimg = null;
    target.nikname = null;
    target.sexspinner = null;
    target.phone = null;
    target.email = null;
    target.loginbutton = null;
  }
}
