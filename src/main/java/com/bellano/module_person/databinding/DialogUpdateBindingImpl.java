package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of person_dialog_update, whose screen is not in this part of the app: it binds nothing. */
public class DialogUpdateBindingImpl extends PlainLayoutBinding {

    public DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
