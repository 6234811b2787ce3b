/*
 * Builds one page view for a banner from com.to.aboomy.banner. The banner calls createView with
 * each page's data, which must be a RoomPolicyBean.DataEntity.ListEntity. Every page gets the
 * entry's banner background. When the entry has a pname, the page also enlarges and shifts that
 * background and shows the banner_silkbag panel with trend direction, position status, open price,
 * code, name and time.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callavel.shlingzhang.Bean.RoomPolicyBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.to.aboomy.banner.HolderCreator;

import www.linwg.org.lib.LCardView;

public class CommunityHolderCreator implements HolderCreator {
     RoomHolderCreator.Onclick onclick;





    @Override
    public View createView(Context context, int position, Object data) {
        // Any other data type throws ClassCastException here.
        RoomPolicyBean.DataEntity.ListEntity listEntity = (RoomPolicyBean.DataEntity.ListEntity) data;
        //准备显示的样式view
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_banner, null);

     RelativeLayout    banner_silkbag =view.findViewById(R.id.banner_silkbag);
     ImageView  bgimg =view.findViewById(R.id.bgimg);
     LCardView   futures_card =view.findViewById(R.id.futures_card);
     LCardView  pstatus_card =view.findViewById(R.id.pstatus_card);
     TextView   futures =view.findViewById(R.id.futures);
     TextView   closingPrice_time =view.findViewById(R.id.closingPrice_time);
     TextView   pname =view.findViewById(R.id.pname);
     TextView   pcode =view.findViewById(R.id.pcode);
     TextView   pprice =view.findViewById(R.id.pprice);
     TextView  pstatus =view.findViewById(R.id.pstatus);

        //判断是否展示轮播图
        GlideUtils.loadNoRoundedImage(UIUtils.getActivity(),listEntity.getBannerBg(), bgimg);
        // A null pname hides the panel and keeps the background at scale 1. Any non-null value,
        // even an empty one, takes the panel branch.
        if (listEntity.getPname() ==null){
            banner_silkbag.setVisibility(View.GONE);
            bgimg.setScaleX(1);
            bgimg.setScaleY(1);

        }else {
            // The offsets are pixels converted from 600 and 300 dp, applied together with a
            // fivefold scale on both axes.
            bgimg.setX(UIUtils.dp2px(UIUtils.getActivity(),600));
            bgimg.setY(UIUtils.dp2px(UIUtils.getActivity(),300));
            bgimg.setScaleX(5);
            bgimg.setScaleY(5);
            banner_silkbag.setVisibility(View.VISIBLE);

            //判断期货方向
            listEntity.getPtype();
            // A pdirection of 1 shows the leaning-long label; every other value shows leaning
            // short with the other card color.
            if (listEntity.getPdirection() ==1){
                futures.setText("趋势偏多");
                futures_card.setCardBackgroundColor(Color.parseColor("#FFFE5D44"));
            }else{
                futures.setText("趋势偏空");
                futures_card.setCardBackgroundColor(Color.parseColor("#FF1BBA72"));
            }
            //判断持仓状态
            switch (listEntity.getPstatus()){
                case 1://开仓
                    pstatus.setText("开仓");
                    pstatus_card.setCardBackgroundColor(Color.parseColor("#FF4A90E2"));
                    break;

                case 2://止盈
                    pstatus.setText("止盈");
                    pstatus_card.setCardBackgroundColor(Color.parseColor("#FFFE5D44"));
                    break;

                case 3://止损
                    pstatus.setText("止损");
                    pstatus_card.setCardBackgroundColor(Color.parseColor("#FF1BBA72"));
                    break;

            }

            //绑定数据
            pprice.setText("开仓价格"+listEntity.getPprice());
            pcode.setText("("+listEntity.getPcode()+")");
            pname.setText(listEntity.getPname());
            // addTime must parse as a decimal long, or Long.valueOf throws NumberFormatException.
            closingPrice_time.setText(UUDateUtils.stringToDate(Long.valueOf(listEntity.getAddTime())));
        }



        return view;
    }

    public interface Onclick {
        void click(int position);
    }
}
