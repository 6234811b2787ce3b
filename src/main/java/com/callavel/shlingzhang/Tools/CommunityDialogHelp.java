/*
 * Shows a statement dialog before the community screen opens. For each item id, the time the user
 * last agreed is kept in the "protocolDialog" preferences. The dialog appears again once three
 * days have passed since that time. Either path ends by launching CommunityActivity with the item
 * under the key "CommunityBean".
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.callavel.shlingzhang.Activity.CommunityActivity;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.View.StatementDialog;

public class CommunityDialogHelp {
    public static void CommunityDialog(CommunityBean.DataBean.ListBean item){
        SharedPreferences sharedPreferences=UIUtils.getActivity().getSharedPreferences("protocolDialog", Context.MODE_PRIVATE);
        // An item that was never agreed to reads 0 here, so the difference is the whole timestamp
        // and the dialog always shows.
        long oldTime=sharedPreferences.getLong(item.getId()+"",0);

        long cha = (UUDateUtils.getUnixTimestamp()-oldTime);
        LogUtil.e(cha+"");
        if(cha>=259200000){ //三天（毫秒）
            new StatementDialog(UIUtils.getActivity(), item.getServiceCnt(), new StatementDialog.OnListener() {
                @Override
                public void onAgree() {
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putLong(item.getId()+"", UUDateUtils.getUnixTimestamp());
                    editor.commit();
                    ToActivityUtil.toNextActivityClass(CommunityActivity.class,"CommunityBean",item);
                }
            }).show();

        }else{
            ToActivityUtil.toNextActivityClass(CommunityActivity.class,"CommunityBean",item);
        }
    }
}
