/*
 * Binds one bill-detail line, a title and a price each with its own text color, from a PriceDetail
 * value. Only setPriceDetail and invalidateAll mark the binding dirty. executeBindings then
 * rewrites both texts and both colors together from the value's getters.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

public class SpeciallyBilldetailItemBindingImpl extends SpeciallyBilldetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SpeciallyBilldetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from the inflated root: the root layout in slot 0 and the two text views in
        // slots 1 and 2. No ids are mapped separately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SpeciallyBilldetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange always returns false. Edits inside
        // a PriceDetail that is already set stay off screen until it is set again or invalidateAll
        // runs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; executeBindings tests 0x3, so this refreshes the same
            // way a new PriceDetail does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the priceDetail id is handled; any other id returns false without touching the
        // binding.
        if (BR.priceDetail == variableId) {
            setPriceDetail((cn.seldenor.lpublic.data.entry.data.specially.PriceDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceDetail(@Nullable cn.seldenor.lpublic.data.entry.data.specially.PriceDetail PriceDetail) {
        this.mPriceDetail = PriceDetail;
        synchronized(this) {
            // Sets 0x1 without comparing against the old value, so setting the same PriceDetail
            // again still rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter running during the bind
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceDetailTextPrice = null;
        cn.seldenor.lpublic.data.entry.data.specially.PriceDetail priceDetail = mPriceDetail;
        int priceDetailText2Color = 0;
        int priceDetailTextColor = 0;
        java.lang.String priceDetailTextTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null PriceDetail leaves both texts null and both colors 0, and those defaults
                // are still written below.
                if (priceDetail != null) {
                    // read priceDetail.textPrice
                    priceDetailTextPrice = priceDetail.getTextPrice();
                    // read priceDetail.text2Color
                    priceDetailText2Color = priceDetail.getText2Color();
                    // read priceDetail.textColor
                    priceDetailTextColor = priceDetail.getTextColor();
                    // read priceDetail.textTitle
                    priceDetailTextTitle = priceDetail.getTextTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colors cross the getter names: text2Color goes to the price text and textColor
            // to the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDetailTextPrice);
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextColorValue(this.priceText, priceDetailText2Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceDetailTextTitle);
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextColorValue(this.titleText, priceDetailTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
