/*
 * Turns directional keys into pedal events. Down and right fire forward at once on key up. Up and
 * left wait up to 300 ms and fire backward if no second press comes, or double tap if one does.
 * The static handler's queue is shared by all instances.
 */
package com.telvovan.henle.common.activities;

import android.os.Handler;
import android.view.KeyEvent;

public abstract class PedalBaseActivity extends BaseActivity {
    private static final long DOUBLE_TAP_LIMIT = 300;
    private static Handler handler = new Handler();
    private long timestamp = -1;
    private int occurrences;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                onPedalForward();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Example: a press at 1000 ms posts backward for 1300; a press at 1200 finds
                // occurrences 1 and 200 < 300, clears the queue and fires double tap. A third
                // quick press sees occurrences 2 and starts a new single-press cycle.
                if (occurrences == 1 && System.currentTimeMillis() - timestamp < DOUBLE_TAP_LIMIT) {
                    occurrences++;
                    handler.removeCallbacks(this::onPedalBackward);
                    handler.removeCallbacksAndMessages(null);
                    timestamp = -1;
                    onPedalDoubleTap();
                } else {
                    occurrences = 1;
                    timestamp = System.currentTimeMillis();
                    handler.removeCallbacks(this::onPedalBackward);
                    // Backward waits the full 300 ms to leave room for a second press.
                    handler.postDelayed(this::onPedalBackward, DOUBLE_TAP_LIMIT);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    public abstract void onPedalForward();

    public abstract void onPedalDoubleTap();

    public abstract void onPedalBackward();
}
