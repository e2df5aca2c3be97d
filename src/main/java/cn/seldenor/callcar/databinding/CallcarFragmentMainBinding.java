/*
 * Holds typed references to the seven views of the callcar_fragment_main layout, a slot for its
 * CallCarMainViewModel, and static factories that inflate the layout or bind an existing view. The
 * subclass CallcarFragmentMainBindingImpl supplies the views to the constructor and implements
 * setViewModel.
 */
package cn.seldenor.callcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarMainViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class CallcarFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  public CallCarMainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public CallcarFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, TabLayout tabLayout, TextView titleText,
      TextView hintText, TextView actionText, View divider, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable CallCarMainViewModel viewModel);

  @Nullable
  public CallCarMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The inflate overloads differ only in whether a parent is given and which component is used;
   * those without a component pass DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static CallcarFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallcarFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallcarFragmentMainBinding>inflateInternal(inflater, R.layout.callcar_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static CallcarFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallcarFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<CallcarFragmentMainBinding>inflateInternal(inflater, R.layout.callcar_fragment_main, null, false, component);
  }

  /**
   * Resolves through DataBinderMapperImpl.getDataBinder, which builds a
   * CallcarFragmentMainBindingImpl only when the view's tag is layout/callcar_fragment_main_0 and
   * throws otherwise; the cast in the component overload relies on this.
   */
  public static CallcarFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallcarFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallcarFragmentMainBinding)bind(component, view, R.layout.callcar_fragment_main);
  }
}
