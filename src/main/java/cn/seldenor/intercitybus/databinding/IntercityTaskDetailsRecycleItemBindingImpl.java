/*
 * Binds a passenger's card from one order item. The constructor takes sixteen slots, the root plus
 * fifteen views found by tag, and points the six action texts at the item's onClickView.
 * setOrderItem stores the item and schedules a pass. executeBindings then reads the item's fields
 * once, writing the texts and choosing each visibility by whether a value equals 1. Nothing is
 * registered on the item's fields, so the card changes only when it is bound again.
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
 * Binds a passenger's card. The toggle, navigate, call, status, cancel and pay buttons are the card's clicks 1 to 6. The toggle text, the visibilities and the status are made afresh by each read, so the screen binds the card again after a toggle.
 */
public class IntercityTaskDetailsRecycleItemBindingImpl extends IntercityTaskDetailsRecycleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    /**
     * All bits are set until invalidateAll leaves 0x4; 0x1 marks a new order item.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityTaskDetailsRecycleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root and fifteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IntercityTaskDetailsRecycleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.outTimeText.setTag(null);
        this.newOrderText.setTag(null);
        this.passengerNameText.setTag(null);
        this.passengerCountText.setTag(null);
        this.originText.setTag(null);
        this.destinationText.setTag(null);
        this.detailPanel.setTag(null);
        this.remarkText.setTag(null);
        this.priceText.setTag(null);
        this.toggleText.setTag(null);
        this.navigateButton.setTag(null);
        this.callButton.setTag(null);
        this.statusButton.setTag(null);
        this.cancelButton.setTag(null);
        // Each bound view was found by its lookup tag, so all sixteen tags are cleared before the
        // root is tied to this binding.
        this.payButton.setTag(null);
        setRootTag(root);
        // Each listener reads mOrderItem at tap time, so taps follow whichever item is bound at
        // that moment, and a tap while none is bound is ignored.
        this.toggleText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(1);
            }
        });
        this.navigateButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(2);
            }
        });
        this.callButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(3);
            }
        });
        this.statusButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(4);
            }
        });
        this.cancelButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(5);
            }
        });
        this.payButton.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem target = mOrderItem;
            if (target != null) {
                target.onClickView(6);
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
        // orderItem is the one accepted variable; other ids give false.
        if (BR.orderItem == variableId) {
            setOrderItem((cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrderItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem orderItem) {
        this.mOrderItem = orderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel.OrderItem orderItem = mOrderItem;
        // With no item the pass returns before touching any view, so the views keep whatever they
        // last showed.
        if (orderItem == null) {
            return;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outTimeText, orderItem.getOutTimeText().get());
        // Only the value 1 shows the new-order mark; 0 or any other value hides it with GONE.
        this.newOrderText.setVisibility(orderItem.isNewOrder().get() == 1 ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerNameText, orderItem.getPassengerName().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerCountText, orderItem.getPassengerCountText().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, orderItem.getOrigin().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, orderItem.getDestination().get());
        // The same rule applies to the detail panel: 1 shows the remark and price, and any other
        // value collapses them.
        this.detailPanel.setVisibility(orderItem.getDetailVisibility().get() == 1 ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, orderItem.getRemark().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderItem.getPrice().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleText, orderItem.getToggleText().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButton, orderItem.getStatusText().get());
        // A value of 0 leaves the current background in place; any other value is applied as a
        // drawable resource id.
        int background = orderItem.getStatusBackground().get();
        if (background != 0) {
            this.statusButton.setBackgroundResource(background);
        }
        // The status and pay buttons swap. A confirm value of 1 shows status and hides pay, and
        // any other value does the reverse, so exactly one of the two is visible.
        boolean confirm = orderItem.getConfirmVisibility().get() == 1;
        this.statusButton.setVisibility(confirm ? View.VISIBLE : View.GONE);
        this.payButton.setVisibility(confirm ? View.GONE : View.VISIBLE);
        // The cancel button is independent of that swap and shows only for the value 1.
        this.cancelButton.setVisibility(orderItem.getCancelVisibility().get() == 1 ? View.VISIBLE : View.GONE);
    }
}
