package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of dialog_delete_tip, whose screen is not in this part of the app: it binds nothing. */
public class DialogDeleteTipBindingImpl extends PlainLayoutBinding {

    public DialogDeleteTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
