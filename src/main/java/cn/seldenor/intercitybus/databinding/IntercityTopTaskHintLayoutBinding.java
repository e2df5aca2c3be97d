/*
 * Declares typed handles to the task hint row's three views and its bound item. A subclass passes
 * the views in through the constructor and implements setTaskHintItem to store the item and
 * refresh the row.
 */
package cn.seldenor.intercitybus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of intercity_top_task_hint_layout, the task hint row: its icon, its text and whether orders may be taken.
 */
public abstract class IntercityTopTaskHintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView taskIcon;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView claimText;
    /**
     * Written by the subclass's setTaskHintItem and read in its binding pass. A null item leaves
     * the row with no text, icon resource 0 and no badge.
     */
    @Bindable
    protected cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.TaskHintItem mTaskHintItem;

    protected IntercityTopTaskHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView taskIcon
            , android.widget.TextView hintText
            , android.widget.TextView claimText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskIcon = taskIcon;
        this.hintText = hintText;
        this.claimText = claimText;
    }

    public abstract void setTaskHintItem(@Nullable cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel.TaskHintItem taskHintItem);
}
