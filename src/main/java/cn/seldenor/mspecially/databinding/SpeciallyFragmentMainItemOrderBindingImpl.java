/*
 * Binds an order row to an OrderBean. Seven observable fields of the bean are registered as local
 * fields, so a change to any of them marks the binding dirty. executeBindings then copies the bean
 * into the eight text views, the root's bottom margin, tvTime's visibility, tvEnd's colour and the
 * grab button's click. Every setter and every field change sets the same single dirty bit, so any
 * change rebinds every view. Dirty state lives in mDirtyFlags and is only touched while
 * synchronized on the binding.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_fragment_main_item_order to its orderBean; every change of a watched field rebinds the layout.
 */
public class SpeciallyFragmentMainItemOrderBindingImpl extends SpeciallyFragmentMainItemOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyFragmentMainItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views from the layout: the root LinearLayout at index 0, the
        // eight TextViews at 1 to 8 and the Button at 9, which the next constructor casts in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SpeciallyFragmentMainItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching registration ids 0 to 6 used in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout put on the mapped views, so the root tag set next is the only
        // binding marker left.
        this.mboundView0.setTag(null);
        this.tvAppointment.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        this.tvNickName.setTag(null);
        this.tvStart.setTag(null);
        this.tvEnd.setTag(null);
        this.tvDistance.setTag(null);
        this.tvPrice.setTag(null);
        this.btnGrab.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the views are filled with their
        // null-bean defaults before any OrderBean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the all-ones starting value with the one bit
            // that executeBindings tests only for being non-zero.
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
        // Any other variable id leaves the binding untouched and returns false, telling the caller
        // this layout has no such variable.
        if (BR.orderBean == variableId) {
            setOrderBean((cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.OrderBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the orderBean property before the rebind is requested, so
        // observers of the binding see the new bean first.
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which field changed is ignored: every change sets the same bit, and returning true makes
        // the base class schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that lands during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.OrderBean v = mOrderBean;
        androidx.databinding.ObservableInt obs0 = v == null ? null : v.getBottomMargin();
        // updateRegistration moves slot 0's listener from the previous observable to this one; a
        // null bean passes null and so unregisters every slot.
        updateRegistration(0, obs0);
        android.view.ViewGroup.LayoutParams params = this.mboundView0.getLayoutParams();
        // Only MarginLayoutParams carry a bottom margin; other params are left alone, and a null
        // bean or missing observable gives a margin of 0.
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) params).bottomMargin = obs0 == null ? 0 : obs0.get();
            this.mboundView0.setLayoutParams(params);
        }
        androidx.databinding.ObservableField<java.lang.CharSequence> obs1 = v == null ? null : v.getAddressText();
        updateRegistration(1, obs1);
        // The bean's addressText is what tvTime shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, obs1 == null ? null : obs1.get());
        androidx.databinding.ObservableField<java.lang.String> obs2 = v == null ? null : v.getUserName();
        updateRegistration(2, obs2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, obs2 == null ? null : obs2.get());
        androidx.databinding.ObservableField<java.lang.String> obs3 = v == null ? null : v.getNickName();
        updateRegistration(3, obs3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, obs3 == null ? null : obs3.get());
        androidx.databinding.ObservableField<java.lang.String> obs4 = v == null ? null : v.getStartAddress();
        updateRegistration(4, obs4);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, obs4 == null ? null : obs4.get());
        androidx.databinding.ObservableField<java.lang.CharSequence> obs5 = v == null ? null : v.getDistanceText();
        updateRegistration(5, obs5);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, obs5 == null ? null : obs5.get());
        androidx.databinding.ObservableField<java.lang.CharSequence> obs6 = v == null ? null : v.getPrice();
        updateRegistration(6, obs6);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, obs6 == null ? null : obs6.get());
        // Appointment text, end text, end colour and timeFlag are plain getters, not registered,
        // so they refresh only when setOrderBean, invalidateAll or a watched field triggers a
        // pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppointment, v == null ? null : v.getAppointmentText());
        // tvTime is shown only when timeFlag is exactly 1; a null bean or any other value, say 0
        // or 2, hides it with GONE.
        this.tvTime.setVisibility(v != null && v.getTimeFlag() == 1 ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, v == null ? null : v.getEndText());
        cn.seldenor.lpublic.config.BindingAdapterKt.setStatusTextColor(this.tvEnd, v == null ? 0 : v.getEndColor());
        // The lambda captures this pass's bean, so a tap calls onClickView(1) on it; a null bean
        // removes the listener.
        this.btnGrab.setOnClickListener(v == null ? null : view -> v.onClickView(1));
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
