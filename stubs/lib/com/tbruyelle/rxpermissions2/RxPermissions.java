package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (not served by any registry): request() emits true when every
 * permission is already granted; otherwise it asks with ActivityCompat.requestPermissions and
 * emits the state at that moment (the user's answer goes to the activity's
 * onRequestPermissionsResult, not to this Observable).
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        if (!allGranted(permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        return Observable.just(allGranted(permissions));
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
