/*
 * Maps the dialog's inflated views into typed fields, sends confirm and close clicks to the view
 * model, and keeps driverInfoText in step with the view model's driverInfo field. Setters and
 * field-change callbacks only set bits in mDirtyFlags under the object lock. executeBindings later
 * takes and clears those bits in one step and does only the work they call for. Bit 0x1 means
 * driverInfo's value changed, 0x2 means a new view model, and 0x4 means a full refresh, which is
 * the only bit that installs the click listeners.
 */
package cn.seldenor.callcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.callcar.R;

import app.binding.ids.BR;
import cn.seldenor.callcar.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that both click listeners route back into
 * _internalCallbackOnClick, carrying the source id they were built with.
 */
public class CallcarDialogMoreOperationBindingImpl extends CallcarDialogMoreOperationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns view ids to slots 4 to 15 of the 16-slot bindings array; slots 0 to 3, which are not
     * listed here, hold the root, closeText, driverInfoText and confirmButton, the views this
     * class changes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.tv_call_car_dialog_more_operation_text, 4);
        sViewsWithIds.put(R.id.ck_callcar_hava_been_deliverd, 5);
        sViewsWithIds.put(R.id.view_call_car_have_been_deliverd_click, 6);
        sViewsWithIds.put(R.id.view_call_car_have_been_cancel_order_click, 7);
        sViewsWithIds.put(R.id.ck_callcar_dialog_more_cancel_order, 8);
        sViewsWithIds.put(R.id.tv_call_car_dialog_more_transfer_order_text, 9);
        sViewsWithIds.put(R.id.view_call_car_turn_sent_platform_click, 10);
        sViewsWithIds.put(R.id.ck_callcar_dialog_more_turn_sent_platform, 11);
        sViewsWithIds.put(R.id.view_call_car_turn_sent_driver_click, 12);
        sViewsWithIds.put(R.id.ck_call_car_turn_sent_driver, 13);
        sViewsWithIds.put(R.id.group_divider_info, 14);
        sViewsWithIds.put(R.id.et_callcar_turn_sent_driver_phone, 15);
    }

    public CallcarDialogMoreOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public CallcarDialogMoreOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base constructor declares its views, so for
        // example slot 13 becomes turnSentDriverCheck and slot 3 becomes confirmButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            );
        // The tags on the four views in slots 0 to 3 are cleared once the views have been mapped.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeText.setTag(null);
        this.driverInfoText.setTag(null);
        setRootTag(root);
        // Source ids are crossed with the field names. mCallback1 (confirmButton) is id 2, which
        // calls onClick(1). mCallback2 (closeText) is id 1, which calls
        // onClick(2).
        mCallback2 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value or
                // any pending bits with 0x4 alone, which still drives every step of
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only BR.dialogMoreViewModel is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.dialogMoreViewModel == variableId) {
            setViewModel((cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel ViewModel) {
        // Bit 0x2 makes the next executeBindings re-read driverInfo from the new model; the
        // listeners stay as they are, because clicks read mViewModel when they happen.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialogMoreViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the driverInfo ObservableField registered in executeBindings, the only
        // one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDriverInfoChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDriverInfoChanged(ObservableField<java.lang.String> DriverInfo, int fieldId) {
        // Only a change reported as BR._all sets 0x1; returning true tells the library that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means changes that arrive while bindings run set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverInfoStatusJavaLangObjectNullJavaLangString = null;
        cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> statusField = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.driverInfo
                    statusField = viewModel.getDriverInfo();
                }
                // Runs even when statusField is null, which replaces the observer on a previous
                // model's field; after setViewModel(null), for example, driverInfoText receives
                // null.
                updateRegistration(0, statusField);

                if (statusField != null) {
                    // read the current value of viewModel.driverInfo
                    driverInfoStatusJavaLangObjectNullJavaLangString = statusField.get();
                }
        }
        // The listener objects never change, so only the full-refresh bit installs them, not 0x1
        // or 0x2 alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
            this.closeText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverInfoText, driverInfoStatusJavaLangObjectNullJavaLangString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel viewModel = mViewModel;

        // A click made while mViewModel is null is dropped without error.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
