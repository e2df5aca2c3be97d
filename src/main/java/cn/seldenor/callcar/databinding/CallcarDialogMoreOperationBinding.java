/*
 * Holds typed references to the fifteen views of the callcar_dialog_more_operation layout, a slot
 * for its CallCarDialogMoreViewModel, and static factories that inflate that layout or bind an
 * existing view. The subclass CallcarDialogMoreOperationBindingImpl passes the views to the
 * constructor and implements setViewModel. Callers obtain an instance through inflate or bind and
 * then attach a view model.
 */
package cn.seldenor.callcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel;

public abstract class CallcarDialogMoreOperationBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckedTextView turnSentDriverCheck;

  @NonNull
  public final CheckedTextView cancelOrderCheck;

  @NonNull
  public final CheckedTextView turnSentPlatformCheck;

  @NonNull
  public final CheckedTextView haveBeenDeliveredCheck;

  @NonNull
  public final EditText turnSentDriverPhoneInput;

  @NonNull
  public final Group dividerGroup;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transferOrderText;

  @NonNull
  public final TextView driverInfoText;

  @NonNull
  public final View cancelOrderClickArea;

  @NonNull
  public final View deliveredClickArea;

  @NonNull
  public final View turnSentDriverClickArea;

  @NonNull
  public final View turnSentPlatformClickArea;

  /**
   * Written only by the subclass's setViewModel, which also marks the binding dirty and notifies
   * listeners; getViewModel just reads it and returns null until a model is set.
   */
  @Bindable
  public CallCarDialogMoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CallcarDialogMoreOperationBindingImpl passes 1, for the view model's driverInfo field.
   */
  public CallcarDialogMoreOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, CheckedTextView turnSentDriverCheck,
      CheckedTextView cancelOrderCheck, CheckedTextView turnSentPlatformCheck,
      CheckedTextView haveBeenDeliveredCheck, EditText turnSentDriverPhoneInput,
      Group dividerGroup, TextView closeText, TextView titleText,
      TextView transferOrderText, TextView driverInfoText, View cancelOrderClickArea,
      View deliveredClickArea, View turnSentDriverClickArea, View turnSentPlatformClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.turnSentDriverCheck = turnSentDriverCheck;
    this.cancelOrderCheck = cancelOrderCheck;
    this.turnSentPlatformCheck = turnSentPlatformCheck;
    this.haveBeenDeliveredCheck = haveBeenDeliveredCheck;
    this.turnSentDriverPhoneInput = turnSentDriverPhoneInput;
    this.dividerGroup = dividerGroup;
    this.closeText = closeText;
    this.titleText = titleText;
    this.transferOrderText = transferOrderText;
    this.driverInfoText = driverInfoText;
    this.cancelOrderClickArea = cancelOrderClickArea;
    this.deliveredClickArea = deliveredClickArea;
    this.turnSentDriverClickArea = turnSentDriverClickArea;
    this.turnSentPlatformClickArea = turnSentPlatformClickArea;
  }

  public abstract void setViewModel(@Nullable CallCarDialogMoreViewModel viewModel);

  @Nullable
  public CallCarDialogMoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning; this overload only adds
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static CallcarDialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallcarDialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallcarDialogMoreOperationBinding>inflateInternal(inflater, R.layout.callcar_dialog_more_operation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * tree itself.
   */
  @NonNull
  public static CallcarDialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallcarDialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallcarDialogMoreOperationBinding>inflateInternal(inflater, R.layout.callcar_dialog_more_operation, null, false, component);
  }

  /**
   * Binds an already inflated view through DataBinderMapperImpl.getDataBinder, so the view's tag
   * must be layout/callcar_dialog_more_operation_0, or an IllegalArgumentException is thrown.
   */
  public static CallcarDialogMoreOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallcarDialogMoreOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper constructs a
    // CallcarDialogMoreOperationBindingImpl.
    return (CallcarDialogMoreOperationBinding)bind(component, view, R.layout.callcar_dialog_more_operation);
  }
}
