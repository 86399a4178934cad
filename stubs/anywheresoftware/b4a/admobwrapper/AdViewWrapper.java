/*
 * Stand-in for the AdMob banner wrapper: the ad service is not reached. The banner is a blank view
 * of the size it is given, and LoadAd fetches nothing.
 */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {

    /**
     * The ad unit id is ignored here, unlike the real banner, which loads its ads for that id.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        innerInitialize(eventName, new View(ba.context));
    }

    public void LoadAd() {
    }
}
