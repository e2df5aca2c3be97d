/*
 * Keeps the system-message dialog in step with its view model. setViewModel and any change of the
 * icon, title or content observable set one dirty bit. executeBindings clears that bit,
 * re-registers all three observables, and reapplies the icon, both texts and four click listeners
 * together. The buttons and the content text share the view model's onClick, told apart by codes 1
 * to 4.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds order_dialog_system_push to its viewModel; every change of a watched field rebinds the layout.
 */
public class OrderDialogSystemPushBindingImpl extends OrderDialogSystemPushBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderDialogSystemPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views: the root LinearLayout at 0, then icon, title, content and
        // the three buttons at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OrderDialogSystemPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, registered as ids 0 to 2 for icon, title and content.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.btnClose.setTag(null);
        this.btnLook.setTag(null);
        this.btnLater.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first bind.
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
            setViewModel((cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel ViewModel) {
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
        // Every field id sets the same bit, so a new title also reapplies the icon, content and
        // listeners.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change raised during this pass sets the
            // bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        final cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel v = mViewModel;
        androidx.databinding.ObservableInt obs0 = v == null ? null : v.getIconRes();
        updateRegistration(0, obs0);
        // ObservableInt yields a primitive, so 0 stands in for the resource when there is no view
        // model or observable.
        cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes(this.ivIcon, obs0 == null ? 0 : obs0.get());
        androidx.databinding.ObservableField<java.lang.String> obs1 = v == null ? null : v.getTitle();
        updateRegistration(1, obs1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, obs1 == null ? null : obs1.get());
        // The content is a CharSequence rather than a String, so styled text reaches setText as it
        // is.
        androidx.databinding.ObservableField<java.lang.CharSequence> obs2 = v == null ? null : v.getContent();
        updateRegistration(2, obs2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, obs2 == null ? null : obs2.get());
        this.btnClose.setOnClickListener(v == null ? null : view -> v.onClick(1));
        this.btnLook.setOnClickListener(v == null ? null : view -> v.onClick(2));
        this.btnLater.setOnClickListener(v == null ? null : view -> v.onClick(3));
        // The content text is clickable too, with code 4. With no view model all four listeners
        // are cleared.
        this.tvContent.setOnClickListener(v == null ? null : view -> v.onClick(4));
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
