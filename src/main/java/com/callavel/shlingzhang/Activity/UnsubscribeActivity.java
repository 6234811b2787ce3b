/*
 * Lets the user apply to cancel a subscription, identified by an id from the launching intent, by
 * choosing one of six reasons in a bottom popup and adding a free-text description.
 * initPopupWindow must run before the radio button listeners are set, because it inflates the
 * popup and assigns the six buttons. Picking a button unchecks all six, checks that one and copies
 * its reason text into select_reason. The unsubscribe button sends the id, that text and the
 * description to customCancel. Opening the popup dims the window to 0.7 alpha, and its dismiss
 * listener restores 1.
 */
package com.callavel.shlingzhang.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UIUtils;

public class UnsubscribeActivity extends BaseActivity implements UserPresenter.interface_customCancel {

    PopupWindow popupWindow;
    @BindView(R.id.select_reason)
    TextView select_reason;
    @BindView(R.id.unsubscribe)
    TextView unsubscribe;
    @BindView(R.id.reason_description)
    EditText reason_description;

    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    RadioButton radioButton5;
    RadioButton radioButton6;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void initData() {
        setTitle("申请退订");
        setSystemInvadeBlack(true);
        // Must come before the radio button listeners below, since it is what assigns radioButton1
        // to radioButton6, which are null until then.
        initPopupWindow();
        id=getIntent().getStringExtra("id");

        //选择原因
        select_reason.setOnClickListener(view -> {
            // The window is dimmed before the popup shows; the popup's dismiss listener restores
            // full opacity however it closes.
            backgroundAlpha(0.7f);
            View parentview = getLayoutInflater().inflate(R.layout.activity_unsubscribe, null);
            popupWindow.showAtLocation(parentview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

        radioButton1.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton1);
            select_reason.setText("服务内容价值不高");
        });
        radioButton2.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton2);
            select_reason.setText("社区信息不完善");
        });
        radioButton3.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton3);
            select_reason.setText("资讯没有实时更新");
        });
        radioButton4.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton4);
            select_reason.setText("老师讲解不详细");
        });
        radioButton5.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton5);
            select_reason.setText("客服服务态度不好");
        });
        radioButton6.setOnClickListener(view -> {
            //选中记
            initRadioButtonClick(radioButton6);
            select_reason.setText("其他");
        });

        //退订
        unsubscribe.setOnClickListener(view -> {
            // The reason sent is whatever select_reason currently shows, so with no option picked
            // it is the view's current text rather than a chosen reason.
            UserPresenter.customCancel(id,select_reason.getText().toString(),reason_description.getText().toString(),this);
        });
    }

    public void initPopupWindow(){
        View contentview = getLayoutInflater().inflate(R.layout.popupwindow_unsubscribe,null);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The radio buttons live in the popup's own layout, so they are looked up on contentview
        // instead of being bound with @BindView.
        radioButton1=contentview.findViewById(R.id.RadioButton1);
        radioButton2=contentview.findViewById(R.id.RadioButton2);
        radioButton3=contentview.findViewById(R.id.RadioButton3);
        radioButton4=contentview.findViewById(R.id.RadioButton4);
        radioButton5=contentview.findViewById(R.id.RadioButton5);
        radioButton6=contentview.findViewById(R.id.RadioButton6);

        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(UIUtils.getContext().getResources(), (Bitmap) null));
        // 设置PopupWindow的触摸事件
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setFocusable(true);
        // 设置PopupWindow的动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        TextView close=contentview.findViewById(R.id.close);
        close.setOnClickListener(view -> popupWindow.dismiss());

        // Every dismissal passes through this listener, whether from the close button or
        // otherwise, so the dimmed background is always reset.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });
    }

    // 设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 1 is fully opaque, 0.7 is slightly
        // see-through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //单选框点击事件
    public void initRadioButtonClick(RadioButton radioButton){
        // Exclusivity is kept by hand here: all six buttons are cleared first, then only the
        // clicked one is checked.
        radioButton1.setChecked(false);
        radioButton2.setChecked(false);
        radioButton3.setChecked(false);
        radioButton4.setChecked(false);
        radioButton5.setChecked(false);
        radioButton6.setChecked(false);
        radioButton.setChecked(true);
    }

    //退订返回
    @Override
    public void getResponse(BaseBean baseBean) {
        // Only status 0 closes the screen; the message is shown either way, so on failure the form
        // stays open for another try.
        if (baseBean.getStatus()==0){
            finish();
        }
        Toast(baseBean.getMsg());
    }
}
