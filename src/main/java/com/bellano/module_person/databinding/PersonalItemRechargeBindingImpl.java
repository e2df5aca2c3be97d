package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of personal_item_recharge, whose screen is not in this part of the app: it binds nothing. */
public class PersonalItemRechargeBindingImpl extends PlainLayoutBinding {

    public PersonalItemRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
