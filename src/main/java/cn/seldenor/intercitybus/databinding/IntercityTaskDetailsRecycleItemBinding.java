/*
 * Declares a passenger card's binding and the order item it shows. Its fifteen views cover the
 * departure time, the new-order mark, the passenger, the two route ends and a collapsible detail
 * panel with remark and price. The rest are six action texts. The subclass writes the item to
 * these views and sends each action's tap to the item.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_task_details_recycle_item, a passenger's card: the order, its trip status and its actions.
 */
public abstract class IntercityTaskDetailsRecycleItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView outTimeText;
    @NonNull
    public final android.widget.TextView newOrderText;
    @NonNull
    public final android.widget.TextView passengerNameText;
    @NonNull
    public final android.widget.TextView passengerCountText;
    @NonNull
    public final android.widget.TextView originText;
    @NonNull
    public final android.widget.TextView destinationText;
    /**
     * The one view that is not a text view; the subclass shows or hides it as a whole from the
     * item's detail flag.
     */
    @NonNull
    public final android.widget.LinearLayout detailPanel;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView toggleText;
    @NonNull
    public final android.widget.TextView navigateButton;
    @NonNull
    public final android.widget.TextView callButton;
    @NonNull
    public final android.widget.TextView statusButton;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView payButton;
    /**
     * Read by the subclass's listeners on each tap and by its binding pass on each pass;
     * setOrderItem stores it.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem mOrderItem;

    /**
     * Parameter order matches the subclass's slots 1 to 15, so reordering one side without the
     * other shifts the views.
     */
    protected IntercityTaskDetailsRecycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView outTimeText
            , android.widget.TextView newOrderText
            , android.widget.TextView passengerNameText
            , android.widget.TextView passengerCountText
            , android.widget.TextView originText
            , android.widget.TextView destinationText
            , android.widget.LinearLayout detailPanel
            , android.widget.TextView remarkText
            , android.widget.TextView priceText
            , android.widget.TextView toggleText
            , android.widget.TextView navigateButton
            , android.widget.TextView callButton
            , android.widget.TextView statusButton
            , android.widget.TextView cancelButton
            , android.widget.TextView payButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outTimeText = outTimeText;
        this.newOrderText = newOrderText;
        this.passengerNameText = passengerNameText;
        this.passengerCountText = passengerCountText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.detailPanel = detailPanel;
        this.remarkText = remarkText;
        this.priceText = priceText;
        this.toggleText = toggleText;
        this.navigateButton = navigateButton;
        this.callButton = callButton;
        this.statusButton = statusButton;
        this.cancelButton = cancelButton;
        this.payButton = payButton;
    }

    public abstract void setOrderItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem orderItem);
}
