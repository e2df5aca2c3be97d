/*
 * Keeps one dirty-flag word: bit 0x1 marks a newly set CallCarOrderHistoryViewModel and 0x2 a full
 * invalidation. executeBindings takes and clears the word, then, if either bit is set, reads
 * getOrderList and gives brvLoad a new adapter only when that list differs from the last one
 * bound.
 */
package cn.seldenor.callcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.common.bean.BaseBean;
import app.binding.ids.BR;
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel;
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter;

/**
 * Binds the call-car history page: brvLoad lists the driver's orders through a BindingRecycleViewAdapter of
 * the view model's rows, which follows the rows as they change.
 */
public class CallcarFragmentOrdersHistoryBindingImpl extends CallcarFragmentOrdersHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private List<BaseBean> mBoundRows;

    public CallcarFragmentOrdersHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views: index 0 is the root, index 1 the RecyclerView that becomes brvLoad.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    public CallcarFragmentOrdersHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.brvLoad.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces the word rather than being OR-ed into it; executeBindings tests 0x3, so
            // either bit is enough to trigger the list read.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id but viewModel returns false and leaves this binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CallCarOrderHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CallCarOrderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Binds at once, so brvLoad has its adapter before the setter returns.
        executePendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock, so a bit set after this point survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallCarOrderHistoryViewModel viewModel = mViewModel;
        List<BaseBean> rows = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                rows = viewModel.getOrderList();
            }
            // Compared by reference: the same list object keeps the adapter; a new list builds a
            // new one, and null removes it, for instance when no view model is set.
            if (rows != mBoundRows) {
                mBoundRows = rows;
                this.brvLoad.setAdapter(rows == null ? null : new BindingRecycleViewAdapter<BaseBean>(rows));
            }
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
