/*
 * Declares the typed holder for personal_fragment_withdraw: the field where the amount is typed,
 * the list of payout channels, and the PersonalWithdrawVModel the layout reads. The constructor
 * only stores the views, and a subclass implements setViewModel.
 */
package com.bellano.module_person.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawVModel;

/**
 * Holds the views of personal_fragment_withdraw, the amount field and the payout channel list, and
 * its PersonalWithdrawVModel variable.
 */
public abstract class PersonalFragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final EditText etWithdrawPrice;
    @NonNull
    public final RecyclerView rvWithdrawType;
    @Bindable
    protected PersonalWithdrawVModel mViewModel;

    public PersonalFragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etWithdrawPrice
            , RecyclerView rvWithdrawType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etWithdrawPrice = etWithdrawPrice;
        this.rvWithdrawType = rvWithdrawType;
    }

    public abstract void setViewModel(@Nullable PersonalWithdrawVModel viewModel);

    /**
     * Returns the field as it stands, which is null until a subclass sets it.
     */
    @Nullable
    public PersonalWithdrawVModel getViewModel() {
        return mViewModel;
    }
}
