/*
 * Lists news items in a RecyclerView and opens a tapped item as a web page. Each row shows the
 * title, the formatted add time, the tag, the click count and a tag background image loaded
 * through GlideUtils. A tap is gated on the global state in Constant: logged-in users with service
 * status 1 reach toInfomationView, other logged-in users see an AuthorityTipDialog, and anyone not
 * logged in is sent to LoginActivity.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.GetNews;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.AuthorityTipDialog;

import java.util.List;

public class ReportNewsFlashAdapter extends RecyclerView.Adapter<ReportNewsFlashAdapter.ViewHolder>{

    private List<GetNews.DataBean.ListBean> listBeans;


    public ReportNewsFlashAdapter( List<GetNews.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetNews.DataBean.ListBean listBean = listBeans.get(position);
        holder.ntitle.setText(listBean.getnTitle());
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listBean.getAddTime())));
        holder.ntag.setText(listBean.getnTag());
        // The click count is concatenated with a fixed text suffix, so a count of 12 shows as "12"
        // followed by that suffix.
        holder.see.setText(listBean.getnClick()+"浏览");
        GlideUtils.infomationImage(UIUtils.getActivity(), listBean.getnTagBg(), holder.text_bg);
        // listBean is captured by the lambda, so a tap acts on the item bound to this holder at
        // bind time; rebinding the holder replaces the listener.
        holder.item_linear.setOnClickListener(view -> {
            // ISLOGIN is checked first, so USERINFO is only read for logged-in users.
            if (Constant.ISLOGIN) {
                if (Constant.USERINFO.getIsService() == 1) {
                    toInfomationView(listBean.getId(), listBean.getnTitle());
                } else {
                    // A logged-in user without service status gets the shared AUTHORIZEINFO sign
                    // state set to -1 before the dialog is shown, instead of opening the article.
                    Constant.AUTHORIZEINFO.setSignState(-1);
                    new AuthorityTipDialog(UIUtils.getActivity()).show();
                }
            } else {
                ToActivityUtil.toNextActivity(LoginActivity.class);
            }
        });
    }
    /**
     * Starts WebViewActivity with two key-value extras: "url", formed by appending the item id to
     * a fixed article-detail address (id 42 gives an address ending in "?id=42"), and "title".
     */
    public void toInfomationView(int id,String title){
        ToActivityUtil.toNextActivity(WebViewActivity.class,
                new String[]{"url", "https://app.example/#/app/artdetail?id=" + id}, new String[]{"title", title});
    }
    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    static class ViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.ntitle)
        TextView ntitle;
        @BindView(R.id.ntag)
        TextView ntag;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_bg)
        ImageView text_bg;
        @BindView(R.id.item_linear)
        LinearLayout item_linear;
        @BindView(R.id.see)
        TextView see;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
