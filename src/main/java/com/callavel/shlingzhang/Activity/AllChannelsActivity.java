/*
 * Lets the user arrange news channels: a draggable grid holds the subscribed ones, a recycler
 * below holds the rest, and tapping an item in either list moves it to the other. The subscribed
 * list is restored from JSON under the "channels" preference, and getresponse then splits the
 * server's category list (type "0") between the two lists. A button toggles the grid's mode, and
 * leaving edit mode saves the grid's list back under the same key. mySubscriptItem and
 * recommendItem are shared by both adapters' click handlers and the network callback.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.azhon.appupdate.utils.DensityUtil;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.NewsDisploreBean;
import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.Network.InformationPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RecyclerViewHelp;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.GridViewAdapter;
import com.callavel.shlingzhang.adapter.RecommendChannelsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huxq17.handygridview.HandyGridView;
import com.huxq17.handygridview.listener.IDrawer;
import com.huxq17.handygridview.listener.OnItemCapturedListener;

import java.util.ArrayList;
import java.util.List;

public class AllChannelsActivity extends BaseActivity implements InformationPresenter.interface_getNewsDisploreClass {
    @BindView(R.id.hackyviewpager)
    HandyGridView mGridView;
    @BindView(R.id.channelselection)
    RecyclerView channelselection;
    @BindView(R.id.complete)
    TextView complete;

    GridViewAdapter adapter;
    RecommendChannelsAdapter recommendChannelsAdapter;
    /**
     * Channels not subscribed, shown by recommendChannelsAdapter; filled by getresponse and by the
     * grid's click handler.
     */
    List<SubscriptItemBean> recommendItem = new ArrayList<SubscriptItemBean>();
    List<SubscriptItemBean> mySubscriptItem = new ArrayList<SubscriptItemBean>();
    StaticLayout tipsLayout;
    private TextPaint mTextPaint;
    int textWidth;
    int textHeight;
    String paintText = "";
    SharedPreferences sharedPreferences;
    boolean subscript = false;
    /**
     * True when no saved channel list was found, so every category from the server becomes a
     * subscription.
     */
    boolean isfristSubscrip = false;

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("channels", Context.MODE_PRIVATE);
        String channels = sharedPreferences.getString("channels", "");
        Gson gson = new Gson();
        // A missing or empty preference makes Gson return null, which marks a first visit; a saved
        // "[]" gives an empty list and is not a first visit.
        List<SubscriptItemBean> mySubscripts = gson.fromJson(channels, new TypeToken<List<SubscriptItemBean>>() {
        }.getType());
        if (mySubscripts != null) {
            mySubscriptItem.addAll(mySubscripts);
            isfristSubscrip = false;
        } else {
            isfristSubscrip = true;
        }

        setTitle("全部频道");
        // getresponse calls adapter.setData and notifies recommendChannelsAdapter, so both must be
        // assigned by the time the answer is delivered.
        InformationPresenter.getNewsDisploreClass("0", this);
        adapter = new GridViewAdapter(this, mySubscriptItem, new GridViewAdapter.OnClick() {
            @Override
            public void onclick(int position) {
                // The item is read before remove(position) because removing shifts every later
                // item down by one.
                recommendItem.add(mySubscriptItem.get(position));
                mySubscriptItem.remove(position);
                setNoTify();
            }
        });
        mGridView.setAdapter(adapter);
        //初始为不可拖拽的模式
        setMode(HandyGridView.MODE.NONE);

        //禁止自动优化布局.自动优化布局就是在松手后自动将空位置填满
        mGridView.setAutoOptimize(false);
        //设置拖动时交换的速度
        mGridView.setScrollSpeed(750);
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Drag mode is entered only from a mode that is neither TOUCH nor NONE, and only
                // on items the adapter does not mark fixed. Returning false leaves the long press
                // unconsumed.
                if (!mGridView.isTouchMode() && !mGridView.isNoneMode() && !adapter.isFixed(i)) {
                    setMode(HandyGridView.MODE.TOUCH);
                    return true;
                }
                return false;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        //监听拖拽开始和拖拽结束，定义一些需要的动画。拖拽开始或结束时，该方法会被调用
        mGridView.setOnItemCapturedListener(new OnItemCapturedListener() {
            @Override
            public void onItemCaptured(View view, int position) {
                view.setScaleX(1.2f);
                view.setScaleY(1.2f);
            }

            @Override
            public void onItemReleased(View view, int position) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            }
        });
        mGridView.setDrawer(new IDrawer() {
            @Override
            public void onDraw(Canvas canvas, int x, int y) {
                // The tip is drawn only outside NONE mode, anchored 10dp up and left of the point
                // the grid passes in.
                if (!mGridView.isNoneMode()) {
                    int textLeft = -DensityUtil.dip2px(UIUtils.getActivity(), 10);
                    int textTop = -DensityUtil.dip2px(UIUtils.getActivity(), 10);
                    drawTips(canvas, x + textLeft, y + textTop);
                }
            }
        }, false);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        complete.setOnClickListener(v -> {
            // When the grid is in MODE.get(2), the button shows 完成 and drag mode starts. From any
            // other mode it shows 编辑, leaves drag mode and saves the list.
            if (mGridView.getMode() == HandyGridView.MODE.get(2)) {
                complete.setText("完成");
                setMode(HandyGridView.MODE.TOUCH);
            } else {
                complete.setText("编辑");
                setMode(HandyGridView.MODE.NONE);

                // The grid adapter's own list is serialised with the same Gson that read it, so
                // the next visit restores this list.
                String myChannels = gson.toJson(adapter.getListData());
                editor.putString("channels", myChannels);
                Log.e("mySubscriptItem",myChannels);
                editor.commit();
            }
        });
        recommendChannelsAdapter = new RecommendChannelsAdapter(recommendItem, new RecommendChannelsAdapter.OnClick() {
            @Override
            public void setOnClick(int position) {
                mySubscriptItem.add(recommendItem.get(position));
                adapter.setData(mySubscriptItem);
                recommendItem.remove(position);
                setNoTify();
            }
        });

        RecyclerViewHelp.setRecyclerGridLayout(channelselection, 20, 4).setAdapter(recommendChannelsAdapter);
    }

    /**
     * Keeps the adapter's edit flag in step with the grid: the flag is true only for TOUCH.
     */
    private void setMode(HandyGridView.MODE mode) {
        mGridView.setMode(mode);
        adapter.setInEditMode(mode == HandyGridView.MODE.TOUCH);
    }


    /**
     * Draws paintText so that its bottom-right corner sits at (x, y). The measured text size is
     * subtracted first, and then the canvas is translated there.
     */
    private void drawTips(Canvas canvas, int x, int y) {
        // The paint and the measured text size are computed once and reused on every later draw.
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
            mTextPaint.setColor(Color.parseColor("#cccccc"));
            mTextPaint.setTextSize(DensityUtil.dip2px(UIUtils.getActivity(), 12));
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            textHeight = (int) (fontMetrics.bottom - fontMetrics.top) + 1;
            textWidth = (int) mTextPaint.measureText(paintText) + 1;
        }
        x = x - textWidth;
        y = y - textHeight;
        if (tipsLayout == null) {
            // The layout is built once, using the shifted x of the first call as its width; later
            // calls reuse it.
            tipsLayout = new StaticLayout(paintText, mTextPaint, x, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0F, false);
        }
        canvas.translate(x, y);
        tipsLayout.draw(canvas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allchannels;
    }

    /**
     * Refreshes only the recommendation list; the grid gets new data through adapter.setData in
     * the recommendation click handler and in getresponse.
     */
    public void setNoTify() {
        recommendChannelsAdapter.notifyDataSetChanged();

    }

    @Override
    public void getresponse(NewsDisploreBean bean) {
        // Each category becomes a SubscriptItemBean whose id is the numeric id as text. When a
        // saved list exists, ids already saved are skipped, a new 快讯 goes to the subscriptions
        // only while they are empty, and everything else is recommended. Example: saved [A] and
        // server [A, B] give subscriptions [A] and recommendations [B].
        for (int i = 0; i < bean.getData().size(); i++) {
            SubscriptItemBean subscriptItemBean = new SubscriptItemBean();
            subscriptItemBean.setId(bean.getData().get(i).getId() + "");
            subscriptItemBean.setText(bean.getData().get(i).getClassName());
            // Reset for each category, since the field outlives the loop.
            subscript = false;
            if (!isfristSubscrip) {
                for (int j = 0; j < mySubscriptItem.size(); j++) {
                    if (mySubscriptItem.get(j).getId().equals(bean.getData().get(i).getId()+"")) {
                        subscript = true;
                    }
                }
                if (!subscript) {
                    if(bean.getData().get(i).getClassName().equals("快讯")&&mySubscriptItem.size()==0){
                        mySubscriptItem.add(subscriptItemBean);

                    }else{
                        recommendItem.add(subscriptItemBean);

                    }
                }
            }else{
                mySubscriptItem.add(subscriptItemBean);
            }
        }
        adapter.setData(mySubscriptItem);
        setNoTify();
    }
}
