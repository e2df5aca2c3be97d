/*
 * Keeps three text views in step with three ObservableField strings of
 * SubstituteTaxationFormViewModel, using five dirty bits: 0x1 title, 0x2 pickup, 0x4 destination,
 * 0x8 new vm and 0x10 full refresh. setVm and invalidateAll set the last two bits, which makes
 * executeBindings register the three fields again and write every text. After that, a single field
 * change rewrites only its own view.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel;

import app.binding.ids.BR;

/**
 * Binds the form's title, pickup and destination to vm's fields; a tap on the pickup is vm
 * click 1, on the destination click 2.
 */
public class SubstituteActivityTaxationFormBindingImpl extends SubstituteActivityTaxationFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public SubstituteActivityTaxationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubstituteActivityTaxationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, registered in executeBindings as ids 0 (title), 1 (pickup) and 2
        // (destination).
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The title view gets no listener. Only the pickup and destination views turn taps into
        // codes.
        this.mboundView2.setOnClickListener(v -> click(1));
        this.mboundView3.setOnClickListener(v -> click(2));
        setRootTag(root);
        invalidateAll();
    }

    private void click(int type) {
        // Reads mVm when the tap happens, so a vm set after construction is used, and a tap with
        // no vm is dropped.
        SubstituteTaxationFormViewModel vm = mVm;
        if (vm != null) {
            vm.onClick(type);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit, which executeBindings treats the same as a new vm.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((SubstituteTaxationFormViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SubstituteTaxationFormViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId 0, 1 or 2 becomes bit 0x1, 0x2 or 0x4, matching the checks in
            // executeBindings.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubstituteTaxationFormViewModel vm = mVm;
        // 0x18 covers the vm and full-refresh bits. After setVm the flags are 0x8, so all three
        // fields are registered again and all three texts are set.
        boolean all = (dirtyFlags & 0x18L) != 0;
        ObservableField<String> title = vm == null ? null : vm.title();
        ObservableField<String> pickup = vm == null ? null : vm.getPickupAddress();
        ObservableField<String> destination = vm == null ? null : vm.getDestinationAddress();
        // Registering a null field removes the listener from the previous vm's field.
        if (all) {
            updateRegistration(0, title);
            updateRegistration(1, pickup);
            updateRegistration(2, destination);
        }
        if (all || (dirtyFlags & 0x1L) != 0) {
            // With no vm, or a field with no value, the text is set to null.
            TextViewBindingAdapter.setText(mboundView1, title == null ? null : title.get());
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, pickup == null ? null : pickup.get());
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(mboundView3, destination == null ? null : destination.get());
        }
    }

    /**
     * Starts with every bit set, so the binding is pending before the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
