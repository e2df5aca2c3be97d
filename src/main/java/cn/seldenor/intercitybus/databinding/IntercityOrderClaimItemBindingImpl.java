/*
 * Fills one open-shift row from a ShiftItem and forwards grab button clicks to the item as
 * onClickView(1). setItem sets bit 0x1 and requests a rebind. executeBindings then copies the time
 * span and six observable texts into the views. The observable texts are read once per pass and
 * never registered, so later changes to them reach the screen only after another setItem or
 * invalidateAll.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds one open shift; its grab button is the row's click 1.
 */
public class IntercityOrderClaimItemBindingImpl extends IntercityOrderClaimItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityOrderClaimItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots and no id map: the root and all eight texts are located by their layout tags.
        // Slots 1 to 8 follow the constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IntercityOrderClaimItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.timeSpanText.setTag(null);
        this.originText.setTag(null);
        this.destinationText.setTag(null);
        this.carPlateText.setTag(null);
        this.moreThanText.setTag(null);
        this.saleText.setTag(null);
        this.aboutText.setTag(null);
        this.grabButton.setTag(null);
        setRootTag(root);
        // The item is read at click time, so a recycled row clicks through to the item it
        // currently shows. With no item set, the click is dropped.
        this.grabButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem target = mItem;
            if (target != null) {
                target.onClickView(1);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted and any other id returns false. A value of the wrong type fails
        // the cast.
        if (BR.item == variableId) {
            setItem((cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered (the local field count is 0), so field changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the item is read, so a setItem during this pass leaves a
            // bit set and triggers another pass.
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel.ShiftItem item = mItem;
        // A null item sets every text to null. A non-null item must return non-null observable
        // fields, because get() is called on each of them directly. The grab button's own text is
        // left to the layout.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSpanText, item != null ? item.getTimeSpan() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, item != null ? item.getOrigin().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, item != null ? item.getDestination().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carPlateText, item != null ? item.getCarPlate().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreThanText, item != null ? item.getMoreThanText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, item != null ? item.getSaleText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, item != null ? item.getAboutText().get() : null);
    }
}
