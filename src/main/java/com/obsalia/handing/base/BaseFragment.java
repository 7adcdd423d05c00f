/*
 * Base of the app's fragments. onCreateView inflates getLayoutResource, binds the views, then
 * calls initPresenter and initView. The loading-dialog and message helpers pass through to the
 * host activity when it is an XTBaseActivity.
 */
package com.obsalia.handing.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obsalia.handing.utils.ToastUtil;

/**
 * Base of the app's fragments: inflates getLayoutResource, binds the views, then calls
 * initPresenter and initView. The dialog and message helpers go to the host activity.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binding comes before initPresenter and initView, so both can use the bound fields.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        return view;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    public void showLoadingDialog() {
        // When the fragment is detached, getActivity() is null and the instanceof test fails, so
        // the loading helpers do nothing.
        if (getActivity() instanceof XTBaseActivity) {
            ((XTBaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void closeLoadingDialog() {
        if (getActivity() instanceof XTBaseActivity) {
            ((XTBaseActivity) getActivity()).closeLoadingDialog();
        }
    }

    public void showMsg(String msg) {
        if (getActivity() instanceof XTBaseActivity) {
            ((XTBaseActivity) getActivity()).showMsg(msg);
        } else {
            // For a host that is not an XTBaseActivity, the message is shown through ToastUtil
            // with that host.
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    public void showToast(String msg) {
        if (getActivity() instanceof XTBaseActivity) {
            ((XTBaseActivity) getActivity()).showToast(msg);
        } else {
            ToastUtil.showToast(getActivity(), msg);
        }
    }
}
