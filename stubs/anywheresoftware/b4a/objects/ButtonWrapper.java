/* Stand-in for the Basic4Android runtime's Button: raises <event>_click with the Button as the sender. */
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {

    public void Initialize(final BA ba, String eventName) {
        innerInitialize(eventName, new Button(ba.context));
        // Only _click is raised here; a Basic4Android Button also raises _longclick, _down and
        // _up.
        final String click = this.eventName + "_click";
        getObject().setOnClickListener(v -> ba.raiseEvent(v, click));
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
