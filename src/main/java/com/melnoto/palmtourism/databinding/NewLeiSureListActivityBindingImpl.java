/*
 * Concrete binding for the leisure list screen: the constructor maps the inflated views into slots
 * by index, and changes are tracked as bits in mDirtyFlags under a lock. Only the presenter setter
 * marks a bit and requests a rebind. executeBindings then hands the presenter to the included
 * search bar binding and runs that child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the include, keeping parent and child in step.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class NewLeiSureListActivityBindingImpl extends NewLeiSureListActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all: slot 0, the root, holds include_search_top in slot 1, and the id table
    // below places the remaining views in slots 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"include_search_top"},
            new int[] {1},
            new int[] {R.layout.include_search_top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_left_filter, 2);
    sViewsWithIds.put(R.id.btn_right_filter, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.recycler_food_list, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NewLeiSureListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a six-entry array laid out by these two
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NewLeiSureListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable field 0 for the include, matching case 0 in
    // onFieldChange; each slot is cast to the type the tables assigned it.
    super(bindingComponent, root, 1
      , (module.ui.dropmenu.FilterTextMenu) bindings[2]
      , (module.ui.dropmenu.FilterTextMenu) bindings[3]
      , (com.melnoto.palmtourism.databinding.IncludeSearchTopBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the invalidate-all bit set, so the first pass pushes the presenter to the
    // include, still null at this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the invalidate-all bit; the 0x48 mask in executeBindings includes it.
        mDirtyFlags = 0x40L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending work counts too, because executeBindings also runs the child's bindings.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Routes each generated variable id to its setter; an id this layout does not use returns
      // false, so the caller knows nothing was set.
      if (13 == variableId) {
          setLeftFilter((String) variable);
      }
      else if (4 == variableId) {
          setVm((com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel.NewLeiSureListViewModel) variable);
      }
      else if (2 == variableId) {
          setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
      }
      else if (5 == variableId) {
          setTitle((String) variable);
      }
      else if (15 == variableId) {
          setRightFilter((String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setLeftFilter(@Nullable String LeftFilter) {
      // Only stores the value: no dirty bit is set and no rebind is requested, and setVm, setTitle
      // and setRightFilter behave the same way.
      this.mLeftFilter = LeftFilter;
  }

    @Override
    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel.NewLeiSureListViewModel Vm) {
        this.mVm = Vm;
    }

  @Override
  public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
      this.mPresenter = Presenter;
      synchronized(this) {
          // Bit 0x8 marks the presenter as changed. For example, flags 0 become 0x8, and 0x8 &
          // 0x48 is non-zero, so the next executeBindings passes the new presenter on.
          mDirtyFlags |= 0x8L;
      }
      // Notifies listeners on id 2, the id setVariable maps to setPresenter, then schedules
      // executeBindings.
      notifyPropertyChanged(2);
      super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
      this.mTitle = Title;
  }

  @Override
  public void setRightFilter(@Nullable String RightFilter) {
      this.mRightFilter = RightFilter;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so any LiveData it observes follows this screen's lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the include counted by the constructor; any other id is ignored.
        return onChangeInclude((com.melnoto.palmtourism.databinding.IncludeSearchTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.melnoto.palmtourism.databinding.IncludeSearchTopBinding Include, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 lies outside the 0x48 mask, so this change does not re-send the presenter;
          // returning true lets the base class schedule a rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so bits set by a setter during this pass
        // are kept for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
    if ((dirtyFlags & 0x48L) != 0) {

        this.include.setPresenter(presenter);
    }
    // Runs the include's own pending bindings in this pass, after it has received the presenter.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
