/*
 * Same list model as GridViewAdapter, but each item is drawn by inflating item_gridview, which
 * holds a text and a delete image. In edit mode the delete image shows on all items except
 * position 0, and position 0 is also drawn in gray. Tapping a delete image calls onDelete with the
 * position bound in getView, which removes the item, redraws and reports the position to OnClick.
 * A finished drag only reorders mDatas.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.R;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter2 extends BaseAdapter implements
        OnItemMovedListener {
    private List<SubscriptItemBean> mDatas = new ArrayList<>();
    private Context context;
    public OnClick onClick;

    /**
     * 编辑模式
     */
    private boolean inEditMode = false;

    public GridViewAdapter2(Context context, List<SubscriptItemBean> list, OnClick onClick) {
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
        // A new view is inflated on every call and convertView is never reused. With a null
        // parent, the layout parameters of the item's root are not taken from the grid.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
        TextView text = itemView.findViewById(R.id.text);
        ImageView deleteItem = itemView.findViewById(R.id.delete_item);
        //图标二种状态也无妨
        text.setText(item.getText());
        Log.e("inEditMode",inEditMode+"");
        // The delete image starts invisible, and the branch below then sets the visibility that
        // actually applies.
        deleteItem.setVisibility(View.INVISIBLE);
        if (inEditMode) {//编辑模式显示删除按钮
            deleteItem.setVisibility(View.VISIBLE);
        } else {
            deleteItem.setVisibility(View.INVISIBLE);
        }
        //第一个item隐藏关闭按钮，颜色改成灰色
        if(position==0){
            // Position 0 hides the delete image even in edit mode.
            deleteItem.setVisibility(View.INVISIBLE);
            text.setTextColor(Color.parseColor("#FF999999"));
        }else{
            text.setTextColor(Color.parseColor("#FF333333"));
        }

        // The lambda captures the position at bind time. After a delete, notifyDataSetChanged
        // causes the grid to bind its views again, so they pick up the shifted positions.
        deleteItem.setOnClickListener(v -> {
            onDelete(position);
        });
        return itemView;
    }

    @Override
    public void onItemMoved(int start,int end) {
        //动画运行完毕后进行的操作 数据的懂点
        SubscriptItemBean itemViewBean = mDatas.remove(start);
        // Removes and then inserts. With [A,B,C], start 0 and end 2: removing A gives [B,C], and
        // inserting it at 2 gives [B,C,A].
        mDatas.add(end,itemViewBean);
    }

    @Override
    public boolean isFixed(int position) {
        return position== 0;
    }

    /**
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
     * The live list is returned, so a caller's edits bypass notifyDataSetChanged.
     */
    public List<SubscriptItemBean> getListData(){
        return mDatas;
    }
}
