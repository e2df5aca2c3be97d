package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_empty_list_layout, the row shown for a day without schedules.
 */
public abstract class IntercityEmptyListLayoutBinding extends ViewDataBinding {

    protected IntercityEmptyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
