/*
 * Watches one observable, the view model's dateText field, in local slot 0. setViewModel marks bit
 * 0x1 and schedules a rebind; a change in that field reaches onFieldChange, which marks 0x2 and
 * returns true so a rebind follows. Each pass reads dateText again, moves the registration to the
 * current field and writes its value into the TextView.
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
 * Binds the day bar: its text follows the view model's dateText.
 */
public class IntercityCalendarLayoutBindingImpl extends IntercityCalendarLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityCalendarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the dateText TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IntercityCalendarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, used for dateText in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings reads no bits, so any nonzero value here leads to a full pass.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass instead of running it, so the text updates on the next rebind, not
        // before the setter returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // A change in any slot counts; true tells the base class the binding is now dirty.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> date = viewModel != null ? viewModel.getDateText() : null;
        // Re-registers slot 0 on every pass, so a new view model's field replaces the old one and
        // a null field drops the listener.
        updateRegistration(0, date);
        // With no view model or a null field, the text is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date != null ? date.get() : null);
    }
}
