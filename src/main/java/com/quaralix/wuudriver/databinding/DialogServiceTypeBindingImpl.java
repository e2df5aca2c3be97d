/*
 * Drives the service-type chooser from a MainViewModel.ServiceTypeDialog. setVmServiceType sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings recomputes the visibility of
 * eight views whenever either bit is set, but attaches the six click listeners only under 0x2. The
 * listeners are built once in the constructor. Each one reports its own number through
 * _internalCallbackOnClick, which forwards it to the current dialog object, so a click always
 * reaches whatever object was set last.
 */
package com.quaralix.wuudriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import com.quaralix.wuudriver.generated.callback.OnClickListener;

/**
 * Binds dialog_service_type to vm_service_type: each row shows when the driver holds its service
 * type (isTypeX() == 1), the two headers by isPassengerType() and isTypeFiveOrSeven(); a row's
 * click calls onClickView with its code (special car 8, designated driver 4, taxi 5, city bus 6,
 * errand 7, call-car 10).
 */
public class DialogServiceTypeBindingImpl extends DialogServiceTypeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view, rows included, is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public DialogServiceTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two headers in slots 1 and 5, and six rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogServiceTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-row map passed to the base class: 8 call-car, 4 city bus, 7 errand, 2 special, 3
        // substitute, 6 taxi.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The rows' binding tags are dropped too, since they were found by tag like the headers.
        this.tvServiceTypeCallCar.setTag(null);
        this.tvServiceTypeCityBus.setTag(null);
        this.tvServiceTypeErrand.setTag(null);
        this.tvServiceTypeSpecial.setTag(null);
        this.tvServiceTypeSubstitute.setTag(null);
        this.tvServiceTypeTaxi.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll, so the first pass, which has bit 0x2 set,
        // can attach them.
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback10 = new OnClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "bind everything": visibility (tested with 0x3) and listeners
                // (tested with 0x2).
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
        // Only vm_service_type is accepted; the cast throws if a different type is passed under
        // that id.
        if (BR.vm_service_type == variableId) {
            setVmServiceType((com.quaralix.wuudriver.viewmodel.MainViewModel.ServiceTypeDialog) variable);
        }
        else {
            // Reports that this binding has no such variable, so the caller can try another
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmServiceType(@Nullable com.quaralix.wuudriver.viewmodel.MainViewModel.ServiceTypeDialog VmServiceType) {
        this.mVmServiceType = VmServiceType;
        synchronized(this) {
            // ORed so that a pending 0x2 survives. Example: flags 0x2 become 0x3, so one pass
            // recomputes visibility and attaches listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that vm_service_type changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm_service_type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass uses the same object even if the setter runs
        // meanwhile.
        com.quaralix.wuudriver.viewmodel.MainViewModel.ServiceTypeDialog vmServiceType = mVmServiceType;

        // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so visibility is redone, but 0x1 & 0x2 = 0, so
        // the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the exact value 1 shows a view; 0, 2 or a null dialog all give GONE. The same
            // test holds on every line below.
            this.mboundView1.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isPassengerType() == 1));
            this.tvServiceTypeSpecial.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeTwo() == 1));
            this.tvServiceTypeSubstitute.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeFour() == 1));
            this.tvServiceTypeCityBus.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeSix() == 1));
            // This header is independent of the taxi and errand rows: with isTypeFiveOrSeven() ==
            // 1 but isTypeFive() == 0, the header shows over a hidden taxi row.
            this.mboundView5.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeFiveOrSeven() == 1));
            this.tvServiceTypeTaxi.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeFive() == 1));
            this.tvServiceTypeErrand.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeSeven() == 1));
            this.tvServiceTypeCallCar.setVisibility(visibleIf(vmServiceType != null && vmServiceType.isTypeTen() == 1));
        }
        // Listeners never change, so they are set only on a full invalidation and not on every
        // variable change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvServiceTypeSpecial.setOnClickListener(mCallback8);
            this.tvServiceTypeSubstitute.setOnClickListener(mCallback4);
            this.tvServiceTypeCityBus.setOnClickListener(mCallback6);
            this.tvServiceTypeTaxi.setOnClickListener(mCallback5);
            this.tvServiceTypeErrand.setOnClickListener(mCallback7);
            this.tvServiceTypeCallCar.setOnClickListener(mCallback10);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take no space in the list.
     */
    private static int visibleIf(boolean shown) {
        return shown ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so the listener uses the current dialog rather than the
        // one present at binding.
        com.quaralix.wuudriver.viewmodel.MainViewModel.ServiceTypeDialog vmServiceType = mVmServiceType;
        // With no dialog set, a click is dropped silently.
        if (vmServiceType != null) {
            vmServiceType.onClickView(sourceId);
        }
    }
    /**
     * Set to all ones here, but the constructor's invalidateAll replaces it with 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
