/*
 * Declares the order list, the refresh and listen buttons and the viewModel variable of the main
 * fragment layout. A concrete subclass maps the views into these fields and implements
 * setViewModel. inflate creates the binding with the default component.
 */
package cn.seldenor.mspecially.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.R;

/**
 * Holds the views of specially_fragment_main (the order list, the refresh and listen buttons) and its SpeciallyMainViewModel.
 */
public abstract class SpeciallyFragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrders;
    @NonNull
    public final android.widget.Button btnRefresh;
    @NonNull
    public final android.widget.Button btnListen;
    /**
     * Set through setViewModel and read when the button listeners are bound.
     */
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel mViewModel;

    /**
     * Views arrive in mapped order; _localFieldCount gives the number of watched observables.
     */
    public SpeciallyFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvOrders
            , android.widget.Button btnRefresh
            , android.widget.Button btnListen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrders = rvOrders;
        this.btnRefresh = btnRefresh;
        this.btnListen = btnListen;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel ViewModel);

    @NonNull
    public static SpeciallyFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates specially_fragment_main and returns its binding.
        return (SpeciallyFragmentMainBinding) inflateInternal(inflater, R.layout.specially_fragment_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
