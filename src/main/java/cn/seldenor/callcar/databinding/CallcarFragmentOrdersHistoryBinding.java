/*
 * Gives the history layout's RecyclerView and view-model slot to subclasses, which pass in the
 * observed field count and implement setViewModel; inflate builds the binding with the default
 * component.
 */
package cn.seldenor.callcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel;

/**
 * Holds the list of callcar_fragment_orders_history (the call-car history page) and its CallCarOrderHistoryViewModel variable.
 */
public abstract class CallcarFragmentOrdersHistoryBinding extends ViewDataBinding {
    /**
     * Fixed at construction and never null.
     */
    @NonNull
    public final RecyclerView brvLoad;

    /**
     * Stays null until a subclass's setViewModel stores it, and getViewModel returns it as is.
     */
    @Bindable
    public CallCarOrderHistoryViewModel mViewModel;

    public CallcarFragmentOrdersHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView brvLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brvLoad = brvLoad;
    }

    public abstract void setViewModel(@Nullable CallCarOrderHistoryViewModel viewModel);

    @Nullable
    public CallCarOrderHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CallcarFragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<CallcarFragmentOrdersHistoryBinding>inflateInternal(inflater, R.layout.callcar_fragment_orders_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
