package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of personal_car_list, whose screen is not in this part of the app: it binds nothing. */
public class PersonalCarListBindingImpl extends PlainLayoutBinding {

    public PersonalCarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
