/*
 * Declares the abstract binding for the cancelled-order dialog, holding final handles to the
 * origin and destination text views and the acknowledge button, plus the bindable view model
 * field. The generated subclass supplies the views and implements setViewModel. Callers obtain it
 * through inflate.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;

/**
 * Holds the views of order_dialog_receive_order_cancle (the cancelled order's addresses, the button) and its OrderReceiveOrderCancleViewModel.
 */
public abstract class OrderDialogReceiveOrderCancleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvOriginAddress;
    @NonNull
    public final android.widget.TextView tvDestinationAddress;
    @NonNull
    public final android.widget.Button btnKnow;
    @Bindable
    public cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel mViewModel;

    /**
     * _localFieldCount is the count of observables the subclass registers. The three views are
     * fixed once assigned here.
     */
    public OrderDialogReceiveOrderCancleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvOriginAddress
            , android.widget.TextView tvDestinationAddress
            , android.widget.Button btnKnow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOriginAddress = tvOriginAddress;
        this.tvDestinationAddress = tvDestinationAddress;
        this.btnKnow = btnKnow;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel ViewModel);

    @NonNull
    public static OrderDialogReceiveOrderCancleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns its
        // mapped binding, which the cast expects to be this type.
        return (OrderDialogReceiveOrderCancleBinding) inflateInternal(inflater, R.layout.order_dialog_receive_order_cancle, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
