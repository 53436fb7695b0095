/*
 * Base fragment mirroring the activity base. onCreateView inflates the subclass layout and binds
 * it to the view lifecycle and this presenter. onViewCreated then calls initView and
 * loadData(false). No first-load flag is kept here.
 */
package com.melnoto.palmtourism.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements Presenter {
    protected B mBinding;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData(boolean isRefresh);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed, even if the fragment lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        BindingPresenter.set(mBinding, this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
    }

    @Override
    public void onClick(View v) {
    }
}
