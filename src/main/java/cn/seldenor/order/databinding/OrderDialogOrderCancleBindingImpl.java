/*
 * Binds the cancel-order dialog with two dirty bits: 0x1 for a new view model and 0x2 for a full
 * refresh. Either bit makes executeBindings rebuild both button listeners around the current
 * model. No observable fields are registered, so only setViewModel and invalidateAll cause
 * updates.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel;

import app.binding.ids.BR;

/**
 * Binds order_dialog_order_cancle: the close button calls viewModel.onClick(1), the confirm button viewModel.onClick(2).
 */
public class OrderDialogOrderCancleBindingImpl extends OrderDialogOrderCancleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderDialogOrderCancleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root LinearLayout and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderDialogOrderCancleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-refresh bit. executeBindings treats it the same as
            // the view-model bit.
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
        if (BR.viewModel == variableId) {
            setViewModel((OrderOrderCancleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any variable id other than viewModel is refused with false.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderOrderCancleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderOrderCancleViewModel viewModel = mViewModel;
        // 0x3 is either bit. Each listener captures the model present at this pass, so taps go to
        // that model until the next rebind. With no model both listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(viewModel == null ? null : v -> viewModel.onClick(1));
            this.btnConfirm.setOnClickListener(viewModel == null ? null : v -> viewModel.onClick(2));
        }
    }
    /**
     * All bits start set, so the binding counts as pending until executeBindings first runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
