/*
 * Fills the eight view fields of the feedback screen by id from a root view, and sets them to null
 * on unbind. The one-argument constructor takes the window's decor view, so the layout must
 * already be set or the required lookups fail. A second unbind throws because the target is
 * already cleared.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // These fields are declared as TextView, so a subclass in the layout, such as an EditText for
    // the input fields, passes the type check. A view of an unrelated type fails binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentlength = Utils.findRequiredViewAsType(source, R.id.contentlength, "field 'contentlength'", TextView.class);
    target.imglength = Utils.findRequiredViewAsType(source, R.id.imglength, "field 'imglength'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.selectImage, "field 'selectImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target first makes any later unbind throw. The activity's fields are then null, so
    // no listener that uses them may run afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.title = null;
    target.content = null;
    target.contentlength = null;
    target.imglength = null;
    target.submit = null;
    target.selectImage = null;
  }
}
