/*
 * Declares the fields of one order row and its orderBean variable. A concrete subclass fills them
 * from the mapped views and implements setOrderBean. inflate builds a row with the default binding
 * component.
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
 * Holds the views of specially_fragment_main_item_order (an order to grab: time, passenger, addresses, distance, price, the grab button) and its OrderBean.
 */
public abstract class SpeciallyFragmentMainItemOrderBinding extends ViewDataBinding {
    /**
     * The row's texts, in constructor order, cover appointment, time, user and nick names, start
     * and end, distance and price.
     */
    @NonNull
    public final android.widget.TextView tvAppointment;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvStart;
    @NonNull
    public final android.widget.TextView tvEnd;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.Button btnGrab;
    /**
     * Set through setOrderBean, which a concrete subclass implements.
     */
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.OrderBean mOrderBean;

    /**
     * Views must be passed in the order the layout mapping yields them, matching the assignments
     * below.
     */
    public SpeciallyFragmentMainItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvAppointment
            , android.widget.TextView tvTime
            , android.widget.TextView tvUserName
            , android.widget.TextView tvNickName
            , android.widget.TextView tvStart
            , android.widget.TextView tvEnd
            , android.widget.TextView tvDistance
            , android.widget.TextView tvPrice
            , android.widget.Button btnGrab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppointment = tvAppointment;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvNickName = tvNickName;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvDistance = tvDistance;
        this.tvPrice = tvPrice;
        this.btnGrab = btnGrab;
    }

    /**
     * Accepts null as well as an OrderBean.
     */
    public abstract void setOrderBean(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.OrderBean OrderBean);

    @NonNull
    public static SpeciallyFragmentMainItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row is returned without being added to root.
        return (SpeciallyFragmentMainItemOrderBinding) inflateInternal(inflater, R.layout.specially_fragment_main_item_order, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
