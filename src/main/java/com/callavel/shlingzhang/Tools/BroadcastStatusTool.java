/*
 * Calls the getStatus listener with an empty string on every broadcast it receives, whatever the
 * intent holds.
 */
package com.callavel.shlingzhang.Tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastStatusTool extends BroadcastReceiver {

    public getStatus status;

    public void getBroadcastStatusTool(getStatus status){
        this.status=status;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
        try {
            // With no listener set, the NullPointerException is swallowed and the broadcast is
            // ignored.
            status.getstatus("");
        } catch (Exception e) {

        }

    }

    public interface getStatus{
        void getstatus(String status);
    }
}
