/*
 * Declares the typed holder for person_fragment_withdraw_list: a text that shows the load state,
 * the list of withdrawal records, and the PersonalWithdrawListVModel the layout reads. The
 * generated subclass fills the fields and decides in setViewModel which views get redrawn. inflate
 * goes through the base's inflateInternal with this layout id and no binding component.
 */
package com.bellano.module_person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.module_person.R;
import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawListVModel;

/**
 * Holds the views of person_fragment_withdraw_list, the withdrawal records and the load text, and
 * its PersonalWithdrawListVModel variable.
 */
public abstract class PersonFragmentWithdrawListBinding extends ViewDataBinding {
    @NonNull
    public final TextView loadText;
    @NonNull
    public final RecyclerView rvWithdrawList;
    /**
     * Set through setViewModel, which the subclass implements, and read at rebind time; it may be
     * null until a view model is given.
     */
    @Bindable
    protected PersonalWithdrawListVModel mViewModel;

    public PersonFragmentWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView loadText
            , RecyclerView rvWithdrawList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadText = loadText;
        this.rvWithdrawList = rvWithdrawList;
    }

    public abstract void setViewModel(@Nullable PersonalWithdrawListVModel viewModel);

    @NonNull
    public static PersonFragmentWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (PersonFragmentWithdrawListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.person_fragment_withdraw_list, root, attachToRoot, null);
    }
}
