/*
 * Static shortcuts for starting activities by class, with optional string extras or a
 * Serializable, after checking that something can handle an intent, while finishing the current
 * screen, or to open a URL. Three helpers start from UIUtils.getActivity(); the others take a
 * Context or an Activity.
 */
package com.callavel.shlingzhang.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.Serializable;

public class ToActivityUtil extends Activity{

    public static void startActivityIntentSafe(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Starts the intent only if some default-category activity resolves it; otherwise nothing
        // happens and the caller is not told.
        boolean safe = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        if (safe) {
            context.startActivity(intent);
        }
    }

    public static void toNextActivity(Class <?> mClass){
        Intent intent = new Intent(UIUtils.getActivity(), mClass);
        UIUtils.getActivity().startActivity(intent);
    }

    public static void toNextActivity(Class <?> mClass, String[]... Tag_Value){
        Intent intent = new Intent(UIUtils.getActivity(), mClass);
        // Each array is a key/value pair, for example {"id", "42"}. An array shorter than two
        // throws ArrayIndexOutOfBoundsException, and any elements after the second are ignored.
        for(String[] tag_value:Tag_Value) {
            intent.putExtra(tag_value[0], tag_value[1]);
        }
        UIUtils.getActivity().startActivity(intent);
    }

    public static void toNextActivityClass(Class <?> mClass, String tag, Serializable object){
        Intent intent = new Intent();
        intent.setClass(UIUtils.getActivity(), mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable(tag, object);
        intent.putExtras(bundle);
        UIUtils.getActivity().startActivity(intent);
    }

    /**
     * context must be an Activity; otherwise the cast throws ClassCastException after the new
     * activity has already been started.
     */
    public static void toNextActivityAndFinish(Context context, Class <?>  mClass){
        Intent intent = new Intent(context, mClass);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static void toWebsite(Context context, String url) {
        // Unlike startActivityIntentSafe, no resolve check is made, so startActivity throws
        // ActivityNotFoundException when no app handles the URI.
        Uri uri = Uri.parse(url); 
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void finish(Activity mActivity){
        mActivity.finish();
    }

}
