/*
 * Exposes the four views of the day picker dialog layout as final fields and keeps the view model
 * as a bindable variable for the concrete subclass to react to. Callers get an instance from
 * inflate and hand it a view model through setViewModel. Screen code reads and fills the wheel
 * directly through wvData.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.seldenor.intercitybus.R;

/**
 * Holds the views of intercity_dialog_select_time, the day picker dialog: its title, the wheel of days, confirm and cancel.
 */
public abstract class IntercityDialogSelectTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final com.contrarywind.view.WheelView wvData;
    /**
     * Set only through setViewModel. The subclass reads it on each binding pass and on each click,
     * so it may be null until then.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel mViewModel;

    protected IntercityDialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cancelText
            , android.widget.TextView titleText
            , android.widget.TextView confirmText
            , com.contrarywind.view.WheelView wvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.wvData = wvData;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel viewModel);

    @NonNull
    public static IntercityDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the library, which builds the binding registered for this layout. With
        // attachToRoot false, root only supplies layout parameters to the inflated view.
        return (IntercityDialogSelectTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_dialog_select_time, root, attachToRoot, null);
    }
}
