/*
 * Tracks touch sequences on the map view. Detector classifies each sequence from raw MotionEvents
 * as a press, a drag or a multi-finger gesture, using the platform touch slop. The handler keeps
 * the map delegate, listener manager and overlay manager together with the trackTouch flag.
 */
package app.device;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

/** Follows the touch gestures on the map view; touch listeners are kept in the listener manager. */
public final class GestureHandler {
    public final MapDelegate delegate;
    public final AmapDelegateListenerManager listenerManager;
    public final OverlayManager overlayManager;
    public final Detector detector;
    public boolean trackTouch = false;

    public GestureHandler(MapDelegate delegate, Context context, AmapDelegateListenerManager listenerManager, OverlayManager overlayManager) {
        this.delegate = delegate;
        this.listenerManager = listenerManager;
        this.overlayManager = overlayManager;
        // getScaledTouchSlop gives a pixel distance already adjusted for screen density.
        this.detector = new Detector(ViewConfiguration.get(context).getScaledTouchSlop());
    }

    /** mode: 0 none, 1 press, 2 drag (moved past the touch slop), 3 several fingers. */
    public static final class Detector {
        public final int touchSlop;
        public int mode = 0;
        public float downX;
        public float downY;

        public Detector(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        public void onTouchEvent(MotionEvent event) {
            // UP and CANCEL fall to default, so mode keeps its last value until the next
            // ACTION_DOWN resets it to 1.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = 3;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a press can turn into a drag; mode 3 stays. Example: slop 8, down at
                    // (100,100), move to (106,106): the distance is about 8.49, which is over 8,
                    // so mode becomes 2.
                    if (mode == 1 && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        mode = 2;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
