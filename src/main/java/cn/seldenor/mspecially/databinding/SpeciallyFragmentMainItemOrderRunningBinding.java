/*
 * Declares the four text views and the RobTipItem variable of the running-order tip row. A
 * subclass passes the views in through the constructor and implements setOrderRuningBean. inflate
 * builds the row through the default binding component and returns it as this type.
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
 * Holds the views of specially_fragment_main_item_order_running (the running or booked order's tip) and its RobTipItem.
 */
public abstract class SpeciallyFragmentMainItemOrderRunningBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRemind;
    @NonNull
    public final android.widget.TextView tvPassengers;
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.RobTipItem mOrderRuningBean;

    public SpeciallyFragmentMainItemOrderRunningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvMessage
            , android.widget.TextView tvName
            , android.widget.TextView tvRemind
            , android.widget.TextView tvPassengers) {
        // _localFieldCount sizes the base class's table of observable registrations for this row.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvRemind = tvRemind;
        this.tvPassengers = tvPassengers;
    }

    public abstract void setOrderRuningBean(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.RobTipItem OrderRuningBean);

    @NonNull
    public static SpeciallyFragmentMainItemOrderRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflateInternal builds the binding registered for
        // specially_fragment_main_item_order_running.
        return (SpeciallyFragmentMainItemOrderRunningBinding) inflateInternal(inflater, R.layout.specially_fragment_main_item_order_running, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
