/*
 * Declares the day bar binding with one TextView and a protected, bindable
 * InterCityCalendarViewModel field; the subclass implements setViewModel, and inflate returns that
 * subclass through a cast.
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
 * Holds the views of intercity_calendar_layout, the day bar: the day whose schedules show.
 */
public abstract class IntercityCalendarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateText;
    /**
     * Protected, so outside code changes it only through setViewModel.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel mViewModel;

    protected IntercityCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dateText) {
        // _localFieldCount is the number of observables the subclass watches; the concrete binding
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel viewModel);

    @NonNull
    public static IntercityCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component is passed, so no custom binding component applies here.
        return (IntercityCalendarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_calendar_layout, root, attachToRoot, null);
    }
}
