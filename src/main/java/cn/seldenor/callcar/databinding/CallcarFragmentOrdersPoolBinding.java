/*
 * Subclasses supply setVm and the binding logic; inflate is the way in, inflating the order pool
 * layout and returning its binding through the generic inflateInternal call.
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
import cn.seldenor.callcar.viewmodel.CallCarOrderPoolsViewModel;

/**
 * Holds the list of callcar_fragment_orders_pool (the call-car order pool page) and its CallCarOrderPoolsViewModel variable.
 */
public abstract class CallcarFragmentOrdersPoolBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView brvLoad;

    /**
     * Assigning this field directly skips the dirty bit and immediate pass that the subclass's
     * setVm performs.
     */
    @Bindable
    public CallCarOrderPoolsViewModel mVm;

    /**
     * _localFieldCount is the number of observables the subclass watches; brvLoad is the
     * RecyclerView it pulled from the layout.
     */
    public CallcarFragmentOrdersPoolBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView brvLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brvLoad = brvLoad;
    }

    public abstract void setVm(@Nullable CallCarOrderPoolsViewModel vm);

    @NonNull
    public static CallcarFragmentOrdersPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set through DataBindingUtil; with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.<CallcarFragmentOrdersPoolBinding>inflateInternal(inflater, R.layout.callcar_fragment_orders_pool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
