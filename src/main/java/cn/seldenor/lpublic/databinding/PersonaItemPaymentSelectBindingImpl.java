/*
 * Keeps one payment-option row in step with a PaymentSelectEntity: its icon and name, a bind
 * prompt or a selection mark chosen by isBind, and a selected or unselected mark image driven by
 * the entity's observable select flag. Setters and the flag's change callback only OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views they call for.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

public class PersonaItemPaymentSelectBindingImpl extends PersonaItemPaymentSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public PersonaItemPaymentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonaItemPaymentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, slot 0, which executeBindings fills with
        // the entity's select flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.paymentIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.selectIcon.setTag(null);
        this.nameText.setTag(null);
        this.bindText.setTag(null);
        setRootTag(root);
        // invalidateAll marks everything dirty, so the first bind writes all bound views even if
        // no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x4, which passes both
            // the 0x7 and 0x6 checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.paymentSelect == variableId) {
            setPaymentSelect((cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentSelect(@Nullable cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity PaymentSelect) {
        this.mPaymentSelect = PaymentSelect;
        synchronized(this) {
            // 0x2 makes executeBindings reread name, icon and isBind as well as the select flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentSelect);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all field id marks the flag dirty; any other field id returns false and
     * queues nothing.
     */
    private boolean onSelectChanged(androidx.databinding.ObservableBoolean PaymentSelectSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means bits set during the bind survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity paymentSelect = mPaymentSelect;
        boolean paymentSelectSelectGet = false;
        java.lang.String paymentSelectName = null;
        int paymentSelectDrawId = 0;
        int selectIconVisibility = 0;
        int bindTextVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableBoolean paymentSelectSelect = null;
            if (paymentSelect != null) {
                // read paymentSelect.select
                paymentSelectSelect = paymentSelect.isSelect();
            }
            // Moves the slot 0 listener onto the current entity's select flag, so a replaced
            // entity's flag no longer drives this row.
            updateRegistration(0, paymentSelectSelect);
            if (paymentSelectSelect != null) {
                // read paymentSelect.select.get()
                paymentSelectSelectGet = paymentSelectSelect.get();
            }
            // With a null entity or flag the value stays false, so 0x80 is set and the unselected
            // image applies.
            if (paymentSelectSelectGet) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }

            // Skipped when only 0x1 is set, so a select-flag change leaves the name, payment icon
            // and both visibilities untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                int paymentSelectIsBind = 0;
                if (paymentSelect != null) {
                    // read paymentSelect.name
                    paymentSelectName = paymentSelect.getName();
                    // read paymentSelect.drawId
                    paymentSelectDrawId = paymentSelect.getDrawId();
                    // read paymentSelect.isBind
                    paymentSelectIsBind = paymentSelect.isBind();
                }
                // isBind 1 shows the selection mark and hides the bind prompt, and 0 does the
                // reverse. Any other value, say 2, hides both. A null entity leaves isBind at 0,
                // so the prompt shows.
                boolean paymentSelectIsBound = paymentSelectIsBind == 1;
                boolean paymentSelectIsUnbound = paymentSelectIsBind == 0;
                dirtyFlags |= paymentSelectIsBound ? 0x40L : 0x20L;
                dirtyFlags |= paymentSelectIsUnbound ? 0x10L : 0x8L;
                selectIconVisibility = paymentSelectIsBound ? android.view.View.VISIBLE : android.view.View.GONE;
                bindTextVisibility = paymentSelectIsUnbound ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // For a true flag, 0x100 is set, so selectedDrawable is icon_selected and
        // unselectedDrawable is 0, and the ternary below picks icon_selected.
        int selectedDrawable = (dirtyFlags & 0x100L) != 0 ? cn.seldenor.lpublic.R.mipmap.icon_selected : 0;
        int unselectedDrawable = (dirtyFlags & 0x80L) != 0 ? cn.seldenor.lpublic.R.mipmap.icon_select : 0;
        int selectIconDrawable = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // read paymentSelect.select.get() ? icon_selected : icon_select
            selectIconDrawable = paymentSelectSelectGet ? selectedDrawable : unselectedDrawable;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes(this.paymentIcon, paymentSelectDrawId);
            this.selectIcon.setVisibility(selectIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, paymentSelectName);
            this.bindText.setVisibility(bindTextVisibility);
        }
        // Uses the wider 0x7 mask, so the mark image is rewritten even when only the select flag
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes(this.selectIcon, selectIconDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: select
        0x2L: paymentSelect
        0x4L: invalidate all
        0x8L / 0x10L: paymentSelect.isBind() == 0 false / true
        0x20L / 0x40L: paymentSelect.isBind() == 1 false / true
        0x80L / 0x100L: select false / true
    */
}
