/*
 * It has no bindable variable, so the four TextViews are fixed at construction and nothing is
 * bound into them; inflate builds the layout and returns the concrete subclass through a cast.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.seldenor.intercitybus.R;

/**
 * Holds the views of intercity_activity_nv_order_detail, the navigation to a passenger: who, where, how far, and how the route plan went.
 */
public abstract class IntercityActivityNvOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView passengerName;
    @NonNull
    public final android.widget.TextView targetAddress;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView naviStatus;

    /**
     * Protected, so only subclasses build it; each TextView is stored as passed.
     */
    protected IntercityActivityNvOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView passengerName
            , android.widget.TextView targetAddress
            , android.widget.TextView distanceText
            , android.widget.TextView naviStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerName = passengerName;
        this.targetAddress = targetAddress;
        this.distanceText = distanceText;
        this.naviStatus = naviStatus;
    }

    @NonNull
    public static IntercityActivityNvOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so no custom DataBindingComponent applies to this inflation;
        // with attachToRoot false, root only supplies layout parameters.
        return (IntercityActivityNvOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_activity_nv_order_detail, root, attachToRoot, null);
    }
}
