/*
 * Connects MyFragment's fifteen view fields to the views under a given root layout. The
 * constructor finds each id under source, checks that the view has the field's declared type and
 * assigns it. It throws if a view is missing or has the wrong type, so the layout must contain all
 * fifteen ids. unbind reverses this. It first takes and clears the stored target, so a second call
 * throws IllegalStateException. It then sets every field back to null, so the fragment no longer
 * holds the old views.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the lookup fails.
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.myMyLinear = Utils.findRequiredViewAsType(source, R.id.my_my_linear, "field 'myMyLinear'", LinearLayout.class);
    target.myNoviceLinear = Utils.findRequiredViewAsType(source, R.id.my_novice_linear, "field 'myNoviceLinear'", LinearLayout.class);
    target.myCustomerServiceLinear = Utils.findRequiredViewAsType(source, R.id.my_customer_service_linear, "field 'myCustomerServiceLinear'", LinearLayout.class);
    target.myFeedbackLinear = Utils.findRequiredViewAsType(source, R.id.my_feedback_linear, "field 'myFeedbackLinear'", LinearLayout.class);
    target.myAboutweLinear = Utils.findRequiredViewAsType(source, R.id.my_aboutwe_linear, "field 'myAboutweLinear'", LinearLayout.class);
    target.myPrivacyLinear = Utils.findRequiredViewAsType(source, R.id.my_privacy_linear, "field 'myPrivacyLinear'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.drop_out = Utils.findRequiredViewAsType(source, R.id.drop_out, "field 'drop_out'", LinearLayout.class);
    target.my_relative = Utils.findRequiredViewAsType(source, R.id.my_relative, "field 'my_relative'", RelativeLayout.class);
    target.mycomm = Utils.findRequiredViewAsType(source, R.id.mycomm, "field 'mycomm'", LinearLayout.class);
    target.authorization_service = Utils.findRequiredViewAsType(source, R.id.authorization_service, "field 'authorization_service'", LinearLayout.class);
    target.messge_img = Utils.findRequiredViewAsType(source, R.id.messge_img, "field 'messge_img'", ImageView.class);
    // setting is declared further down in MyFragment than the other fields but is bound the same
    // way.
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above without
    // touching the fields.
    this.target = null;

    target.userimg = null;
    target.username = null;
    target.myMyLinear = null;
    target.myNoviceLinear = null;
    target.myCustomerServiceLinear = null;
    target.myFeedbackLinear = null;
    target.myAboutweLinear = null;
    target.myPrivacyLinear = null;
    target.phone = null;
    target.drop_out = null;
    target.my_relative = null;
    target.mycomm = null;
    target.authorization_service = null;
    target.messge_img = null;
    // After this the fragment's view fields are all null, so any listener that still reads them
    // would get null.
    target.setting = null;
  }
}
