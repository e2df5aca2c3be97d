/*
 * Exposes the shift hall text, the day bar container and the schedule list of the home layout as
 * final fields, and keeps the home view model as a bindable variable. Callers get an instance from
 * inflate and pass the view model through setViewModel. Screen code fills the bar and the list
 * through these fields.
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
 * Holds the views of intercity_main_activity, the intercity home: the shift hall button, the day bar and the driver's schedules.
 */
public abstract class IntercityMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView shiftHallText;
    @NonNull
    public final android.widget.FrameLayout calendarBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scheduleList;
    /**
     * Read by the subclass's click listener at click time. It stays null until setViewModel is
     * called.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel mViewModel;

    protected IntercityMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView shiftHallText
            , android.widget.FrameLayout calendarBar
            , androidx.recyclerview.widget.RecyclerView scheduleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftHallText = shiftHallText;
        this.calendarBar = calendarBar;
        this.scheduleList = scheduleList;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel viewModel);

    @NonNull
    public static IntercityMainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return (IntercityMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_main_activity, root, attachToRoot, null);
    }
}
