/*
 * Ties the home layout to an InterCityBusMainViewModel. The only binding is the shift hall text's
 * click listener, which forwards onClick(1) to whatever view model is set at that moment. Setting
 * the view model sets bit 0x1 and requests a rebind, but nothing on screen is derived from it, so
 * a pass only resets the dirty bits.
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
 * Binds the intercity home: the shift hall button is the view model's click 1; the day bar and the list are filled by the screen.
 */
public class IntercityMainActivityBindingImpl extends IntercityMainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_bar, 2);
        // The bar and the list are found by id at slots 2 and 3. The root and the shift hall text
        // come from their layout tags at slots 0 and 1.
        sViewsWithIds.put(R.id.schedule_list, 3);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IntercityMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.shiftHallText.setTag(null);
        setRootTag(root);
        // A click made while no view model is set does nothing.
        this.shiftHallText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel target = mViewModel;
            if (target != null) {
                target.onClick(1);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation and 0x1 a new view model. hasPendingBindings is true
            // while either bit is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is watched, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel viewModel = mViewModel;
    }
}
