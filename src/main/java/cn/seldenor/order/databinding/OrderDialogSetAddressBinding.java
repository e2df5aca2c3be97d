/*
 * Declares the abstract binding for the set-destination dialog: final references to its close and
 * confirm buttons and the bindable view model field. The generated subclass implements
 * setViewModel, and inflate creates the instance.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.dialog.OrderDriverSetAddressViewModel;

/**
 * Holds the two buttons of order_dialog_set_address (the set-destination dialog) and its OrderDriverSetAddressViewModel variable.
 */
public abstract class OrderDialogSetAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnConfirm;
    @Bindable
    public OrderDriverSetAddressViewModel mViewModel;

    /**
     * The two buttons come from the inflated layout and are fixed for the binding's life.
     * _localFieldCount is the number of observables the subclass watches.
     */
    public OrderDialogSetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnClose
            , Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setViewModel(@Nullable OrderDriverSetAddressViewModel ViewModel);

    @NonNull
    public static OrderDialogSetAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns its
        // mapped binding for the cast.
        return (OrderDialogSetAddressBinding) inflateInternal(inflater, R.layout.order_dialog_set_address, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
