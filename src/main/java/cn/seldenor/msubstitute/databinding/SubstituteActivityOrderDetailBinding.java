/*
 * Declares the views of the designated-driver order screen that code uses directly: the address
 * panel, the three sliders and the price-detail text. It also holds the
 * SubstituteOrderDetailViewModel variable. A subclass supplies the views and implements
 * setViewModel, and inflate goes through DataBindingUtil, which reaches this module's mapper by
 * layout id.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.R;
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel;

/**
 * Holds the views of substitute_activity_order_detail that the order screen uses (the three
 * sliders, the price-detail bar, the address panel) and its SubstituteOrderDetailViewModel variable.
 */
public abstract class SubstituteActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final SeekBar seekbarEnd;
    @NonNull
    public final SeekBar seekbarGoOn;
    @NonNull
    public final SeekBar seekbarStart;
    @NonNull
    public final TextView tvPriceDetail;
    /**
     * Protected and read through getViewModel; writes go through setViewModel so the screen is
     * marked dirty.
     */
    @Bindable
    protected SubstituteOrderDetailViewModel mViewModel;

    protected SubstituteActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llAddress
            , SeekBar seekbarEnd
            , SeekBar seekbarGoOn
            , SeekBar seekbarStart
            , TextView tvPriceDetail) {
        // The base class uses _localFieldCount to size its observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddress = llAddress;
        this.seekbarEnd = seekbarEnd;
        this.seekbarGoOn = seekbarGoOn;
        this.seekbarStart = seekbarStart;
        this.tvPriceDetail = tvPriceDetail;
    }

    /**
     * Implemented by the binding class that the mapper builds for this layout.
     */
    public abstract void setViewModel(@Nullable SubstituteOrderDetailViewModel viewModel);

    @Nullable
    public SubstituteOrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SubstituteActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the layout id through the module's mapper, which throws if the
        // root's tag is not "layout/substitute_activity_order_detail_0".
        return DataBindingUtil.inflate(inflater, R.layout.substitute_activity_order_detail, root, attachToRoot);
    }
}
