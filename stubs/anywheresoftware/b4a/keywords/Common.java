/*
 * Stand-in for the Basic4Android runtime's keywords (Common), written from what pound.a.putin.main
 * calls.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The display's density, set through BALayout.setDeviceScale. */
    public static float Density = 1;
    private static final Random random = new Random();

    public static boolean Not(boolean value) {
        return !value;
    }

    /** A random whole number from min to max, max excluded. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static class Colors {
        public static final int Transparent = android.graphics.Color.TRANSPARENT;
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
        public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
        public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class DateTime {
        /** The wall clock, in milliseconds. */
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    /**
     * Only Width and Height are kept here; the Basic4Android LayoutValues also carries the Scale.
     */
    public static class LayoutValues {
        public int Width;
        public int Height;
    }

    /** The display's width and height in pixels. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.Width = dm.widthPixels;
        values.Height = dm.heightPixels;
        return values;
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bitmap = new BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    public static List ArrayToList(int[] values) {
        ArrayList<Object> items = new ArrayList<Object>();
        for (int v : values)
            items.add(v);
        List list = new List();
        list.setObject(items);
        return list;
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Only an Intent is accepted here, unlike Basic4Android, where StartActivity also takes an
     * activity module or its name.
     */
    public static void StartActivity(BA ba, Object intent) {
        ba.activity.startActivity((Intent) intent);
    }

    /** Ends the application's process. */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Shows a modal message box with the buttons whose text is not empty and returns the
     * DialogResponse of the one pressed (CANCEL when the box is closed because the activity
     * pauses).
     */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener pressed = (dialog, which) -> result[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setCancelable(false);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, pressed);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, pressed);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, pressed);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(builder.create());
        return result[0];
    }

    public static class File {
        private static final String ASSETS = "AssetsDir";

        /** The apk's assets. */
        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getPath();
        }

        /** Whether external storage is mounted. */
        public static boolean getExternalWritable() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        public static boolean IsDirectory(String dir, String fileName) {
            return new java.io.File(dir, fileName).isDirectory();
        }

        public static void MakeDir(String parent, String dir) {
            new java.io.File(parent, dir).mkdirs();
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            if (dir.equals(ASSETS))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        /** Writes each item of the list on a line of its own. */
        public static void WriteList(String dir, String fileName, List list) throws IOException {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)),
                    StandardCharsets.UTF_8)) {
                for (Object item : list.getObject())
                    w.write(item + "\n");
            }
        }

        /** Reads each line of the file as an item of the list. */
        public static List ReadList(String dir, String fileName) throws IOException {
            ArrayList<Object> items = new ArrayList<Object>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName),
                    StandardCharsets.UTF_8))) {
                for (String line = r.readLine(); line != null; line = r.readLine())
                    items.add(line);
            }
            List list = new List();
            list.setObject(items);
            return list;
        }
    }
}
