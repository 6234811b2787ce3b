/*
 * Binds ReportBean list items to item_new_report_list rows, showing the title, tag, tag background
 * image and a time text made by UUDateUtils from the item's add time. A tap on the row's
 * item_linear sends the position to the OnItemClickListener given at construction.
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

import com.callavel.shlingzhang.Bean.ReportBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;

import java.util.List;

public class NewReportListApter extends RecyclerView.Adapter<NewReportListApter.ViewHolder> {
    /**
     * Public and held by reference; getItemCount and onBindViewHolder read it as it currently
     * stands.
     */
    public List<ReportBean.DataBean.ListBean> dataBeans;
    private OnItemClickListener onItemClickListener;

    public NewReportListApter(List<ReportBean.DataBean.ListBean> dataBeans, OnItemClickListener onItemClickListener) {
        this.dataBeans = dataBeans;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read once per bind, and every shown field comes from it, so a recycled row
        // shows nothing from its earlier item.
        ReportBean.DataBean.ListBean listBean = dataBeans.get(position);
        /**标题*/
        holder.ntitle.setText(listBean.getnTitle());
        /**时间*/
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listBean.getAddTime())));
        /**标签*/
        holder.ntag.setText(listBean.getnTag());
        /**标签底图*/
        GlideUtils.infomationImage(UIUtils.getActivity(), listBean.getnTagBg(),
                holder.text_bg);
        // onItemClickListener must be non-null. This listener replaces any the recycled row had
        // and passes this bind's position.
        holder.item_linear.setOnClickListener(v -> {
            onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
            // ButterKnife.bind finds NewReportListApter$ViewHolder_ViewBinding by this class's
            // name and runs it, filling all six fields, including see.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onClick(int postion);

    }
}
