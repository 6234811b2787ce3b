/*
 * Connects the views in VideoListActivity's layout to its fields by id, and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches any given root. Each lookup through findRequiredViewAsType
 * fails when a view with that id is absent or has a different type, naming the field in its
 * message. unbind may run only once, because a second call throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // The field names in the messages must match the fields in VideoListActivity, because they
    // only appear in failure reports.
    target.video_recry = Utils.findRequiredViewAsType(source, R.id.video_recry, "field 'video_recry'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.gutures_knowledge_linear = Utils.findRequiredViewAsType(source, R.id.gutures_knowledge_linear, "field 'gutures_knowledge_linear'", LinearLayout.class);
    target.gutures_academy_linear = Utils.findRequiredViewAsType(source, R.id.gutures_academy_linear, "field 'gutures_academy_linear'", LinearLayout.class);
    target.gutures_knowledge_text = Utils.findRequiredViewAsType(source, R.id.gutures_knowledge_text, "field 'gutures_knowledge_text'", TextView.class);
    target.gutures_academy_text = Utils.findRequiredViewAsType(source, R.id.gutures_academy_text, "field 'gutures_academy_text'", TextView.class);
    target.gutures_knowledge_card = Utils.findRequiredViewAsType(source, R.id.gutures_knowledge_card, "field 'gutures_knowledge_card'", CardView.class);
    target.gutures_academy_card = Utils.findRequiredViewAsType(source, R.id.gutures_academy_card, "field 'gutures_academy_card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; after this, code in the
    // activity that touches them sees null.
    target.video_recry = null;
    target.refreshLayout = null;
    target.gutures_knowledge_linear = null;
    target.gutures_academy_linear = null;
    target.gutures_knowledge_text = null;
    target.gutures_academy_text = null;
    target.gutures_knowledge_card = null;
    target.gutures_academy_card = null;
  }
}
