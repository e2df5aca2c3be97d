/*
 * Declares the abstract binding for the running-order dialog, holding final handles to the start
 * and end address text views and the go button, plus the bindable view model field. A concrete
 * subclass passes in the views found in the inflated layout and implements setViewModel. Screens
 * get an instance through inflate.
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
 * Holds the views of order_dialog_order_running (the running order's start and end, the go button) and its OrderOrderRunningViewModel.
 */
public abstract class OrderDialogOrderRunningBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvStartAddress;
    @NonNull
    public final android.widget.TextView tvEndAddress;
    @NonNull
    public final android.widget.Button btnGo;
    @Bindable
    public cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view fields are assigned once here and stay fixed for the binding's life.
     */
    public OrderDialogOrderRunningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvStartAddress
            , android.widget.TextView tvEndAddress
            , android.widget.Button btnGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStartAddress = tvStartAddress;
        this.tvEndAddress = tvEndAddress;
        this.btnGo = btnGo;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel ViewModel);

    @NonNull
    public static OrderDialogOrderRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns the
        // binding mapped to that layout, so the cast depends on that mapping being this type.
        return (OrderDialogOrderRunningBinding) inflateInternal(inflater, R.layout.order_dialog_order_running, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
