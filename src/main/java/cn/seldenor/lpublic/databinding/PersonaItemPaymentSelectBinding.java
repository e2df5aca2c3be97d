/*
 * Holds the views of the payment-select row and the entity bound to it. The subclass builds it
 * from a tagged root view, and callers push a PaymentSelectEntity through setPaymentSelect for the
 * layout's expressions to read.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity;

/**
 * Holds the views of persona_item_payment_select and its bindable PaymentSelectEntity.
 */
public abstract class PersonaItemPaymentSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView paymentIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView bindText;
    /**
     * The entity last given to setPaymentSelect; null until one is set.
     */
    @Bindable
    public PaymentSelectEntity mPaymentSelect;

    /**
     * The view references are fixed at construction; the field count is passed on to
     * ViewDataBinding unchanged.
     */
    public PersonaItemPaymentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView paymentIcon
            , ConstraintLayout rootLayout
            , ImageView selectIcon
            , TextView nameText
            , TextView bindText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentIcon = paymentIcon;
        this.rootLayout = rootLayout;
        this.selectIcon = selectIcon;
        this.nameText = nameText;
        this.bindText = bindText;
    }

    /**
     * Accepts null, which leaves the row without an entity to show.
     */
    public abstract void setPaymentSelect(@Nullable PaymentSelectEntity PaymentSelect);
}
