package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of personal_fragment_billing_details, whose screen is not in this part of the app: it binds nothing. */
public class PersonalFragmentBillingDetailsBindingImpl extends PlainLayoutBinding {

    public PersonalFragmentBillingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
