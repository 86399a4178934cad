/*
 * Plays live games through the Game helpers and checks scoring, bonus rewards, game over,
 * high-score saving, the timed clock, target changes, the pause panel, volume keys and the
 * activity lifecycle. To reach rare cases without waiting on chance, several tests write main's
 * fields directly, such as a smiley's bmpNo or killCount, or call main's subs such as
 * _seedbonussmiley. Each test begins with Game.play or Game.start, which resets main's
 * process-wide state, so no test depends on one that ran before it.
 */
package pound.a.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /**
     * Scans every pixel and returns at the first exact ARGB match, so a colour that was blended or
     * scaled on its way into the bitmap is not found.
     */
    private static boolean has(Bitmap b, int colour) {
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == colour)
                    return true;
        return false;
    }

    private static void key(main game, int keyCode) {
        // Only the press goes through dispatchKeyEvent, with no release, which is enough for the
        // activity's key-down handling to see it.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** Gives every smiley on the surface the target colour, so that each touch on one is a hit. */
    private static List<int[]> targets(main game, int count) {
        // Waits until at least count plain smileys have their middle on the surface.
        Game.runUntil(() -> Game.onSurface(game).size() >= count);
        List<int[]> smileys = Game.onSurface(game);
        // Setting bmpNo to the target colour turns each of them into a hit, so a test can score
        // many hits in a row without waiting for target smileys to appear.
        for (int[] at : smileys)
            game._smiley.sprite[at[0]][at[1]].bmpNo = game._activesmiley.currentActive;
        return smileys;
    }

    @Test
    public void aHitScoresTwoStartsAFireworkAndSendsTheSmileyUp() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        int[] at = Game.waitForSmiley(game, true);
        main._spritetype hit = game._smiley.sprite[at[0]][at[1]];
        int colour = hit.bmpNo;
        Game.touchSmiley(game, at);
        assertEquals(2, game._score.current[1]);
        // A pixel taken at (5, 24) from the digit bitmap bmp[1][2]; finding that colour anywhere
        // in the points label shows the score was drawn with those digits.
        int green = game._score.bmp[1][2].getObject().getPixel(5, 24);
        assertTrue("drawn with the part-N-g digits", has(Game.shown(game._score.lbl[1].getObject()), green));
        assertTrue(Arrays.stream(game._sprfw).anyMatch(fw -> fw.active && fw.bmpNo == colour));
        // A bottom edge at or above 0 puts the smiley above the top of the surface, ready to fall
        // again.
        assertTrue("back above its column", hit.tRect.getBottom() <= 0);
        // The effect played is the one indexed by the hit smiley's colour.
        assertTrue(main._mdp.sm[colour].IsPlaying());
    }

    @Test
    public void fifthAndTenthHitsOfATargetEarnBonusesOnceAndPointsSpeedTheColumnsUp() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        List<int[]> smileys = targets(game, 11);
        float speed = game._smiley.actualDY[0];
        // Each hit adds 2; the fifth adds 2 plus a 10-point bonus (8 to 20) and the tenth adds 2
        // plus 20 (28 to 50); the eleventh adds only 2, so each bonus is paid once.
        int[] expected = {2, 4, 6, 8, 20, 22, 24, 26, 28, 50, 52};
        for (int hit = 0; hit < 11; hit++) {
            Game.touchSmiley(game, smileys.get(hit));
            assertEquals("points after hit " + (hit + 1), expected[hit], game._score.current[1]);
            // The badge shown is 2 after the fifth hit (index 4) and 3 after the tenth (index 9).
            int badge = hit == 4 ? 2 : hit == 9 ? 3 : -1;
            if (badge >= 0)
                assertTrue(Arrays.stream(game._sprbonus).anyMatch(b -> b.active && b.bmpNo == badge));
        }
        assertTrue(main._mdp.bonus[game._smiley.BONUS_10SMACK].IsPlaying());
        // Over the whole run to 52 points the columns' speed must have grown by exactly one factor
        // of 1.05.
        assertEquals("sped up once, at 20 points", speed * 1.05f, game._smiley.actualDY[0], 0.001f);
        int[] last = smileys.get(10);
        // After more than 10 hits, the smiley that the eleventh hit sends back up returns as an
        // animated bonus smiley rather than a plain one.
        assertTrue("the smiley recycled after more than 10 hits is a bonus one",
                game._smiley.sprite[last[0]][last[1]].animated);
    }

    @Test
    public void bonusSmileysScoreAndNeverEndTheGame() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        // A non-target smiley would end the game, so seeding it as a rainbow bonus shows that
        // bonus smileys score 5 instead.
        int[] at = Game.waitForSmiley(game, false);
        main._seedbonussmiley(at[0], at[1], game._smiley.rainbowNo);
        Game.touchSmiley(game, at);
        assertEquals(5, game._score.current[1]);
        assertTrue(Arrays.stream(game._sprbonus).anyMatch(b -> b.active && b.bmpNo == game._smiley.BONUS_RAINBOW));
        at = Game.waitForSmiley(game, false);
        main._seedbonussmiley(at[0], at[1], game._smiley.superNo);
        Game.touchSmiley(game, at);
        // Points were 5 before this touch; the super bonus must add at least 5 more.
        assertTrue("five kills and five points", game._score.current[1] >= 10);
        assertTrue(main._mdp.bonus[game._smiley.BONUS_SUPER].IsPlaying());
        assertTrue(game._game.active);
        // Right after the super touch the game is still live and superKill is already clear.
        assertFalse(game._game.superKill);
    }

    @Test
    public void aMissEndsTheGameAndABestScoreIsKeptForTheNextStart() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        // A miss on the very first touch leaves 0 points, which beats no saved best, so the lose
        // sound plays and the title reads game over.
        Game.touchSmiley(game, Game.waitForSmiley(game, false));
        assertTrue(main._mdp.lose.IsPlaying());
        Game.shows(game._msgpause);
        assertFalse(game._game.active);
        assertTrue(Game.writes(game._msgpause.lblTitle.getObject(), "game over"));

        game = Game.play(Game.EASY, Game.FREE);
        Game.touchSmiley(game, Game.waitForSmiley(game, true));
        // One hit (2 points) and then a miss: 2 beats the saved 0, so this time the win sound
        // plays and the title reads new high score.
        Game.touchSmiley(game, Game.waitForSmiley(game, false));
        assertTrue(main._mdp.win.IsPlaying());
        Game.shows(game._msgpause);
        assertTrue(Game.writes(game._msgpause.lblTitle.getObject(), "new high score"));
        // Free EASY play keeps its best in the first of the six lines of saved.txt.
        assertEquals(Arrays.asList("2", "0", "0", "0", "0", "0"), Files.readAllLines(
                Environment.getExternalStorageDirectory().toPath().resolve("wazumbi/poundAPutin/saved.txt")));

        // A fresh start reads saved.txt again, so the best score appears in best[0] and in the
        // first score label.
        game = Game.start().get();
        assertEquals(2, game._score.best[0]);
        Game.click(game._msgplay.pnl, 5);
        Game.shows(game._msgscores);
        assertTrue(Game.writes(game._msgscores.lbl[3].getObject(), "2"));
    }

    @Test
    public void aTimedGameEndsWhenTheClockReachesZero() throws Exception {
        main game = Game.play(Game.EASY, Game.TIMED);
        // After 89 s the clock shows 1 and play goes on; the next second takes it to 0 and ends
        // the game.
        Game.run(89_000);
        assertEquals(1, game._score.current[0]);
        assertTrue(game._game.active);
        Game.run(1000);
        assertEquals(0, game._score.current[0]);
        Game.shows(game._msgpause);
        assertTrue(game._game.endGame);
        assertTrue(Game.writes(game._msgpause.lblTitle.getObject(), "game over"));
    }

    @Test
    public void theTargetChangesAboutEveryThreeSecondsToAnotherColour() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        // Thirty changes, so both the timing window and the change of colour are checked many
        // times.
        for (int change = 0; change < 30; change++) {
            int target = game._activesmiley.currentActive;
            // killCount is set to a non-zero value so the wait can also stop when a change resets
            // it; the asserts below then require both the new colour and the reset.
            game._smiley.killCount = 3;
            long from = SystemClock.uptimeMillis();
            Game.runUntil(() -> game._activesmiley.currentActive != target || game._smiley.killCount == 0);
            long took = SystemClock.uptimeMillis() - from;
            // SystemClock moves only as the test runs the looper, so took is game time; each
            // change must come after more than 3 s and less than 4 s.
            assertTrue("changed after " + took + " ms", took > 3000 && took < 4000);
            assertNotEquals(target, game._activesmiley.currentActive);
            assertEquals("the bonus count starts again", 0, game._smiley.killCount);
            assertTrue(main._mdp.newSM.IsPlaying());
        }
    }

    @Test
    public void backPausesTheGameAndThePausePanelResumesOrLeavesIt() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        key(game, KeyEvent.KEYCODE_BACK);
        Game.shows(game._msgpause);
        assertFalse(game._game.active);
        // Back during a live game shows the pause panel titled exit game.
        assertTrue(Game.writes(game._msgpause.lblTitle.getObject(), "exit game"));
        int time = game._score.current[0];
        // Two seconds on the pause panel must leave the clock where it was.
        Game.run(2000);
        assertEquals("the clock stands while paused", time, game._score.current[0]);
        // On the pause panel tag 1 toggles sound, tag 2 resumes play and tag 0 goes back to the
        // menu.
        Game.click(game._msgpause.pnl, 1);
        assertFalse("sound toggles from the pause panel too", main._mdp.active);
        Game.click(game._msgpause.pnl, 2);
        Game.runUntil(() -> Game.hidden(game._msgpause));
        assertTrue(game._game.active);

        key(game, KeyEvent.KEYCODE_BACK);
        Game.shows(game._msgpause);
        Game.click(game._msgpause.pnl, 0);
        Game.shows(game._msgplay);
        assertFalse(game._game.active);
        key(game, KeyEvent.KEYCODE_BACK);
        // Back on the menu opens the exit box; the neutral button refuses it, and the short run
        // lets the queued press be handled.
        Game.answer(DialogInterface.BUTTON_NEUTRAL);
        Game.run(5);
        assertEquals("Are you sure?", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void playAfterAGameOverStartsANewGameWithTheSameSettings() throws Exception {
        // NORMAL gives index 1 and timed play adds 3, so Play on the pause panel must restart with
        // 6 columns, index 4, the clock at 90 and 0 points.
        main game = Game.play(Game.NORMAL, Game.TIMED);
        Game.touchSmiley(game, Game.waitForSmiley(game, false));
        Game.shows(game._msgpause);
        Game.click(game._msgpause.pnl, 2);
        Game.runUntil(() -> Game.hidden(game._msgpause));
        assertTrue(game._game.active);
        assertFalse(game._game.endGame);
        assertEquals(6, game._smiley.activeColumns);
        assertEquals(4, game._game.difficulty);
        assertEquals(90, game._score.current[0]);
        assertEquals(0, game._score.current[1]);
    }

    @Test
    public void volumeKeysStepTheMusicVolumeAndLeaveTheLimitsToTheSystem() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // At volume 1 a down key is handled and reaches 0; at 0 it returns false, leaving the key
        // to the system, and the same holds for up at the maximum.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aPausedActivityGetsNoEventsUntilItResumes() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        ActivityController<main> controller = Game.controller;
        Game.run(1000);
        int[] at = Game.waitForSmiley(game, true);
        // While paused, the test expects that neither the game timers nor a touch change anything:
        // the grid, the clock and the points stay as they were for 2 s.
        controller.pause();
        int top = game._smiley.sprite[0][0].tRect.getTop(), time = game._score.current[0];
        Game.touchSmiley(game, at);
        Game.run(2000);
        assertEquals(top, game._smiley.sprite[0][0].tRect.getTop());
        assertEquals(time, game._score.current[0]);
        assertEquals(0, game._score.current[1]);
        controller.resume();
        // After resuming, one second moves the grid and advances the clock by exactly 1.
        Game.run(1000);
        assertNotEquals(top, game._smiley.sprite[0][0].tRect.getTop());
        assertEquals(time + 1, game._score.current[0]);

        controller.pause();
        // Creating a second instance while the first is paused must make the first one finish, and
        // only that one.
        main next = Robolectric.buildActivity(main.class).create().get();
        assertTrue("a new instance finishes the paused one", game.isFinishing());
        assertFalse(next.isFinishing());
    }

    @Test
    public void aPauseClosesAnOpenMessageBoxAsCancelled() throws Exception {
        ActivityController<main> controller = Game.start();
        // The pause is queued, so it happens while the exit box from the click below is open; the
        // box must close as cancelled, with no Yes, and the process must stay alive.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(controller::pause);
        Game.click(controller.get()._msgplay.pnl, 0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void touchesCountOnlyInALiveGame() throws Exception {
        main game = Game.play(Game.EASY, Game.FREE);
        int[] at = Game.waitForSmiley(game, true);
        key(game, KeyEvent.KEYCODE_BACK);
        // A short run lets the pause take effect before the touch.
        Game.run(5);
        Game.touchSmiley(game, at);
        assertEquals("not while the pause panel shows", 0, game._score.current[1]);
        Game.click(game._msgpause.pnl, 2);
        Game.runUntil(() -> Game.hidden(game._msgpause));
        // After resuming, a miss ends the game, and the target touch that follows must score
        // nothing.
        Game.touchSmiley(game, Game.waitForSmiley(game, false));
        at = Game.waitForSmiley(game, true);
        Game.touchSmiley(game, at);
        assertEquals("not after game over", 0, game._score.current[1]);
    }
}
