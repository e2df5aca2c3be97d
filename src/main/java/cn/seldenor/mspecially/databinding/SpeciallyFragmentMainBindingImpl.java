/*
 * Binds the main fragment layout by attaching the view model's click handler to its two buttons.
 * No observable is registered, so rebinds come from construction and setViewModel, each setting
 * the single dirty bit and requesting a rebind. executeBindings clears the bit and re-attaches
 * both listeners, or removes them when the view model is null.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_fragment_main to its viewModel; every change of a watched field rebinds the layout.
 */
public class SpeciallyFragmentMainBindingImpl extends SpeciallyFragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are mapped: the root, the list and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SpeciallyFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observables, since executeBindings registers none.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvOrders.setTag(null);
        this.btnRefresh.setTag(null);
        this.btnListen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any invalidation rebinds both listeners together.
        synchronized(this) {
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
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // The bit is taken and cleared under the lock, so a later setViewModel triggers a fresh
        // bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel v = mViewModel;
        // Refresh sends code 1 and listen sends code 2 to onClick. The list's contents are not
        // bound here.
        this.btnRefresh.setOnClickListener(v == null ? null : view -> v.onClick(1));
        this.btnListen.setOnClickListener(v == null ? null : view -> v.onClick(2));
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
