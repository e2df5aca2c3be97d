/*
 * Declares the typed handle for the taxi order layout: the six views the activity reaches by id
 * and the view model variable. A subclass fills the fields through the constructor and implements
 * setViewModel. inflate builds the view through ViewDataBinding.inflateInternal, which asks the
 * mappers for this layout's binding.
 */
package cn.seldenor.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.taxi.R;
import cn.seldenor.taxi.viewmodel.TaxiOrderDetailViewModel;

/**
 * Holds the id-bearing views of taxi_activity_order_detail (the guidance container, the address
 * panel, the price line and the three stage sliders) and its TaxiOrderDetailViewModel variable.
 */
public abstract class TaxiActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final FrameLayout navContainer;
    @NonNull
    public final SeekBar seekbarEnd;
    @NonNull
    public final SeekBar seekbarGoOn;
    @NonNull
    public final SeekBar seekbarStart;
    @NonNull
    public final TextView tvPrice;
    /**
     * Written by setViewModel; stays null until the activity sets a model.
     */
    @Bindable
    protected TaxiOrderDetailViewModel mViewModel;

    protected TaxiActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llAddress
            , FrameLayout navContainer
            , SeekBar seekbarEnd
            , SeekBar seekbarGoOn
            , SeekBar seekbarStart
            , TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddress = llAddress;
        this.navContainer = navContainer;
        this.seekbarEnd = seekbarEnd;
        this.seekbarGoOn = seekbarGoOn;
        this.seekbarStart = seekbarStart;
        this.tvPrice = tvPrice;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable TaxiOrderDetailViewModel viewModel);

    @Nullable
    public TaxiOrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TaxiActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // The cast holds because the mapper returns this layout's binding for the matching root
        // tag and throws on any other tag.
        return (TaxiActivityOrderDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.taxi_activity_order_detail, root, attachToRoot, null);
    }

    @NonNull
    public static TaxiActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }
}
