/*
 * Turns raw touch streams on a RecyclerView into item taps. Every intercepted event passes through
 * a GestureDetector, and when the detector confirms a single tap over a child view, the listener
 * receives that view and its adapter position.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a RecyclerView item with the item's view and adapter position. The
 * touch itself is not consumed, so the items keep their own touch handling.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only for the
        // up event that completes a single tap, not for downs, moves or flings.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Every event, not just ACTION_UP, must reach the detector so it sees the down that starts
        // the tap. A tap over empty space between items finds no child and is dropped.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) when the child has no known
            // adapter position, for example during a layout pass.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so the empty onTouchEvent below never receives
        // a stream.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
