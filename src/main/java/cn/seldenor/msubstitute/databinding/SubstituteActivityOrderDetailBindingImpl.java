/*
 * Connects the order-detail layout to SubstituteOrderDetailViewModel through one dirty bit per
 * observable field, plus a bit for a new view model and a bit for a full refresh. When the view
 * model changes, executeBindings registers every field again. It then writes only the views whose
 * bits are set. Each field's index in the constants doubles as its local field id, so
 * onFieldChange can turn a change notice straight into the matching bit. Click listeners read the
 * current view model at tap time, so they are set once in the constructor.
 */
package cn.seldenor.msubstitute.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.msubstitute.R;
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel;

import app.binding.ids.BR;

/**
 * Binds the order screen to its view model: the stage picks the slider, its hint and the buttons
 * of the stage (cancel before the trip, wait at the pickup, change the destination in the trip);
 * the 0/1 flags show the price rows, the price detail and the destination row; the texts, the
 * panel icon, the wait icon and the address card's height follow their fields. Taps on the back,
 * navigate, panel, call, cancel, wait, price-detail and change-destination views are the view
 * model's clicks 5, 1, 6, 2, 3, 7, 4 and 8.
 */
public class SubstituteActivityOrderDetailBindingImpl extends SubstituteActivityOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_address is looked up by id rather than by binding tag, and lands in slot 28. That
        // slot is why mapBindings sizes the array at 29 and why the superclass gets bindings[28]
        // as its LinearLayout.
        sViewsWithIds.put(R.id.ll_address, 28);
    }

    /**
     * Each constant serves three roles: an index into the fields array, a bit position in
     * mDirtyFlags, and the local field id given to updateRegistration. FIELDS is their count, so
     * bits 0 to 19 belong to fields.
     */
    private static final int STAGE = 0, DESTINATION = 1, START = 2, CURRENT = 3, DETAIL_SHOW = 4,
            WAIT_PRICE_SHOW = 5, NORMAL_PRICE_SHOW = 6, SHRINK_ICON = 7, EXTRA_ADDRESS_SHOW = 8,
            BOTTOM_HEIGHT = 9, WAIT_ICON = 10, MILEAGE_FEE = 11, WAIT_TIME = 12, WAIT_PRICE = 13,
            MILEAGE = 14, HOW_FEE = 15, TIME = 16, DRIVER_PRICE = 17, WAIT_PRICE_SPAN = 18, REMAIN = 19,
            FIELDS = 20;
    /**
     * The two bits just above the field bits: VIEW_MODEL is 1L << 20 (0x100000) and ALL is 1L <<
     * 21 (0x200000).
     */
    private static final long VIEW_MODEL = 1L << FIELDS, ALL = 1L << (FIELDS + 1);

    /**
     * Holds the tagged views 0 to 27. Slot 28, the address card container, stays only in the
     * superclass field.
     */
    private final View[] views;

    public SubstituteActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SubstituteActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELDS
            , (LinearLayout) bindings[28]
            , (SeekBar) bindings[27]
            , (SeekBar) bindings[26]
            , (SeekBar) bindings[25]
            , (TextView) bindings[16]
            );
        // Every one of the 28 slots must hold a view, or setTag throws a NullPointerException.
        // Clearing the tags frees them once mapBindings has used them to find the views.
        views = new View[28];
        for (int i = 0; i < 28; i++) {
            views[i] = (View) bindings[i];
            views[i].setTag(null);
        }
        // Each pair is {view index, click code}. For example, {1, 5} makes a tap on views[1] call
        // onClick(5). A tap made while no view model is set does nothing.
        int[][] clicks = {{1, 5}, {2, 1}, {4, 6}, {10, 8}, {11, 2}, {12, 3}, {13, 7}, {16, 4}};
        for (int[] click : clicks) {
            views[click[0]].setOnClickListener(v -> {
                SubstituteOrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(click[1]);
                }
            });
        }
        setRootTag(root);
        // Sets the ALL bit so the first executeBindings registers every field and writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of OR-ing them is enough, because the ALL bit alone
            // forces every block in executeBindings to run.
            mDirtyFlags = ALL;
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
        if (BR.viewModel == variableId) {
            setViewModel((SubstituteOrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubstituteOrderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The VIEW_MODEL bit makes the next executeBindings register all twenty fields against
            // the new model's observables.
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId is the constant index used in updateRegistration, so a change in
            // WAIT_TIME (12) sets bit 0x1000. Returning true asks for a rebind on every change.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while binding runs
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubstituteOrderDetailViewModel vm = mViewModel;
        // With no view model every entry stays null. Registration then drops the old listeners,
        // texts become null and number reads 0.
        Observable[] fields = new Observable[FIELDS];
        if (vm != null) {
            fields[STAGE] = vm.getOrderStage();
            fields[DESTINATION] = vm.getDestinationAddressField();
            fields[START] = vm.getStartAddressField();
            fields[CURRENT] = vm.getCurrentAddressField();
            fields[DETAIL_SHOW] = vm.getPriceDetailShow();
            fields[WAIT_PRICE_SHOW] = vm.getWaitPriceShow();
            fields[NORMAL_PRICE_SHOW] = vm.getNormalPriceShow();
            fields[SHRINK_ICON] = vm.getShrinkIcon();
            fields[EXTRA_ADDRESS_SHOW] = vm.getExtraAddressShow();
            fields[BOTTOM_HEIGHT] = vm.getBottomHeight();
            fields[WAIT_ICON] = vm.getWaitIcon();
            fields[MILEAGE_FEE] = vm.getMileageFeeText();
            fields[WAIT_TIME] = vm.getWaitTimeText();
            fields[WAIT_PRICE] = vm.getWaitPriceText();
            fields[MILEAGE] = vm.getMileageText();
            fields[HOW_FEE] = vm.getHowFeeText();
            fields[TIME] = vm.getTimeText();
            fields[DRIVER_PRICE] = vm.getDriverPriceText();
            fields[WAIT_PRICE_SPAN] = vm.getWaitPriceSpan();
            fields[REMAIN] = vm.getRemainText();
        }
        boolean all = (dirtyFlags & (VIEW_MODEL | ALL)) != 0;
        if (all) {
            for (int i = 0; i < FIELDS; i++) {
                updateRegistration(i, fields[i]);
            }
            // -1L sets every bit, so after a new view model or a full refresh every block below
            // writes its views.
            dirtyFlags = -1L;
        }
        if (dirty(dirtyFlags, STAGE)) {
            // A missing view model reads as stage 0. For stage 1, views 26, 12 and 13 are shown,
            // views 25, 27 and 10 are hidden, and the hint is the second string. For stage 3, all
            // three sliders and views[12] are hidden and the hint is null.
            int stage = number(fields[STAGE]);
            shown(views[25], stage == 0);
            shown(views[26], stage == 1);
            shown(views[27], stage == 2);
            shown(views[10], stage == 2);
            shown(views[12], stage < 2);
            shown(views[13], stage == 1);
            int[] hints = {R.string.substitute_slide_arrive, R.string.substitute_slide_start, R.string.substitute_slide_end};
            TextViewBindingAdapter.setText((TextView) views[24],
                    stage >= 0 && stage < hints.length ? getRoot().getContext().getString(hints[stage]) : null);
        }
        // Each pair is {field index, view index}. Every text field is cast to ObservableField and
        // its value to CharSequence, so a field holding another type throws ClassCastException.
        int[][] texts = {{DESTINATION, 9}, {START, 7}, {CURRENT, 6}, {MILEAGE_FEE, 19}, {WAIT_TIME, 22},
                {WAIT_PRICE, 23}, {MILEAGE, 18}, {HOW_FEE, 21}, {TIME, 20}, {DRIVER_PRICE, 14},
                {WAIT_PRICE_SPAN, 15}, {REMAIN, 5}};
        for (int[] text : texts) {
            if (dirty(dirtyFlags, text[0])) {
                Object value = fields[text[0]] == null ? null : ((ObservableField<?>) fields[text[0]]).get();
                TextViewBindingAdapter.setText((TextView) views[text[1]], (CharSequence) value);
            }
        }
        // Each pair is {flag field, view index}. Only the value 1 shows the view; 0 or any other
        // value hides it. Views 15 and 14 also take texts above, so a text is written whether or
        // not its row is shown.
        int[][] flags = {{DETAIL_SHOW, 17}, {WAIT_PRICE_SHOW, 15}, {NORMAL_PRICE_SHOW, 14}, {EXTRA_ADDRESS_SHOW, 8}};
        for (int[] flag : flags) {
            if (dirty(dirtyFlags, flag[0])) {
                shown(views[flag[1]], number(fields[flag[0]]) == 1);
            }
        }
        if (dirty(dirtyFlags, SHRINK_ICON)) {
            ((ImageView) views[4]).setImageBitmap(fields[SHRINK_ICON] == null ? null
                    : ((ObservableField<Bitmap>) fields[SHRINK_ICON]).get());
        }
        if (dirty(dirtyFlags, WAIT_ICON)) {
            // The int is handed to setImageRes as the image value. With no view model it is 0.
            cn.seldenor.lpublic.config.BindingAdapterKt.setImageRes((ImageView) views[13], number(fields[WAIT_ICON]));
        }
        // The height is read on every pass but applied only when its bit is dirty and it is above
        // 0. A value of 0 or below leaves the card's last height in place.
        int height = number(fields[BOTTOM_HEIGHT]);
        if (dirty(dirtyFlags, BOTTOM_HEIGHT) && height > 0) {
            ViewGroup.LayoutParams params = views[3].getLayoutParams();
            params.height = height;
            views[3].setLayoutParams(params);
        }
    }

    private static boolean dirty(long dirtyFlags, int field) {
        return (dirtyFlags & (1L << field)) != 0;
    }

    private static int number(Observable field) {
        // A missing field reads as 0. A field that is not an ObservableInt throws
        // ClassCastException.
        return field == null ? 0 : ((ObservableInt) field).get();
    }

    private static void shown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
