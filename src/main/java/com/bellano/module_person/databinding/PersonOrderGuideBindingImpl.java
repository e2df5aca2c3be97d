package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_order_guide, whose screen is not in this part of the app: it binds nothing. */
public class PersonOrderGuideBindingImpl extends PlainLayoutBinding {

    public PersonOrderGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
