package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_empty_list_layout3, the row shown when there is no route.
 */
public abstract class IntercityEmptyListLayout3Binding extends ViewDataBinding {

    protected IntercityEmptyListLayout3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
