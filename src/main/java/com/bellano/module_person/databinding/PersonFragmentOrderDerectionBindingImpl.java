package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_order_derection, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentOrderDerectionBindingImpl extends PlainLayoutBinding {

    public PersonFragmentOrderDerectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
