/*
 * Gives this package the palmtourism BaseActivity with its binding type, also implementing this
 * package's Presenter.
 */
package melnoto.ui.module_core.view.base;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<B extends ViewDataBinding> extends com.melnoto.palmtourism.mvvm.base.BaseActivity<B> implements Presenter {
}
