package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_item_activity_description, whose screen is not in this part of the app: it binds nothing. */
public class PersonItemActivityDescriptionBindingImpl extends PlainLayoutBinding {

    public PersonItemActivityDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
