/*
 * Shows one comment and its replies: the comment comes as a serialized ListBean in the Intent and
 * is always placed at position 0, with the replies from the commentGain request below it. Tapping
 * the card or any row opens a bottom popup that posts a reply through addReplier. Position 0
 * targets the comment itself, and any other position targets that reply and names its user in the
 * hint. A successful post reloads the replies, and a 401 status sends the user to LoginActivity.
 */
package com.callavel.shlingzhang.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.CommentListBean;
import com.callavel.shlingzhang.Bean.GainBean;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ChatUiHelper;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.CommentDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class CommentDetailsActivity extends BaseActivity implements
        CommunityPresenter.interface_commentGain,
        CommunityPresenter.interface_addReplier {

    @BindView(R.id.comment_recyclerview)
    RecyclerView comment_recyclerview;
    @BindView(R.id.cardview)
    LCardView cardView;
    /**
     * Must be present under the "CommentDetails" extra; initData reads it right away and would
     * throw if it were missing.
     */
    CommentListBean.DataBean.ListBean listBean;
    CommentDetailsAdapter commentDetailsAdapter;
    /**
     * Position 0 is the comment rebuilt from listBean, and the replies follow it, so list indices
     * match the positions the adapter reports.
     */
    List<GainBean.DataBean> list = new ArrayList<>();
    String id, gambitId;
    PopupWindow popupWindow;

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        mUiHelper = ChatUiHelper.with(UIUtils.getActivity());
        listBean = (CommentListBean.DataBean.ListBean) getIntent().getSerializableExtra("CommentDetails");
        id = listBean.getId() + "";
        gambitId = listBean.getGambitId() + "";
        // A temporary title from the comment's reply count; a successful reply load replaces it
        // with the count from the first reply.
        setTitle(listBean.getReplierNum() + "条评论");
        CommunityPresenter.commentGain(id, gambitId, 1, this);
        commentDetailsAdapter = new CommentDetailsAdapter(list, new CommentDetailsAdapter.Onclick() {
            @Override
            public void setOnClick(int num) {
                // The adapter reports the tapped row's position, which showComment uses as an
                // index into list.
                showComment(num);
            }
        });
        RecyclerViewHelp.setRecycler(comment_recyclerview, 0).setAdapter(commentDetailsAdapter);
        cardView.setOnClickListener(view -> {
            showComment(0);
        });
    }

    ChatUiHelper mUiHelper;

    private void showComment(int num) {
        View view = View.inflate(this, R.layout.view_comment, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView btn_send = view.findViewById(R.id.btn_send);
        EditText comment_edittext = view.findViewById(R.id.comment_edittext);
        // Position 0 keeps the popup's default hint, because it means replying to the comment
        // itself.
        if (num != 0) {
            comment_edittext.setHint("回复" + list.get(num).getUserName());
        }
        btn_send.setOnClickListener(v -> {
            // The popup closes before the login check, so text typed by a user who is not logged
            // in is lost.
            popupWindow.dismiss();
            if (!Constant.ISLOGIN) {
                ToActivityUtil.toNextActivity(LoginActivity.class);
                return;
            }
            // 0 is the comment itself, whose id is known before its replies are loaded
            CommunityPresenter.addReplier(num == 0 ? id : list.get(num).getId() + "", gambitId, comment_edittext.getText().toString(), this);
        });

        ImageView emojiButton = view.findViewById(R.id.emoji);
        LinearLayout linearLayout = view.findViewById(R.id.rlEmotion);
        RelativeLayout bottom_layout = view.findViewById(R.id.bottom_layout);
        // Dims the window while the popup is open; the dismiss listener set below restores full
        // alpha.
        backgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        comment_edittext.setFocusable(true);
        SystemUtil.popupInputMethodWindow(comment_edittext);
        mUiHelper.bindBottomLayout(bottom_layout)
                .bindEmojiLayout(linearLayout)
                .bindEditText2(comment_edittext)
                .bindEmojiData(linearLayout).bindToEmojiButton2(emojiButton);
    }

    /**
     * Changes the alpha of the activity window, 0.5 while a popup is open and 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getresponse(GainBean bean) {
        if (bean.getStatus() == 0) {
            list.clear();
            GainBean.DataBean comment = new GainBean.DataBean();
            comment.setGambitId(listBean.getGambitId());
            comment.setAddTime(listBean.getAddTime());
            comment.setAnswer(listBean.getAnswer());
            comment.setUserName(listBean.getUserName());
            comment.setUserImg(listBean.getUserImg());
            comment.setUserId(listBean.getUserId());
            comment.setId(listBean.getId());
            list.addAll(bean.getData());
            list.add(0, comment);
            commentDetailsAdapter.notifyDataSetChanged();
            // With no replies, get(0) throws and the exception is swallowed, so the title keeps
            // the "条评论" count set in initData.
            try {
                setTitle(bean.getData().get(0).getNum() + "条回复");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void getresponse(BaseBean bean) {
        if (bean.getStatus() == 0) {
            Toast(bean.getMsg());
            CommunityPresenter.commentGain(id, gambitId, 1, this);
        }
        if (bean.getStatus() == 401) {
            ToActivityUtil.toNextActivity(LoginActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_details;
    }
}
