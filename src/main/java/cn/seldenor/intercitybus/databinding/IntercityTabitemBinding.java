/*
 * Declares a day tab's binding: the date and weekday views and the two strings they show, each set
 * through its own abstract setter.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_tabitem, a day tab: the date over the weekday.
 */
public abstract class IntercityTabitemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView weekText;
    /**
     * Set by setItemDate and setItemWeek in the subclass, each of which then schedules a pass;
     * null is allowed.
     */
    @Bindable
    protected java.lang.String mItemDate;
    @Bindable
    protected java.lang.String mItemWeek;

    protected IntercityTabitemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dateText
            , android.widget.TextView weekText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.weekText = weekText;
    }

    public abstract void setItemDate(@Nullable java.lang.String itemDate);

    public abstract void setItemWeek(@Nullable java.lang.String itemWeek);
}
