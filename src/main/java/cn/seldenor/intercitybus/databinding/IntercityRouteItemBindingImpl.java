/*
 * Shows one route's name. setRouteItem stores the item, marks it dirty and schedules a pass.
 * executeBindings then writes the item's name, read as a plain value, into routeName. The binding
 * holds no observables, so a new name appears only after the item is set again or the binding is
 * invalidated.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds one route: its name; a tap on the row reaches the screen through its list adapter.
 */
public class IntercityRouteItemBindingImpl extends IntercityRouteItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    /**
     * All bits are set until invalidateAll leaves 0x4; 0x1 marks a new route item.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityRouteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and routeName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IntercityRouteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the lookup tags that mapBindings used, then ties this binding to the root view.
        this.routeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // routeItem is the one accepted variable; any other id is refused with false.
        if (BR.routeItem == variableId) {
            setRouteItem((cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel.RouteItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRouteItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel.RouteItem routeItem) {
        this.mRouteItem = routeItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routeItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel.RouteItem routeItem = mRouteItem;
        // A null item shows empty text; getRouteName is read directly, not through an observable.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeName, routeItem != null ? routeItem.getRouteName() : null);
    }
}
