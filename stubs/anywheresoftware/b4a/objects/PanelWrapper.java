/*
 * Stand-in for the Basic4Android runtime's Panel: a BALayout that holds views and raises
 * <event>_touch(action, x, y) where the program has that sub, answering the touch with its result.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {

    public void Initialize(final BA ba, String eventName) {
        innerInitialize(eventName, new BALayout(ba.context));
        final String touch = this.eventName + "_touch";
        if (ba.subExists(touch)) {
            getObject().setOnTouchListener((v, event) -> Boolean.TRUE
                    .equals(ba.raiseEvent(v, touch, event.getAction(), event.getX(), event.getY())));
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
}
