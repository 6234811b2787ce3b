/*
 * Static helpers that give a RecyclerView a vertical list, a horizontal list or a grid layout, add
 * spacing between items and turn off nested scrolling. Each returns the same view so calls can be
 * chained, and each uses UIUtils.getActivity() as the layout manager's context.
 */
package com.callavel.shlingzhang.Tools;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callavel.shlingzhang.adapter.ItemOffsetDecoration;

/**
 * RecyclerView 常用快捷使用方法
 */
public class RecyclerViewHelp<T> {


    /**
     * 复杂项 recyclerview 上下间距 设置
     *
     * @param recyclerView 控件
     * @param top          间距大小
     */
    public static RecyclerView setRecycler(RecyclerView recyclerView, int top) {
        // top goes to ItemOffsetDecoration as raw pixels, while setRecyclerHorizontal converts its
        // value from dp first.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(top);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UIUtils.getActivity(), LinearLayoutManager.VERTICAL, false);//列表
        recyclerView.setLayoutManager(layoutManager);
        // Each call adds another decoration, so calling a helper twice on the same view stacks a
        // second spacing decoration on top of the first.
        recyclerView.addItemDecoration(itemDecoration);  //设置间距
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }


    /**
     * 复杂项 recyclerview 左右间距 设置
     *
     * @param recyclerView 控件
     * @param top          间距大小(dp)
     */
    public static RecyclerView setRecyclerHorizontal(RecyclerView recyclerView, int top) {
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(UIUtils.dp2px(UIUtils.getActivity(), top));
        LinearLayoutManager layoutManager = new LinearLayoutManager(UIUtils.getActivity(), LinearLayoutManager.HORIZONTAL, false);//列表
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);  //设置间距
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    /**
     * 表格布局
     *
     * @param recyclerView 控件
     * @param top          间距大小
     * @param spanCount    每行显示个数
     */
    public static RecyclerView setRecyclerGridLayout(RecyclerView recyclerView, int top, int spanCount) {
        // spanCount sets the number of columns; spacing here comes from SpaceItemDecoration
        // instead of ItemOffsetDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(UIUtils.getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(top));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

}
