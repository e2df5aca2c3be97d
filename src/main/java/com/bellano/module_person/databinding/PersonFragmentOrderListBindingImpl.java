package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_order_list, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentOrderListBindingImpl extends PlainLayoutBinding {

    public PersonFragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
