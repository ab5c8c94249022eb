// Stand-in for the SwipeLayout widget (daimajia's AndroidSwipeLayout), which no registry here serves as a
// usable artifact: a row whose surface (its last child) slides aside, by a horizontal swipe or open(), to
// reveal the view given to addDrag; a swipe back closes it. Listeners hear of each step.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge dragEdge = DragEdge.Right;
    private View dragView;
    private boolean opened;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        // the bottom view stays in place while the surface slides: both modes show it alike here
    }

    public void addDrag(DragEdge edge, View child) {
        dragEdge = edge;
        dragView = child;
        if (child != null && !opened) {
            child.setVisibility(INVISIBLE);
        }
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * smooth is ignored: the surface jumps straight to its offset, whereas the library's
     * SwipeLayout animates the slide when smooth is true.
     */
    public void open(boolean smooth) {
        if (opened || dragView == null) {
            return;
        }
        for (SwipeListener l : listeners) l.onStartOpen(this);
        dragView.setVisibility(VISIBLE);
        int offset = dragView.getWidth() == 0 ? getWidth() / 3 : dragView.getWidth();
        slide(dragEdge == DragEdge.Left ? offset : -offset);
        opened = true;
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    /**
     * close is private here, while the library's SwipeLayout offers public close methods.
     */
    private void close() {
        if (!opened) {
            return;
        }
        for (SwipeListener l : listeners) l.onStartClose(this);
        slide(0);
        dragView.setVisibility(INVISIBLE);
        opened = false;
        for (SwipeListener l : listeners) l.onClose(this);
    }

    private void slide(int offset) {
        View surface = getSurfaceView();
        if (surface != null && surface != dragView) {
            surface.setTranslationX(offset);
        }
        for (SwipeListener l : listeners) l.onUpdate(this, offset, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getX() - downX;
                for (SwipeListener l : listeners) l.onHandRelease(this, moved, 0);
                boolean towardsOpen = dragEdge == DragEdge.Left ? moved > 0 : moved < 0;
                if (Math.abs(moved) > touchSlop) {
                    if (towardsOpen) open(true); else close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
