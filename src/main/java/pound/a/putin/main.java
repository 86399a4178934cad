/*
 * Runs a single-activity tap game in which columns of coloured smiley sprites fall down an
 * accelerated drawing surface, and the player must tap only smileys of the colour shown by a
 * dancing indicator that changes every few seconds; tapping any other colour ends the game. The
 * lifecycle methods at the top build the B4A runtime objects, wait for the first layout, and then
 * raise string-named events that the static underscore routines handle, all of which reach
 * per-activity state through mostCurrent. _initapp builds every panel, bitmap, sound and sprite
 * pool in a fixed order and starts an idle game behind the opening menu. After that, timers drive
 * everything: tmrGame moves and redraws the grid every 30 ms, tmrClock counts score time once a
 * second, and the panel timers slide message panels in and out. Scores are drawn from digit
 * bitmaps, and the six best scores persist as a list file on external storage.
 */
package pound.a.putin;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity hosting the whole game; implementing B4AActivity lets the runtime add menu
 * items and raise events against it. Static fields hold process-wide state that survives activity
 * recreation, while the public instance fields are rebuilt by _globals each time an instance is
 * created.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause. Every static game
	 * routine dereferences it, so calling them while it is null would throw a
	 * NullPointerException.
	 */
	public static main mostCurrent;
	/**
	 * Reset in each onCreate and set by WaitForLayout once the layout has a nonzero width, so
	 * afterFirstLayout runs once per instance even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, so the process BA is built once per
	 * process and only the first creation reports firstTime as true.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so _process_globals runs once per process, keeping the
     * static timers, sound players and Phone object alive across activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-level BA created on the first onCreate; it looks up and raises the named event
	 * handlers and is reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance that paused without finishing, held weakly so a collected instance is simply
     * dropped; the next onCreate finishes it if it still exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means not yet looked up,
     * so the lookup happens only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public static Phone _phonedata = null;
/**
 * True while a custom message panel is on screen or sliding in; _acsf_touch ignores grid touches
 * while it is set.
 */
public static boolean _msgactive = false;
public static boolean _helpactive = false;
/**
 * Panel tag constants. _globals sets them all to 0 and _initslidingpanels gives them the distinct
 * values 0 to 6, which must happen before any panel takes one as its tag.
 */
public static int _pnl_msg_help = 0;
public static int _pnl_msg_typeofgame = 0;
public static int _pnl_msg_scores = 0;
public static int _pnl_msg_pause = 0;
public static int _pnl_msg_play = 0;
public static int _pnl_game = 0;
public static int _pnl_main = 0;
/**
 * Direction signs, -1 or 1 after _initslidingpanels. The horizontal and vertical pairs share
 * values but are only ever compared against separate arguments.
 */
public static int _swipe_down = 0;
public static int _swipe_up = 0;
public static int _swipe_right = 0;
public static int _swipe_left = 0;
/**
 * Panel slide timers, static so they outlive an instance; each creation re-initializes them with a
 * 5 ms interval.
 */
public static Timer _tmranimatepanel = null;
public static Timer _tmrcustompanel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview2 = null;
public static Timer _tmrtimer = null;
public static Timer _tmranimategrid = null;
/**
 * Static so the media players survive activity recreation; _initsounds releases the previous set
 * before loading again.
 */
public static _mdptype _mdp = null;
/**
 * Two slots for a full-panel slide: slot 0 is the panel leaving and slot 1 the panel arriving.
 */
public main._anmpaneldata[] _anmpanel = null;
/**
 * The one animation state shared by all sliding message panels, so only one message slide runs at
 * a time.
 */
public main._anmpaneldata _anmpanelcustom = null;
public main._screendata _screen = null;
public main._scoretype _score = null;
public main._activesmileytype _activesmiley = null;
/**
 * One bitmap per smiley colour, twelve in all; a grid sprite's bmpNo indexes this array.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpsmiley = null;
/**
 * Firework frames: twelve colours by six frames, indexed by the firework's bmpNo and frame.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpfw = null;
/**
 * Pool of twelve firework sprites; a new firework takes the first inactive one.
 */
public main._spritetype[] _sprfw = null;
/**
 * Pool of two bonus badge sprites; a badge is dropped when both are busy.
 */
public main._spritetype[] _sprbonus = null;
/**
 * Badge frames, four rows in BONUS_* order by six frames.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpbonus = null;
/**
 * Frames of the two animated bonus smileys; row 0 is rainbowNo and row 1 is superNo.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpbonussmiley = null;
public main._smileytype _smiley = null;
public main._maintype _main = null;
public main._gametype _game = null;
public main._msgtype _msgplay = null;
public main._msgtype _msgpause = null;
public main._msgtype _msgscores = null;
public main._msgtype _msgtypeofgame = null;
public main._msgtype _msghelp = null;
/**
 * Thirty-six glyph bitmaps used by _writeword for titles and score tables.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpletter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the Activity is in a valid state before any window or
        // runtime calls.
        super.onCreate(savedInstanceState);
        // On the first creation in the process, build the process BA and register its handlers;
        // otherwise finish any earlier instance still alive so two instances never share the
        // static state.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "pound.a.putin", "pound.a.putin.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            // Density is set on BALayout once per process, since the display metrics do not change
            // between instances.
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            // The identity check keeps an instance from finishing itself if it is the one that was
            // remembered.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the activity BA reference so nothing raises events against a previous instance's
        // context until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        // Content is set only after the window features above, because Android rejects
        // requestFeature once content has been added.
        setContentView(layout);
        afterFirstLayout = false;
        // The layout size is not known yet, so WaitForLayout polls every 5 ms until the view has a
        // width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    /**
     * Runs once the layout is measured: builds the activity BA and wrapper, initializes process
     * and activity globals, and raises activity_create followed by activity_resume.
     */
    private void afterFirstLayout() {
        // Skips the work if another instance became current or this one paused before layout
        // finished.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "pound.a.putin", "pound.a.putin.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each new instance so generated ids do not keep climbing across
        // recreations.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode hands creation to an external runtime; in a normal run this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "pound.a.putin.main", processBA, activityBA, _activity, Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and both before activity_create, because
        // _initapp dereferences the timers, sound players and sprite arrays these routines create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after create has run, so the create handler sees true exactly once per
        // process.
        isFirst = false;
        // The create handler may start another activity or finish this one, so resume is raised
        // only if this instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11; calling it by reflection rebuilds the menu
        // from items added during create, and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items registered during activity_create; the list is created lazily, so an activity
     * with no items returns false from onCreateOptionsMenu and shows no menu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        // Each collected item becomes a menu entry with its title and optional icon.
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Action-bar placement also needs API 11, so it is set by reflection and
                    // failures are only printed.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's culture so the click raises
            // eventName_click in the lowercase form the runtime uses for handler names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists, so activities without one pay just the lookup.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Lets the runtime obtain this activity's class without an instance.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lookup result is cached in the Boolean field, so later presses skip subExists.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The posted back key is handled later on the main thread, so true is returned now
                // to stop the system's own back handling; the handler may still finish the
                // activity.
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            } else {
                // Other keys run synchronously; when the handler declines them, the key falls
                // through to super so the system keeps its default behaviour.
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same lazy lookup as onKeyDown, kept separately for the key-up handler.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result counts as handled, so only an explicit false lets the system see the
            // key-up.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return the newest one instead of
        // the intent that first created the activity.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when pause arrives before afterFirstLayout ran; then no pause event is
        // raised and nothing else is torn down.
        if (_activity == null)
            return;
        // Any open dialog is dismissed before the pause handler runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the user is closing the activity or it is only
        // being backgrounded.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible false and stops WaitForLayout and
        // ResumeMessage from acting on this instance.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it if the system recreates the activity.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance needs no finishing later, so the reference is dropped.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is restored before the resume event so static routines reach this instance
        // again.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after creation because afterFirstLayout
        // raises that resume itself; later resumes are posted so they run after this lifecycle
        // call returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the process BA, which routes them to whichever wrapper started
        // the activity.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Raises the globals handler, which rebuilds every activity-scoped field before
     * activity_create uses them.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * True between onCreate or onResume and the next onPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * Holds every sound player: sm has one clip per smiley colour, bonus is indexed by the BONUS_*
 * constants, and lose, win, newSM and bg are single clips. active is the on/off switch that
 * _playsound reads.
 */
public static class _mdptype{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.MediaPlayerWrapper[] sm;
public anywheresoftware.b4a.objects.MediaPlayerWrapper[] bonus;
public anywheresoftware.b4a.objects.MediaPlayerWrapper lose;
public anywheresoftware.b4a.objects.MediaPlayerWrapper win;
public anywheresoftware.b4a.objects.MediaPlayerWrapper newSM;
public anywheresoftware.b4a.objects.MediaPlayerWrapper bg;
/**
 * Creates empty player wrappers only; loading files and attaching event names happens in
 * _initsounds.
 */
public void Initialize() {
IsInitialized = true;
active = false;
sm = new anywheresoftware.b4a.objects.MediaPlayerWrapper[12];
{
int d0 = sm.length;
for (int i0 = 0;i0 < d0;i0++) {
sm[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
bonus = new anywheresoftware.b4a.objects.MediaPlayerWrapper[4];
{
int d0 = bonus.length;
for (int i0 = 0;i0 < d0;i0++) {
bonus[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
lose = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
win = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
newSM = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
bg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _msgtype{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int displayDirection;
public int hideDirection;
public int displayEndX;
public int hideEndX;
public int maxFrames;
public anywheresoftware.b4a.objects.LabelWrapper lblTitle;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsTitle;
public anywheresoftware.b4a.objects.LabelWrapper lblMsg;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsMsg;
public anywheresoftware.b4a.objects.LabelWrapper[] lbl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper[] cvs;
public anywheresoftware.b4a.objects.ButtonWrapper[] btn;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
/**
 * Fills every array slot with a fresh wrapper, so panels can index any slot without a null check;
 * the views themselves are created by each _initmsg*data routine.
 */
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
displayDirection = (int) (0);
hideDirection = (int) (0);
displayEndX = (int) (0);
hideEndX = (int) (0);
maxFrames = (int) (0);
lblTitle = new anywheresoftware.b4a.objects.LabelWrapper();
cvsTitle = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
lblMsg = new anywheresoftware.b4a.objects.LabelWrapper();
cvsMsg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
lbl = new anywheresoftware.b4a.objects.LabelWrapper[9];
{
int d0 = lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
lbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper[9];
{
int d0 = cvs.length;
for (int i0 = 0;i0 < d0;i0++) {
cvs[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
}
}
;
btn = new anywheresoftware.b4a.objects.ButtonWrapper[8];
{
int d0 = btn.length;
for (int i0 = 0;i0 < d0;i0++) {
btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _gametype{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int offsetTop;
public anywheresoftware.b4a.objects.PanelWrapper pnlActive;
public flm.b4a.accelerview.AcceleratedSurface acsf;
public anywheresoftware.b4a.objects.Timer tmr;
public int difficulty;
public long inactiveDy;
public boolean endGame;
public int columns;
public int smileyColors;
public boolean superKill;
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
offsetTop = (int) (0);
pnlActive = new anywheresoftware.b4a.objects.PanelWrapper();
acsf = new flm.b4a.accelerview.AcceleratedSurface();
tmr = new anywheresoftware.b4a.objects.Timer();
difficulty = (int) (0);
inactiveDy = (long) (0);
endGame = false;
columns = (int) (0);
smileyColors = (int) (0);
superKill = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _maintype{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _screendata{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _scoretype{
public boolean IsInitialized;
public boolean active;
public boolean gameOver;
public int typeOfGame;
public int defaultBeginTime;
public int GAME_FREE_PLAY;
public int GAME_TIMED;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.Timer tmr;
public int offset;
public anywheresoftware.b4a.objects.ImageViewWrapper imvClock;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsClock;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpClock;
public int clockCount;
public long clockCountTick;
public long clockCountTimeLast;
public anywheresoftware.b4a.objects.PanelWrapper[] lbl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper[] cvs;
public int[] best;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[] tRect;
public int beginTime;
public int[] current;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] bmp;
/**
 * Allocates the arrays and wrappers only; the GAME_* values, clock timing and saved highs are
 * filled in by _initscoredata.
 */
public void Initialize() {
IsInitialized = true;
active = false;
gameOver = false;
typeOfGame = (int) (0);
defaultBeginTime = (int) (0);
GAME_FREE_PLAY = (int) (0);
GAME_TIMED = (int) (0);
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
tmr = new anywheresoftware.b4a.objects.Timer();
offset = (int) (0);
imvClock = new anywheresoftware.b4a.objects.ImageViewWrapper();
cvsClock = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
bmpClock = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[25];
{
int d0 = bmpClock.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpClock[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
clockCount = (int) (0);
clockCountTick = (long) (0);
clockCountTimeLast = (long) (0);
lbl = new anywheresoftware.b4a.objects.PanelWrapper[2];
{
int d0 = lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
lbl[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper[2];
{
int d0 = cvs.length;
for (int i0 = 0;i0 < d0;i0++) {
cvs[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
}
}
;
best = new int[6];

tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[2];
{
int d0 = tRect.length;
for (int i0 = 0;i0 < d0;i0++) {
tRect[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
;
beginTime = (int) (0);
current = new int[2];

bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[2][];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[10];
{
int d1 = bmp[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
bmp[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _anmpaneldata{
public boolean IsInitialized;
public main._msgtype msg;
public main._msgtype altMsg;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int activePanel;
public int nextPanel;
public int oX;
public float oY;
public int count;
public int frames;
public float endY;
public float endX;
public int direction;
public void Initialize() {
IsInitialized = true;
msg = new main._msgtype();
altMsg = new main._msgtype();
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
activePanel = (int) (0);
nextPanel = (int) (0);
oX = (int) (0);
oY = 0f;
count = (int) (0);
frames = (int) (0);
endY = 0f;
endX = 0f;
direction = (int) (0);
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _smileytype{
public boolean IsInitialized;
public int maxColumns;
public int maxRows;
public int activeColumns;
public int activeRows;
public int[] topOfStack;
public int killCount;
public int[] dy;
public float[] actualDY;
public boolean increaseDY;
public long increaseDYTimeLast;
public long increaseDYTick;
public int dyMax;
public int dyMin;
public long dyTimeLast;
public long dyTick;
public int sprWidth;
public int sprHeight;
public main._spritetype[][] sprite;
public int rainbowNo;
public int superNo;
public int BONUS_5SMACK;
public int BONUS_10SMACK;
public int BONUS_SUPER;
public int BONUS_RAINBOW;
public int bonusKillCount;
/**
 * Builds the whole 8 by 20 sprite pool once; later games reuse these sprites rather than
 * allocating new ones.
 */
public void Initialize() {
IsInitialized = true;
maxColumns = (int) (0);
maxRows = (int) (0);
activeColumns = (int) (0);
activeRows = (int) (0);
topOfStack = new int[8];

killCount = (int) (0);
dy = new int[8];

actualDY = new float[8];

increaseDY = false;
increaseDYTimeLast = (long) (0);
increaseDYTick = (long) (0);
dyMax = (int) (0);
dyMin = (int) (0);
dyTimeLast = (long) (0);
dyTick = (long) (0);
sprWidth = (int) (0);
sprHeight = (int) (0);
sprite = new main._spritetype[8][];
{
int d0 = sprite.length;
for (int i0 = 0;i0 < d0;i0++) {
sprite[i0] = new main._spritetype[20];
{
int d1 = sprite[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
sprite[i0][i1] = new main._spritetype();
}
}
}
}
;
rainbowNo = (int) (0);
superNo = (int) (0);
BONUS_5SMACK = (int) (0);
BONUS_10SMACK = (int) (0);
BONUS_SUPER = (int) (0);
BONUS_RAINBOW = (int) (0);
bonusKillCount = (int) (0);
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _spritetype{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int frame;
public boolean animated;
public int maxFrames;
public long frameDateTimeLast;
public long frameTick;
public float width;
public float height;
public float top;
public float bottom;
public float left;
public float right;
public boolean looping;
public int loopCount;
public int maxLoops;
public boolean scrolling;
public int statusCurrent;
public int category;
public float dX;
public float dY;
public float bX;
public float bY;
public float eX;
public float eY;
public float oX;
public float oY;
public float maxY;
public float maxX;
public int index;
public int bmpNo;
public void Initialize() {
IsInitialized = true;
active = false;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
frame = (int) (0);
animated = false;
maxFrames = (int) (0);
frameDateTimeLast = (long) (0);
frameTick = (long) (0);
width = 0f;
height = 0f;
top = 0f;
bottom = 0f;
left = 0f;
right = 0f;
looping = false;
loopCount = (int) (0);
maxLoops = (int) (0);
scrolling = false;
statusCurrent = (int) (0);
category = (int) (0);
dX = 0f;
dY = 0f;
bX = 0f;
bY = 0f;
eX = 0f;
eY = 0f;
oX = 0f;
oY = 0f;
maxY = 0f;
maxX = 0f;
index = (int) (0);
bmpNo = (int) (0);
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}public static class _activesmileytype{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public main._spritetype sprDance;
public long seedTick;
public long seedTimeLast;
public int currentActive;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpDance;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpSmiley200;
public void Initialize() {
IsInitialized = true;
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
sprDance = new main._spritetype();
seedTick = (long) (0);
seedTimeLast = (long) (0);
currentActive = (int) (0);
bmpDance = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[8];
{
int d0 = bmpDance.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpDance[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpSmiley200 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[12];
{
int d0 = bmpSmiley200.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpSmiley200[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}
/**
 * Runs _process_globals at most once; its checked exception is wrapped because the lifecycle
 * caller cannot declare it.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Draw callback of the accelerated surface, triggered by acsf.Invalidate in tmrGame. It paints the
 * active grid first, then active fireworks, then active bonus badges, so later layers cover
 * earlier ones. Frames are advanced here, so an animation moves only as often as the surface is
 * redrawn, and never faster than its frameTick.
 */
public static String  _acsf_draw(flm.b4a.accelerview.AcceleratedCanvas _canvas) throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._smiley.activeColumns-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._smiley.activeRows-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
// Animated grid cells are bonus smileys: bmpNo selects the rainbow or super row of bmpbonussmiley
// and frame cycles because these sprites loop.
if (mostCurrent._smiley.sprite[_i][_j].animated==anywheresoftware.b4a.keywords.Common.True) { 
_canvas.DrawBitmap(mostCurrent._bmpbonussmiley[mostCurrent._smiley.sprite[_i][_j].bmpNo][mostCurrent._smiley.sprite[_i][_j].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._smiley.sprite[_i][_j].tRect.getObject()));
_animatesprite(mostCurrent._smiley.sprite[_i][_j]);
 }else {
// A plain smiley draws its colour bitmap scaled into tRect; the null source rectangle means the
// whole bitmap.
_canvas.DrawBitmap(mostCurrent._bmpsmiley[mostCurrent._smiley.sprite[_i][_j].bmpNo],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._smiley.sprite[_i][_j].tRect.getObject()));
 };
 }
};
 }
};
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._sprfw.length-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// Fireworks do not loop, so _animatesprite deactivates each one after its last frame and the slot
// becomes free again.
if (mostCurrent._sprfw[_i].active==anywheresoftware.b4a.keywords.Common.True) { 
_canvas.DrawBitmap(mostCurrent._bmpfw[mostCurrent._sprfw[_i].bmpNo][mostCurrent._sprfw[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sprfw[_i].tRect.getObject()));
_animatesprite(mostCurrent._sprfw[_i]);
 };
 }
};
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._sprbonus.length-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
if (mostCurrent._sprbonus[_i].active==anywheresoftware.b4a.keywords.Common.True) { 
_canvas.DrawBitmap(mostCurrent._bmpbonus[mostCurrent._sprbonus[_i].bmpNo][mostCurrent._sprbonus[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sprbonus[_i].tRect.getObject()));
// Badges shrink toward their centre instead of cycling frames, then deactivate.
_animateshrink(mostCurrent._sprbonus[_i]);
 };
 }
};
return "";
}
/**
 * Touches are ignored while a message panel is up, while the game is paused or idle, and after
 * gameOver.
 */
public static String  _acsf_touch(int _action,int _x,int _y,Object _data) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_msgactive) && mostCurrent._game.active==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.gameOver)) { 
switch (_action) {
// A hit is registered when the finger lands rather than when it lifts.
case android.view.MotionEvent.ACTION_DOWN: {
_detectsmiley(_x,_y);
 break; }
}
;
 };
return "";
}
/**
 * Places a bonus badge over the hit cell in the first free sprbonus slot; if both slots are busy
 * the badge is dropped. The rectangle starts half a sprite up and left of the cell and spans 2.5
 * sprite widths: sprWidth 120 at cell left 240 gives left 180 and right 480. oX and oY are
 * sprWidth/(maxFrames*2), 10 px for 6 frames, the inset per side on each _animateshrink step.
 */
public static String  _activatebonus(int _column,int _row,int _bmpno) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprbonus.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sprbonus[_i].active)) { 
mostCurrent._sprbonus[_i].tRect.setLeft((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getLeft()-(mostCurrent._smiley.sprWidth/(double)2)));
mostCurrent._sprbonus[_i].tRect.setRight((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getLeft()+mostCurrent._smiley.sprWidth*2));
mostCurrent._sprbonus[_i].tRect.setTop((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getTop()-(mostCurrent._smiley.sprWidth/(double)2)));
mostCurrent._sprbonus[_i].tRect.setBottom((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getTop()+mostCurrent._smiley.sprWidth*2));
mostCurrent._sprbonus[_i].width = (float) (mostCurrent._smiley.sprWidth);
mostCurrent._sprbonus[_i].height = (float) (mostCurrent._smiley.sprWidth);
mostCurrent._sprbonus[_i].oX = (float) ((mostCurrent._sprbonus[_i].width/(double)(mostCurrent._sprbonus[_i].maxFrames*2)));
mostCurrent._sprbonus[_i].oY = (float) ((mostCurrent._sprbonus[_i].height/(double)(mostCurrent._sprbonus[_i].maxFrames*2)));
mostCurrent._sprbonus[_i].frame = (int) (0);
mostCurrent._sprbonus[_i].bmpNo = _bmpno;
mostCurrent._sprbonus[_i].frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._sprbonus[_i].active = anywheresoftware.b4a.keywords.Common.True;
// Leaves the loop after claiming one slot, so a call starts at most one badge.
if (true) break;
 };
 }
};
return "";
}
/**
 * Starts a firework in the first free of the twelve slots, coloured like the hit smiley through
 * bmpNo; with all slots busy nothing is shown. Width and height are 2*sprWidth from _resetfw and
 * the rectangle starts half a sprite up and left, so it is centred on the cell: sprWidth 120 at
 * cell left 240 spans 180 to 420, centre 300.
 */
public static String  _activatefw(int _column,int _row) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprfw.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sprfw[_i].active)) { 
mostCurrent._sprfw[_i].bmpNo = mostCurrent._smiley.sprite[_column][_row].bmpNo;
mostCurrent._sprfw[_i].tRect.setLeft((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getLeft()-(mostCurrent._smiley.sprWidth/(double)2)));
mostCurrent._sprfw[_i].tRect.setRight((int) (mostCurrent._sprfw[_i].tRect.getLeft()+mostCurrent._sprfw[_i].width));
mostCurrent._sprfw[_i].tRect.setTop((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getTop()-(mostCurrent._smiley.sprWidth/(double)2)));
mostCurrent._sprfw[_i].tRect.setBottom((int) (mostCurrent._sprfw[_i].tRect.getTop()+mostCurrent._sprfw[_i].height));
mostCurrent._sprfw[_i].frame = (int) (0);
mostCurrent._sprfw[_i].frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._sprfw[_i].active = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
return "";
}
/**
 * Super bonus: with superKill set, _killsmiley treats wrong colours as hits and plays no per-hit
 * sound, so the five random kills neither end the game nor stack five clips. The flag is cleared
 * once the loop is done, and the bonus adds 5 points.
 */
public static String  _activatesuperkill() throws Exception{
int _i = 0;
int _j = 0;
int _count = 0;
mostCurrent._game.superKill = anywheresoftware.b4a.keywords.Common.True;
// five random attempts; animated bonus smileys are skipped
{
final int step3 = 1;
final int limit3 = (int) (4);
_count = (int) (0) ;
for (;_count <= limit3 ;_count = _count + step3 ) {
// Rnd excludes its upper bound, so any active column and row can be picked, including rows still
// stacked above the visible area; the same cell can be picked twice, and the second pick then
// kills the smiley recycled into it.
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._smiley.activeColumns);
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._smiley.activeRows);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._smiley.sprite[_i][_j].animated)) { 
_killsmiley(_i,_j);
 };
 }
};
_playsound(_mdp.bonus[mostCurrent._smiley.BONUS_SUPER]);
mostCurrent._game.superKill = anywheresoftware.b4a.keywords.Common.False;
_updatescorepanel((int) (1),(int) (5));
return "";
}
/**
 * Runs the full setup on every creation, not only the first, because the activity globals and
 * views are rebuilt for each instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initapp();
return "";
}
/**
 * Returns true when the key was used, which keeps HandleKeyDelayed from finishing the activity and
 * keeps the system from acting on the key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
// Back during play pauses the game and shows the pause panel; back anywhere else asks whether to
// exit.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._game.active==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._game.active = anywheresoftware.b4a.keywords.Common.False;
_displaymessage(mostCurrent._msgpause,mostCurrent._main.pnl,"exit game","are you sure");
 }else {
_exitgame();
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
// Volume keys step the music stream by one with the system volume UI shown; at the bottom or top
// of the range result stays false, so the key falls through to the system.
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)>0) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)<_phonedata.GetMaxVolume(_phonedata.STREAM_MUSIC)) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts a two-slot slide. Slot 0, the panel leaving, starts at the origin; slot 1, the panel
 * arriving, starts one screen away on the side it slides in from. With screen.x 1080 and oX =
 * swipe_left, the outgoing panel starts at left 0 and the incoming one at 1080, and both move
 * left.
 */
public static String  _animatepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _ox,int _oy,int _panel) throws Exception{
mostCurrent._anmpanel[_panel].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanel[_panel].pnl = _pnl;
mostCurrent._anmpanel[_panel].oX = _ox;
mostCurrent._anmpanel[_panel].oY = _oy;
mostCurrent._anmpanel[_panel].count = (int) (0);
// An oX or oY equal to neither constant, such as 0, leaves that axis where it is, so a slide can
// be horizontal only or vertical only.
if (_ox==_swipe_left) { 
if (_panel==0) { 
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (mostCurrent._screen.x));
 };
 }else if(_ox==_swipe_right) { 
if (_panel==0) { 
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (-mostCurrent._screen.x));
 };
 };
if (_oy==_swipe_down) { 
if (_panel==0) { 
mostCurrent._anmpanel[_panel].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_panel].pnl.setTop((int) (-mostCurrent._screen.y));
 };
 }else if(_oy==_swipe_up) { 
if (_panel==0) { 
mostCurrent._anmpanel[_panel].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_panel].pnl.setTop((int) (mostCurrent._screen.y));
 };
 };
// The timer starts only when slot 1 is set, so callers configure slot 0 first and the timer then
// moves both.
if (_panel==1) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Once frameTick ms have passed, insets every side by oX and oY and advances a frame; after
 * maxFrames-1 steps the sprite is deactivated. With 6 frames at 75 ms a badge shrinks over five
 * steps, about 375 ms, before vanishing.
 */
public static String  _animateshrink(main._spritetype _sprite) throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_sprite.frameDateTimeLast>_sprite.frameTick) { 
if (_sprite.frame<_sprite.maxFrames-1) { 
// The float step is added and then truncated to int on each side, so the total shrink can fall a
// few pixels short of the exact value.
_sprite.tRect.setLeft((int) (_sprite.tRect.getLeft()+_sprite.oX));
_sprite.tRect.setRight((int) (_sprite.tRect.getRight()-_sprite.oX));
_sprite.tRect.setTop((int) (_sprite.tRect.getTop()+_sprite.oY));
_sprite.tRect.setBottom((int) (_sprite.tRect.getBottom()-_sprite.oY));
_sprite.frame = (int) (_sprite.frame+1);
_sprite.frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }else {
_sprite.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Advances one frame once frameTick ms have passed since the last advance. At the last frame a
 * looping sprite wraps to frame 0, and a non-looping one is deactivated while keeping its last
 * frame.
 */
public static String  _animatesprite(main._spritetype _sprite) throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_sprite.frameDateTimeLast>_sprite.frameTick) { 
if (_sprite.frame<_sprite.maxFrames-1) { 
_sprite.frame = (int) (_sprite.frame+1);
_sprite.frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }else if(_sprite.looping) { 
_sprite.frame = (int) (0);
 }else {
_sprite.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Pause panel buttons, tagged 0 to 2 in _initmsgpausedata in the order back, sound, play.
 */
public static String  _btnmsgpause_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
// Back hides the pause panel and asks tmrCustomPanel to show the play menu once the slide ends.
_hidecustompanel(mostCurrent._msgplay);
 break; }
case 1: {
_togglesound();
 break; }
case 2: {
// After a game over, play restarts with the stored columns, difficulty and colours; the stored
// difficulty already includes the +3 for timed games, so a restart keeps the same best-score slot
// and game type.
if (mostCurrent._game.endGame==anywheresoftware.b4a.keywords.Common.True) { 
_initnewgame(anywheresoftware.b4a.keywords.Common.True,mostCurrent._game.columns,mostCurrent._game.difficulty,mostCurrent._game.smileyColors);
_hidecustompanel((main._msgtype)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_hidecustompanel((main._msgtype)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._game.active = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
}
;
// Every button click plays a random one of the twelve colour beeps as feedback.
_playsound(_mdp.sm[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_mdp.sm.length)]);
return "";
}
/**
 * Play menu buttons, tagged 0 to 7 in _initmsgplaydata. Tags 1 to 3 store easy, normal or hard
 * settings as (columns, difficulty, colours) = (4,0,6), (6,1,9) or (8,2,12) and then bring up the
 * game type chooser; 5 and 6 hide the menu and show scores or help.
 */
public static String  _btnmsgplay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7))) {
case 0: {
_exitgame();
 break; }
case 1: {
_gettypeofgame((int) (4),(int) (0),(int) (6));
_hidecustompanel(mostCurrent._msgtypeofgame);
 break; }
case 2: {
_gettypeofgame((int) (6),(int) (1),(int) (9));
_hidecustompanel(mostCurrent._msgtypeofgame);
 break; }
case 3: {
_gettypeofgame((int) (8),(int) (2),(int) (12));
_hidecustompanel(mostCurrent._msgtypeofgame);
 break; }
case 4: {
_togglesound();
 break; }
case 5: {
_hidecustompanel(mostCurrent._msgscores);
 break; }
case 6: {
_hidecustompanel(mostCurrent._msghelp);
 break; }
case 7: {
_wazumbiclick();
 break; }
}
;
_playsound(_mdp.sm[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_mdp.sm.length)]);
return "";
}
/**
 * The scores panel has a single back button, which hides it and returns to the play menu.
 */
public static String  _btnmsgscores_click() throws Exception{
_hidecustompanel(mostCurrent._msgplay);
_playsound(_mdp.sm[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_mdp.sm.length)]);
return "";
}
/**
 * Chooses free or timed play for the settings stored by the play menu and starts a new active
 * game.
 */
public static String  _btnmsgtypeofgame_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1))) {
case 0: {
// Free play keeps difficulty 0 to 2, so its best scores use slots 0 to 2.
mostCurrent._score.typeOfGame = mostCurrent._score.GAME_FREE_PLAY;
_initnewgame(anywheresoftware.b4a.keywords.Common.True,mostCurrent._game.columns,mostCurrent._game.difficulty,mostCurrent._game.smileyColors);
_hidecustompanel((main._msgtype)(anywheresoftware.b4a.keywords.Common.Null));
 break; }
case 1: {
mostCurrent._score.typeOfGame = mostCurrent._score.GAME_TIMED;
// Timed games add 3 to difficulty so that their high scores go into slots 3-5.
_initnewgame(anywheresoftware.b4a.keywords.Common.True,mostCurrent._game.columns,(int) (mostCurrent._game.difficulty+3),mostCurrent._game.smileyColors);
_hidecustompanel((main._msgtype)(anywheresoftware.b4a.keywords.Common.Null));
 break; }
}
;
_playsound(_mdp.sm[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_mdp.sm.length)]);
return "";
}
/**
 * killCount counts hits of the current colour since the last colour change, which zeroes it, so
 * the 5-hit and 10-hit badges fire at most once each per colour. bonusKillCount is not reset by a
 * colour change; it drives bonus smiley seeding in _shiftsmiley.
 */
public static String  _checkforbonus(int _column,int _row) throws Exception{
if (mostCurrent._smiley.sprite[_column][_row].bmpNo==mostCurrent._activesmiley.currentActive) { 
mostCurrent._smiley.killCount = (int) (mostCurrent._smiley.killCount+1);
mostCurrent._smiley.bonusKillCount = (int) (mostCurrent._smiley.bonusKillCount+1);
if (mostCurrent._smiley.killCount==5) { 
// Badge row 2 is the 5-hit badge, matching BONUS_5SMACK; the badge adds 10 points on top of the 2
// for the hit.
_activatebonus(_column,_row,(int) (2));
_updatescorepanel((int) (1),(int) (10));
_playsound(_mdp.bonus[mostCurrent._smiley.BONUS_5SMACK]);
 }else if(mostCurrent._smiley.killCount==10) { 
// Badge row 3 matches BONUS_10SMACK and adds 20 points.
_activatebonus(_column,_row,(int) (3));
_updatescorepanel((int) (1),(int) (20));
_playsound(_mdp.bonus[mostCurrent._smiley.BONUS_10SMACK]);
 };
 };
return "";
}
/**
 * Creates the game's folder tree on external storage when it is writable; nothing is created
 * otherwise.
 */
public static String  _createfolders() throws Exception{
anywheresoftware.b4a.objects.collections.List _scor = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/poundAPutin"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/poundAPutin");
// The score file is seeded only when the inner folder is newly made: six zeros, one per best-score
// slot, matching the six entries _loadhighscores reads.
_scor = new anywheresoftware.b4a.objects.collections.List();
_scor.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0)}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/poundAPutin/saved.txt",_scor);
 };
 };
return "";
}
/**
 * Scans the active grid for the sprite whose rectangle contains the point; edges are inclusive, so
 * a point on a shared border hits the cell found first, the lower column and then the lower row
 * index.
 */
public static String  _detectsmiley(int _x,int _y) throws Exception{
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._smiley.activeColumns-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._smiley.activeRows-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
if (_x>=mostCurrent._smiley.sprite[_i][_j].tRect.getLeft() && _x<=mostCurrent._smiley.sprite[_i][_j].tRect.getRight() && _y>=mostCurrent._smiley.sprite[_i][_j].tRect.getTop() && _y<=mostCurrent._smiley.sprite[_i][_j].tRect.getBottom()) { 
_killsmiley(_i,_j);
// Stops after the first hit, so one touch kills at most one smiley.
if (true) return "";
 };
 }
};
 }
};
return "";
}
/**
 * Shows or hides the top ad view; a new ad is requested and raised above other views only when
 * showing.
 */
public static String  _displayad(boolean _displayad) throws Exception{
mostCurrent._adview1.setVisible(_displayad);
mostCurrent._adview1.setEnabled(_displayad);
if (_displayad==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
 };
return "";
}
/**
 * Starts sliding a message panel in from the right. With screen.x 1080 and an 877 px panel,
 * displayEndX is 101 and oX is (1080-101)/20 = 48 after truncation. Twenty ticks leave the panel
 * at 120, so tmrCustomPanel snaps it to endX. The same oX is reused when the panel is hidden.
 */
public static String  _displaycustompanel(main._msgtype _pnl,anywheresoftware.b4a.objects.PanelWrapper _returnpnl) throws Exception{
// altMsg is cleared so the finished display slide triggers no follow-up panel.
mostCurrent._anmpanelcustom.altMsg = (main._msgtype)(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._anmpanelcustom.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanelcustom.msg = _pnl;
_pnl.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanelcustom.pnl = _pnl.pnl;
// Each display starts the panel just off the right edge, wherever a previous slide left it.
_pnl.pnl.setLeft((int) (mostCurrent._screen.x));
// Raised so the panel covers the grid and score bar while it slides.
mostCurrent._anmpanelcustom.pnl.BringToFront();
mostCurrent._anmpanelcustom.direction = _pnl.displayDirection;
mostCurrent._anmpanelcustom.endX = (float) (_pnl.displayEndX);
mostCurrent._anmpanelcustom.frames = _pnl.maxFrames;
mostCurrent._anmpanelcustom.oX = (int) (((_pnl.pnl.getLeft()-_pnl.displayEndX)/(double)_pnl.maxFrames));
mostCurrent._anmpanelcustom.count = (int) (0);
_tmrcustompanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The second ad view rides 50 dp above the panel; tmrCustomPanel keeps it horizontally centred
// over the panel as it moves.
mostCurrent._adview2.setTop((int) (mostCurrent._anmpanelcustom.pnl.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_msgactive = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Draws the title with letter bitmaps only when it is non-empty, so panels without a title keep
 * whatever their title canvas last showed, then starts the slide.
 */
public static String  _displaymessage(main._msgtype _pnl,anywheresoftware.b4a.objects.PanelWrapper _returnpnl,String _title,String _msg) throws Exception{
if ((_title).equals("") == false) { 
_writeword(_title,_pnl.cvsTitle,_pnl.tRect,_pnl.lblTitle.getWidth(),_pnl.lblTitle.getHeight());};
_displaycustompanel(_pnl,_returnpnl);
return "";
}
/**
 * Shows or hides a full panel either at once or through the two-slot slide. When animating,
 * visibility is left as it is and only the enabled state follows _active; without animation the
 * panel is parked at 0 when shown or at screen.x when hidden. The top ad follows _displayad either
 * way.
 */
public static String  _displaypanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _active,boolean _displayad,boolean _animate,int _odirection,int _oyposition,int _panel,boolean _hl) throws Exception{
if (_animate==anywheresoftware.b4a.keywords.Common.False) { 
_pnl.setVisible(_active);};
_pnl.setEnabled(_active);
if (_active==anywheresoftware.b4a.keywords.Common.True) { 
if (_animate==anywheresoftware.b4a.keywords.Common.True) { 
_animatepanel(_pnl,_odirection,_oyposition,_panel);
 }else {
_pnl.setLeft((int) (0));
 };
 }else {
if (_animate==anywheresoftware.b4a.keywords.Common.True) { 
_animatepanel(_pnl,_odirection,_oyposition,_panel);
 }else {
_pnl.setLeft((int) (mostCurrent._screen.x));
 };
 };
_displayad(_displayad);
return "";
}
/**
 * Redraws the colour indicator on each game tick: advance the dance animation, clear the canvas,
 * draw the dance frame, draw the current colour's large bitmap over it, then invalidate the view.
 * The clock step runs last, so a colour change appears on the next tick.
 */
public static String  _drawactivesmiley() throws Exception{
_animatesprite(mostCurrent._activesmiley.sprDance);
mostCurrent._activesmiley.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activesmiley.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._activesmiley.bmpDance[mostCurrent._activesmiley.sprDance.frame].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._activesmiley.sprDance.tRect.getObject()));
mostCurrent._activesmiley.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._activesmiley.bmpSmiley200[mostCurrent._activesmiley.currentActive].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._activesmiley.sprDance.tRect.getObject()));
mostCurrent._activesmiley.imv.Invalidate();
_seedactivesmiley();
return "";
}
public static String  _endgame() throws Exception{
// endGame turns the pause panel's play button into a restart, and clearing active stops touches
// and switches the grid to idle drift.
mostCurrent._game.endGame = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game.active = anywheresoftware.b4a.keywords.Common.False;
// High scores are indexed by difficulty. Free play uses 0-2, and timed play stores difficulty + 3
// (3-5), so one 6-entry array keeps both modes.
if (mostCurrent._score.current[(int) (1)]>mostCurrent._score.best[mostCurrent._game.difficulty]) { 
// A new best is saved right away, so it is kept even if the app is closed from the message.
_playsound(_mdp.win);
mostCurrent._score.best[mostCurrent._game.difficulty] = mostCurrent._score.current[(int) (1)];
_savescores();
_displaymessage(mostCurrent._msgpause,mostCurrent._main.pnl,"New High Score","");
 }else {
_playsound(_mdp.lose);
_displaymessage(mostCurrent._msgpause,mostCurrent._main.pnl,"Game Over","");
 };
return "";
}
/**
 * Asks for confirmation in a dialog; on the positive button every media player is released before
 * the process exits, and cancel leaves everything running.
 */
public static String  _exitgame() throws Exception{
int _result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Exit Pound a Putin!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Fills the scores panel, one row per difficulty: for i = 3, best[0] (free easy) goes to canvas 3
 * in the free column and best[3] (timed easy) to canvas 6 in the timed column; i = 5 pairs best[2]
 * with best[5].
 */
public static String  _formathighscores() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (5);
_i = (int) (3) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_writeword(BA.NumberToString(mostCurrent._score.best[(int) (_i-3)]),mostCurrent._msgscores.cvs[_i],mostCurrent._msgscores.tRect,mostCurrent._msgscores.lbl[_i].getWidth(),mostCurrent._msgscores.lbl[_i].getHeight());
_writeword(BA.NumberToString(mostCurrent._score.best[_i]),mostCurrent._msgscores.cvs[(int) (_i+3)],mostCurrent._msgscores.tRect,mostCurrent._msgscores.lbl[(int) (_i+3)].getWidth(),mostCurrent._msgscores.lbl[(int) (_i+3)].getHeight());
 }
};
return "";
}
/**
 * Returns the colour of the canvas bitmap's pixel at the touch point, with coordinates truncated
 * to whole pixels.
 */
public static int  _getpaneltouchcolor(anywheresoftware.b4a.objects.drawable.CanvasWrapper _pnl,float _x,float _y) throws Exception{
return _pnl.getBitmap().GetPixel((int) (_x),(int) (_y));
}
/**
 * Only stores the chosen settings; the game itself starts after the player picks a game type.
 */
public static String  _gettypeofgame(int _columns,int _difficulty,int _smileycolors) throws Exception{
mostCurrent._game.columns = _columns;
mostCurrent._game.difficulty = _difficulty;
mostCurrent._game.smileyColors = _smileycolors;
return "";
}
/**
 * Rebuilds every activity-scoped object as fresh empty wrappers and resets the tag and swipe
 * constants to 0. The real constant values and asset loading come later in _initapp, so nothing
 * should rely on these before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._adview2 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._anmpanel = new main._anmpaneldata[(int) (2)];
{
int d0 = mostCurrent._anmpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmpanel[i0] = new main._anmpaneldata();
}
}
;
mostCurrent._anmpanelcustom = new main._anmpaneldata();
_swipe_left = (int) (0);
_swipe_right = (int) (0);
_swipe_up = (int) (0);
_swipe_down = (int) (0);
_pnl_main = (int) (0);
_pnl_game = (int) (0);
_pnl_msg_play = (int) (0);
_pnl_msg_pause = (int) (0);
_pnl_msg_scores = (int) (0);
_pnl_msg_typeofgame = (int) (0);
_pnl_msg_help = (int) (0);
mostCurrent._screen = new main._screendata();
mostCurrent._score = new main._scoretype();
mostCurrent._activesmiley = new main._activesmileytype();
mostCurrent._bmpsmiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (12)];
{
int d0 = mostCurrent._bmpsmiley.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpsmiley[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpfw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (12)][];
{
int d0 = mostCurrent._bmpfw.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpfw[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d1 = mostCurrent._bmpfw[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpfw[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
mostCurrent._sprfw = new main._spritetype[(int) (12)];
{
int d0 = mostCurrent._sprfw.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._sprfw[i0] = new main._spritetype();
}
}
;
mostCurrent._sprbonus = new main._spritetype[(int) (2)];
{
int d0 = mostCurrent._sprbonus.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._sprbonus[i0] = new main._spritetype();
}
}
;
mostCurrent._bmpbonus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)][];
{
int d0 = mostCurrent._bmpbonus.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpbonus[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d1 = mostCurrent._bmpbonus[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpbonus[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
mostCurrent._bmpbonussmiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)][];
{
int d0 = mostCurrent._bmpbonussmiley.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpbonussmiley[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d1 = mostCurrent._bmpbonussmiley[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpbonussmiley[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
mostCurrent._smiley = new main._smileytype();
mostCurrent._main = new main._maintype();
mostCurrent._game = new main._gametype();
mostCurrent._msgplay = new main._msgtype();
mostCurrent._msgpause = new main._msgtype();
mostCurrent._msgscores = new main._msgtype();
mostCurrent._msgtypeofgame = new main._msgtype();
mostCurrent._msghelp = new main._msgtype();
_msgactive = false;
_helpactive = false;
mostCurrent._bmpletter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (36)];
{
int d0 = mostCurrent._bmpletter.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpletter[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
return "";
}
/**
 * Starts sliding the current message panel back out. It reuses the oX computed when the panel was
 * displayed, with hideDirection +1: from 101, twenty steps of 48 reach 1061, and tmrCustomPanel
 * snaps to hideEndX 1080. A non-null altMsg names the panel to show once the slide ends.
 */
public static String  _hidecustompanel(main._msgtype _altmsg) throws Exception{
mostCurrent._anmpanelcustom.altMsg = _altmsg;
mostCurrent._anmpanelcustom.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanelcustom.direction = mostCurrent._anmpanelcustom.msg.hideDirection;
mostCurrent._anmpanelcustom.endX = (float) (mostCurrent._anmpanelcustom.msg.hideEndX);
mostCurrent._anmpanelcustom.count = (int) (0);
_tmrcustompanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The message is marked inactive at the start of the slide, so grid touches work again before the
// panel has left the screen.
mostCurrent._anmpanelcustom.msg.active = anywheresoftware.b4a.keywords.Common.False;
_msgactive = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Speeds every column up by 5 percent. actualDY keeps the fraction, so 10 becomes 10.5 (dy 10) and
 * then 11.025 (dy 11), and the truncated dy still grows over repeated calls.
 */
public static String  _increasesmileydy() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._smiley.dy.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._smiley.actualDY[_i] = (float) (mostCurrent._smiley.actualDY[_i]*1.05);
mostCurrent._smiley.dy[_i] = (int) (mostCurrent._smiley.actualDY[_i]);
 }
};
return "";
}
/**
 * Creates the colour indicator view and its frames. Its width and height are offsetTop plus one
 * scale unit, five units in all; it is 50 dp from the top, and its left edge is offsetTop left of
 * the game panel's centre.
 */
public static String  _initactivesmileydata() throws Exception{
int _i = 0;
mostCurrent._activesmiley.Initialize();
mostCurrent._activesmiley.imv.Initialize(mostCurrent.activityBA,"imvActiveSmiley");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._activesmiley.imv.getObject()),(int) ((mostCurrent._game.pnl.getWidth()/(double)2)-mostCurrent._game.offsetTop),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._game.offsetTop+mostCurrent._screen.scale),(int) (mostCurrent._game.offsetTop+mostCurrent._screen.scale));
mostCurrent._activesmiley.cvs.Initialize((android.view.View)(mostCurrent._activesmiley.imv.getObject()));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._activesmiley.bmpSmiley200.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._activesmiley.bmpSmiley200[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiley-"+BA.NumberToString(_i)+"-ns200.png");
 }
};
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._activesmiley.bmpDance.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
mostCurrent._activesmiley.bmpDance[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dance2-"+BA.NumberToString(_i)+".png");
 }
};
mostCurrent._activesmiley.sprDance.Initialize();
mostCurrent._activesmiley.sprDance.frameTick = (long) (100);
mostCurrent._activesmiley.sprDance.maxFrames = mostCurrent._activesmiley.bmpDance.length;
// The dance rectangle covers the whole image view, using the size the view was just given by
// AddView.
mostCurrent._activesmiley.sprDance.tRect.Initialize((int) (0),(int) (0),mostCurrent._activesmiley.imv.getWidth(),mostCurrent._activesmiley.imv.getHeight());
mostCurrent._activesmiley.sprDance.looping = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activesmiley.seedTick = (long) (4000);
return "";
}
/**
 * Builds the game in dependency order: screen size first because every size uses scale; folders
 * before scores, because _loadhighscores reads the file _createfolders seeds; sliding panels
 * before the panel routines, because they set the tag constants; game data before score and
 * indicator data, because those use offsetTop and the game panel; and every pool before
 * _initnewgame.
 */
public static String  _initapp() throws Exception{
_initscreen();
_createfolders();
_initsounds();
_initslidingpanels();
_initmaindata();
_initgamedata();
_initmsgplaydata();
_initmsgpausedata();
_initmsgscoresdata();
_initmsgtypeofgamedata();
_initmsghelpdata();
_initscoredata();
_initactivesmileydata();
_initbitmaps();
_initsmileydata();
_initfireworkdata();
_initbonusdata();
// The ad views are raised after all panels exist so they are not covered, and the indicator is
// raised last so it sits above them.
mostCurrent._adview1.BringToFront();
mostCurrent._adview1.LoadAd();
mostCurrent._adview2.BringToFront();
mostCurrent._adview2.LoadAd();
mostCurrent._activesmiley.imv.BringToFront();
// Starts an inactive game with 8 columns, difficulty 2 and 6 colours, so the grid drifts behind
// the opening menu with no touches, clock or colour sound.
_initnewgame(anywheresoftware.b4a.keywords.Common.False,(int) (8),(int) (2),(int) (6));
_displaymessage(mostCurrent._msgplay,mostCurrent._main.pnl,"Pound a Putin","Select your difficulty");
return "";
}
/**
 * Loads the smiley, firework, glyph and badge bitmaps from assets by naming pattern; each index
 * here matches the index used when drawing.
 */
public static String  _initbitmaps() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._bmpsmiley.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._bmpsmiley[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiley-"+BA.NumberToString(_i)+".png");
 }
};
{
final int step5 = 1;
final int limit5 = (int) (11);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (5);
_j = (int) (0) ;
for (;_j <= limit6 ;_j = _j + step6 ) {
mostCurrent._bmpfw[_i][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fw-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
 }
};
 }
};
// 0-9 are digit images, 10-35 are the letters a-z
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._bmpletter.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
if (_i>9) { 
// Chr(i + 87) maps 10 to 'a' and 35 to 'z', so letter slots load files named after the letter.
mostCurrent._bmpletter[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i+87)))+"-11.png");
 }else {
mostCurrent._bmpletter[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+"-11.png");
 };
 }
};
{
final int step15 = 1;
final int limit15 = (int) (5);
_j = (int) (0) ;
for (;_j <= limit15 ;_j = _j + step15 ) {
// Rows are loaded in BONUS_* order: 0 rainbow, 1 super, 2 five-hit, 3 ten-hit.
mostCurrent._bmpbonus[(int) (0)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rainbowBonus-"+BA.NumberToString(_j)+".png");
mostCurrent._bmpbonus[(int) (1)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"superBonus-"+BA.NumberToString(_j)+".png");
mostCurrent._bmpbonus[(int) (2)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5smackBonus-"+BA.NumberToString(_j)+".png");
mostCurrent._bmpbonus[(int) (3)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"10smackBonus-"+BA.NumberToString(_j)+".png");
// Rows 0 and 1 match rainbowNo and superNo, so an animated grid sprite's bmpNo selects its row.
mostCurrent._bmpbonussmiley[(int) (0)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rainbowSmiley-"+BA.NumberToString(_j)+".png");
mostCurrent._bmpbonussmiley[(int) (1)][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"super-"+BA.NumberToString(_j)+".png");
 }
};
return "";
}
/**
 * Badges play six frames at 75 ms and do not loop; size and position are set by _activatebonus.
 */
public static String  _initbonusdata() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprbonus.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._sprbonus[_i].Initialize();
mostCurrent._sprbonus[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._sprbonus[_i].looping = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sprbonus[_i].maxFrames = (int) (6);
mostCurrent._sprbonus[_i].frameTick = (long) (75);
 }
};
return "";
}
/**
 * Fireworks play six frames at 100 ms and do not loop; their size is set later by _resetfw.
 */
public static String  _initfireworkdata() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprfw.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._sprfw[_i].Initialize();
mostCurrent._sprfw[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._sprfw[_i].maxFrames = (int) (6);
mostCurrent._sprfw[_i].looping = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sprfw[_i].frameTick = (long) (100);
 }
};
return "";
}
/**
 * Builds the play area. With scale 33.75 (1080 px width), offsetTop is 135, so the game panel
 * starts 135 px down inside the main panel and is 135 px shorter; pnlActive is inset 33 px on each
 * side and the drawing surface fills it.
 */
public static String  _initgamedata() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.offsetTop = (int) (4*mostCurrent._screen.scale);
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (0),(int) (4*mostCurrent._screen.scale),mostCurrent._main.pnl.getWidth(),(int) (mostCurrent._main.pnl.getHeight()-mostCurrent._game.offsetTop));
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._game.pnlActive.Initialize(mostCurrent.activityBA,"pnlGameActive");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.pnlActive.getObject()),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale),(int) (mostCurrent._game.pnl.getWidth()-mostCurrent._screen.scale*2),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*2));
mostCurrent._game.acsf.Initialize(mostCurrent.activityBA,"acsf",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._game.pnlActive.AddView((android.view.View)(mostCurrent._game.acsf.getObject()),(int) (0),(int) (0),mostCurrent._game.pnlActive.getWidth(),mostCurrent._game.pnlActive.getHeight());
// tmrGame fires every 30 ms, raising _tmrgame_tick; it is enabled only by _initnewgame.
mostCurrent._game.tmr.Initialize(processBA,"tmrGame",(long) (30));
return "";
}
public static String  _initmaindata() throws Exception{
mostCurrent._main.Initialize();
mostCurrent._main.pnl.Initialize(mostCurrent.activityBA,"pnlMain");
// The main panel sits below a 50 dp strip at the top of the activity, where _initscreen placed the
// first ad view.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._main.pnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._main.pnl.setTag(_pnl_main);
mostCurrent._main.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg223.jpg").getObject()));
mostCurrent._adview2.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The second ad view starts at screen.x, just off the right edge, until a message panel slides in.
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._adview2.getObject()),(int) (mostCurrent._screen.x-0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * The help panel is a 28-unit square placed off the right edge, at the main panel's vertical
 * centre plus 50 dp; it slides in and out like the other message panels.
 */
public static String  _initmsghelpdata() throws Exception{
int _w = 0;
_w = 0;
_w = (int) (28*mostCurrent._screen.scale);
mostCurrent._msghelp.Initialize();
mostCurrent._msghelp.pnl.Initialize(mostCurrent.activityBA,"pnlHelp");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._msghelp.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (((mostCurrent._main.pnl.getHeight()-_w)/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_w,_w);
mostCurrent._msghelp.pnl.setTag(_pnl_msg_help);
mostCurrent._msghelp.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlHelp.png").getObject()));
mostCurrent._msghelp.displayDirection = (int) (-1);
mostCurrent._msghelp.hideDirection = (int) (1);
mostCurrent._msghelp.displayEndX = (int) ((mostCurrent._main.pnl.getWidth()-mostCurrent._msghelp.pnl.getWidth())/(double)2);
mostCurrent._msghelp.hideEndX = (int) (mostCurrent._screen.x);
mostCurrent._msghelp.maxFrames = (int) (20);
return "";
}
/**
 * Pause panel: a 24-unit square with a title strip and three square buttons. With scale 33.75, w
 * is 810, b 270 and m 90, so the gap (w - 3b)/4 is 0 and the buttons sit side by side at 0, 270
 * and 540, 450 px from the top.
 */
public static String  _initmsgpausedata() throws Exception{
int _w = 0;
int _b = 0;
int _m = 0;
int _top = 0;
int _left = 0;
int _i = 0;
_w = 0;
_b = 0;
_m = 0;
_top = 0;
_left = 0;
_i = 0;
_w = (int) (24*mostCurrent._screen.scale);
_b = (int) (_w/(double)3);
_m = (int) (_b/(double)3);
mostCurrent._msgpause.Initialize();
mostCurrent._msgpause.pnl.Initialize(mostCurrent.activityBA,"pnlMsgPause");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._msgpause.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (((mostCurrent._main.pnl.getHeight()-_w)/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_w,_w);
mostCurrent._msgpause.pnl.setTag(_pnl_msg_pause);
mostCurrent._msgpause.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgMSG.png").getObject()));
mostCurrent._msgpause.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._msgpause.lblTitle.Initialize(mostCurrent.activityBA,"lblMsgPauseTitle");
mostCurrent._msgpause.pnl.AddView((android.view.View)(mostCurrent._msgpause.lblTitle.getObject()),_m,_m,(int) (mostCurrent._msgpause.pnl.getWidth()-_m*2),_b);
mostCurrent._msgpause.cvsTitle.Initialize((android.view.View)(mostCurrent._msgpause.lblTitle.getObject()));
_top = (int) (_m*2+_b);
_left = (int) ((mostCurrent._msgpause.pnl.getWidth()-_b*3)/(double)4);
{
final int step12 = 1;
final int limit12 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
mostCurrent._msgpause.btn[_i].Initialize(mostCurrent.activityBA,"btnMsgPause");
mostCurrent._msgpause.pnl.AddView((android.view.View)(mostCurrent._msgpause.btn[_i].getObject()),_left,_top,_b,_b);
// The tag is the button's position, and _btnmsgpause_click switches on it.
mostCurrent._msgpause.btn[_i].setTag(_i);
mostCurrent._msgpause.btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_left = (int) (_left+_b+(mostCurrent._msgpause.pnl.getWidth()-_b*3)/(double)4);
 }
};
mostCurrent._msgpause.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBack.png").getObject()));
mostCurrent._msgpause.btn[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnSound.png").getObject()));
mostCurrent._msgpause.btn[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPlay.png").getObject()));
mostCurrent._msgpause.displayDirection = (int) (-1);
mostCurrent._msgpause.hideDirection = (int) (1);
mostCurrent._msgpause.displayEndX = (int) ((mostCurrent._main.pnl.getWidth()-mostCurrent._msgpause.pnl.getWidth())/(double)2);
mostCurrent._msgpause.hideEndX = (int) (mostCurrent._screen.x);
mostCurrent._msgpause.maxFrames = (int) (20);
return "";
}
/**
 * Play menu: a 26-unit square with a title and eight buttons in two rows of four. With scale
 * 33.75, w is 877, b 219 and m 54; the gap (877 - 876)/5 truncates to 0 at the start, and each
 * step adds b plus 0.2 before truncating.
 */
public static String  _initmsgplaydata() throws Exception{
int _h = 0;
int _w = 0;
int _b = 0;
int _m = 0;
int _left = 0;
int _top = 0;
int _i = 0;
_h = 0;
_w = 0;
_b = 0;
_m = 0;
_left = 0;
_top = 0;
_i = 0;
_w = (int) (26*mostCurrent._screen.scale);
_b = (int) (_w/(double)4);
_m = (int) (_b/(double)4);
_h = _w;
mostCurrent._msgplay.Initialize();
mostCurrent._msgplay.pnl.Initialize(mostCurrent.activityBA,"pnlMsgPlay");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._msgplay.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (((mostCurrent._main.pnl.getHeight()-_h)/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_w,_h);
mostCurrent._msgplay.pnl.setTag(_pnl_msg_play);
mostCurrent._msgplay.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgMSG.png").getObject()));
mostCurrent._msgplay.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._msgplay.lblTitle.Initialize(mostCurrent.activityBA,"lblMsgPlayTitle");
mostCurrent._msgplay.pnl.AddView((android.view.View)(mostCurrent._msgplay.lblTitle.getObject()),_m,_m,(int) (mostCurrent._msgplay.pnl.getWidth()-_m*2),_b);
mostCurrent._msgplay.cvsTitle.Initialize((android.view.View)(mostCurrent._msgplay.lblTitle.getObject()));
_left = (int) ((mostCurrent._msgplay.pnl.getWidth()-_b*4)/(double)5);
_top = (int) (_m*2+_b);
{
final int step13 = 1;
final int limit13 = (int) (7);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
mostCurrent._msgplay.btn[_i].Initialize(mostCurrent.activityBA,"btnMsgPlay");
mostCurrent._msgplay.pnl.AddView((android.view.View)(mostCurrent._msgplay.btn[_i].getObject()),_left,_top,_b,_b);
mostCurrent._msgplay.btn[_i].setTag(_i);
mostCurrent._msgplay.btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// After the fourth button the row is finished, so the next row starts at the left gap, one button
// plus one margin lower.
if (_i==3) { 
_top = (int) (_top+_b+_m);
_left = (int) ((mostCurrent._msgplay.pnl.getWidth()-_b*4)/(double)5);
 }else {
_left = (int) (_left+_b+(mostCurrent._msgplay.pnl.getWidth()-_b*4)/(double)5);
 };
 }
};
mostCurrent._msgplay.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnExit.png").getObject()));
mostCurrent._msgplay.btn[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnEasy.png").getObject()));
mostCurrent._msgplay.btn[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnNormal.png").getObject()));
mostCurrent._msgplay.btn[(int) (3)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnHard.png").getObject()));
mostCurrent._msgplay.btn[(int) (4)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnSound.png").getObject()));
mostCurrent._msgplay.btn[(int) (5)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnScores.png").getObject()));
mostCurrent._msgplay.btn[(int) (6)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnHelp.png").getObject()));
mostCurrent._msgplay.btn[(int) (7)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnWazumbi.png").getObject()));
mostCurrent._msgplay.displayDirection = (int) (-1);
mostCurrent._msgplay.hideDirection = (int) (1);
mostCurrent._msgplay.displayEndX = (int) ((mostCurrent._main.pnl.getWidth()-mostCurrent._msgplay.pnl.getWidth())/(double)2);
mostCurrent._msgplay.hideEndX = (int) (mostCurrent._screen.x);
mostCurrent._msgplay.maxFrames = (int) (20);
return "";
}
/**
 * Scores panel: a header row of two column labels, then one row per difficulty with a name label,
 * a free-play value label and a timed value label, then a back button. Value canvases 3 to 5 form
 * the free column and 6 to 8 the timed column, which _formathighscores fills.
 */
public static String  _initmsgscoresdata() throws Exception{
int _h = 0;
int _w = 0;
int _b = 0;
int _m = 0;
int _top = 0;
int _i = 0;
_h = 0;
_w = 0;
_b = 0;
_m = 0;
_top = 0;
_i = 0;
_w = (int) (26*mostCurrent._screen.scale);
_b = (int) (_w/(double)7);
_m = (int) (_b/(double)7);
_h = _w;
mostCurrent._msgscores.Initialize();
mostCurrent._msgscores.pnl.Initialize(mostCurrent.activityBA,"pnlMsgScores");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._msgscores.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (((mostCurrent._main.pnl.getHeight()-_h)/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_w,_h);
mostCurrent._msgscores.pnl.setTag(_pnl_msg_scores);
mostCurrent._msgscores.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgMSG.png").getObject()));
mostCurrent._msgscores.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._msgscores.lblTitle.Initialize(mostCurrent.activityBA,"lblMsgScoresTitle");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lblTitle.getObject()),_m,_m,(int) (mostCurrent._msgscores.pnl.getWidth()-_m*2),_b);
mostCurrent._msgscores.cvsTitle.Initialize((android.view.View)(mostCurrent._msgscores.lblTitle.getObject()));
_top = (int) (_m*2+_b);
mostCurrent._msgscores.lbl[(int) (0)].Initialize(mostCurrent.activityBA,"lblScoreFreeSmack");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lbl[(int) (0)].getObject()),(int) (9*mostCurrent._screen.scale),_top,(int) (6*mostCurrent._screen.scale),_b);
mostCurrent._msgscores.lbl[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msgscores.lbl[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lblFree.png").getObject()));
mostCurrent._msgscores.lbl[(int) (1)].Initialize(mostCurrent.activityBA,"lblScoreTimedSmack");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lbl[(int) (1)].getObject()),(int) (18*mostCurrent._screen.scale),_top,(int) (6*mostCurrent._screen.scale),_b);
mostCurrent._msgscores.lbl[(int) (1)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msgscores.lbl[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lblTimed.png").getObject()));
_top = (int) (_top+_b+_m);
{
final int step43 = 1;
final int limit43 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
mostCurrent._msgscores.lbl[_i].Initialize(mostCurrent.activityBA,"lblMsgScores");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lbl[_i].getObject()),(int) (1*mostCurrent._screen.scale),_top,(int) (6*mostCurrent._screen.scale),_b);
mostCurrent._msgscores.lbl[_i].setTag(_i);
mostCurrent._msgscores.lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msgscores.lbl[(int) (_i+3)].Initialize(mostCurrent.activityBA,"lblMsgScores");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lbl[(int) (_i+3)].getObject()),(int) (8*mostCurrent._screen.scale),_top,(int) (8*mostCurrent._screen.scale),_b);
mostCurrent._msgscores.lbl[(int) (_i+3)].setTag(_i+3);
mostCurrent._msgscores.cvs[(int) (_i+3)].Initialize((android.view.View)(mostCurrent._msgscores.lbl[(int) (_i+3)].getObject()));
mostCurrent._msgscores.lbl[(int) (_i+6)].Initialize(mostCurrent.activityBA,"lblMsgScores");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.lbl[(int) (_i+6)].getObject()),(int) (17*mostCurrent._screen.scale),_top,(int) (8*mostCurrent._screen.scale),_b);
mostCurrent._msgscores.lbl[(int) (_i+6)].setTag(_i+6);
mostCurrent._msgscores.cvs[(int) (_i+6)].Initialize((android.view.View)(mostCurrent._msgscores.lbl[(int) (_i+6)].getObject()));
_top = (int) (_top+_b+_m);
 }
};
mostCurrent._msgscores.lbl[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lblEasy.png").getObject()));
mostCurrent._msgscores.lbl[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lblNormal.png").getObject()));
mostCurrent._msgscores.lbl[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lblHard.png").getObject()));
mostCurrent._msgscores.btn[(int) (0)].Initialize(mostCurrent.activityBA,"btnMsgScores");
mostCurrent._msgscores.pnl.AddView((android.view.View)(mostCurrent._msgscores.btn[(int) (0)].getObject()),(int) ((mostCurrent._msgscores.pnl.getWidth()-_b)/(double)2),_top,_b,_b);
mostCurrent._msgscores.btn[(int) (0)].setTag((int) (0));
mostCurrent._msgscores.btn[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msgscores.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBack.png").getObject()));
mostCurrent._msgscores.displayDirection = (int) (-1);
mostCurrent._msgscores.hideDirection = (int) (1);
mostCurrent._msgscores.displayEndX = (int) ((mostCurrent._main.pnl.getWidth()-mostCurrent._msgscores.pnl.getWidth())/(double)2);
mostCurrent._msgscores.hideEndX = (int) (mostCurrent._screen.x);
mostCurrent._msgscores.maxFrames = (int) (20);
return "";
}
/**
 * Game type chooser: 14 by 10 units with two buttons half the panel's height, spaced with equal
 * gaps; it has no title strip.
 */
public static String  _initmsgtypeofgamedata() throws Exception{
int _h = 0;
int _b = 0;
int _m = 0;
int _left = 0;
int _top = 0;
int _i = 0;
_h = 0;
_b = 0;
_m = 0;
_left = 0;
_top = 0;
_i = 0;
_h = (int) (10*mostCurrent._screen.scale);
_b = (int) (_h/(double)2);
_m = (int) (_b/(double)2);
mostCurrent._msgtypeofgame.Initialize();
mostCurrent._msgtypeofgame.pnl.Initialize(mostCurrent.activityBA,"pnlMsgTypeOfGame");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._msgtypeofgame.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (((mostCurrent._main.pnl.getHeight()-_h)/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (14*mostCurrent._screen.scale),_h);
mostCurrent._msgtypeofgame.pnl.setTag(_pnl_msg_typeofgame);
mostCurrent._msgtypeofgame.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgMSG.png").getObject()));
mostCurrent._msgtypeofgame.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_left = (int) ((mostCurrent._msgtypeofgame.pnl.getWidth()-_b*2)/(double)3);
_top = _m;
{
final int step11 = 1;
final int limit11 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
mostCurrent._msgtypeofgame.btn[_i].Initialize(mostCurrent.activityBA,"btnMsgTypeOfGame");
mostCurrent._msgtypeofgame.pnl.AddView((android.view.View)(mostCurrent._msgtypeofgame.btn[_i].getObject()),_left,_top,_b,_b);
mostCurrent._msgtypeofgame.btn[_i].setTag(_i);
mostCurrent._msgtypeofgame.btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_left = (int) (_left+_b+(mostCurrent._msgtypeofgame.pnl.getWidth()-_b*2)/(double)3);
 }
};
mostCurrent._msgtypeofgame.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnFreeSmack.png").getObject()));
mostCurrent._msgtypeofgame.btn[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnTimedSmack.png").getObject()));
mostCurrent._msgtypeofgame.displayDirection = (int) (-1);
mostCurrent._msgtypeofgame.hideDirection = (int) (1);
mostCurrent._msgtypeofgame.displayEndX = (int) ((mostCurrent._main.pnl.getWidth()-mostCurrent._msgtypeofgame.pnl.getWidth())/(double)2);
mostCurrent._msgtypeofgame.hideEndX = (int) (mostCurrent._screen.x);
mostCurrent._msgtypeofgame.maxFrames = (int) (20);
return "";
}
/**
 * Resets the grid, fireworks and score for the given settings with the game timer stopped, then
 * restarts it. _resetsmileys must come before _resetfw because firework size uses the new
 * sprWidth, and active is set before _resetactivesmiley so the colour sound plays only for a live
 * game.
 */
public static String  _initnewgame(boolean _active,int _columns,int _difficulty,int _smileycolors) throws Exception{
mostCurrent._game.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._game.difficulty = _difficulty;
mostCurrent._game.endGame = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game.columns = _columns;
mostCurrent._game.smileyColors = _smileycolors;
mostCurrent._game.superKill = anywheresoftware.b4a.keywords.Common.False;
_resetsmileys(_columns);
_resetfw();
_resetscore();
mostCurrent._game.active = _active;
mostCurrent._game.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._score.clockCount = (int) (0);
_resetactivesmiley();
// The clock restarts from frame 0 now, so the first colour lasts a full 25 clock steps.
mostCurrent._score.clockCountTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._score.imvClock.setBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpClock[(int) (0)].getObject()));
// The one-second clock runs only for an active game, since _resetscore stopped it.
mostCurrent._score.tmr.setEnabled(_active);
anywheresoftware.b4a.keywords.Common.Log("difficulty: "+BA.NumberToString(mostCurrent._game.difficulty));
return "";
}
/**
 * Two score labels, 10 units wide and offsetTop tall, sit at the top left (time) and top right
 * (points) of the main panel, with the clock image between them at the panel's centre.
 */
public static String  _initscoredata() throws Exception{
int _i = 0;
mostCurrent._score.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._score.lbl[_i].Initialize(mostCurrent.activityBA,"lblScore"+BA.NumberToString(_i));
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._score.lbl[_i].getObject()),(int) (0),(int) (0),(int) (10*mostCurrent._screen.scale),mostCurrent._game.offsetTop);
mostCurrent._score.tRect[_i].Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._score.cvs[_i].Initialize((android.view.View)(mostCurrent._score.lbl[_i].getObject()));
 }
};
mostCurrent._score.lbl[(int) (1)].setLeft((int) (mostCurrent._main.pnl.getWidth()-mostCurrent._score.lbl[(int) (1)].getWidth()));
{
final int step9 = 1;
final int limit9 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
mostCurrent._score.bmp[(int) (0)][_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"part-"+BA.NumberToString(_i)+".png");
mostCurrent._score.bmp[(int) (1)][_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"part-"+BA.NumberToString(_i)+"-g.png");
 }
};
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._score.bmpClock.length-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
mostCurrent._score.bmpClock[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clock-"+BA.NumberToString(_i)+".png");
 }
};
// 120 ms per clock frame over 25 frames gives at least 3 seconds per colour.
mostCurrent._score.clockCountTick = (long) (120);
mostCurrent._score.imvClock.Initialize(mostCurrent.activityBA,"imvClock");
mostCurrent._main.pnl.AddView((android.view.View)(mostCurrent._score.imvClock.getObject()),(int) ((mostCurrent._main.pnl.getWidth()/(double)2)),(int) (0),mostCurrent._game.offsetTop,mostCurrent._game.offsetTop);
mostCurrent._score.imvClock.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._score.tmr.Initialize(processBA,"tmrClock",(long) (1000));
mostCurrent._score.GAME_FREE_PLAY = (int) (0);
mostCurrent._score.GAME_TIMED = (int) (1);
// Timed games count down from 90 seconds.
mostCurrent._score.beginTime = (int) (90);
// High scores load last, because Initialize above reset best to zeros.
_loadhighscores();
return "";
}
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
// the screen width is divided into 32 units
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The ad is 320 dp wide and centred: its left is half the screen width minus 160 dp.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (mostCurrent._screen.x/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Sets the slide timers, the direction signs and the panel tag values; it must run before any
 * panel is given a tag.
 */
public static String  _initslidingpanels() throws Exception{
_tmranimatepanel.Initialize(processBA,"tmrAnimatePanel",(long) (5));
_tmrcustompanel.Initialize(processBA,"tmrCustomPanel",(long) (5));
mostCurrent._anmpanel[(int) (0)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanel[(int) (1)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanelcustom.frames = (int) (20);
_swipe_left = (int) (-1);
_swipe_right = (int) (1);
_swipe_up = (int) (-1);
_swipe_down = (int) (1);
_pnl_main = (int) (0);
_pnl_game = (int) (1);
_pnl_msg_play = (int) (2);
_pnl_msg_pause = (int) (3);
_pnl_msg_scores = (int) (4);
_pnl_msg_typeofgame = (int) (5);
_pnl_msg_help = (int) (6);
return "";
}
public static String  _initsmileydata() throws Exception{
int _i = 0;
int _j = 0;
mostCurrent._smiley.Initialize();
mostCurrent._smiley.maxColumns = (int) (8);
mostCurrent._smiley.maxRows = (int) (20);
// With scale 33.75, dyMin is 8 and dyMax 16 px per 30 ms tick; initial column speeds are drawn
// from 8 to 15.
mostCurrent._smiley.dyMin = (int) (mostCurrent._screen.scale/(double)4);
mostCurrent._smiley.dyMax = (int) (mostCurrent._screen.scale/(double)2);
mostCurrent._smiley.dyTick = (long) (500);
mostCurrent._smiley.increaseDYTick = (long) (1000);
mostCurrent._smiley.rainbowNo = (int) (0);
mostCurrent._smiley.superNo = (int) (1);
// The BONUS_* values index both the bonus sounds and the badge bitmap rows.
mostCurrent._smiley.BONUS_RAINBOW = (int) (0);
mostCurrent._smiley.BONUS_SUPER = (int) (1);
mostCurrent._smiley.BONUS_5SMACK = (int) (2);
mostCurrent._smiley.BONUS_10SMACK = (int) (3);
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._smiley.maxColumns-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._smiley.maxRows-1);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
mostCurrent._smiley.sprite[_i][_j].Initialize();
mostCurrent._smiley.sprite[_i][_j].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
// index keeps the sprite's row, so _shiftsmiley can record which sprite is now on top of its
// column.
mostCurrent._smiley.sprite[_i][_j].index = _j;
 }
};
 }
};
return "";
}
/**
 * Loads every clip from assets, releasing an earlier set first because the players are process
 * globals that outlive an instance. Sound starts enabled.
 */
public static String  _initsounds() throws Exception{
int _i = 0;
if (_mdp.IsInitialized) { 
_releasesounds();};
_mdp.Initialize();
_mdp.active = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_mdp.sm.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_mdp.sm[_i].Initialize2(processBA,"mdpSmiley");
_mdp.sm[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep-"+BA.NumberToString(_i)+".ogg");
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_mdp.bonus.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_mdp.bonus[_i].Initialize2(processBA,"mdpBonus");
_mdp.bonus[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bonus-"+BA.NumberToString(_i)+".ogg");
 }
};
_mdp.newSM.Initialize2(processBA,"mdpNewSM");
_mdp.newSM.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hint.ogg");
_mdp.lose.Initialize2(processBA,"mdpLoose");
_mdp.lose.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FUU2.ogg");
_mdp.win.Initialize2(processBA,"mdpWin");
_mdp.win.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"magic-chime.ogg");
_mdp.bg.Initialize2(processBA,"mdpBG");
_mdp.bg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MLRAG.MID");
// Background music is set to 30 percent volume on both channels.
_mdp.bg.SetVolume((float) (0.3),(float) (0.3));
return "";
}
/**
 * Handles a hit. A bonus smiley adds 5 points and a rainbow badge, or triggers a super kill; a
 * wrong colour outside a super kill ends the game; anything else adds 2 points and counts toward
 * the streak badges. In every case a firework starts and the cell is recycled to the top of its
 * column.
 */
public static String  _killsmiley(int _column,int _row) throws Exception{
if (mostCurrent._smiley.sprite[_column][_row].animated==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._smiley.sprite[_column][_row].bmpNo==mostCurrent._smiley.rainbowNo) { 
_updatescorepanel((int) (1),(int) (5));
_activatebonus(_column,_row,mostCurrent._smiley.BONUS_RAINBOW);
_playsound(_mdp.bonus[mostCurrent._smiley.BONUS_RAINBOW]);
 }else if(mostCurrent._smiley.sprite[_column][_row].bmpNo==mostCurrent._smiley.superNo) { 
_activatebonus(_column,_row,mostCurrent._smiley.BONUS_SUPER);
_activatesuperkill();
 };
 }else if(mostCurrent._smiley.sprite[_column][_row].bmpNo!=mostCurrent._activesmiley.currentActive && mostCurrent._game.superKill==anywheresoftware.b4a.keywords.Common.False) { 
_endgame();
 }else {
_updatescorepanel((int) (1),(int) (2));
_checkforbonus(_column,_row);
if (mostCurrent._game.superKill==anywheresoftware.b4a.keywords.Common.False) { 
_playsound(_mdp.sm[mostCurrent._smiley.sprite[_column][_row].bmpNo]);
 };
 };
// The firework is placed before _shiftsmiley moves the sprite, since it copies the cell's position
// and colour.
_activatefw(_column,_row);
_shiftsmiley(_column,_row);
// speed the smileys up every 20 points
if (mostCurrent._score.current[(int) (1)]>0 && mostCurrent._score.current[(int) (1)]%20==0) {
// Score 18 plus 2 reaches 20 and speeds up; 19 plus 5 gives 24 and does not.
_increasesmileydy();
 };
return "";
}
/**
 * Reads the six best scores from the score file when external storage is writable; otherwise best
 * keeps its zeros.
 */
public static String  _loadhighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _scor = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
_scor = new anywheresoftware.b4a.objects.collections.List();
_scor.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/poundAPutin/saved.txt"));
_i = 0;
{
final int step10 = 1;
final int limit10 = (int) (5);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._score.best[_i] = (int) (BA.ObjectToNumber(_scor.Get(_i)));
anywheresoftware.b4a.keywords.Common.Log("score "+BA.NumberToString(_i)+": "+BA.NumberToString(mostCurrent._score.best[_i]));
 }
};
 };
return "";
}
/**
 * Moves every active sprite down by one tick and recycles those that fall past the bottom.
 */
public static String  _movesmileys() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._smiley.activeColumns-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._smiley.activeRows-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
if (mostCurrent._game.active==anywheresoftware.b4a.keywords.Common.True) { 
// A live game uses each column's own speed; idle or paused games drift every column at dyMin.
mostCurrent._smiley.sprite[_i][_j].tRect.setTop((int) (mostCurrent._smiley.sprite[_i][_j].tRect.getTop()+mostCurrent._smiley.dy[_i]));
 }else {
mostCurrent._smiley.sprite[_i][_j].tRect.setTop((int) (mostCurrent._smiley.sprite[_i][_j].tRect.getTop()+mostCurrent._smiley.dyMin));
 };
// The bottom is set from the new top, so the sprite keeps its square size.
mostCurrent._smiley.sprite[_i][_j].tRect.setBottom((int) (mostCurrent._smiley.sprite[_i][_j].tRect.getTop()+mostCurrent._smiley.sprWidth));
// The threshold is the game panel's height, so a sprite is fully out of view before it is
// recycled.
if (mostCurrent._smiley.sprite[_i][_j].tRect.getTop()>=mostCurrent._game.pnl.getHeight()) {
_shiftsmiley(_i,_j);
 };
 }
};
 }
};
return "";
}
/**
 * Plays a clip only while sound is on; a clip already playing is rewound first, so rapid hits
 * restart it instead of being skipped.
 */
public static String  _playsound(anywheresoftware.b4a.objects.MediaPlayerWrapper _snd) throws Exception{
if (_mdp.active==anywheresoftware.b4a.keywords.Common.True) { 
if (_snd.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_snd.setPosition((int) (0));};
_snd.Play();
 };
return "";
}
/**
 * Any touch on the help panel hides it and brings back the play menu; returning false leaves the
 * touch unconsumed.
 */
public static boolean  _pnlhelp_touch(int _action,float _x,float _y) throws Exception{
_helpactive = anywheresoftware.b4a.keywords.Common.False;
_hidecustompanel(mostCurrent._msgplay);
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Creates the process-wide objects once per process; Initialize calls come later in _initapp.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_tmranimatepanel = new anywheresoftware.b4a.objects.Timer();
_tmrcustompanel = new anywheresoftware.b4a.objects.Timer();
_tmrtimer = new anywheresoftware.b4a.objects.Timer();
_tmranimategrid = new anywheresoftware.b4a.objects.Timer();
_mdp = new main._mdptype();
return "";
}
/**
 * Releases every player in _mdp; the players must be loaded again before reuse.
 */
public static String  _releasesounds() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mdp.sm.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_mdp.sm[_i].Release();
 }
};
{
final int step6 = 1;
final int limit6 = (int) (_mdp.bonus.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_mdp.bonus[_i].Release();
 }
};
_mdp.newSM.Release();
_mdp.lose.Release();
_mdp.win.Release();
_mdp.bg.Release();
return "";
}
/**
 * Picks the next target colour, never the current one. With 6 colours and current 5, a draw of 5
 * becomes 6, which wraps to 0; a draw of 3 stays 3. The dance loop count and the streak count
 * restart, and seedTimeLast records the change time.
 */
public static String  _resetactivesmiley() throws Exception{
int _active = 0;
_active = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._game.smileyColors);
// never pick the same colour twice in a row
if (_active==mostCurrent._activesmiley.currentActive) { 
_active = (int) (_active+1);
 };
if (_active>=mostCurrent._game.smileyColors) { 
_active = (int) (0);
 };
mostCurrent._activesmiley.currentActive = _active;
if (mostCurrent._game.active==anywheresoftware.b4a.keywords.Common.True) { 
_playsound(_mdp.newSM);};
mostCurrent._activesmiley.sprDance.loopCount = (int) (0);
mostCurrent._activesmiley.seedTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._smiley.killCount = (int) (0);
return "";
}
/**
 * Deactivates both badge slots so nothing more is drawn from them.
 */
public static String  _resetbonuses() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprbonus.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._sprbonus[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
};
return "";
}
/**
 * Clears all fireworks and sizes them at twice the sprite width, so it must follow _resetsmileys.
 */
public static String  _resetfw() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._sprfw.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._sprfw[_i].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sprfw[_i].width = (float) (mostCurrent._smiley.sprWidth*2);
mostCurrent._sprfw[_i].height = (float) (mostCurrent._smiley.sprWidth*2);
 }
};
return "";
}
/**
 * Ends a slide by snapping the panels: slot 0 to screen.x, off the right edge, and slot 1 to left
 * 0, which removes any truncation left by the tick steps.
 */
public static String  _resetpanel(int _panel) throws Exception{
mostCurrent._anmpanel[_panel].active = anywheresoftware.b4a.keywords.Common.False;
if (_panel==0) { 
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (mostCurrent._screen.x));
 };
if (_panel==1) { 
mostCurrent._anmpanel[_panel].pnl.setLeft((int) (0));
 };
return "";
}
/**
 * Clears both score canvases, stops the one-second clock and sets the time counter for the game
 * type.
 */
public static String  _resetscore() throws Exception{
mostCurrent._score.cvs[(int) (0)].DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.cvs[(int) (1)].DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._score.typeOfGame==mostCurrent._score.GAME_TIMED) { 
// Timed games count down by 1 from beginTime; free play counts up by 1 from 0.
mostCurrent._score.offset = (int) (-1);
mostCurrent._score.current[(int) (0)] = mostCurrent._score.beginTime;
 }else {
mostCurrent._score.offset = (int) (1);
mostCurrent._score.current[(int) (0)] = (int) (0);
 };
_updatescorepanel((int) (0),(int) (0));
// Starting at -1 and adding 1 draws 0 through the normal update path.
mostCurrent._score.current[(int) (1)] = (int) (-1);
_updatescorepanel((int) (1),(int) (1));
return "";
}
/**
 * Deactivates the whole pool, then lays out a fresh grid for the given column count. With a 1012
 * by 1567 active area and 8 columns, sprWidth is 126 and activeRows is 1567/126 + 2, truncated to
 * 14. Each column starts at 0 speed state with a random speed from dyMin up to dyMax - 1 and
 * random colours.
 */
public static String  _resetsmileys(int _activecolumns) throws Exception{
int _i = 0;
int _j = 0;
int _left = 0;
int _top = 0;
int _a = 0;
_i = 0;
_j = 0;
_left = 0;
_top = 0;
_a = 0;
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._smiley.maxColumns-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._smiley.maxRows-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
mostCurrent._smiley.sprite[_i][_j].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._smiley.sprite[_i][_j].animated = anywheresoftware.b4a.keywords.Common.False;
 }
};
 }
};
mostCurrent._smiley.activeColumns = _activecolumns;
mostCurrent._smiley.sprWidth = (int) ((mostCurrent._game.pnlActive.getWidth()/(double)mostCurrent._smiley.activeColumns));
mostCurrent._smiley.activeRows = (int) ((mostCurrent._game.pnlActive.getHeight()/(double)mostCurrent._smiley.sprWidth+2));
mostCurrent._smiley.killCount = (int) (0);
mostCurrent._smiley.bonusKillCount = (int) (0);
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._smiley.dy.length-1);
_a = (int) (0) ;
for (;_a <= limit17 ;_a = _a + step17 ) {
// Every column starts with its last row on top, matching the upward stacking below.
mostCurrent._smiley.topOfStack[_a] = (int) (mostCurrent._smiley.activeRows-1);
mostCurrent._smiley.actualDY[_a] = (float) (anywheresoftware.b4a.keywords.Common.Rnd(mostCurrent._smiley.dyMin,mostCurrent._smiley.dyMax));
mostCurrent._smiley.dy[_a] = (int) (mostCurrent._smiley.actualDY[_a]);
 }
};
// each column is stacked upwards from just above the visible area
_top = (int) (-mostCurrent._smiley.sprWidth);
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._smiley.activeColumns-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
{
final int step24 = 1;
final int limit24 = (int) (mostCurrent._smiley.activeRows-1);
_j = (int) (0) ;
for (;_j <= limit24 ;_j = _j + step24 ) {
mostCurrent._smiley.sprite[_i][_j].tRect.setLeft(_left);
mostCurrent._smiley.sprite[_i][_j].tRect.setRight((int) (_left+mostCurrent._smiley.sprWidth));
mostCurrent._smiley.sprite[_i][_j].tRect.setTop(_top);
mostCurrent._smiley.sprite[_i][_j].tRect.setBottom((int) (mostCurrent._smiley.sprite[_i][_j].tRect.getTop()+mostCurrent._smiley.sprWidth));
mostCurrent._smiley.sprite[_i][_j].bmpNo = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._game.smileyColors);
mostCurrent._smiley.sprite[_i][_j].active = anywheresoftware.b4a.keywords.Common.True;
// Row 0 starts one sprite above the visible area and each later row one sprite higher, so the
// field starts empty and fills as the columns fall.
_top = (int) (_top-mostCurrent._smiley.sprWidth);
 }
};
_top = (int) (-mostCurrent._smiley.sprWidth);
_left = (int) (_left+mostCurrent._smiley.sprWidth);
 }
};
return "";
}
/**
 * Writes the six best scores to the score file when external storage is writable; otherwise they
 * are lost when the process ends.
 */
public static String  _savescores() throws Exception{
anywheresoftware.b4a.objects.collections.List _scor = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
_scor = new anywheresoftware.b4a.objects.collections.List();
_scor.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(mostCurrent._score.best));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/poundAPutin/saved.txt",_scor);
 };
return "";
}
/**
 * One clock step per 120 ms, checked on each game tick: clockCount runs 1 to 24 showing that
 * frame, and on reaching 25 the colour changes and the count wraps to 0 before it is used as an
 * index, so frame 25 is never read.
 */
public static String  _seedactivesmiley() throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._score.clockCountTimeLast>mostCurrent._score.clockCountTick) { 
mostCurrent._score.clockCount = (int) (mostCurrent._score.clockCount+1);
if (mostCurrent._score.clockCount==25) { 
_resetactivesmiley();
mostCurrent._score.clockCount = (int) (0);
 };
mostCurrent._score.imvClock.setBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpClock[mostCurrent._score.clockCount].getObject()));
mostCurrent._score.clockCountTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
return "";
}
/**
 * Turns a grid cell into a looping bonus smiley, starting on a random frame of six so neighbouring
 * bonus smileys are out of step. Zeroing bonusKillCount means another eleven qualifying hits are
 * needed before the next one.
 */
public static String  _seedbonussmiley(int _column,int _row,int _bmpno) throws Exception{
mostCurrent._smiley.sprite[_column][_row].animated = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._smiley.sprite[_column][_row].looping = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._smiley.sprite[_column][_row].frame = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
mostCurrent._smiley.sprite[_column][_row].maxFrames = (int) (6);
mostCurrent._smiley.sprite[_column][_row].bmpNo = _bmpno;
mostCurrent._smiley.sprite[_column][_row].frameTick = (long) (50);
mostCurrent._smiley.sprite[_column][_row].frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._smiley.bonusKillCount = (int) (0);
return "";
}
/**
 * Recycles a cell to the top of its column with a new look. Once bonusKillCount exceeds 10, it
 * becomes a super or rainbow bonus smiley, 50 percent each. Otherwise it takes the target colour
 * 30 percent of the time, or a random colour, which can also be the target: with 6 colours the
 * target chance is 0.3 + 0.7/6, about 41.7 percent.
 */
public static String  _shiftsmiley(int _column,int _row) throws Exception{
int _chance = 0;
_chance = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100));
if (mostCurrent._smiley.bonusKillCount>10) { 
if (_chance<50) { 
_seedbonussmiley(_column,_row,mostCurrent._smiley.superNo);
 }else {
_seedbonussmiley(_column,_row,mostCurrent._smiley.rainbowNo);
 };
 }else {
if (_chance<30) { 
mostCurrent._smiley.sprite[_column][_row].bmpNo = mostCurrent._activesmiley.currentActive;
mostCurrent._smiley.sprite[_column][_row].animated = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._smiley.sprite[_column][_row].bmpNo = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._game.smileyColors);
mostCurrent._smiley.sprite[_column][_row].animated = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// move the smiley on top of the column's current topmost one
mostCurrent._smiley.sprite[_column][_row].tRect.setTop((int) (mostCurrent._smiley.sprite[_column][mostCurrent._smiley.topOfStack[_column]].tRect.getTop()-mostCurrent._smiley.sprWidth));
mostCurrent._smiley.sprite[_column][_row].tRect.setBottom((int) (mostCurrent._smiley.sprite[_column][_row].tRect.getTop()+mostCurrent._smiley.sprWidth));
// The recycled sprite becomes the new top, so the next recycle in this column stacks above it.
mostCurrent._smiley.topOfStack[_column] = mostCurrent._smiley.sprite[_column][_row].index;
return "";
}
/**
 * Moves every active slot one step per 5 ms tick. Screens taller than 800 px step 6 scale units 5
 * times, others 5 units 6 times; both travel 30 units, 30/32 of the width, before _resetpanel
 * snaps the last part. With scale 33.75, one tall-screen step is 202.5 px.
 */
public static String  _tmranimatepanel_tick() throws Exception{
int _i = 0;
boolean _reset = false;
_i = 0;
_reset = false;
_reset = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._anmpanel.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (mostCurrent._anmpanel[_i].active==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._screen.y>800) { 
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+mostCurrent._anmpanel[_i].oX*6*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+mostCurrent._anmpanel[_i].oY*6*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==5) { 
_resetpanel(_i);};
 }else {
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+mostCurrent._anmpanel[_i].oX*5*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+mostCurrent._anmpanel[_i].oY*5*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==6) { 
_resetpanel(_i);};
 };
// Any active slot keeps the timer running; the timer stops on the first tick after all slots have
// finished.
_reset = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_reset==anywheresoftware.b4a.keywords.Common.False) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._anmpanel[(int) (1)].pnl.getTag().equals((Object)(_pnl_game))) { 
 }else if (mostCurrent._anmpanel[(int) (1)].pnl.getTag().equals((Object)(_pnl_main))) { 
 };
 };
// The top ad is raised on each tick so sliding panels never cover it.
mostCurrent._adview1.BringToFront();
return "";
}
/**
 * Runs once a second: in a live game the time counter moves by offset, and a timed game ends when
 * it reaches 0; 90 ticks from 90 gives 0.
 */
public static String  _tmrclock_tick() throws Exception{
if (mostCurrent._game.active==anywheresoftware.b4a.keywords.Common.True) { 
_updatescorepanel((int) (0),mostCurrent._score.offset);
if (mostCurrent._score.typeOfGame==mostCurrent._score.GAME_TIMED) { 
if (mostCurrent._score.current[(int) (0)]<=0) { 
// The counter is clamped at 0 so the display never shows a negative time.
mostCurrent._score.current[(int) (0)] = (int) (0);
_endgame();
 };
 };
 };
return "";
}
/**
 * Moves the message panel one step per 5 ms tick, with the second ad centred over it. After frames
 * ticks it snaps to endX, stops the timer and parks the ad: off screen after a hide, centred after
 * a display. A hide with altMsg set then starts the follow-up panel chosen by its tag.
 */
public static String  _tmrcustompanel_tick() throws Exception{
mostCurrent._anmpanelcustom.pnl.setLeft((int) (mostCurrent._anmpanelcustom.pnl.getLeft()+mostCurrent._anmpanelcustom.oX*mostCurrent._anmpanelcustom.direction));
mostCurrent._adview2.setLeft((int) (mostCurrent._anmpanelcustom.pnl.getLeft()+(mostCurrent._anmpanelcustom.pnl.getWidth()-mostCurrent._adview2.getWidth())/(double)2));
mostCurrent._anmpanelcustom.count = (int) (mostCurrent._anmpanelcustom.count+1);
if (mostCurrent._anmpanelcustom.count==mostCurrent._anmpanelcustom.frames) {
mostCurrent._anmpanelcustom.active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanelcustom.pnl.setLeft((int) (mostCurrent._anmpanelcustom.endX));
_tmrcustompanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Direction 1 is the hide direction, so the ad leaves with the panel.
if (mostCurrent._anmpanelcustom.direction==1) { 
mostCurrent._adview2.setLeft((int) (mostCurrent._screen.x));
 }else {
mostCurrent._adview2.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._adview2.getWidth())/(double)2));
 };
// once a panel is hidden, show the follow-up message if one was requested
if (mostCurrent._anmpanelcustom.altMsg!= null) { 
if (mostCurrent._anmpanelcustom.altMsg.pnl.getTag().equals((Object)(_pnl_msg_play))) { 
_displaymessage(mostCurrent._msgplay,mostCurrent._main.pnl,"Pound a Putin","Select your difficulty");
 }else if(mostCurrent._anmpanelcustom.altMsg.pnl.getTag().equals((Object)(_pnl_msg_scores))) { 
// The score table is drawn before its panel starts sliding in.
_formathighscores();
_displaymessage(mostCurrent._msgscores,mostCurrent._main.pnl,"High Scores","");
 }else if(mostCurrent._anmpanelcustom.altMsg.pnl.getTag().equals((Object)(_pnl_msg_typeofgame))) { 
_displaymessage(mostCurrent._msgtypeofgame,mostCurrent._main.pnl,"","");
 }else if(mostCurrent._anmpanelcustom.altMsg.pnl.getTag().equals((Object)(_pnl_msg_help))) { 
_helpactive = anywheresoftware.b4a.keywords.Common.True;
_displaymessage(mostCurrent._msghelp,mostCurrent._main.pnl,"","");
 };
 };
 };
return "";
}
/**
 * Each 30 ms tick moves the grid, redraws the colour indicator and requests a redraw of the
 * surface, which raises _acsf_draw.
 */
public static String  _tmrgame_tick() throws Exception{
_movesmileys();
_drawactivesmiley();
mostCurrent._game.acsf.Invalidate();
return "";
}
/**
 * Flips the sound switch, shows a short toast and plays or pauses the background music; clips
 * played afterwards through _playsound follow the switch.
 */
public static String  _togglesound() throws Exception{
_mdp.active = anywheresoftware.b4a.keywords.Common.Not(_mdp.active);
if (_mdp.active==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sound effects are ENABLED!",anywheresoftware.b4a.keywords.Common.False);
_mdp.bg.Play();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sounds effects are DISABLED!",anywheresoftware.b4a.keywords.Common.False);
_mdp.bg.Pause();
 };
return "";
}
/**
 * Highlighting brings the panel to the front and shows it, setting the bitmap only when _active;
 * otherwise the panel is sent back and hidden.
 */
public static String  _updatepanelhl(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _active,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,boolean _highlight) throws Exception{
if (_highlight==anywheresoftware.b4a.keywords.Common.True) { 
if (_active==anywheresoftware.b4a.keywords.Common.True) { 
_pnl.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));};
_pnl.BringToFront();
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl.SendToBack();
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Adds offset to counter _i and redraws it as digit bitmaps, each digit a square of side l centred
 * in the label. With a 337 by 135 label and 128, l is 337/3 = 112, top is (135-112)/2 = 11, left
 * is (337-336)/2 = 0, and the digits land at 0, 112 and 224.
 */
public static String  _updatescorepanel(int _i,int _offset) throws Exception{
String _num = "";
int _l = 0;
int _j = 0;
_num = "";
_l = 0;
_j = 0;
mostCurrent._score.cvs[_i].DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.current[_i] = (int) ((mostCurrent._score.current[_i]+_offset));
_num = BA.NumberToString(mostCurrent._score.current[_i]);
_l = (int) ((mostCurrent._score.lbl[_i].getWidth()/(double)_num.length()));
if (_l>mostCurrent._score.lbl[_i].getHeight()) { 
_l = mostCurrent._score.lbl[_i].getHeight();};
mostCurrent._score.tRect[_i].setTop((int) ((mostCurrent._score.lbl[_i].getHeight()-_l)/(double)2));
mostCurrent._score.tRect[_i].setBottom((int) (mostCurrent._score.tRect[_i].getTop()+_l));
mostCurrent._score.tRect[_i].setLeft((int) ((mostCurrent._score.lbl[_i].getWidth()-_num.length()*_l)/(double)2));
mostCurrent._score.tRect[_i].setRight((int) (mostCurrent._score.tRect[_i].getLeft()+_l));
{
final int step19 = 1;
final int limit19 = (int) (_num.length()-1);
_j = (int) (0) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
// A digit character minus 48 ('0') gives its index in bmp[_i]; row 0 and row 1 use different digit
// images.
mostCurrent._score.cvs[_i].DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmp[_i][(int) (anywheresoftware.b4a.keywords.Common.Asc(_num.charAt(_j))-48)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect[_i].getObject()));
mostCurrent._score.tRect[_i].setLeft(mostCurrent._score.tRect[_i].getRight());
mostCurrent._score.tRect[_i].setRight((int) (mostCurrent._score.tRect[_i].getRight()+_l));
 }
};
return "";
}
/**
 * Asks in a dialog and, on the positive button, opens a Play Store search in the browser.
 */
public static String  _wazumbiclick() throws Exception{
int _result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out more apps by Example Studio!","Go for it!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://play.google.com/store/search?q=examplestudio")));
 };
return "";
}
/**
 * Draws a word with glyph bitmaps, each glyph a square of side l centred in the given area. For
 * "exit game" on the 630 by 270 pause title, l is 630/9 = 70, left is 0 and top is (270-70)/2 =
 * 100. Characters below 'a' use their code minus 48 as an index, the rest their code minus 87.
 */
public static String  _writeword(String _word,anywheresoftware.b4a.objects.drawable.CanvasWrapper _pnl,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _trect,int _width,int _height) throws Exception{
String _letter = "";
int _l = 0;
int _i = 0;
_letter = "";
_l = 0;
_i = 0;
// Lowercasing maps every letter into the 'a' to 'z' range that the glyph table holds.
_word = _word.toLowerCase();
_pnl.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_l = (int) ((_width/(double)_word.length()));
if (_l>_height) { 
_l = _height;};
_trect.setLeft((int) ((_width-(_l*_word.length()))/(double)2));
_trect.setRight((int) (_trect.getLeft()+_l));
_trect.setTop((int) ((_height-_l)/(double)2));
_trect.setBottom((int) (_trect.getTop()+_l));
{
final int step13 = 1;
final int limit13 = (int) (_word.length()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_letter = BA.ObjectToString(_word.charAt(_i));
// spaces are left blank but still take up a slot
if ((_letter).equals(" ") == false) { 
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_letter))<97) { 
_pnl.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpletter[(int) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_letter))-48)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_trect.getObject()));
 }else {
_pnl.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpletter[(int) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_letter))-87)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_trect.getObject()));
 };
 };
_trect.setLeft(_trect.getRight());
_trect.setRight((int) (_trect.getRight()+_l));
 }
};
return "";
}

    /**
     * Raises activity_resume from a posted message, holding the activity weakly so a pending
     * message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Does nothing if the activity paused again or another instance took over before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Runs the key handler either from a posted message (the back key on newer devices) or
     * directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result counts as handled, as in onKeyUp.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Turns a menu click into the item's eventName_click event, with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls until the layout has a measured width, then runs afterFirstLayout on the current
     * instance exactly once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // A pause before layout finished cleared mostCurrent, so polling stops; onCreate posts
            // a new poll for the next instance.
            if (mostCurrent == null)
                return;

            // No width yet means layout has not happened, so the poll is posted again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is written into the layout params, pinning the layout to its first
            // measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
