/*
 * Declares the views and bindable variables of the route list screen's layout, plus static
 * factories that inflate or bind that layout. The concrete subclass implements the setters and the
 * binding pass. Views are handed in once by the subclass constructor and stay final. The four
 * protected variables hold whatever the last setter stored, and the getters return them unchanged.
 * The included search bar binding is registered as a child of this one.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel.RouteListViewModel;

import module.ui.dropmenu.FilterTextMenu;

public abstract class RouteListActivityBinding extends ViewDataBinding {
    @NonNull
    public final FilterTextMenu btnRightFilter;
    @NonNull
    public final LinearLayout btnTravelRoute;
    @NonNull
    public final IncludeSearchTopBinding include;
    @NonNull
    public final RecyclerView recyclerRouteList;
    @NonNull
    public final RecyclerView recyclerTravelFilter;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the last view model passed to setVm. The subclass stores it without requesting a
     * rebind, so it is only ever read back through getVm.
     */
    @Bindable
    protected RouteListViewModel mVm;
    @Bindable
    protected String mLeftFilter;
    @Bindable
    protected String mRightFilter;
    @Bindable
    protected Presenter mPresenter;

    protected RouteListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FilterTextMenu btnRightFilter, LinearLayout btnTravelRoute, IncludeSearchTopBinding include,
        RecyclerView recyclerRouteList, RecyclerView recyclerTravelFilter, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRightFilter = btnRightFilter;
        this.btnTravelRoute = btnTravelRoute;
        this.include = include;
        // Registers the include as a child binding. The subclass invalidates, queries and executes
        // the include together with itself.
        setContainedBinding(this.include);
        this.recyclerRouteList = recyclerRouteList;
        this.recyclerTravelFilter = recyclerTravelFilter;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setVm(@Nullable RouteListViewModel vm);

    @Nullable
    public RouteListViewModel getVm() {
        return mVm;
    }

    public abstract void setLeftFilter(@Nullable String leftFilter);

    @Nullable
    public String getLeftFilter() {
        return mLeftFilter;
    }

    public abstract void setRightFilter(@Nullable String rightFilter);

    @Nullable
    public String getRightFilter() {
        return mRightFilter;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static RouteListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument form using the default component from DataBindingUtil.
        // With attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates route_list_activity into root and returns the binding created
        // for that layout.
        return ViewDataBinding.<RouteListActivityBinding>inflateInternal(inflater, R.layout.route_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static RouteListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached and its layout params are
        // not resolved against any parent.
        return ViewDataBinding.<RouteListActivityBinding>inflateInternal(inflater, R.layout.route_list_activity, null, false, component);
    }

    public static RouteListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from route_list_activity, creating it if
        // needed. The cast assumes the view came from that layout.
        return (RouteListActivityBinding)bind(component, view, R.layout.route_list_activity);
    }
}
