/*
 * Stand-in for the Basic4Android runtime's ViewWrapper, the base of the view wrappers. Left, Top,
 * Width and Height are kept in the BALayout.LayoutParams that AddView gave, so they hold before
 * the first layout pass.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    /** The id given to the last view initialized. */
    public static int lastId;
    /** The lower-cased prefix of the subs that handle this view's events. */
    protected String eventName;
    private T view;

    protected void innerInitialize(String eventName, T view) {
        this.eventName = eventName.toLowerCase(BA.cul);
        view.setId(++lastId);
        this.view = view;
    }

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    private BALayout.LayoutParams layoutParams() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() {
        return layoutParams().left;
    }

    public void setLeft(int left) {
        layoutParams().left = left;
        view.requestLayout();
    }

    public int getTop() {
        return layoutParams().top;
    }

    public void setTop(int top) {
        layoutParams().top = top;
        view.requestLayout();
    }

    /**
     * Width and Height can only be read here, unlike Basic4Android views, where both can also be
     * set.
     */
    public int getWidth() {
        return layoutParams().width;
    }

    public int getHeight() {
        return layoutParams().height;
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view, 0);
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** Shows the bitmap stretched over the whole view. */
    public void SetBackgroundImage(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
