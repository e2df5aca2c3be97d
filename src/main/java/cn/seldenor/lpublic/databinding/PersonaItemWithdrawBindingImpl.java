/*
 * Concrete binding for the withdrawal row. The constructor takes the root and two text views from
 * mapBindings, and every change sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock. If either known bit is set, it writes the
 * record's create time and amount into the two texts.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ids.BR;
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity;

/**
 * Binds a withdrawal record's time and amount into its row.
 */
public class PersonaItemWithdrawBindingImpl extends PersonaItemWithdrawBinding {

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PersonaItemWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views: the root at index 0 and the two texts at 1 and
        // 2, which the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PersonaItemWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the row watches no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the texts even while the record is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for invalidate-all and bit 0x1 for a new record. Both fall inside the
            // 0x3 mask in executeBindings, so either one rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.item_withdraw_entity == variableId) {
            setItemWithdrawEntity((WithdrawItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemWithdrawEntity(@Nullable WithdrawItemEntity itemWithdrawEntity) {
        this.mItemWithdrawEntity = itemWithdrawEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_withdraw_entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared together under the lock, so bits raised while binding is under way
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both texts come from the same record even if the setter runs in between.
        WithdrawItemEntity entity = mItemWithdrawEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record writes null into both texts, which empties the row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entity == null ? null : entity.getCreateTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entity == null ? null : entity.getAmount());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
