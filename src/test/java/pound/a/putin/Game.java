package pound.a.putin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts pound.a.putin.main as a phone does and plays it as a player would. */
final class Game {
    /**
     * Button tags: EASY to HARD are clicked on the menu panel and FREE and TIMED on the game type
     * panel, so equal values such as EASY and TIMED do not clash.
     */
    static final int EASY = 1, NORMAL = 2, HARD = 3, FREE = 0, TIMED = 1;
    /** The activity that the last start built. */
    static ActivityController<main> controller;

    /** Starts the game in a new process and runs it until the opening menu has slid in. */
    static ActivityController<main> start() throws Exception {
        // a new process: the one before raises no more events, and main's process-wide state starts over
        if (main.processBA != null)
            main.processBA.setActivityPaused(true);
        // A second start in the same test must look like a first launch, so the static state of
        // main is put back by hand.
        main.isFirst = true;
        main.afterFirstLayout = false;
        main.mostCurrent = null;
        main.previousOne = null;
        // processGlobalsRun is not visible here, so it is reset through reflection.
        Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
        globalsRun.setAccessible(true);
        globalsRun.set(null, false);
        // Mounted, so that saved.txt under external storage can be read and written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each sound lasts 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        controller = Robolectric.buildActivity(main.class).create().start().resume().visible();
        // main.afterFirstLayout turns true only after the first layout, and the menu is not built
        // until then.
        runUntil(() -> main.afterFirstLayout);
        shows(main.mostCurrent._msgplay);
        return controller;
    }

    /** Starts a live game from the opening menu: a difficulty button, then a game type button. */
    static main play(int difficulty, int type) throws Exception {
        start();
        main game = main.mostCurrent;
        click(game._msgplay.pnl, difficulty);
        shows(game._msgtypeofgame);
        click(game._msgtypeofgame.pnl, type);
        // The type click starts the slide-out of its panel, and play is live only once that
        // animation stops.
        runUntil(() -> !game._anmpanelcustom.active);
        return game;
    }

    /** Runs the main looper in steps of 5 ms until the condition holds; fails after 10 s of game time. */
    static void runUntil(BooleanSupplier condition) {
        // At most 2001 steps of 5 ms run, taking the clock to ms 10,005, before this gives up.
        for (int ms = 0; !condition.getAsBoolean(); ms += 5) {
            if (ms > 10_000)
                throw new AssertionError("not reached in 10 s of game time");
            run(5);
        }
    }

    static void run(long ms) {
        // Moves the looper's clock forward and runs every message due by then, so game timers fire
        // as in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs until the message panel has slid in and stopped. */
    static void shows(main._msgtype msg) {
        // The panel also passes displayEndX while it slides, so the stopped animation is checked
        // as well.
        runUntil(() -> msg.pnl.getLeft() == msg.displayEndX && !main.mostCurrent._anmpanelcustom.active);
    }

    static boolean hidden(main._msgtype msg) {
        return msg.pnl.getLeft() == main.mostCurrent._screen.x;
    }

    /** Clicks the button of the panel whose tag main.java set to the given one. */
    static void click(PanelWrapper panel, int tag) {
        ViewGroup group = panel.getObject();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // The tag must be an Integer. A tag of any other type never matches, even with the
            // same number.
            if (v instanceof Button && Integer.valueOf(tag).equals(v.getTag())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button tagged " + tag);
    }

    /** The player's press on a button of the message box that opens next. */
    static void answer(int which) {
        // Posted before the click that opens the box, so the press lands once the box is showing.
        // Call this before that click.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick());
    }

    static void touch(View view, float x, float y) {
        // Only a down event is sent, with no up after it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Touches the middle of the smiley in that column and row on the game surface. */
    static void touchSmiley(main game, int[] at) {
        android.graphics.Rect r = game._smiley.sprite[at[0]][at[1]].tRect.getObject();
        // tRect is in the surface's coordinates, so its centre can be sent to the surface view as
        // is.
        touch((View) game._game.acsf.getObject(), r.exactCenterX(), r.exactCenterY());
    }

    /** A plain smiley with its middle on the surface whose colour is (or, with same false, is not) the given one. */
    static int[] smiley(main game, int colour, boolean same) {
        // The first match in column, then row, order. Null when no smiley matches.
        for (int[] at : onSurface(game))
            if ((game._smiley.sprite[at[0]][at[1]].bmpNo == colour) == same)
                return at;
        return null;
    }

    /** The plain smileys whose middle is on the game surface, as {column, row}. */
    static java.util.List<int[]> onSurface(main game) {
        java.util.List<int[]> found = new java.util.ArrayList<>();
        for (int i = 0; i < game._smiley.activeColumns; i++)
            for (int j = 0; j < game._smiley.activeRows; j++) {
                main._spritetype s = game._smiley.sprite[i][j];
                float y = s.tRect.getObject().exactCenterY();
                // Animated (bonus) smileys are skipped, and so is any smiley whose centre is above
                // 0 or below the surface height. Both ends count as on the surface.
                if (!s.animated && y >= 0 && y <= game._game.pnlActive.getHeight())
                    found.add(new int[] {i, j});
            }
        return found;
    }

    /** Runs the game until such a smiley is on the surface. */
    static int[] waitForSmiley(main game, boolean target) {
        runUntil(() -> smiley(game, game._activesmiley.currentActive, target) != null);
        // Looked up again because the lambda cannot hand back what it found. No game time passes
        // in between, so the result is the same smiley.
        return smiley(game, game._activesmiley.currentActive, target);
    }

    /** Every sound player that main._mdp holds now. */
    static List<MediaPlayerWrapper> sounds() {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and addAll on
        // it would throw.
        List<MediaPlayerWrapper> sounds = new ArrayList<>(Arrays.asList(main._mdp.sm));
        sounds.addAll(Arrays.asList(main._mdp.bonus));
        sounds.addAll(Arrays.asList(main._mdp.newSM, main._mdp.lose, main._mdp.win, main._mdp.bg));
        return sounds;
    }

    static void released(List<MediaPlayerWrapper> sounds) throws Exception {
        // mp is private to MediaPlayerWrapper. A released player is in state END.
        Field player = MediaPlayerWrapper.class.getDeclaredField("mp");
        player.setAccessible(true);
        for (MediaPlayerWrapper sound : sounds)
            assertEquals("released", ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(sound)).getState());
    }

    static Bitmap shown(View view) {
        // Throws ClassCastException unless the background is a BitmapDrawable.
        return ((BitmapDrawable) view.getBackground()).getBitmap();
    }

    /** Whether the label shows the word as main.java writes words. */
    static boolean writes(View label, String word) throws Exception {
        // Draws the word onto a fresh view of the label's size with main's own routine, then
        // compares the pixels. sameAs is also false when the sizes differ.
        View copy = new View(label.getContext());
        int w = label.getLayoutParams().width, h = label.getLayoutParams().height;
        copy.setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize(copy);
        main._writeword(word, canvas, new CanvasWrapper.RectWrapper(), w, h);
        return shown(copy).sameAs(shown(label));
    }

    /** Whether anything has been drawn on the bitmap that the view shows. */
    static boolean drawn(View view) {
        Bitmap b = shown(view);
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) != 0)
                    return true;
        return false;
    }
}
