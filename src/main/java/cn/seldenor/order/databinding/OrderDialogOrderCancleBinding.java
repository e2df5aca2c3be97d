/*
 * Abstract binding for the cancel-order confirm dialog that exposes its close and confirm buttons
 * and the view model variable that its generated Impl sets. Its public static
 * inflate(LayoutInflater, ViewGroup, boolean) matches the method OrderScreens.inflate looks up by
 * reflection, so this class can be the binding type argument of an order base fragment.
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
import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel;

/**
 * Holds the two buttons of order_dialog_order_cancle (the cancel-order confirm dialog) and its OrderOrderCancleViewModel variable.
 */
public abstract class OrderDialogOrderCancleBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnConfirm;
    /**
     * Assigned by setViewModel in the Impl. It stays null until a view model is set.
     */
    @Bindable
    public OrderOrderCancleViewModel mViewModel;

    public OrderDialogOrderCancleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnClose
            , Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setViewModel(@Nullable OrderOrderCancleViewModel ViewModel);

    @NonNull
    public static OrderDialogOrderCancleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The mapper builds an
        // OrderDialogOrderCancleBindingImpl when the root tag is
        // "layout/order_dialog_order_cancle_0", and that instance is cast to this type.
        return (OrderDialogOrderCancleBinding) inflateInternal(inflater, R.layout.order_dialog_order_cancle, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
