/*
 * Turns the running-order view model into view state. Construction, setViewModel and any change of
 * a watched observable all set the same single dirty bit. executeBindings consumes that bit and
 * rewrites every bound view in one pass. The three observables (start address, end address,
 * background color) are re-registered on each pass, so listeners follow whichever view model is
 * current.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds order_dialog_order_running to its viewModel; every change of a watched field rebinds the layout.
 */
public class OrderDialogOrderRunningBindingImpl extends OrderDialogOrderRunningBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderDialogOrderRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapBindings collects: index 0 is the root LinearLayout, and 1
        // to 3 are the start text, end text and go button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderDialogOrderRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the registration ids 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvEndAddress.setTag(null);
        this.btnGo.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this replaces them with 0x1 and
        // schedules the first bind.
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
            setViewModel((cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel ViewModel) {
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
        // Any field id sets the one dirty bit, so a change in any one of the three observables
        // rebinds all views. Returning true reports the change as handled.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets the bit again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel v = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> obs0 = v == null ? null : v.getStartAddress();
        // Registering id 0 moves the change listener onto this observable, or drops it when there
        // is no view model.
        updateRegistration(0, obs0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, obs0 == null ? null : obs0.get());
        androidx.databinding.ObservableField<java.lang.String> obs1 = v == null ? null : v.getEndAddress();
        updateRegistration(1, obs1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, obs1 == null ? null : obs1.get());
        androidx.databinding.ObservableField<java.lang.Integer> obs2 = v == null ? null : v.getBgColor();
        updateRegistration(2, obs2);
        java.lang.Integer bgColor = obs2 == null ? null : obs2.get();
        // Only a non-null, non-zero value is applied as a background resource. With null or 0 the
        // root keeps its earlier background; for example, if the value goes from a resource id to
        // 0, the first background stays.
        if (bgColor != null && bgColor != 0) this.mboundView0.setBackgroundResource(bgColor);
        // With no view model the listener is cleared; otherwise a tap calls onClick(1) on the view
        // model captured in v during this pass.
        this.btnGo.setOnClickListener(v == null ? null : view -> v.onClick(1));
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
