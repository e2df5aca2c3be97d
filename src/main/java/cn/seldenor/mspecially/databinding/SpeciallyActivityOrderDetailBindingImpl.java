/*
 * Keeps the order detail views in step with the view model through one dirty bit. setViewModel,
 * invalidateAll and any change to a watched observable set that bit and request a rebind.
 * executeBindings takes and clears the bit under the lock, re-registers the fourteen observables
 * in slots 0 to 13, and rewrites every view from their current values. With no view model, the
 * data texts and images clear, the guide bar and appointment tag hide, and the six click listeners
 * are removed.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds specially_activity_order_detail to its viewModel; every change of a watched field rebinds the layout.
 */
public class SpeciallyActivityOrderDetailBindingImpl extends SpeciallyActivityOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout at index 0 of the mapped views; the base class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SpeciallyActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 views are mapped: the root plus the seventeen named views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public SpeciallyActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots that executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used during mapping once each view is held in a field.
        this.mboundView0.setTag(null);
        this.llGuide.setTag(null);
        this.ivTurn.setTag(null);
        this.tvGuide.setTag(null);
        this.tvDistance.setTag(null);
        this.llBottom.setTag(null);
        this.tvPickUp.setTag(null);
        this.tvAppointment.setTag(null);
        this.llAddress.setTag(null);
        this.tvOrigin.setTag(null);
        this.tvDestination.setTag(null);
        this.ivShrink.setTag(null);
        this.tvPrice.setTag(null);
        this.btnNavigate.setTag(null);
        this.btnCall.setTag(null);
        this.btnCancel.setTag(null);
        this.btnBack.setTag(null);
        this.btnStep.setTag(null);
        setRootTag(root);
        // Forces the first full bind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for every view, so any invalidation redoes the whole layout.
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
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the variable itself, then schedules a rebind so the views read the
        // new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing together under the lock means a change during the bind sets the bit
        // again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel v = mViewModel;
        androidx.databinding.ObservableInt obs0 = v == null ? null : v.getGuideVisible();
        // Each updateRegistration moves its slot's listener to the observable just read, so a new
        // view model's fields are watched from then on.
        updateRegistration(0, obs0);
        // Only the value 1 shows the guide bar. 0, any other value, or no model hides it.
        this.llGuide.setVisibility(obs0 != null && obs0.get() == 1 ? View.VISIBLE : View.GONE);
        androidx.databinding.ObservableField<android.graphics.Bitmap> obs1 = v == null ? null : v.getTurnIcon();
        updateRegistration(1, obs1);
        this.ivTurn.setImageBitmap(obs1 == null ? null : obs1.get());
        androidx.databinding.ObservableField<java.lang.CharSequence> obs2 = v == null ? null : v.getGuideText();
        updateRegistration(2, obs2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuide, obs2 == null ? null : obs2.get());
        androidx.databinding.ObservableField<java.lang.CharSequence> obs3 = v == null ? null : v.getDistanceText();
        updateRegistration(3, obs3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, obs3 == null ? null : obs3.get());
        androidx.databinding.ObservableInt obs4 = v == null ? null : v.getIconSize();
        updateRegistration(4, obs4);
        // iconSize becomes the bottom panel's minimum height, or 0 without a model.
        this.llBottom.setMinimumHeight(obs4 == null ? 0 : obs4.get());
        androidx.databinding.ObservableField<java.lang.String> obs5 = v == null ? null : v.getPickUpText();
        updateRegistration(5, obs5);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickUp, obs5 == null ? null : obs5.get());
        androidx.databinding.ObservableInt obs6 = v == null ? null : v.getAppointmentFlag();
        updateRegistration(6, obs6);
        this.tvAppointment.setVisibility(obs6 != null && obs6.get() == 1 ? View.VISIBLE : View.GONE);
        androidx.databinding.ObservableField<java.lang.CharSequence> obs7 = v == null ? null : v.getAppointmentText();
        updateRegistration(7, obs7);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppointment, obs7 == null ? null : obs7.get());
        androidx.databinding.ObservableField<java.lang.String> obs8 = v == null ? null : v.getOriginAddress();
        updateRegistration(8, obs8);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrigin, obs8 == null ? null : obs8.get());
        androidx.databinding.ObservableField<java.lang.String> obs9 = v == null ? null : v.getDestinationAddress();
        updateRegistration(9, obs9);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, obs9 == null ? null : obs9.get());
        androidx.databinding.ObservableInt obs10 = v == null ? null : v.getDestinationColor();
        updateRegistration(10, obs10);
        // The destination colour comes from the status value through setStatusTextColor, or 0
        // without a model.
        cn.seldenor.lpublic.config.BindingAdapterKt.setStatusTextColor(this.tvDestination, obs10 == null ? 0 : obs10.get());
        androidx.databinding.ObservableField<android.graphics.Bitmap> obs11 = v == null ? null : v.getShrinkIcon();
        updateRegistration(11, obs11);
        this.ivShrink.setImageBitmap(obs11 == null ? null : obs11.get());
        androidx.databinding.ObservableField<java.lang.String> obs12 = v == null ? null : v.getPriceText();
        updateRegistration(12, obs12);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, obs12 == null ? null : obs12.get());
        androidx.databinding.ObservableInt obs13 = v == null ? null : v.getStepState();
        updateRegistration(13, obs13);
        // Step 0 or no model gives the arrive label, 1 gives board and 2 gives end. Any other
        // value shows bill; for example, stepState 5 reads as bill.
        int step = obs13 == null ? 0 : obs13.get();
        this.btnStep.setText(step == 0 ? cn.seldenor.mspecially.R.string.specially_step_arrive
                : step == 1 ? cn.seldenor.mspecially.R.string.specially_step_board
                : step == 2 ? cn.seldenor.mspecially.R.string.specially_step_end
                : cn.seldenor.mspecially.R.string.specially_step_bill);
        // Each click passes a fixed code to onClick: 1 navigate, 2 call, 3 cancel, 4 price, 5
        // back, 6 shrink. v is the snapshot taken above.
        this.btnNavigate.setOnClickListener(v == null ? null : view -> v.onClick(1));
        this.btnCall.setOnClickListener(v == null ? null : view -> v.onClick(2));
        this.btnCancel.setOnClickListener(v == null ? null : view -> v.onClick(3));
        this.tvPrice.setOnClickListener(v == null ? null : view -> v.onClick(4));
        this.btnBack.setOnClickListener(v == null ? null : view -> v.onClick(5));
        this.ivShrink.setOnClickListener(v == null ? null : view -> v.onClick(6));
    }
    /**
     * Starts with all bits set, because field initializers run after the super constructor
     * returns. The constructor's invalidateAll then narrows it to the single bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
