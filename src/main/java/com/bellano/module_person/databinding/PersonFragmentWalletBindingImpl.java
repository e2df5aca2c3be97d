package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_wallet, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentWalletBindingImpl extends PlainLayoutBinding {

    public PersonFragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
