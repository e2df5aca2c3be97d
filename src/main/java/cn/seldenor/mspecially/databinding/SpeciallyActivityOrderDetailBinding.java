/*
 * Declares the view fields and the viewModel variable of the order detail layout. A concrete
 * subclass fills the fields from the mapped views and implements setViewModel. The activity
 * reaches views such as btnStep and llAddress through these fields, and inflate builds the binding
 * with the default binding component.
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
 * Holds the views of specially_activity_order_detail (guidance, the order card and its buttons) and its SpeciallyOrderDetailViewModel.
 */
public abstract class SpeciallyActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Guide bar, shown only while guideVisible is 1. ivTurn, tvGuide and tvDistance hold the turn
     * icon, the road text and the distance.
     */
    @NonNull
    public final android.widget.LinearLayout llGuide;
    @NonNull
    public final android.widget.ImageView ivTurn;
    @NonNull
    public final android.widget.TextView tvGuide;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvPickUp;
    @NonNull
    public final android.widget.TextView tvAppointment;
    /**
     * Address panel; the activity flips it between VISIBLE and GONE on each toggle command.
     */
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.TextView tvOrigin;
    @NonNull
    public final android.widget.TextView tvDestination;
    @NonNull
    public final android.widget.ImageView ivShrink;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.Button btnNavigate;
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnBack;
    /**
     * The button that advances the trip. Its label follows stepState, and its click listener is
     * set by the activity.
     */
    @NonNull
    public final android.widget.Button btnStep;
    /**
     * Set through setViewModel, which flags the change and requests a rebind.
     */
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel mViewModel;

    /**
     * Views must come in the order the layout mapping yields them. _localFieldCount sizes the
     * table of watched observables.
     */
    public SpeciallyActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llGuide
            , android.widget.ImageView ivTurn
            , android.widget.TextView tvGuide
            , android.widget.TextView tvDistance
            , android.widget.LinearLayout llBottom
            , android.widget.TextView tvPickUp
            , android.widget.TextView tvAppointment
            , android.widget.LinearLayout llAddress
            , android.widget.TextView tvOrigin
            , android.widget.TextView tvDestination
            , android.widget.ImageView ivShrink
            , android.widget.TextView tvPrice
            , android.widget.Button btnNavigate
            , android.widget.Button btnCall
            , android.widget.Button btnCancel
            , android.widget.Button btnBack
            , android.widget.Button btnStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGuide = llGuide;
        this.ivTurn = ivTurn;
        this.tvGuide = tvGuide;
        this.tvDistance = tvDistance;
        this.llBottom = llBottom;
        this.tvPickUp = tvPickUp;
        this.tvAppointment = tvAppointment;
        this.llAddress = llAddress;
        this.tvOrigin = tvOrigin;
        this.tvDestination = tvDestination;
        this.ivShrink = ivShrink;
        this.tvPrice = tvPrice;
        this.btnNavigate = btnNavigate;
        this.btnCall = btnCall;
        this.btnCancel = btnCancel;
        this.btnBack = btnBack;
        this.btnStep = btnStep;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel ViewModel);

    @NonNull
    public static SpeciallyActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates specially_activity_order_detail and returns its binding, built with the default
        // binding component.
        return (SpeciallyActivityOrderDetailBinding) inflateInternal(inflater, R.layout.specially_activity_order_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
