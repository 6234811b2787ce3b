/*
 * Binds HomepageNewsBean list entries into timeline rows of a RecyclerView, each showing a time, a
 * text block, an optional video and up to three images. The ViewHolder binds the
 * item_community_time views through ButterKnife, and onBindViewHolder resets and refills a
 * recycled row from the entry at its position. The caller's list is read by reference, and binding
 * writes back into entries whose isLong is 1. Row taps go to Onclick by position, and image taps
 * open ImageZoom.
 */
package com.callavel.shlingzhang.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Bean.HomepageNewsBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.JZMediaAliyun;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {

    private List<HomepageNewsBean.DataDTO.ListDTO> listDTOList;
    /**
     * Called without a null check when a row is tapped.
     */
    Onclick onClick;

    public interface Onclick {
        void onclick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstline)
        public View firstline;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.scheDesc)
        TextView scheDesc;
        @BindView(R.id.endline)
        View endline;
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.image3)
        ImageView image3;
        @BindView(R.id.seeallcard)
        LCardView seeallcard;
        @BindView(R.id.image4)
        ImageView image4;
        @BindView(R.id.jzvdstd)
        JzvdStd jzvdStd;
        @BindView(R.id.relativelayout)
        RelativeLayout relativelayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TimeLineAdapter(List<HomepageNewsBean.DataDTO.ListDTO> listDTOList, Onclick onClick) {
        this.listDTOList = listDTOList;
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HomepageNewsBean.DataDTO.ListDTO listDTO = listDTOList.get(position);
        // All four image views start GONE on each bind because the holder may be recycled from a
        // row that showed images; the image block below turns on only the views this entry needs.
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        holder.image4.setVisibility(View.GONE);
        // INVISIBLE keeps the line's space. With 3 entries, row 0 hides firstline, row 2 hides
        // endline and row 1 shows both; a single entry hides both.
        if (position == 0) {
            holder.firstline.setVisibility(View.INVISIBLE);
        } else
            holder.firstline.setVisibility(View.VISIBLE);

        if (position == listDTOList.size() - 1) {
            holder.endline.setVisibility(View.INVISIBLE);
        } else
            holder.endline.setVisibility(View.VISIBLE);

        // Shows only the second space-separated part of the formatted addTime; a formatted string
        // with no space makes index 1 out of range and throws.
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listDTOList.get(position).getAddTime())).split(" ")[1]);

        // A titleStyle other than 0, 1 or 2 matches no case and keeps the typeface and colors the
        // holder already had.
        if (listDTO.getText() != null || listDTO.getForeword() != null) {
            holder.scheDesc.setVisibility(View.VISIBLE);
            switch (listDTO.getTitleStyle()) {
                case 1:
                    holder.scheDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体设置为粗体
                    holder.scheDesc.setTextColor(Color.parseColor("#FF333333"));
                    holder.time.setTextColor(Color.parseColor("#FF333333"));
                    break;
                case 2:
                    holder.scheDesc.setTextColor(Color.parseColor("#FFFE5D44"));
                    holder.scheDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体设置为粗体
                    holder.time.setTextColor(Color.parseColor("#FFFE5D44"));
                    break;
                case 0:
                    holder.scheDesc.setTypeface(Typeface.DEFAULT);
                    holder.scheDesc.setTextColor(Color.parseColor("#FF333333"));
                    holder.time.setTextColor(Color.parseColor("#FF333333"));
                    break;
            }
        }


        // The entry's image and playUrl are blanked before the video and image checks below, so
        // both sections stay hidden; the change is made on the list entry itself, so it also holds
        // for later binds.
        if (listDTO.getIsLong() == 1) {
//            隐藏具体内容 只显示标题
            listDTO.setImage("");
            listDTO.setPlayUrl("");

            holder.seeallcard.setVisibility(View.VISIBLE);
            holder.scheDesc.setText(listDTOList.get(position).getForeword());
        } else {
            holder.seeallcard.setVisibility(View.GONE);
            holder.scheDesc.setText(listDTOList.get(position).getText());
        }


        // The lambda captures this bind's position, so the callback gets the index the row had
        // when it was last bound.
        holder.relativelayout.setOnClickListener(view -> {
            onClick.onclick(position);
        });

        Log.e("-------", listDTO.getPlayUrl());
        //        视频
        if (!listDTO.getPlayUrl().equals("")) {
            // The player gets its poster from coverImg through Glide and is set up with
            // JZMediaAliyun as its media class; an empty URL hides it instead.
            holder.jzvdStd.setVisibility(View.VISIBLE);
            GlideUtils.loadDefaultImage(UIUtils.getActivity(), listDTO.getCoverImg(), holder.jzvdStd.posterImageView);
            JZDataSource jzDataSource = new JZDataSource(listDTO.getPlayUrl());
            holder.jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
            Log.e("-------", listDTO.getPlayUrl());
        } else {
            holder.jzvdStd.setVisibility(View.GONE);
        }

//    里面的图片把它拿出来
        try {
            // Image is a comma-separated URL list, and its split length picks the layout: one URL
            // goes to image1, and two or three go to image2 through image4. Any exception in this
            // block is caught and dropped, so the bind still returns normally.
            if (!listDTO.getImage().equals("")) {
                String image = listDTO.getImage();    //整张图片
                String[] imagestring = image.split(",");    //把字符串转成数组
                List<String> imageUrls = new ArrayList<>(Arrays.asList(imagestring));

                // split drops trailing empty strings, so "a,b," gives length 2; four or more URLs
                // match no case and leave all image views hidden.
                switch (imagestring.length) {
                    case 1:
                        // An empty first URL leaves image1 hidden.
                        if (imagestring[0].length() != 0) {
                            GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[0], holder.image1);
                            holder.image1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // the third slot keeps its place empty
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.image4.setVisibility(View.INVISIBLE);
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[0], holder.image2);
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[1], holder.image3);
                        break;
                    // The three URLs go to image2, image3 and image4 in order, matching indexes 0,
                    // 1 and 2 of imageUrls.
                    case 3:
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.image4.setVisibility(View.VISIBLE);
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[0], holder.image2);
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[1], holder.image3);
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), imagestring[2], holder.image4);
                        break;

                }

                // Listeners are set on all four views whatever the count, and hidden views get no
                // taps. image1 and image2 both open the viewer at index 0, image3 at 1 and image4
                // at 2.
                holder.image1.setOnClickListener(v -> {
                    ImageZoom.show(UIUtils.getActivity(), 0, imageUrls);
                });

                holder.image2.setOnClickListener(v -> {
                    ImageZoom.show(UIUtils.getActivity(), 0, imageUrls);
                });
                holder.image3.setOnClickListener(v -> {
                    ImageZoom.show(UIUtils.getActivity(), 1, imageUrls);
                });
                holder.image4.setOnClickListener(v -> {
                    ImageZoom.show(UIUtils.getActivity(), 2, imageUrls);
                });
            }
        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listDTOList.size();
    }
}
