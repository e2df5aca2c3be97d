package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_layout_main_title, whose screen is not in this part of the app: it binds nothing. */
public class PersonLayoutMainTitleBindingImpl extends PlainLayoutBinding {

    public PersonLayoutMainTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
