// Stand-in for the contrarywind WheelView (com.contrarywind:wheelview, not served): a vertical wheel
// of an adapter's items. It draws the current item in the middle between two lines, with its
// neighbours above and below, and holds the current item. A drag, a tap on a neighbour or the up and
// down keys move it; the item the user settles on is reported to the OnItemSelectedListener, while
// setCurrentItem reports nothing. Cyclic, the wheel wraps round; otherwise it stops at its ends.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int NEIGHBOURS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setFocusable(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = step(currentItem, 0);
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int step(int from, int steps) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int to = from + steps;
        return cyclic ? Math.floorMod(to, count) : Math.max(0, Math.min(count - 1, to));
    }

    /**
     * The listener is called at once, inside the touch or key event. The library's WheelView
     * reports the selection only after its scroll has come to rest.
     */
    private void settle(int item) {
        currentItem = item;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * (2 * NEIGHBOURS + 1)), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, paint);
        canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, paint);
        int count = count();
        for (int offset = -NEIGHBOURS; offset <= NEIGHBOURS; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? 0xFF333333 : 0xFF999999);
            float baseline = centreY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            // Items are shown only through String.valueOf. The library's WheelView shows an
            // IPickerViewData item by its getPickerViewText(), which this stub ignores.
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * Drags move the wheel in whole items, with no fling or inertia, so a quick swipe stops where
     * the finger lifts. The library's WheelView scrolls smoothly and keeps turning after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                if (dragged) {
                    currentItem = step(downItem, Math.round((downY - event.getY()) / itemHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                settle(dragged ? currentItem : step(downItem, Math.round((event.getY() - getHeight() / 2f) / itemHeight)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            settle(step(currentItem, keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
