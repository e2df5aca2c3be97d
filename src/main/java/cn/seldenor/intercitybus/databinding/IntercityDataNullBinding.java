package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_data_null, the panel shown when a shift has no passenger orders.
 */
public abstract class IntercityDataNullBinding extends ViewDataBinding {

    protected IntercityDataNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
