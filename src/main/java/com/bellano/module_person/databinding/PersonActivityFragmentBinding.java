/*
 * Declares the typed holder for the four views of person_activity_fragment: the back, title and
 * right texts of the title bar and the frame the hosted fragment goes in. A generated subclass
 * finds these views and passes them to the constructor, which only stores them next to the base
 * binding's state.
 */
package com.bellano.module_person.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of person_activity_fragment, the container's title bar (back, title, right text)
 * and the fragment's place.
 */
public abstract class PersonActivityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView backText;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observables the base tracks; the subclass passes 0 because
     * nothing here is observed.
     */
    public PersonActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView backText
            , FrameLayout fragmentContainer
            , TextView rightText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backText;
        this.fragmentContainer = fragmentContainer;
        this.rightText = rightText;
        this.titleText = titleText;
    }
}
