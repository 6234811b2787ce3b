/*
 * Shows a list of forum posts in a RecyclerView, one item_bbs row per entry of the list given to
 * the constructor. onCreateViewHolder inflates the row, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the avatar, tag image, name, comment count, time, text
 * and up to three pictures from the entry at that position. Tapping the name or avatar opens the
 * column home page, and tapping the comment count, comment icon or text opens the comment screen
 * with the post id and BkId. Share opens a ShareDialog, and picture taps open a zoom viewer over
 * the whole picture list.
 */
package com.callavel.shlingzhang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Activity.ColumnHomepageActivity;
import com.callavel.shlingzhang.Activity.CommentActivity;
import com.callavel.shlingzhang.Bean.GambitListBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.CollapsibleTextView;
import com.callavel.shlingzhang.widget.ShareDialog;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BbsAdapter extends RecyclerView.Adapter<BbsAdapter.ViewHolder> {
    /**
     * The caller's list, kept by reference. getItemCount and onBindViewHolder read it on each
     * call, so it must not be null.
     */
    private List<GambitListBean.DataBean.ListBean> listBeans;

    @NonNull
    @Override
    public BbsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bbs, parent, false);
        return new BbsAdapter.ViewHolder(view);
    }

    public BbsAdapter(List<GambitListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below are set anew on every bind and capture this entry, so a recycled row
        // never keeps the previous entry's handlers.
        GambitListBean.DataBean.ListBean listBean = listBeans.get(position);

        //用户头像
        GlideUtils.loadUserImg(UIUtils.getActivity(), listBean.getUserImg(), holder.user_img);

        Glide.with(UIUtils.getActivity()).load(listBean.getTagImg()).into(holder.tagimg);

        //用户名称
        holder.user_name.setText(listBean.getNickName());
        holder.user_name.setOnClickListener(v -> {
            // Skips the jump when the current activity is already ColumnHomepageActivity, so
            // tapping a name on that page does not stack another copy of it.
            if (!UIUtils.getActivity().getClass().equals(ColumnHomepageActivity.class)) {
                ToActivityUtil.toNextActivity(ColumnHomepageActivity.class,
                        new String[]{"BkId", "" + listBean.getBkId()}
                );
            }
        });
        holder.user_img.setOnClickListener(v -> {
            if (!UIUtils.getActivity().getClass().equals(ColumnHomepageActivity.class)) {
                ToActivityUtil.toNextActivity(ColumnHomepageActivity.class,
                        new String[]{"BkId", "" + listBean.getBkId()});
            }
        });
        //评论数
        String comment = listBean.getCommentNumber() != 0 ? listBean.getCommentNumber() + "" : "评论";
        holder.comment_textview.setText(comment);

        //分享
        holder.share.setOnClickListener(v -> {
            // The shared link is built from the post id, so a post with id 57 shares a link ending
            // in ?id=57.
            String url = "http://app.example/APP-2.0/article.html?id=" + listBean.getId();
            //分享
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setDialog(UIUtils.getActivity(), url, listBean.getGbText());
        });

        //查看评论
        holder.comment_img.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(CommentActivity.class,
                    new String[]{"id", listBean.getId() + ""},
                    new String[]{"seecomment", "true"},
                    new String[]{"BkId", "" + listBean.getBkId()});
        });

        //添加评论
        holder.comment_textview.setOnClickListener(v ->
                ToActivityUtil.toNextActivity(CommentActivity.class,
                        new String[]{"id", listBean.getId() + ""},
                        new String[]{"BkId", listBean.getBkId() + ""},
                        new String[]{"seecomment", "true"})
        );
        //更新时间
        holder.time.setText(UUDateUtils.stringToDate(Long.valueOf(listBean.getAddTime())));
        //内容
        holder.collapsibletext.setText(listBean.getGbText());
        //内容点击
        holder.collapsibletext.setOnClickListener(v ->
                ToActivityUtil.toNextActivity(CommentActivity.class,
                        new String[]{"id", listBean.getId() + ""},
                        new String[]{"BkId", listBean.getBkId() + ""})
        );
        // Any exception thrown while laying out the pictures is caught and ignored, so the fields
        // bound above stay set.
        try {
            //图片集合
            String[] arr = listBean.getGbPicture().split(",");
            // A mutable copy handed to the zoom viewer, so each slot's tap shows the whole set.
            List<String> list = new ArrayList<String>(Arrays.asList(arr));
            // All four slots are hidden first because the holder may be recycled from a row that
            // showed pictures. The switch then reveals only the slots it fills.
            holder.image1.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.image4.setVisibility(View.GONE);

            // One picture goes to the large slot image1, and two or three go to image2 through
            // image4. Four or more match no case, so every slot stays hidden.
            switch (arr.length) {
                case 1:
                    // An empty first entry, as from an empty picture string, leaves image1 hidden.
                    if (arr[0].length() != 0) {
                        GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[0], holder.image1);
                        holder.image1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Two or three pictures use the row of small slots, and the single large slot
                    // image1 stays hidden. With two, the third slot keeps its place empty.
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.VISIBLE);
                    holder.image4.setVisibility(View.INVISIBLE);
                    GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[0], holder.image2);
                    GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[1], holder.image3);
                    break;
                case 3:
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.VISIBLE);
                    holder.image4.setVisibility(View.VISIBLE);
                    GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[0], holder.image2);
                    GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[1], holder.image3);
                    GlideUtils.loadDefaultImage(UIUtils.getActivity(), arr[2], holder.image4);
                    break;
                default:
                    break;
            }

            // The indexes match the slots filled above: image1 and image2 both show picture 0,
            // image3 shows picture 1 and image4 shows picture 2. Listeners are set on hidden slots
            // too, but a GONE view cannot be tapped.
            holder.image1.setOnClickListener(v -> {
                ImageZoom.show(UIUtils.getActivity(), 0, list);
            });
            holder.image2.setOnClickListener(v -> {
                ImageZoom.show(UIUtils.getActivity(), 0, list);
            });
            holder.image3.setOnClickListener(v -> {
                ImageZoom.show(UIUtils.getActivity(), 1, list);
            });
            holder.image4.setOnClickListener(v -> {
                ImageZoom.show(UIUtils.getActivity(), 2, list);
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Holds one row's views. BbsAdapter$ViewHolder_ViewBinding fills the fields when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collapsibletext)
        CollapsibleTextView collapsibletext;
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.image3)
        ImageView image3;
        @BindView(R.id.image4)
        ImageView image4;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.image_linear)
        LinearLayout image_linear;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.comment_textview)
        TextView comment_textview;
        @BindView(R.id.comment_img)
        ImageView comment_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
