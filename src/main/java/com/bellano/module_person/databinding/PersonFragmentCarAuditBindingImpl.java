package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_car_audit, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentCarAuditBindingImpl extends PlainLayoutBinding {

    public PersonFragmentCarAuditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
