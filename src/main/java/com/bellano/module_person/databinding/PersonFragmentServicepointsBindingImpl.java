package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_servicepoints, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentServicepointsBindingImpl extends PlainLayoutBinding {

    public PersonFragmentServicepointsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
