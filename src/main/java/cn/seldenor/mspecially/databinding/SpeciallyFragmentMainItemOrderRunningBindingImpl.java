/*
 * Binds the running-order tip row to a RobTipItem. Its name and remind texts are observable fields
 * registered in slots 0 and 1, so their changes rebind the row. The message and passenger texts
 * are plain getters. A tap anywhere on the root calls onClickView(1) on the bound item. setter,
 * onFieldChange and invalidateAll all set the same single dirty bit in mDirtyFlags.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_fragment_main_item_order_running to its orderRuningBean; every change of a watched field rebinds the layout.
 */
public class SpeciallyFragmentMainItemOrderRunningBindingImpl extends SpeciallyFragmentMainItemOrderRunningBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyFragmentMainItemOrderRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root LinearLayout at index 0 and the four TextViews at 1 to
        // 4, in the order the next constructor passes them up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SpeciallyFragmentMainItemOrderRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching registrations 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        this.tvRemind.setTag(null);
        this.tvPassengers.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are cleared and the click is unset until an item
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the all-ones starting value; executeBindings
            // tests only for non-zero.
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
        // Only orderRuningBean is accepted; for any other id the method returns false and changes
        // nothing.
        if (BR.orderRuningBean == variableId) {
            setOrderRuningBean((cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.RobTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderRuningBean(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.RobTipItem OrderRuningBean) {
        this.mOrderRuningBean = OrderRuningBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderRuningBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // The changed field is not checked; any change rebinds the whole row, and returning
            // true asks the base class to schedule that pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a change made during the pass sets the bit again
            // and causes another pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.RobTipItem v = mOrderRuningBean;
        androidx.databinding.ObservableField<java.lang.String> obs0 = v == null ? null : v.getNameText();
        // Registering a null observable, as happens when the item is null, drops the listener on
        // the previous item's field.
        updateRegistration(0, obs0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, obs0 == null ? null : obs0.get());
        androidx.databinding.ObservableField<java.lang.String> obs1 = v == null ? null : v.getRemindText();
        updateRegistration(1, obs1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemind, obs1 == null ? null : obs1.get());
        // Message and passenger texts are not observed, so they refresh only when another pass
        // runs.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, v == null ? null : v.getMessage());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengers, v == null ? null : v.getPassengersText());
        // The root, not a child view, takes the click, and the lambda keeps the item bound in this
        // pass; a null item removes the listener.
        this.mboundView0.setOnClickListener(v == null ? null : view -> v.onClickView(1));
    }
    /**
     * All bits set at construction, so hasPendingBindings is true until the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
