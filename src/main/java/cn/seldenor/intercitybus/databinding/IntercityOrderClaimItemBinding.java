/*
 * Exposes the eight text views of an open-shift row as final fields and keeps the row's ShiftItem
 * as a bindable variable. The item is passed in through setItem. The subclass then copies the
 * item's texts into the views and routes the grab button's clicks to the item.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_order_claim_item, one open shift of the shift hall, with its grab button.
 */
public abstract class IntercityOrderClaimItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView timeSpanText;
    @NonNull
    public final android.widget.TextView originText;
    @NonNull
    public final android.widget.TextView destinationText;
    @NonNull
    public final android.widget.TextView carPlateText;
    @NonNull
    public final android.widget.TextView moreThanText;
    @NonNull
    public final android.widget.TextView saleText;
    @NonNull
    public final android.widget.TextView aboutText;
    /**
     * Its text is not bound here; the subclass wires only its click.
     */
    @NonNull
    public final android.widget.TextView grabButton;
    /**
     * Null until setItem is called. While it is null, the subclass shows null texts and ignores
     * grab clicks.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem mItem;

    protected IntercityOrderClaimItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView timeSpanText
            , android.widget.TextView originText
            , android.widget.TextView destinationText
            , android.widget.TextView carPlateText
            , android.widget.TextView moreThanText
            , android.widget.TextView saleText
            , android.widget.TextView aboutText
            , android.widget.TextView grabButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeSpanText = timeSpanText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.carPlateText = carPlateText;
        this.moreThanText = moreThanText;
        this.saleText = saleText;
        this.aboutText = aboutText;
        this.grabButton = grabButton;
    }

    /**
     * Implemented to store the item, set a dirty bit and request a rebind.
     */
    public abstract void setItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem item);
}
