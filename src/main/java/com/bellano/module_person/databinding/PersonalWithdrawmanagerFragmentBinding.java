package com.bellano.module_person.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.wallet.PersonalWithdrawManagerModel;

/**
 * Holds the views of personal_withdrawmanager_fragment, the WeChat and Alipay payout account rows
 * with their state texts, and its PersonalWithdrawManagerModel variable.
 */
public abstract class PersonalWithdrawmanagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView alipayInfo;
    @NonNull
    public final LinearLayout bandAlipay;
    @NonNull
    public final LinearLayout bandWxpay;
    @NonNull
    public final TextView weixinInfo;
    @Bindable
    protected PersonalWithdrawManagerModel mViewModel;

    public PersonalWithdrawmanagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView alipayInfo
            , LinearLayout bandAlipay
            , LinearLayout bandWxpay
            , TextView weixinInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayInfo = alipayInfo;
        this.bandAlipay = bandAlipay;
        this.bandWxpay = bandWxpay;
        this.weixinInfo = weixinInfo;
    }

    public abstract void setViewModel(@Nullable PersonalWithdrawManagerModel viewModel);

    @Nullable
    public PersonalWithdrawManagerModel getViewModel() {
        return mViewModel;
    }
}
