/*
 * Declares the shift hall's binding: nine views, from the three header texts to the keyword box,
 * search button and three type buttons, plus the view model slot. The subclass wires the day and
 * route clicks and the tip, while the list, keyword, search and type views get no binding there.
 * inflate builds the binding for the shift list layout.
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
 * Holds the views of intercity_shift_list_activity, the shift hall: day, route, keyword and type filters, the open shifts and the paging tip.
 */
public abstract class IntercityShiftListActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.TextView routeText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shiftList;
    @NonNull
    public final android.widget.EditText keywordInput;
    @NonNull
    public final android.widget.TextView searchButton;
    @NonNull
    public final android.widget.TextView typeAll;
    @NonNull
    public final android.widget.TextView typeOneWay;
    @NonNull
    public final android.widget.TextView typeReturn;
    /**
     * Read by the subclass's click listeners and by its pass; setViewModel stores it.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register; the subclass passes 2.
     */
    protected IntercityShiftListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dayText
            , android.widget.TextView routeText
            , android.widget.TextView tipText
            , androidx.recyclerview.widget.RecyclerView shiftList
            , android.widget.EditText keywordInput
            , android.widget.TextView searchButton
            , android.widget.TextView typeAll
            , android.widget.TextView typeOneWay
            , android.widget.TextView typeReturn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
        this.routeText = routeText;
        this.tipText = tipText;
        this.shiftList = shiftList;
        this.keywordInput = keywordInput;
        this.searchButton = searchButton;
        this.typeAll = typeAll;
        this.typeOneWay = typeOneWay;
        this.typeReturn = typeReturn;
    }

    public abstract void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel viewModel);

    /**
     * Builds the binding for R.layout.intercity_shift_list_activity with no DataBindingComponent;
     * with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static IntercityShiftListActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (IntercityShiftListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intercity_shift_list_activity, root, attachToRoot, null);
    }
}
