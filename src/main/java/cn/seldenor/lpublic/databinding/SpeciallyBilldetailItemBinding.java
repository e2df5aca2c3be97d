/*
 * Abstract binding for one bill-detail row. It keeps the price and title views in public fields
 * and leaves setPriceDetail, which stores the PriceDetail in mPriceDetail, to a subclass.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail;

/**
 * Holds the views of specially_billdetail_item and its bindable PriceDetail.
 */
public abstract class SpeciallyBilldetailItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    /**
     * The price line most recently passed to setPriceDetail; null until one is set.
     */
    @Bindable
    public PriceDetail mPriceDetail;

    public SpeciallyBilldetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView priceText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setPriceDetail(@Nullable PriceDetail PriceDetail);
}
