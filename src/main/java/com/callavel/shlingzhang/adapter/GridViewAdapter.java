/*
 * Backs a draggable grid of subscription tags, drawing each item as a TagView and showing a delete
 * icon on every item except the first while edit mode is on. The adapter keeps its own list in
 * mDatas, and setData and setInEditMode change it and then redraw. When a drag finishes,
 * onItemMoved only reorders mDatas. A delete tap on a TagView reaches onDelete(View), which uses
 * the grid remembered on the first getView call to turn the tapped child back into a list
 * position. It then removes that item, redraws, and reports the removed position to the OnClick
 * callback.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.azhon.appupdate.utils.DensityUtil;
import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.View.TagView;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter implements
        OnItemMovedListener,
        TagView.OnTagDeleteListener {
    /**
     * The adapter's own list. The constructor and setData copy entries into it, so adding to or
     * removing from the caller's list later does not change what the grid shows.
     */
    private List<SubscriptItemBean> mDatas = new ArrayList<>();

    /**
     * Null until the first getView call. onDelete(View) needs it to map a tapped child back to a
     * position, so a delete can only happen after the grid has drawn at least once.
     */
    private GridView mGridView;
    private Context context;
    public OnClick onClick;

    /**
     * 编辑模式
     */
    private boolean inEditMode = false;

    public GridViewAdapter(Context context, List<SubscriptItemBean> list, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
        mDatas.addAll(list);
    }

    public void setData(List<SubscriptItemBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置编辑模式
     */
    public void setInEditMode(boolean inEditMode){
        this.inEditMode=inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public SubscriptItemBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubscriptItemBean item = mDatas.get(position);
        // The parent of the first getView call is cast to GridView and cached for onDelete(View).
        if (mGridView == null) {
            mGridView = (GridView) parent;
        }
        View mMainView=null;
        TagView mTagView=null;
        // Only a freshly created TagView gets its one-line limit, its 40dp height, its background
        // and centering. A recycled view already carries that styling.
        if (convertView == null) {
            mMainView=mTagView=new TagView(context);
            mTagView.setMaxLines(1);
            mTagView.setHeight(DensityUtil.dip2px(context,40));
            int id = context.getResources().getIdentifier("s_grid_item","drawable", context.getPackageName());
            mTagView.setBackgroundDrawable(context.getResources().getDrawable(id));
            mTagView.setGravity(Gravity.CENTER);
        } else {
            mTagView = (TagView) convertView;
            mMainView=convertView;
        }
        //图标二种状态也无妨
        if (!isFixed(position)) {//如果是可移动的
            mTagView.showDeleteIcon(inEditMode);//不是编辑模式就不显示
        } else {
            mTagView.showDeleteIcon(false);
        }
        mTagView.setText(item.getText());
        // The listener is set again on every bind because recycled views are reused across
        // positions.
        mTagView.setOnTagDeleteListener(this);

        return mMainView;
    }

    /**
     * Reorders only the data; the grid has already moved the views. With [A,B,C,D], start 1 and
     * end 3: removing B gives [A,C,D], and inserting it at 3 gives [A,C,D,B].
     */
    @Override
    public void onItemMoved(int start,int end) {
        //动画运行完毕后进行的操作 数据的懂点
        SubscriptItemBean itemViewBean = mDatas.remove(start);
        mDatas.add(end,itemViewBean);
    }

    @Override
    public void onDelete(View tagView) {
        //删除起始的item不是 0
        int index = mGridView.indexOfChild(tagView);
        // The child index is -1 when tagView is not a child of the grid. The fixed first item is
        // never deleted.
        if (index < 0 || isFixed(index + mGridView.getFirstVisiblePosition())) {
            return;
        }
        // The child index counts only visible children, so the first visible position is added.
        // With first visible position 4 and child index 2, the list position is 6.
        int position = index + mGridView.getFirstVisiblePosition();
        mDatas.remove(position);
        notifyDataSetChanged();
        // The callback runs after the removal and the redraw, with the position the item had
        // before it was removed.
        onClick.onclick(position);
    }

    /**
     * Position 0 is the only fixed item. getView hides its delete icon and onDelete(View) refuses
     * to remove it.
     */
    @Override
    public boolean isFixed(int position) {
        return position== 0;
    }

    /**
     * Removes by index with no isFixed check, then redraws and notifies like onDelete(View).
     * List.remove throws IndexOutOfBoundsException for a position outside the list.
     */
    public void onDelete(final int positon) {
        mDatas.remove(positon);
        notifyDataSetChanged();
        onClick.onclick(positon);
    }
    public interface OnClick {
        void onclick(int positon);
    }
    /**
     * Returns the live list, not a copy. Changes made through it alter the adapter's data without
     * a redraw.
     */
    public List<SubscriptItemBean> getListData(){
        return mDatas;
    }
}
