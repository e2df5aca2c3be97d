/*
 * Declares the route row binding: its single name view and the route item it shows, which the
 * subclass stores and writes to that view.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_route_item, one route of the route list.
 */
public abstract class IntercityRouteItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView routeName;
    /**
     * Read by the subclass's binding pass; setRouteItem stores it and schedules that pass.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel.RouteItem mRouteItem;

    protected IntercityRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView routeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeName = routeName;
    }

    public abstract void setRouteItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel.RouteItem routeItem);
}
