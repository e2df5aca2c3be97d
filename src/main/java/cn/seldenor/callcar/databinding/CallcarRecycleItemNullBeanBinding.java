package cn.seldenor.callcar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of callcar_recycle_item_null_bean, the row an empty list shows; it has no variable.
 */
public abstract class CallcarRecycleItemNullBeanBinding extends ViewDataBinding {

    public CallcarRecycleItemNullBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
