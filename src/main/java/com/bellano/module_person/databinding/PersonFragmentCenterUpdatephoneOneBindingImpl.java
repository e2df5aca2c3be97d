package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_fragment_center_updatephone_one, whose screen is not in this part of the app: it binds nothing. */
public class PersonFragmentCenterUpdatephoneOneBindingImpl extends PlainLayoutBinding {

    public PersonFragmentCenterUpdatephoneOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
