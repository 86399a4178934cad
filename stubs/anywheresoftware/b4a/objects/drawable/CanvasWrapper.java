/*
 * Stand-in for the Basic4Android runtime's Canvas, Bitmap and Rect: a canvas draws on a mutable
 * bitmap of its view's size that the view shows as its background.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(View view) {
        bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = view;
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Replaces every pixel with the colour, so Transparent clears the canvas. */
    public void DrawColor(int color) {
        bitmap.eraseColor(color);
        target.invalidate();
    }

    /** Draws the src part of the bitmap (all of it when src is null) stretched over dest. */
    public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
        canvas.drawBitmap(b, src, dest, paint);
        target.invalidate();
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.bitmap = bitmap;
        return b;
    }

    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = Common.File.OpenInput(dir, fileName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }

        public int GetPixel(int x, int y) {
            return bitmap.getPixel(x, y);
        }
    }

    public static class RectWrapper {
        private final Rect rect = new Rect();

        public void Initialize(int left, int top, int right, int bottom) {
            rect.set(left, top, right, bottom);
        }

        public int getLeft() {
            return rect.left;
        }

        public void setLeft(int left) {
            rect.left = left;
        }

        public int getTop() {
            return rect.top;
        }

        public void setTop(int top) {
            rect.top = top;
        }

        public int getRight() {
            return rect.right;
        }

        public void setRight(int right) {
            rect.right = right;
        }

        public int getBottom() {
            return rect.bottom;
        }

        public void setBottom(int bottom) {
            rect.bottom = bottom;
        }

        public Rect getObject() {
            return rect;
        }
    }
}
