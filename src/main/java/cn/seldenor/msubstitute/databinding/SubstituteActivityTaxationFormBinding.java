/*
 * Abstract binding for substitute_activity_taxation_form that keeps the vm variable for its
 * generated subclass to bind. Callers get an instance from inflate, where data binding picks the
 * class registered for this layout.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.R;
import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel;

/**
 * The binding of substitute_activity_taxation_form: no view is used by id; its variable is vm.
 */
public abstract class SubstituteActivityTaxationFormBinding extends ViewDataBinding {
    /**
     * Written by setVm in the subclass. getVm returns it, or null before any setVm.
     */
    @Bindable
    protected SubstituteTaxationFormViewModel mVm;

    protected SubstituteActivityTaxationFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable SubstituteTaxationFormViewModel vm);

    @Nullable
    public SubstituteTaxationFormViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static SubstituteActivityTaxationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the layout id to DataBindingUtil, which finds the binding class mapped to it and
        // returns it typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.substitute_activity_taxation_form, root, attachToRoot);
    }
}
