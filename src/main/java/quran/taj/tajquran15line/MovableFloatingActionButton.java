/*
 * Handles its own touches: the press records the offset between the view and the finger, each move
 * places the view at the finger plus that offset, kept inside the parent, and the release decides
 * between a click and the end of a drag.
 */
package quran.taj.tajquran15line;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A FloatingActionButton that the user can drag to another place. A touch that moves less than
 * CLICK_DRAG_TOLERANCE pixels is a click. A drag stops at the edges of the parent.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    /**
     * In raw screen pixels, measured separately on each axis.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float downRawX, downRawY, dX, dY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The offset from the finger to the view's corner, so the button keeps its grip
                // point and does not jump under the finger.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) view.getParent();
                // Clamps to the range from 0 to the parent's width minus the button's: in a parent
                // 400 pixels wide with a button 56 pixels wide, x stays between 0 and 344.
                view.setX(Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + dX)));
                view.setY(Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + dY)));
                return true;
            case MotionEvent.ACTION_UP:
                // The distance is measured from the press, not from the last move, so a drag that
                // ends near where it began still counts as a click.
                if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
    }
}
