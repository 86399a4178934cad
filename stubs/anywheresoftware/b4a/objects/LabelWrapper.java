/* Stand-in for the Basic4Android runtime's Label: a TextView. */
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {

    public void Initialize(BA ba, String eventName) {
        innerInitialize(eventName, new TextView(ba.context));
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
