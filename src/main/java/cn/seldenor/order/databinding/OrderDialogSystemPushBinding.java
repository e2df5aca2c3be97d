/*
 * Declares the abstract binding for the system-message dialog, holding the icon, title, content,
 * and close, look and later buttons, plus the bindable view model field. The generated subclass
 * fills the views in and implements setViewModel. inflate is the way to get an instance.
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
 * Holds the views of order_dialog_system_push (icon, title, content, close, look and later) and its OrderSystemPushViewModel.
 */
public abstract class OrderDialogSystemPushBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnLook;
    @NonNull
    public final android.widget.Button btnLater;
    @Bindable
    public cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel mViewModel;

    /**
     * The six views arrive from the inflated layout in this fixed order and are never reassigned.
     * _localFieldCount is how many observables the subclass registers.
     */
    public OrderDialogSystemPushBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvTitle
            , android.widget.TextView tvContent
            , android.widget.Button btnClose
            , android.widget.Button btnLook
            , android.widget.Button btnLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnClose = btnClose;
        this.btnLook = btnLook;
        this.btnLater = btnLater;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel ViewModel);

    @NonNull
    public static OrderDialogSystemPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns the
        // binding mapped to it, which is cast to this type.
        return (OrderDialogSystemPushBinding) inflateInternal(inflater, R.layout.order_dialog_system_push, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
