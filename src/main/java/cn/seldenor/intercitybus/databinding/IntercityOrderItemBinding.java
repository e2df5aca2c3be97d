/*
 * Exposes the eight text views of one schedule row as final fields and keeps the row's OrderItem
 * as a bindable variable. Each row is given its item through setOrderItem. No click handling is
 * declared at this level.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_order_item, one of the driver's schedules.
 */
public abstract class IntercityOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView originText;
    @NonNull
    public final android.widget.TextView destinationText;
    @NonNull
    public final android.widget.TextView carPlateText;
    @NonNull
    public final android.widget.TextView remainText;
    @NonNull
    public final android.widget.TextView soldText;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * Null until setOrderItem is called.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.OrderItem mOrderItem;

    /**
     * The views are passed in by the subclass and stored as given. _localFieldCount tells the base
     * class how many observables the subclass may watch.
     */
    protected IntercityOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView timeText
            , android.widget.TextView originText
            , android.widget.TextView destinationText
            , android.widget.TextView carPlateText
            , android.widget.TextView remainText
            , android.widget.TextView soldText
            , android.widget.TextView distanceText
            , android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.carPlateText = carPlateText;
        this.remainText = remainText;
        this.soldText = soldText;
        this.distanceText = distanceText;
        this.statusText = statusText;
    }

    /**
     * Declared abstract so the concrete binding can store the item and schedule its own rebind.
     */
    public abstract void setOrderItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.OrderItem orderItem);
}
