package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of personal_fragment_city_new, whose screen is not in this part of the app: it binds nothing. */
public class PersonalFragmentCityNewBindingImpl extends PlainLayoutBinding {

    public PersonalFragmentCityNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
