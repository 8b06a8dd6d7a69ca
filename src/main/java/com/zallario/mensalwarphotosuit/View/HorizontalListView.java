/*
 * Builds one child per adapter item and places the children left to right, each at its natural
 * width and centred vertically, all shifted left by scrollOffset. The adapter's observer only
 * marks the data as changed and requests a layout. onLayout then rebuilds every child, measures
 * and places them, and records contentWidth. Every touch goes to the GestureDetector. A drag
 * changes scrollOffset, which is clamped by the contentWidth of the last layout, and a tap is
 * matched to a child by its x.
 */
package com.zallario.mensalwarphotosuit.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways by dragging. A tap on an item reports it to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Set by the observer; while it is true, onLayout drops and rebuilds all children, then clears
     * it.
     */
    private boolean dataChanged;
    /**
     * scrollOffset is how far the row is shifted left and stays between 0 and contentWidth minus
     * the view's width; contentWidth is the summed width of all children at the last layout.
     */
    private int scrollOffset, contentWidth;
    private GestureDetector gestures;

    /**
     * onInvalidated is handled like onChanged, so both end in a full rebuild at the next layout.
     */
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so moving the finger left
                // raises the offset. Example: with contentWidth 1000, width 400, offset 550 and
                // distanceX 100, the result is min(650, 600) = 600. When the content is narrower
                // than the view, the upper bound is negative and max pins the offset at 0.
                scrollOffset = Math.max(0, Math.min(scrollOffset + (int) distanceX, contentWidth - getWidth()));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are added in adapter order, one per item, so the child index i is also
                // the adapter position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The tap's x and the children's edges are both in this view's coordinates,
                    // and the edges already include the scroll shift.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its changes from triggering rebuilds of this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // A new adapter starts at the left edge, and calling onChanged directly forces the full
        // rebuild at the next layout.
        scrollOffset = 0;
        observer.onChanged();
    }

    /**
     * There is no selection: no view is ever reported as selected, and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Each rebuild asks the adapter for a new view per item and never passes one in for
            // reuse.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // Items without layout params get a wrap-content width and a match-parent height.
                addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
            dataChanged = false;
        }
        int height = bottom - top;
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Children are measured here rather than in onMeasure. The width spec from an
            // unspecified parent leaves each child its natural width, and the height spec from the
            // exact row height makes match-parent children fill the row.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            int childTop = (height - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x ends at the sum of the widths minus scrollOffset, so adding the offset back gives the
        // full width. Example: widths 300 and 250 at offset 100 leave x at 450, which gives 550.
        contentWidth = x + scrollOffset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event goes to the detector and true is always returned, so children never receive
        // touches themselves; items see taps only through onSingleTapUp.
        gestures.onTouchEvent(event);
        return true;
    }
}
