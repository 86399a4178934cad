/* Stand-in for the accelerated surface library's canvas: draws on the surface's canvas while it draws. */
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class AcceleratedCanvas {
    private final Canvas canvas;

    public AcceleratedCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Draws the src part of the bitmap (all of it when src is null) stretched over dest. */
    public void DrawBitmap(BitmapWrapper bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap.getObject(), src, dest, null);
    }
}
