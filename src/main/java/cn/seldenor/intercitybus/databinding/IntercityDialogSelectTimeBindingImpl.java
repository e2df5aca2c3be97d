/*
 * Ties the dialog's views to an InterCityTimePickerViewModel. The title text follows the view
 * model's observable title, and the confirm and cancel texts forward clicks as onClick(1) and
 * onClick(-1). Setting the view model, or a change to the watched title, sets a dirty bit and
 * requests a rebind. executeBindings then clears the bits and re-applies the title.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import cn.seldenor.intercitybus.R;

/**
 * Binds the day picker: the title follows the view model's title, confirm is click 1 and cancel click -1.
 */
public class IntercityDialogSelectTimeBindingImpl extends IntercityDialogSelectTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the wheel is found by id, at slot 4. The root and the three texts come from their
        // layout tags in slots 0 to 3.
        sViewsWithIds.put(R.id.wv_data, 4);
    }

    @NonNull
    private final View mboundView0;
    /**
     * Bit 0x1 means a new view model, 0x2 a title change and 0x4 a full invalidation. Starting
     * with every bit set keeps hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityDialogSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IntercityDialogSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[4]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        this.titleText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // The view model is read at click time, so a later setViewModel takes effect without
        // re-registering, and a click made before any view model is set is ignored.
        this.cancelText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel target = mViewModel;
            if (target != null) {
                target.onClick(-1);
            }
        });
        this.confirmText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel target = mViewModel;
            if (target != null) {
                target.onClick(1);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the title is read, so a change arriving during this pass
            // sets a bit again. For example, setViewModel followed by title.set gives 0x1 | 0x2 =
            // 0x3, which is reset to 0 here.
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> title = viewModel != null ? viewModel.title() : null;
        // Slot 0 now watches the current title field and replaces any field watched for an earlier
        // view model. A null title leaves nothing watched, and the text is set to null.
        updateRegistration(0, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
    }
}
