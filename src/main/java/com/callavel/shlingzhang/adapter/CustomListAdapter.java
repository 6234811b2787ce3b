/*
 * Shows service-authorization records as cards, each worded and coloured by its auth state, with
 * up to three action buttons and a download button. onBindViewHolder hides the three feature
 * buttons and picks the status text, card colour, content and visible buttons from getAuthState().
 * It hands each visible button to settextDisplay, which chooses the click behaviour from the
 * button's label. Clicks either open another screen through ToActivityUtil with key/value string
 * pairs, or first ask the server through checkUseCustom. The renew and re-sign buttons depend on
 * state, set through setstateDisplay.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.UnsubscribeActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.CustomListBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.DownloadDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import www.linwg.org.lib.LCardView;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Each bind and each click reads it by position, so the caller
     * owns it and must notify the adapter after changing it.
     */
    public List<CustomListBean.DataBean.ListBean> dataBeans;
    /**
     * Read as a plain boolean while binding states 2, 3 and 5, so setstateDisplay must have been
     * given a non-null value before those rows bind. When it is false, features3 stays hidden in
     * every state.
     */
    public Boolean state;

    public CustomListAdapter(List<CustomListBean.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setstateDisplay(Boolean state) {
        this.state = state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_authorization, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused, so all three feature buttons start hidden and each state re-shows
        // only the ones it uses. Without this, a recycled card could keep a button from the record
        // it showed before.
        holder.features1.setVisibility(View.GONE);
        holder.features2.setVisibility(View.GONE);
        holder.features3.setVisibility(View.GONE);
        // Cases 1 to 6 each set status text, card colour (an ARGB hex parsed by Color.parseColor)
        // and content. Any other value changes none of these three views and leaves all feature
        // buttons hidden.
        switch (dataBeans.get(position).getAuthState()) {
            case 1://待审核
                holder.service_status.setText("待审核");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FFFE5D44"));
                holder.service_content.setText("合同状态：已上传待生效");
                // Every handled state shows "查看" in features2. Only state 2 uses features1, for
                // "退订".
                settextDisplay(holder.features2, "查看", position);
                break;
            case 2://服务中
                holder.service_status.setText("服务中");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FFFF943C"));
                // Joins the start and end dates, each formatted by UUDateUtils.stringToDate3 from
                // addTime and endTime, around "至". State 4 builds the same line.
                holder.service_content.setText("有效时间" + UUDateUtils.stringToDate3(dataBeans.get(position).getAddTime()) + "至" + UUDateUtils.stringToDate3(dataBeans.get(position).getEndTime()));
                settextDisplay(holder.features1, "退订", position);
                settextDisplay(holder.features2, "查看", position);
                // "续签" in features3 appears only when state is true.
                if (state) {
                    holder.features3.setVisibility(View.VISIBLE);
                    settextDisplay(holder.features3, "续签", position);
                }
                break;
            case 3://未通过
                holder.service_status.setText("未通过");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FFF3BC4D"));
                holder.service_content.setText("合同状态：信息有误，请检查后重新签署");
                // States 3 and 5 offer "重签" here instead. That label runs the same server check as
                // "续签".
                if (state) {
                    holder.features3.setVisibility(View.VISIBLE);
                    settextDisplay(holder.features3, "重签", position);
                }
                settextDisplay(holder.features2, "查看", position);
                break;
            case 4://已到期
                holder.service_status.setText("已到期");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FFD8D8D8"));
                holder.service_content.setText("有效时间" + UUDateUtils.stringToDate3(dataBeans.get(position).getAddTime()) + "至" + UUDateUtils.stringToDate3(dataBeans.get(position).getEndTime()));
                settextDisplay(holder.features2, "查看", position);
                break;
            case 5://已退订
                holder.service_status.setText("已退订");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FF8092A1"));
                holder.service_content.setText("合同状态：用户已经成功申请退订，合同解除");
                if (state) {
                    holder.features3.setVisibility(View.VISIBLE);
                    settextDisplay(holder.features3, "重签", position);
                }
                settextDisplay(holder.features2, "查看", position);
                break;
            case 6://已中止
                holder.service_status.setText("已中止");
                holder.lCardView.setCardBackgroundColor(Color.parseColor("#FFD8D8D8"));
                holder.service_content.setText("合同状态：合同已经中止，如有疑问请联系客");
                settextDisplay(holder.features2, "查看", position);
                break;
        }
        // Rewired on every bind, whatever the state. It opens a DownloadDialog for this record's
        // file URL on the activity from UIUtils.getActivity(), using the position captured when
        // the row was bound.
        holder.download.setOnClickListener((View v) -> {
            new DownloadDialog(UIUtils.getActivity(), dataBeans.get(position).getFileUrl()).show();
        });
    }

    /**
     * Shows tv with the given label and picks its click action by exact match on that label, so
     * the strings passed from onBindViewHolder double as action keys. A label not listed below is
     * shown but gets no new listener.
     */
    public void settextDisplay(TextView tv, String textstring, int position) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(textstring);
        switch (textstring) {
            case "退订":
                tv.setOnClickListener((View v) -> {
                    //退订
                    String[][] strings = new String[1][];

                    // Passes one pair, "id" with the record id turned into a string, to
                    // UnsubscribeActivity.
                    strings[0] = new String[]{"id", dataBeans.get(position).getId() + ""};
                    ToActivityUtil.toNextActivity(UnsubscribeActivity.class, strings);
                });
                break;
            case "续签":
                // Starts an asynchronous checkUseCustom request. OpenActivity opens, with
                // showRiskTipDialog set to "true", only when the HTTP call succeeds and the body's
                // status is 0. A non-zero status shows the server's msg as a long toast instead.
                tv.setOnClickListener((View v) -> {
                    //续签
                    ServiceManager.getInstance().creat(ApiService.class).checkUseCustom().enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            // A response that is not successful gives no navigation and no
                            // message.
                            if (response.isSuccessful()) {
                                BaseBean body = response.body();
                                if (body.getStatus() == 0) {
                                    String[][] strings = new String[1][];
                                    strings[0] = new String[]{"showRiskTipDialog", "true"};
                                    ToActivityUtil.toNextActivity(OpenActivity.class, strings);
                                } else {
                                    Toast.makeText(UIUtils.getActivity(), body.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            // Any transport or conversion failure shows a fixed connection-error
                            // toast.
                            Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    });
                });
                break;
            case "查看":
                tv.setOnClickListener((View v) -> {
                    //查看
                    String[][] strings = new String[2][];

                    strings[0] = new String[]{"url", "file:///android_asset/pdf.html?" + dataBeans.get(position).getFileUrl()};
                    strings[1] = new String[]{"title", "服务合同"};
                    ToActivityUtil.toNextActivity(WebViewActivity.class, strings);
                });
                break;
            case "重签":
                // Same request, same status check and same navigation as the "续签" branch.
                tv.setOnClickListener((View v) -> {
                    //重签
                    ServiceManager.getInstance().creat(ApiService.class).checkUseCustom().enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            if (response.isSuccessful()) {
                                BaseBean body = response.body();
                                if (body.getStatus() == 0) {
                                    String[][] strings = new String[1][];
                                    strings[0] = new String[]{"showRiskTipDialog", "true"};
                                    ToActivityUtil.toNextActivity(OpenActivity.class, strings);
                                } else {
                                    Toast.makeText(UIUtils.getActivity(), body.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            Toast.makeText(UIUtils.getActivity(), "网络连接错误请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    });
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same shared list that binds index into, so both always agree on its current
        // contents.
        return dataBeans.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_status)
        TextView service_status;
        @BindView(R.id.service_content)
        TextView service_content;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.service_status_card)
        LCardView lCardView;
        @BindView(R.id.features1)
        TextView features1;
        @BindView(R.id.features2)
        TextView features2;
        @BindView(R.id.features3)
        TextView features3;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching ViewHolder_ViewBinding class to fill the annotated
            // fields. The returned Unbinder is not kept, so the views stay bound for the holder's
            // whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
