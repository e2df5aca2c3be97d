/*
 * Exposes the arrive button, the stops panel, the empty container and the order list of a shift's
 * passenger layout as final fields, and keeps the order details view model as a bindable variable.
 * Callers get an instance from inflate and pass the view model through setViewModel. Screen code
 * drives the panels and the list through these fields.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.seldenor.intercitybus.R;

/**
 * Holds the views of intercity_order_detail, a shift's passengers: the arrive button, the stops panel, the empty panel and the cards.
 */
public abstract class IntercityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView arriveButton;
    @NonNull
    public final android.widget.TextView mapPanel;
    @NonNull
    public final android.widget.FrameLayout emptyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderList;
    /**
     * Null until setViewModel is called. The subclass stores it and requests a rebind but binds no
     * view to it.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel mViewModel;

    protected IntercityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView arriveButton
            , android.widget.TextView mapPanel
            , android.widget.FrameLayout emptyContainer
            , androidx.recyclerview.widget.RecyclerView orderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arriveButton = arriveButton;
        this.mapPanel = mapPanel;
        this.emptyContainer = emptyContainer;
        this.orderList = orderList;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel viewModel);

    @NonNull
    public static IntercityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return (IntercityOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_order_detail, root, attachToRoot, null);
    }
}
