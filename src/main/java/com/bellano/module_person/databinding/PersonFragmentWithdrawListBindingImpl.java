/*
 * Binds person_fragment_withdraw_list to its view model through dirty flags: 0x1 marks a change in
 * the observed load text, 0x2 a new view model, and 0x4 a full refresh. setViewModel,
 * onFieldChange and invalidateAll set bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose bits are set.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawListVModel;

import app.base.common.bean.BaseBean;
import app.binding.ids.BR;
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter;

/**
 * Binds the records (an adapter on the view model's items) and the load text (observed).
 */
public class PersonFragmentWithdrawListBindingImpl extends PersonFragmentWithdrawListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public PersonFragmentWithdrawListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the list, 2 the load text; with no id map, the views are
        // found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PersonFragmentWithdrawListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.loadText.setTag(null);
        this.rvWithdrawList.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings fills both views even before a view model
        // exists, giving null text and no adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PersonalWithdrawListVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalWithdrawListVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change of the load text counts; any other field or property id
        // returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalWithdrawListVModel viewModel = mViewModel;
        String loadTextText = null;
        // The text depends on all three bits. For example, flags 0x1 from a text change redraw
        // only the text, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelLoadText = viewModel == null ? null : viewModel.getLoadText();
            // Re-registers on every pass so the new view model's field is watched in place of the
            // old one's; a null field stops the watching.
            updateRegistration(0, viewModelLoadText);
            if (viewModelLoadText != null) {
                loadTextText = viewModelLoadText.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadText, loadTextText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A new adapter is built on each view model change or full refresh, never on a text
            // change alone.
            this.rvWithdrawList.setAdapter(viewModel == null ? null : new BindingRecycleViewAdapter<BaseBean>(viewModel.getItems()));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
