/*
 * Declares the route list screen's binding. It keeps the RecyclerView that the screen fills and a
 * view model slot, and inflate builds the binding for the route list layout.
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
 * Holds the views of intercity_route_list_activity, the route list.
 */
public abstract class IntercityRouteListActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView routeList;
    /**
     * Stored by setViewModel in the subclass.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel mViewModel;

    protected IntercityRouteListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView routeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeList = routeList;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel viewModel);

    /**
     * Inflates R.layout.intercity_route_list_activity through ViewDataBinding.inflateInternal with
     * no DataBindingComponent. root and attachToRoot follow LayoutInflater, so with attachToRoot
     * false the root only supplies layout parameters.
     */
    @NonNull
    public static IntercityRouteListActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (IntercityRouteListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_route_list_activity, root, attachToRoot, null);
    }
}
