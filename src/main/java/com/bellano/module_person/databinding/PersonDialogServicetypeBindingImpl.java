package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_dialog_servicetype, whose screen is not in this part of the app: it binds nothing. */
public class PersonDialogServicetypeBindingImpl extends PlainLayoutBinding {

    public PersonDialogServicetypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
