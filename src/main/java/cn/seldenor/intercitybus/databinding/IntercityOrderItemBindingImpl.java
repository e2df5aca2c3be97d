/*
 * Binds one schedule row. The constructor collects the row's eight text views from the nine slots
 * that mapBindings fills. setOrderItem stores the item, sets a dirty bit and schedules a pass.
 * executeBindings then reads each of the item's eight observable fields once and writes each to
 * its matching view. Nothing registers on those fields, so a change to one reaches the row only
 * when something rebinds it.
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
 * Binds one of the driver's schedules; a tap on the row reaches the screen through its list adapter.
 */
public class IntercityOrderItemBindingImpl extends IntercityOrderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4; bit 0x1
     * marks a new orderItem, and executeBindings clears all bits.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 8 are the text views, hence a count of 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IntercityOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag each bound view carried so that mapBindings could find it; setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.originText.setTag(null);
        this.destinationText.setTag(null);
        this.carPlateText.setTag(null);
        this.remainText.setTag(null);
        this.soldText.setTag(null);
        this.distanceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts the first pass, so the row shows empty text until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, and hasPendingBindings stays true
            // until executeBindings runs.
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
        // Only orderItem is accepted. Any other id returns false so the caller knows this layout
        // has no such variable, and a value of the wrong type fails at the cast.
        if (BR.orderItem == variableId) {
            setOrderItem((cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.OrderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrderItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.OrderItem orderItem) {
        this.mOrderItem = orderItem;
        synchronized (this) {
            // Example: after the constructor's 0x4, setting an item gives 0x5; the next
            // executeBindings rebinds every view and leaves 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, since the local field count is 0, so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the item is read, so a set that lands after this point
            // leaves a bit behind and leads to another pass.
            mDirtyFlags = 0;
        }
        // Reads the field once so that every view in this pass comes from the same item.
        cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.OrderItem orderItem = mOrderItem;
        // A null item passes null to every view, which TextViewBindingAdapter shows as empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderItem != null ? orderItem.getTimeText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, orderItem != null ? orderItem.getOrigin().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, orderItem != null ? orderItem.getDestination().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carPlateText, orderItem != null ? orderItem.getCarPlate().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainText, orderItem != null ? orderItem.getRemainText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldText, orderItem != null ? orderItem.getSoldText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, orderItem != null ? orderItem.getDistanceText().get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderItem != null ? orderItem.getStatusText().get() : null);
    }
}
