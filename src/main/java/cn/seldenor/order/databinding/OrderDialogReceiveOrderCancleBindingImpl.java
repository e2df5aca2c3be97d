/*
 * Keeps the cancelled-order dialog's two address texts and its button in step with the view model.
 * setViewModel and every observable change set a single dirty bit. executeBindings clears it and
 * reapplies both texts and the click listener together, re-registering the two address observables
 * each time so their listeners track the current view model.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds order_dialog_receive_order_cancle to its viewModel; every change of a watched field rebinds the layout.
 */
public class OrderDialogReceiveOrderCancleBindingImpl extends OrderDialogReceiveOrderCancleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderDialogReceiveOrderCancleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: the root LinearLayout at 0, then origin text, destination
        // text and button at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderDialogReceiveOrderCancleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, registered as ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOriginAddress.setTag(null);
        this.tvDestinationAddress.setTag(null);
        this.btnKnow.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than viewModel, so a caller learns the layout has no
            // such variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Every field id maps to the same bit. For example, a new destination address rebinds the
        // origin text and the listener as well.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a change raised during this
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel v = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> obs0 = v == null ? null : v.getOriginAddress();
        // Registering each observable under a fixed id replaces the listener from the previous
        // pass; null unregisters it.
        updateRegistration(0, obs0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAddress, obs0 == null ? null : obs0.get());
        androidx.databinding.ObservableField<java.lang.String> obs1 = v == null ? null : v.getDestinationAddress();
        updateRegistration(1, obs1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationAddress, obs1 == null ? null : obs1.get());
        // The lambda captures v, so a tap reaches the view model that was current at this pass; no
        // view model means no listener.
        this.btnKnow.setOnClickListener(v == null ? null : view -> v.onClick(1));
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
