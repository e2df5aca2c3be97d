/*
 * Declares the select-city binding: the constructor stores the five views the subclass pulled from
 * the layout, and setViewModel, left abstract, is the way a CityViewModel reaches mViewModel.
 */
package cn.seldenor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.seldenor.common.vm.CityViewModel;

/**
 * Holds the id-bearing views of activity_select_city (search bar, cancel, city list) and its
 * CityViewModel variable.
 */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etSearchCityInput;
    @NonNull
    public final Guideline guidelineSearchCityBarTop;
    @NonNull
    public final RecyclerView rvCity;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final View viewSearchCityBarBackground;
    @Bindable
    public CityViewModel mViewModel;

    /**
     * Views arrive in the order the subclass extracted them and are stored unchanged; the base
     * class gets the observed-field count.
     */
    public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText etSearchCityInput
            , Guideline guidelineSearchCityBarTop
            , RecyclerView rvCity
            , AppCompatTextView tvCancel
            , View viewSearchCityBarBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchCityInput = etSearchCityInput;
        this.guidelineSearchCityBarTop = guidelineSearchCityBarTop;
        this.rvCity = rvCity;
        this.tvCancel = tvCancel;
        this.viewSearchCityBarBackground = viewSearchCityBarBackground;
    }

    /**
     * Abstract; the concrete binding decides how the CityViewModel is applied, and null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable CityViewModel ViewModel);
}
