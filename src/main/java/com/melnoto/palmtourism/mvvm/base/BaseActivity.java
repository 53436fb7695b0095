/*
 * Base activity for data-bound screens. onCreate injects ARouter fields, inflates the subclass
 * layout into mBinding, and ties that binding to this lifecycle and presenter. It then calls
 * initView and the first loadData. isLoadFirst is true only until that first load finishes.
 */
package com.melnoto.palmtourism.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements Presenter {
    protected B mBinding;
    protected Context mContext;
    private boolean loadFirst = true;

    public B getMBinding() {
        return mBinding;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData(boolean isRefresh);

    public boolean isLoadFirst() {
        return loadFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        // Runs before initView, so the binding is fully set up before subclass code touches it.
        BindingPresenter.set(mBinding, this);
        initView();
        loadData(false);
        // Cleared after the first load, so any later loadData call sees isLoadFirst() as false.
        loadFirst = false;
    }

    @Override
    public void onClick(View v) {
    }
}
