/*
 * Shows news entries as rows with a tagged title, an image, a date, a read count and a hot marker.
 * Tapping a row opens the article in WebViewActivity, but only after a gate when NEED_AUTHORIZE is
 * true. The gate requires Constant.ISLOGIN and Constant.USERINFO.getIsService() equal to 1. A user
 * who is not logged in is sent to LoginActivity, while a logged-in user without that value gets
 * sign state -1 and an AuthorityTipDialog. The two-argument constructor lets a caller turn the
 * gate off.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.GetNews;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.RoundBackgroundColorSpan;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.AuthorityTipDialog;

import java.util.List;

public class InformationListAdapter extends RecyclerView.Adapter<InformationListAdapter.ViewHolder> {
    private List<GetNews.DataBean.ListBean> listEntities;
    /**
     * Defaults to true, so the one-argument constructor always applies the login and authorization
     * gate.
     */
    public Boolean NEED_AUTHORIZE = true;

    public InformationListAdapter(List<GetNews.DataBean.ListBean> listEntities) {
        this.listEntities = listEntities;
    }

    public InformationListAdapter(List<GetNews.DataBean.ListBean> listEntities, Boolean NEED_AUTHORIZE) {
        this.listEntities = listEntities;
        this.NEED_AUTHORIZE = NEED_AUTHORIZE;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item's layout parameters come from
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new InformationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InformationListAdapter.ViewHolder holder, int position) {
        GetNews.DataBean.ListBean bean = listEntities.get(position);
        // Any other exception ends binding for this row at that point and is ignored.
        try{
            // Tag and title form one string, and only the tag part gets the rounded background.
            // Tag "HOT" with title "Gold" gives "HOTGold", with the span from 0 to 3. A null tag or
            // a tag color that parseColor rejects leaves the title alone.
            try {
                SpannableString tag_ssb = new SpannableString(bean.getnTag() + bean.getnTitle());
                tag_ssb.setSpan(new RoundBackgroundColorSpan(Color.parseColor(bean.getnTagColor()), Color.parseColor("#FFFFFF")), 0, bean.getnTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.newstitle1.setText(tag_ssb);
            } catch (Exception e) {
                holder.newstitle1.setText(bean.getnTitle());
            }
            GlideUtils.loadInfomationImg(UIUtils.getActivity(), bean.getnImg(),holder.informationImg1);
            // addTime is turned into text before UUDateUtils.stampToDate formats it.
            holder.time1.setText(UUDateUtils.stampToDate(""+bean.getAddTime()));
            // The count is shown followed by the suffix "阅读".
            holder.readnumber1.setText(bean.getnClick()+"阅读");
            // A getIsHot value of 0 shows the hot marker, and any other value hides it.
            if(bean.getIsHot()==0){
                holder.hot1.setVisibility(View.VISIBLE);
            }else{
                holder.hot1.setVisibility(View.GONE);
            }
            // The login and authorization checks read Constant at tap time, not at bind time, so a
            // later login takes effect without rebinding.
            holder.informationlinear.setOnClickListener(view->{
                if(NEED_AUTHORIZE){ //需要授权
                    if(Constant.ISLOGIN){ //已登录
                        if(Constant.USERINFO.getIsService() == 1){ //已授权
                            toInfomationView(bean.getId(),bean.getnTitle());
                        }else{
                            // The sign state is set before the dialog is shown.
                            Constant.AUTHORIZEINFO.setSignState(-1);
                            new AuthorityTipDialog(UIUtils.getActivity()).show();
                        }
                    }else{ //未登录
                        ToActivityUtil.toNextActivity(LoginActivity.class);
                    }
                }else{ //不需要做 授权登录限制
                    toInfomationView(bean.getId(),bean.getnTitle());
                }

            });

        }catch (Exception e){

        }

    }

    /**
     * Appends the id as the id query parameter of the article URL and passes the url and title as
     * key/value pairs to WebViewActivity. For example, id 15 ends the URL with "id=15".
     */
    public void toInfomationView(int id,String title){
        ToActivityUtil.toNextActivity(WebViewActivity.class, new String[][]{{"url", "https://app.newsdesk.example/#/app/artdetail?id="+id},{"title", title}});
    }
    @Override
    public int getItemCount() {
        // The count is read from the list passed to the constructor, which is shared by reference.
        return listEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newstitle1,time1,readnumber1;
        ImageView informationImg1,hot1;
        LinearLayout informationlinear;
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            newstitle1 = itemView.findViewById(R.id.newstitle1);
            time1 = itemView.findViewById(R.id.time1);
            readnumber1 = itemView.findViewById(R.id.readnumber1);
            informationImg1 = itemView.findViewById(R.id.information_img1);
            hot1 = itemView.findViewById(R.id.hot1);
            informationlinear = itemView.findViewById(R.id.informationlinear);
        }
    }
}
