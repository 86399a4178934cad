/*
 * Stand-in for the Basic4Android runtime's Msgbox: shows a modal message box, running the main
 * queue's messages until it closes, and closes it when the activity pauses.
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    /** True while an open box is being closed because the activity pauses. */
    public static boolean isDismissing;
    private static Dialog visibleDialog;

    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        visibleDialog = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) // the looper is quitting
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visibleDialog = null;
        }
    }

    public static void dismiss(boolean activityPausing) {
        if (visibleDialog != null) {
            isDismissing = activityPausing;
            visibleDialog.dismiss();
        }
    }
}
