package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_empty_list_layout2, the row shown when no shift is open.
 */
public abstract class IntercityEmptyListLayout2Binding extends ViewDataBinding {

    protected IntercityEmptyListLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
