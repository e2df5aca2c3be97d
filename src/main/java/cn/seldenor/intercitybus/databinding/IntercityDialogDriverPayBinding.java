/*
 * Declares the pay tip's binding: three TextViews fixed at construction, no bindable variable, and
 * an inflate method that casts the result to this type.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.seldenor.intercitybus.R;

/**
 * Holds the views of intercity_dialog_driver_pay, the tip before the driver pays for a passenger.
 */
public abstract class IntercityDialogDriverPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView payTip;
    @NonNull
    public final android.widget.TextView payCancel;
    @NonNull
    public final android.widget.TextView payConfirm;

    /**
     * Protected; the subclass passes the TextViews in tip, cancel, confirm order and each is
     * stored as given.
     */
    protected IntercityDialogDriverPayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView payTip
            , android.widget.TextView payCancel
            , android.widget.TextView payConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payTip = payTip;
        this.payCancel = payCancel;
        this.payConfirm = payConfirm;
    }

    @NonNull
    public static IntercityDialogDriverPayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No component is passed, so no custom binding adapters apply; with attachToRoot false,
        // root only lends layout parameters.
        return (IntercityDialogDriverPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_dialog_driver_pay, root, attachToRoot, null);
    }
}
