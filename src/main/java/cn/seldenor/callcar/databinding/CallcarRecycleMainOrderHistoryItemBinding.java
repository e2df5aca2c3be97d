/*
 * Declares the row binding for one history order: eight views taken from the layout and stored as
 * final fields, plus the orderItem slot that a concrete subclass fills through setOrderItem. The
 * views are fixed at construction; only orderItem is meant to change.
 */
package cn.seldenor.callcar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel;

/**
 * Holds the views of callcar_recycle_main_order_history_item, one of the driver's call-car orders,
 * and its bindable OrderItem.
 */
public abstract class CallcarRecycleMainOrderHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final ImageView redRoundIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView callIcon;
    @NonNull
    public final TextView voiceTimeView;
    @NonNull
    public final TextView mobileView;
    @NonNull
    public final TextView orderTimeView;
    @NonNull
    public final View bgView;
    /**
     * Holds a CallCarOrderHistoryViewModel.OrderItem, the row type nested in the history view
     * model, and may be null.
     */
    @Bindable
    public CallCarOrderHistoryViewModel.OrderItem orderItem;

    /**
     * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes
     * to the base class as the number of observed fields.
     */
    public CallcarRecycleMainOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView audioIcon
            , ImageView redRoundIcon
            , ImageView moreIcon
            , ImageView callIcon
            , TextView voiceTimeView
            , TextView mobileView
            , TextView orderTimeView
            , View bgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioIcon = audioIcon;
        this.redRoundIcon = redRoundIcon;
        this.moreIcon = moreIcon;
        this.callIcon = callIcon;
        this.voiceTimeView = voiceTimeView;
        this.mobileView = mobileView;
        this.orderTimeView = orderTimeView;
        this.bgView = bgView;
    }

    /**
     * Abstract: the concrete binding decides how an OrderItem reaches the views; null is allowed.
     */
    public abstract void setOrderItem(@Nullable CallCarOrderHistoryViewModel.OrderItem OrderItem);
}
