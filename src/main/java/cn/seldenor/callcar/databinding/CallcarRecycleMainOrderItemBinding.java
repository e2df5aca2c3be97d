/*
 * Holds the nine view references and the bindable item for the order pool row layout
 * callcar_recycle_main_order_item. The static inflate and bind methods reach that layout through
 * ViewDataBinding and DataBindingUtil and cast the result to this type. A subclass supplies
 * setOrderPoolItem and the logic that moves item values into the views.
 */
package cn.seldenor.callcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarOrderPoolsViewModel;

public abstract class CallcarRecycleMainOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final ImageView callIcon;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView telIcon;
    @NonNull
    public final TextView voiceTimeView;
    @NonNull
    public final TextView mobileView;
    @NonNull
    public final TextView orderTimeView;
    @NonNull
    public final View bgView;
    /**
     * Written by the subclass's setOrderPoolItem and read back by getOrderPoolItem; null means no
     * item is bound.
     */
    @Bindable
    public CallCarOrderPoolsViewModel.CallCarOrderItem mOrderPoolItem;

    /**
     * _localFieldCount is the number of observables the subclass watches. The views arrive already
     * located and are kept as final fields.
     */
    public CallcarRecycleMainOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView audioIcon
            , ImageView callIcon
            , ImageView collectIcon
            , ImageView moreIcon
            , ImageView telIcon
            , TextView voiceTimeView
            , TextView mobileView
            , TextView orderTimeView
            , View bgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioIcon = audioIcon;
        this.callIcon = callIcon;
        this.collectIcon = collectIcon;
        this.moreIcon = moreIcon;
        this.telIcon = telIcon;
        this.voiceTimeView = voiceTimeView;
        this.mobileView = mobileView;
        this.orderTimeView = orderTimeView;
        this.bgView = bgView;
    }

    /**
     * The implementation in this document stores the item, marks its dirty bit and requests a
     * rebind.
     */
    public abstract void setOrderPoolItem(@Nullable CallCarOrderPoolsViewModel.CallCarOrderItem OrderPoolItem);

    @Nullable
    public CallCarOrderPoolsViewModel.CallCarOrderItem getOrderPoolItem() {
        return mOrderPoolItem;
    }

    /**
     * Uses the default binding component and no parent view.
     */
    @NonNull
    public static CallcarRecycleMainOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CallcarRecycleMainOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new root is not added to any view group.
        return (CallcarRecycleMainOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.callcar_recycle_main_order_item, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static CallcarRecycleMainOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CallcarRecycleMainOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CallcarRecycleMainOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.callcar_recycle_main_order_item, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from callcar_recycle_main_order_item and uses the default component.
     */
    public static CallcarRecycleMainOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallcarRecycleMainOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CallcarRecycleMainOrderItemBinding) bind(component, view, R.layout.callcar_recycle_main_order_item);
    }
}
