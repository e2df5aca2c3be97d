/*
 * Fills the task hint row from one TaskHintItem. Setting the item marks the binding dirty and
 * requests a rebind. The binding pass then copies the item's hint text, icon and claim switch into
 * the three views. The dirty bits live in mDirtyFlags under this object's lock, which both the
 * setters and the pass take.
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
 * Binds the task hint row. Its text is read before its icon, as reading the text picks the icon; the badge shows while orders may be taken (claimSwitch 1).
 */
public class IntercityTopTaskHintLayoutBindingImpl extends IntercityTopTaskHintLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    /**
     * Any nonzero value means a rebind is pending: 0x1 marks a new item and 0x4 a full
     * invalidation. executeBindings clears all of them before reading.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityTopTaskHintLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four views in fixed slots, matching the casts below:
        // slot 0 is the root, 1 the icon, 2 the hint text and 3 the claim badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IntercityTopTaskHintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.taskIcon.setTag(null);
        this.hintText.setTag(null);
        this.claimText.setTag(null);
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
        if (BR.taskHintItem == variableId) {
            setTaskHintItem((cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.TaskHintItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTaskHintItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.TaskHintItem taskHintItem) {
        this.mTaskHintItem = taskHintItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskHintItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the item is read. An item set while the pass runs
            // therefore marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.TaskHintItem taskHintItem = mTaskHintItem;
        String hint = null;
        int icon = 0;
        int claim = 0;
        // With no item, the row gets null text, icon resource 0 and a hidden badge.
        if (taskHintItem != null) {
            hint = taskHintItem.getHintText().get();
            icon = taskHintItem.getIcon().get();
            claim = taskHintItem.getClaimSwitch().get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hint);
        cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes(this.taskIcon, icon);
        // Only a claim switch of exactly 1 shows the badge. A value of 0, 2 or anything else hides
        // it and frees its space.
        this.claimText.setVisibility(claim == 1 ? View.VISIBLE : View.GONE);
    }
}
