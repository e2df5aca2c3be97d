/*
 * Binds the empty-list row to a NullDataItem. Nothing in the item is observed, so only setNullItem
 * or invalidateAll can set the single dirty bit. executeBindings then loads the icon and, when an
 * item is present, the text. Dirty state is kept in mDirtyFlags under the binding's lock.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_item_push_image_bg to its nullItem; every change of a watched field rebinds the layout.
 */
public class SpeciallyItemPushImageBgBindingImpl extends SpeciallyItemPushImageBgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyItemPushImageBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root LinearLayout at 0, the ImageView at 1 and the TextView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SpeciallyItemPushImageBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the item's values are read once per pass and nothing registers
        // for their changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivNull.setTag(null);
        this.tvNull.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first pass, which runs with no item and so passes 0 as the icon.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only nullItem is accepted; any other id returns false with the binding unchanged.
        if (BR.nullItem == variableId) {
            setNullItem((cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.NullDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNullItem(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.NullDataItem NullItem) {
        this.mNullItem = NullItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nullItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock lets a setter that runs during the pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.NullDataItem v = mNullItem;
        // A null item passes 0 to setImageRes.
        cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes(this.ivNull, v == null ? 0 : v.getIconRes());
        // The text is only written when an item exists, so clearing the item leaves tvNull showing
        // its last text while the icon gets 0.
        if (v != null) this.tvNull.setText(v.getTextRes());
    }
    /**
     * All bits set at construction, so hasPendingBindings is true before the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
