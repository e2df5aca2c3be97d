package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_item_car, whose screen is not in this part of the app: it binds nothing. */
public class PersonItemCarBindingImpl extends PlainLayoutBinding {

    public PersonItemCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
