/*
 * Sets one TextView's text, tap target or visibility from a service status code: -2 expired, 0
 * awaiting signature, 1 awaiting review, 3 rejected, -1 not opened.
 */
package com.callavel.shlingzhang.Tools;

import android.view.View;
import android.widget.TextView;

import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.ServiceAuthorListActivity;

public class AuthorityHelp {

    public static void init(int serviceStatus, TextView is_service, String curserviceid) {
        // Other codes change nothing. No case clears an earlier listener or restores visibility,
        // so a reused view keeps what a previous call set.
        switch (serviceStatus){
            case -2:
                //已过期
                is_service.setText("已过期,请联系客服授权");
                break;
            case 0:
                //待签名
                is_service.setText("待签名");
                // Status 3 opens the same screen with the same showRiskTipDialog flag, to sign
                // again.
                is_service.setOnClickListener(v -> ToActivityUtil.toNextActivity(OpenActivity.class, new String[]{"showRiskTipDialog", "true"}));
                break;
            case 1:
                //待审核
                is_service.setText("待审核");
                is_service.setOnClickListener(v -> ToActivityUtil.toNextActivity(ServiceAuthorListActivity.class));
                break;
            case 3:
                //审核未通过
                is_service.setText("审核未通过,请重新签名.");
                is_service.setOnClickListener(v -> ToActivityUtil.toNextActivity(OpenActivity.class, new String[]{"showRiskTipDialog", "true"}));
                break;
            case -1:
                //未开通
                is_service.setVisibility(View.GONE);
                break;
        }
    }
}
