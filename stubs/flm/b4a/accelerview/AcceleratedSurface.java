/*
 * Stand-in for the accelerated surface library: a view that raises <event>_draw(AcceleratedCanvas)
 * each time it draws and <event>_touch(action, x, y, event) for each touch, x and y in its own
 * pixels. It draws on the canvas its window gives it, a hardware one where the window is
 * accelerated.
 */
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AcceleratedSurface extends ViewWrapper<View> {

    public void Initialize(final BA ba, String eventName, boolean hardwareAccelerated) {
        final String draw = eventName.toLowerCase(BA.cul) + "_draw";
        final String touch = eventName.toLowerCase(BA.cul) + "_touch";
        View surface = new View(ba.context) {
            @Override
            protected void onDraw(Canvas canvas) {
                ba.raiseEvent(this, draw, new AcceleratedCanvas(canvas));
            }
        };
        surface.setOnTouchListener((v, event) -> {
            ba.raiseEvent(v, touch, event.getAction(), (int) event.getX(), (int) event.getY(), event);
            return true;
        });
        innerInitialize(eventName, surface);
    }
}
