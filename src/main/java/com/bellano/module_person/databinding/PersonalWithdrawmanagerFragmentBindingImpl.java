package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.module_person.R;
import com.bellano.module_person.ui.wallet.PersonalWithdrawManagerModel;

import app.binding.ids.BR;

/**
 * Binds the two payout account rows' taps to the view model's handleClick: 1 the WeChat row, 2 the
 * Alipay row. The state texts are written by the fragment.
 */
public class PersonalWithdrawmanagerFragmentBindingImpl extends PersonalWithdrawmanagerFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weixin_info, 3);
        sViewsWithIds.put(R.id.alipay_info, 4);
    }

    public PersonalWithdrawmanagerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PersonalWithdrawmanagerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.bandAlipay.setTag(null);
        this.bandWxpay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((PersonalWithdrawManagerModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalWithdrawManagerModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalWithdrawManagerModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.bandWxpay.setOnClickListener(viewModel == null ? null : v -> viewModel.handleClick(1));
            this.bandAlipay.setOnClickListener(viewModel == null ? null : v -> viewModel.handleClick(2));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
