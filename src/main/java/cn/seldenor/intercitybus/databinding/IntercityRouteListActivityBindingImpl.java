/*
 * Holds the route list screen's binding; routeList is found by its view id rather than by a
 * binding tag. setViewModel stores the model, marks it dirty and schedules a pass. The pass clears
 * the flags and reads the model but writes nothing from it to any view.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import cn.seldenor.intercitybus.R;

/**
 * Binds the route list screen; its list is filled by the screen.
 */
public class IntercityRouteListActivityBindingImpl extends IntercityRouteListActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps route_list to slot 1 so that mapBindings finds it by id; slot 0 is the root.
        sViewsWithIds.put(R.id.route_list, 1);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityRouteListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the route list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IntercityRouteListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        // routeList was located by id, so only the root's tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bit that hasPendingBindings checks until the pass clears it.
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
        // viewModel is the one accepted variable; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is this pass's only effect on state; the model is read into a
            // local but nothing is written from it.
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel viewModel = mViewModel;
    }
}
