/*
 * Shows a topic: a WebView loads the article page for the topic id taken from the Intent, while
 * three CommunityPresenter requests fill in the rest. One sets the board name as the title, one
 * fills the author, tag image, time and share text, and one loads the comment list. Each answer
 * arrives through one of the overloaded getresponse callbacks, which change the screen only when
 * the bean's status is 0. The first load, the sort button and a sent comment all request page 1 of
 * the comment list, and sortUp decides which order flag is sent. JavaScript in the page can call
 * openImage to open a zoomable gallery.
 */
package com.callavel.shlingzhang.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.BrokerageShowBean;
import com.callavel.shlingzhang.Bean.CommentListBean;
import com.callavel.shlingzhang.Bean.GambitBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.CommunityPresenter;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ChatUiHelper;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.Tools.WebviewTool;
import com.callavel.shlingzhang.adapter.CommentAdapter;
import com.callavel.shlingzhang.adapter.MyLinearlayout;
import com.callavel.shlingzhang.adapter.MyScrollView;
import com.callavel.shlingzhang.widget.ShareDialog;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import www.linwg.org.lib.LCardView;

/**
 * 话题以及评论
 */

public class CommentActivity extends BaseActivity implements
        CommunityPresenter.interface_commentlist,
        CommunityPresenter.interface_brokerageshow,
        CommunityPresenter.interface_gambitshow {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.comment_recyclerview)
    RecyclerView comment_recyclerview;
    @BindView(R.id.my_linear)
    MyLinearlayout myLinearlayout;
    @BindView(R.id.cardview)
    LCardView cardView;
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.all_comments)
    TextView all_comments;
    @BindView(R.id.sort)
    ImageView sort;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.comment_image)
    ImageView comment_image;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.comment_number)
    TextView comment_number;
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tagimg)
    ImageView tagimg;
    @BindView(R.id.time)
    TextView time;
    CommentAdapter commentAdapter;
    PopupWindow popupWindow;
    /**
     * Filled by getLocationInWindow in SeeComment: index 0 is x and index 1 is y, in window
     * pixels.
     */
    int location[] = new int[2];
    /**
     * Toggles between 0 and an offset computed from the header's position, so each SeeComment call
     * alternates between the two.
     */
    int movepostion = 0;
    /**
     * Cleared and refilled in place by the comment-list callback, never reassigned, so the
     * reference given to CommentAdapter stays the same.
     */
    List<CommentListBean.DataBean.ListBean> list = new ArrayList<>();
    String id;
    /**
     * True means the list is requested with the "false" order flag and the sort_down icon is
     * shown; the click handler flips both together.
     */
    boolean sortUp = true;
    /**
     * Share text taken from the topic's GbText; it stays null until the topic callback succeeds,
     * so an early share click passes null.
     */
    String description;
    String url = "";

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        nestedScrollView.setNestedScrollingEnabled(false);
        mUiHelper = ChatUiHelper.with(UIUtils.getActivity());
        // The topic id drives the article URL, the topic request, the comment list and new
        // comments. "BkId" is only used to fetch the board name for the title.
        id = getIntent().getStringExtra("id");
        CommunityPresenter.brokerageshow(getIntent().getStringExtra("BkId"), this);
        CommunityPresenter.gambitshow(id, this);
        // Any non-null "seecomment" extra, even an empty one, jumps to the comments. The
        // one-second delay gives the page time to lay out before SeeComment reads the header's
        // position.
        if (getIntent().getStringExtra("seecomment") != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SeeComment();
                }
            }, 1000);
        }
        // The first load uses "false", which matches the initial sortUp value of true.
        CommunityPresenter.commentlist(id, "false", 1, this);
        sort.setOnClickListener(view -> {
            // Each click flips the order and asks for page 1 again. The callback then replaces the
            // whole list, so no older pages are kept.
            if (sortUp) {
                sortUp = false;
                sort.setImageBitmap(UIUtils.getBitmap(R.mipmap.sort_up));
                CommunityPresenter.commentlist(id, "true", 1, this);
                Toast("倒序排序");
            } else {
                sortUp = true;
                sort.setImageBitmap(UIUtils.getBitmap(R.mipmap.sort_down));
                CommunityPresenter.commentlist(id, "false", 1, this);
                Toast("正序排序");
            }
        });
        cardView.setOnClickListener(view -> showComment());

        WebviewTool webviewTool = new WebviewTool();
        url = "http://app.example/APP-2.0/article.html?id=" + id;
        webviewTool.initWebView(mWebView, url);
        // Exposes this activity to page JavaScript as the object "android". Only methods marked
        // @JavascriptInterface, here openImage, can be called from the page.
        mWebView.addJavascriptInterface(CommentActivity.this, "android");
        commentAdapter = new CommentAdapter(list);
        RecyclerViewHelp.setRecycler(comment_recyclerview, 0).setAdapter(commentAdapter);
        // Tapping the comment icon calls the same toggle as the "seecomment" extra.
        comment_image.setOnClickListener(view -> SeeComment());
        share.setOnClickListener(view -> {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setDialog(this, url, description);
        });
    }

    /**
     * Alternates the custom scroll view between 0 and the y position of the "all comments" header
     * minus 70 dp. For example, with the header at y = 1200 px and a density of 3, 70 dp is 210
     * px, so 990 is passed the first time and 0 the second time.
     */
    public void SeeComment() {
        all_comments.getLocationInWindow(location);
        if (movepostion == 0) {
            movepostion = location[1] - UIUtils.dp2px(UIUtils.getActivity(), 70);
        } else {
            movepostion = 0;
        }
        getLog("" + movepostion);
        myscrollview.setLinnerHight(movepostion);
    }

    ChatUiHelper mUiHelper;

    /**
     * Builds a new bottom popup for each tap. The window is dimmed to 0.5 alpha while the popup is
     * open, and the popup's dismiss listener restores 1.0.
     */
    private void showComment() {
        View view = View.inflate(this, R.layout.view_comment, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView btn_send = view.findViewById(R.id.btn_send);
        EditText comment_edittext = view.findViewById(R.id.comment_edittext);
        btn_send.setOnClickListener(v -> {
            // The popup closes before the login check, so a user who is not logged in loses the
            // typed text and is sent to LoginActivity.
            popupWindow.dismiss();
            if (!Constant.ISLOGIN) {
                ToActivityUtil.toNextActivity(LoginActivity.class);
                return;
            }
            ServiceManager.getInstance().creat(ApiService.class).commentadd(id,
                    comment_edittext.getText().toString()).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if (response.isSuccessful()) {
                        BaseBean baseBean = response.body();
                        Toast(baseBean.getMsg());
                        // After a successful post, page 1 is reloaded with the order flag that
                        // matches the current sortUp state, so the visible order is kept.
                        CommunityPresenter.commentlist(id, sortUp ? "false" : "true", 1, CommentActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {

                }
            });
        });

        ImageView emojiButton = view.findViewById(R.id.emoji);
        LinearLayout linearLayout = view.findViewById(R.id.rlEmotion);
        RelativeLayout bottom_layout = view.findViewById(R.id.bottom_layout);
        backgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        comment_edittext.setFocusable(true);
        SystemUtil.popupInputMethodWindow(comment_edittext);
        // ChatUiHelper wires the emoji panel, the edit text and the emoji button inside this
        // popup. It was created once in initData and is rebound each time the popup opens.
        mUiHelper.bindBottomLayout(bottom_layout)
                .bindEmojiLayout(linearLayout)
                .bindEditText2(comment_edittext)
                .bindEmojiData(linearLayout).bindToEmojiButton2(emojiButton);
    }

    /**
     * Called from page JavaScript with a comma-separated list of image URLs and the tapped URL.
     * The gallery opens at the index where the tapped URL matches; with "a,b,c" and "b" it opens
     * at 1. If nothing matches, it opens at 0, and if an image appears twice, the last match is
     * used.
     */
    @JavascriptInterface
    public void openImage(String images, String img) {
        Log.e("openImage", images);
        String outUrl[] = images.split(",");
        ArrayList<String> photos = new ArrayList<>();
        for (String url : outUrl) {
            photos.add(url);
        }
        int num = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (img.equals(photos.get(i))) {
                num = i;
            }
        }
        ImageZoom.show(UIUtils.getActivity(), num, photos);
    }

    /**
     * Changes the alpha of the whole activity window; 0.5 dims it behind a popup and 1 restores
     * it. FLAG_DIM_BEHIND is added again on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getresponse(CommentListBean bean) {
        if (bean.getStatus() == 0) {
            list.clear();
            list.addAll(bean.getData().getList());
            comment_number.setText("" + bean.getData().getTotal());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getresponse(BrokerageShowBean bean) {
        if (bean.getStatus() == 0) {
            setTitle(bean.getData().getBkName());
        }
    }

    @Override
    public void getresponse(GambitBean bean) {
        if (bean.getStatus() == 0) {
            description = bean.getData().getGbText() + "";
            GlideUtils.loadUserImg(UIUtils.getActivity(), bean.getData().getUserImg(), user_img);
            Glide.with(UIUtils.getActivity()).load(bean.getData().getTagImg()).into(tagimg);
            time.setText(UUDateUtils.stringToDate(Long.valueOf(bean.getData().getAddTime())));
            user_name.setText(bean.getData().getNickName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

}
