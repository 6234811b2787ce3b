/*
 * Wires ExchangeFragment to its layout: the constructor looks up views by id and fills twenty-one
 * fields on the fragment. It also attaches a debounced click listener to btn_send, rlFile,
 * rlVideo, rlPhoto and rlCamera, and each listener forwards the tapped View to onViewClicked. The
 * five clickable views are kept in this object so unbind() can detach their listeners. unbind()
 * clears everything the constructor set, and a second call throws.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.widget.RecordButton;
import com.callavel.shlingzhang.widget.StateButton;

/**
 * Binds ExchangeFragment's views, and routes taps on btn_send, rlFile, rlVideo, rlPhoto and
 * rlCamera to onViewClicked.
 */
public class ExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind() is detected.
   */
  private ExchangeFragment target;

  /**
   * Held only so unbind() can remove the listeners. rlFile, rlVideo, rlPhoto and rlCamera have no
   * field on the fragment, so these are the only references to them here.
   */
  private View viewBtnSend;
  private View viewRlFile;
  private View viewRlVideo;
  private View viewRlPhoto;
  private View viewRlCamera;

  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type. A layout edit therefore fails here rather
    // than later with a null.
    target.quote_text = Utils.findRequiredViewAsType(source, R.id.quote_text, "field 'quote_text'", TextView.class);
    target.lock_relative_bg = Utils.findRequiredViewAsType(source, R.id.lock_relative_bg, "field 'lock_relative_bg'", RelativeLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    // btn_send is both a field and a click target, so it is found once as a plain View and cast to
    // StateButton for the field. The same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    viewBtnSend = view;
    // ButterKnife's debouncing ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.authoritystatus = Utils.findRequiredViewAsType(source, R.id.authority_status, "field 'authoritystatus'", TextView.class);
    target.authoritybg = Utils.findRequiredViewAsType(source, R.id.authoritybg, "field 'authoritybg'", ImageView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.seebigv = Utils.findRequiredViewAsType(source, R.id.seebigv, "field 'seebigv'", CheckBox.class);
    target.quote_linear = Utils.findRequiredViewAsType(source, R.id.quote_linear, "field 'quote_linear'", LinearLayout.class);
    target.quote_user = Utils.findRequiredViewAsType(source, R.id.quote_user, "field 'quote_user'", TextView.class);
    target.closelinear = Utils.findRequiredViewAsType(source, R.id.closelinear, "field 'closelinear'", ImageView.class);
    // Only a click target: the view is kept in viewRlFile for unbinding and is never written to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
    viewRlFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    viewRlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCamera, "method 'onViewClicked'");
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding its old view tree.
    target.quote_text = null;
    target.lock_relative_bg = null;
    target.mRvChat = null;
    target.mBtnAudio = null;
    target.mEtContent = null;
    target.mIvAudio = null;
    target.mIvEmo = null;
    target.mIvAdd = null;
    target.mBtnSend = null;
    target.mRlBottomLayout = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mLlContent = null;
    target.notice_text = null;
    target.authoritystatus = null;
    target.authoritybg = null;
    target.mSwipeRefresh = null;
    target.seebigv = null;
    target.quote_linear = null;
    target.quote_user = null;
    target.closelinear = null;

    // Each listener is an inner class capturing the fragment, so removing it breaks the path from
    // the views back to the fragment.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewRlFile.setOnClickListener(null);
    viewRlFile = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlPhoto.setOnClickListener(null);
    viewRlPhoto = null;
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;
  }
}
