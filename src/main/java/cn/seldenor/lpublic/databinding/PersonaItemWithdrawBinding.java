/*
 * Declares the withdrawal row's record variable and its setter for a subclass to implement. The
 * binding and root view are passed straight on to ViewDataBinding.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity;

/**
 * The binding of persona_item_withdraw, one withdrawal record's row, and its WithdrawItemEntity.
 */
public abstract class PersonaItemWithdrawBinding extends ViewDataBinding {
    /**
     * Holds the last record given to setItemWithdrawEntity. The implementation reads it when it
     * binds, and null empties the row.
     */
    @Bindable
    protected WithdrawItemEntity mItemWithdrawEntity;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    public PersonaItemWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemWithdrawEntity(@Nullable WithdrawItemEntity itemWithdrawEntity);
}
