/*
 * Keeps dirty flags for what changed: 0x1 the observed cash text, 0x2 the view model, 0x4 a full
 * rebind. executeBindings reads and clears them under the lock, then refreshes only the views
 * those bits reach. The cash text field is re-registered as local field 0 on every pass, so its
 * later changes return through onFieldChange.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawVModel;

import app.base.common.bean.BaseBean;
import app.binding.ids.BR;
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter;

/**
 * Binds the withdrawable cash text (observed), the payout channel rows (an adapter on the view
 * model's paymentItems) and the taps: "withdraw all" is handleClick(1), the submit button
 * handleClick(2).
 */
public class PersonalFragmentWithdrawBindingImpl extends PersonalFragmentWithdrawBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;

    public PersonalFragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 views; the constructor below reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalFragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the cash text, id 0. Views 2
        // and 4 become the superclass's EditText and RecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.etWithdrawPrice.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvWithdrawType.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which is inside both masks, so the first pass runs every branch
        // even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, since 0x4 alone already forces every
            // branch.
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
        // Only the viewModel variable is accepted; any other id returns false to show it was not
        // bound.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalWithdrawVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalWithdrawVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole field (BR._all) on local field 0 marks 0x1; anything else
        // returns false and asks for no rebind.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        PersonalWithdrawVModel viewModel = mViewModel;
        String cashText = null;
        // For example, a new cash text alone sets 0x1: 0x1 & 0x7 is nonzero, so the text
        // refreshes, but 0x1 & 0x6 is zero, so the adapter and listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> withdrawableCashText = viewModel == null ? null : viewModel.getWithdrawableCashText();
            updateRegistration(0, withdrawableCashText);
            if (withdrawableCashText != null) {
                cashText = withdrawableCashText.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cashText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A fresh adapter is built on each view-model change; with a null view model, the list
            // and both taps are cleared.
            this.rvWithdrawType.setAdapter(viewModel == null ? null
                    : new BindingRecycleViewAdapter<BaseBean>(viewModel.getPaymentItems()));
            this.mboundView3.setOnClickListener(viewModel == null ? null : v -> viewModel.handleClick(1));
            this.mboundView5.setOnClickListener(viewModel == null ? null : v -> viewModel.handleClick(2));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
