/*
 * Binds the prompt row to a PromptItem. Setting the item marks the single dirty bit and requests a
 * pass, but the pass writes no view, so the row looks the same whatever item is bound. Dirty state
 * lives in mDirtyFlags under the binding's lock.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_item_push_prompt_bg to its promptItem; every change of a watched field rebinds the layout.
 */
public class SpeciallyItemPushPromptBgBindingImpl extends SpeciallyItemPushPromptBgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyItemPushPromptBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, the root LinearLayout at index 0, is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SpeciallyItemPushPromptBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots and no child views are handed up.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the all-ones starting value with a single bit; only zero versus
            // non-zero matters.
            mDirtyFlags = 0x1L;
        }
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
        // Only promptItem is accepted; any other id returns false.
        if (BR.promptItem == variableId) {
            setPromptItem((cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.PromptItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromptItem(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.PromptItem PromptItem) {
        this.mPromptItem = PromptItem;
        synchronized(this) {
            // Marking dirty before requestRebind makes the coming pass run its body instead of
            // returning early.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promptItem);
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
            // Read and cleared under the lock, so a change during the pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Nothing in the layout depends on the item, so the pass ends here with the flags cleared.
        final cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.PromptItem v = mPromptItem;
    }
    /**
     * All bits set at construction, so hasPendingBindings is true until the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
