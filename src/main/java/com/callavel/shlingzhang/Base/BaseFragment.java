/*
 * Base for the app's fragments. onCreate reads an optional page index from the arguments and
 * builds a loading dialog. onCreateView inflates the subclass layout, binds it with ButterKnife
 * and runs initData before returning the view. onDestroyView unbinds the views and disposes the
 * one held subscription, and the dialog and toast helpers mirror BaseActivity's.
 */
package com.callavel.shlingzhang.Base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.View.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Argument key read in onCreate; a fragment created without arguments keeps index 0.
     */
    public static final String FRAGMENT_INDEX = "fragment_index";
    public View view;
    private Unbinder mUnBinder;
    protected abstract int getLayoutId();
    public abstract void initData();
    /**
     * Only the Disposable held here when onDestroyView runs is disposed; assigning a new one
     * replaces the reference.
     */
    protected Disposable disposable;
    private LoadingDialog loadingDialog;
    public int index = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            index = arguments.getInt(FRAGMENT_INDEX);
        }
        // Built in onCreate with the host context, so the dialog helpers work only after onCreate.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        // initData runs before the view is returned, so it sees bound views but the view is not
        // yet attached to its container.
        initData();
        return view;
    }

    public void getLog(String s) {
        Log.e("---" + UIUtils.getActivity().getLocalClassName(), s);
    }

    public boolean isVisible;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is set in onCreateView; bindings are cleared before the subscription is
        // disposed.
        mUnBinder.unbind();
        undisposable();
    }

    protected void undisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void Toast(String s) {
        Toast.makeText(UIUtils.getContext(), s, Toast.LENGTH_LONG).show();
    }

    public void dismissDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }


    public void showLoadingDialog(String name, boolean isCancel) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(isCancel);
            loadingDialog.show();
            loadingDialog.setText(name);
        }
    }


    public void showLoadingDialog(boolean isCancel) {
        // The fragment's default text differs from BaseActivity's; the no-argument overload shows
        // it cancelable.
        showLoadingDialog("请稍等...", isCancel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
