/*
 * Plays the opening menu through Robolectric and checks what each of its buttons does, using
 * Game's helpers to start a fresh process, click a panel's button by its tag and run the looper
 * until a panel has slid into place. On the menu these tests use tags 1 to 3 for difficulty, 4 for
 * sound, 5 for scores, 6 for help, 7 for more apps and 0 for exit. Where a click opens a message
 * box, Game.answer queues the press before the click, and the asserts right after each click
 * expect the press to have been handled by then.
 */
package pound.a.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    @Test
    public void difficultyButtonsSetTheGameAndAskForItsType() throws Exception {
        // Each row is {menu tag, columns, difficulty index, colour count}; for example, NORMAL
        // (tag 2) must give 6 columns, index 1 and 9 colours.
        int[][] settings = {{Game.EASY, 4, 0, 6}, {Game.NORMAL, 6, 1, 9}, {Game.HARD, 8, 2, 12}};
        for (int[] s : settings) {
            // A new start for each row, because after a choice the menu has slid out and the game
            // type panel is showing.
            main game = Game.start().get();
            Game.click(game._msgplay.pnl, s[0]);
            Game.shows(game._msgtypeofgame);
            assertTrue(Game.hidden(game._msgplay));
            assertEquals(s[1], game._game.columns);
            assertEquals(s[2], game._game.difficulty);
            assertEquals(s[3], game._game.smileyColors);
        }
    }

    @Test
    public void freePlayCountsUpAndTimedPlayCountsDownFromNinety() throws Exception {
        main game = Game.play(Game.NORMAL, Game.FREE);
        assertTrue(Game.hidden(game._msgtypeofgame));
        assertTrue(game._game.active);
        assertEquals(6, game._smiley.activeColumns);
        assertEquals(0, game._score.current[0]);
        assertEquals(0, game._score.current[1]);
        // In free play current[0] is a clock that counts up, so one second of game time takes it
        // from 0 to 1.
        Game.run(1000);
        assertEquals(1, game._score.current[0]);
        int target = game._activesmiley.currentActive;
        android.graphics.Bitmap shown = Game.shown(game._activesmiley.imv.getObject());
        // Compares pixel (50, 50) of the target colour's bitmap in bmpSmiley200 with the centre
        // pixel of what the target view shows; equal values show that the view draws the current
        // target.
        assertEquals("the target smiley shows", game._activesmiley.bmpSmiley200[target].getObject().getPixel(50, 50),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // A touch on a smiley of the target colour is a hit, worth 2 points in current[1].
        Game.touchSmiley(game, Game.waitForSmiley(game, true));
        assertEquals(2, game._score.current[1]);

        game = Game.play(Game.HARD, Game.TIMED);
        assertEquals(90, game._score.current[0]);
        // HARD alone gives index 2, as the first test shows; timed play adds 3 to it, giving 5.
        assertEquals("timed scores go to slots 3-5", 5, game._game.difficulty);
        Game.run(1000);
        // The timed clock starts at 90 and counts down: 90 becomes 89 after one second.
        assertEquals(89, game._score.current[0]);
    }

    @Test
    public void scoresShowTheSixBestAndGoBack() throws Exception {
        Path saved = Environment.getExternalStorageDirectory().toPath().resolve("wazumbi/poundAPutin/saved.txt");
        Files.createDirectories(saved.getParent());
        // Written before the start, so the six scores are on disk when main loads its best scores.
        Files.write(saved, "11\n22\n33\n44\n55\n66\n".getBytes());
        main game = Game.start().get();
        Game.click(game._msgplay.pnl, 5);
        Game.shows(game._msgscores);
        assertTrue(Game.writes(game._msgscores.lblTitle.getObject(), "high scores"));
        // Labels 3 to 8 must show the six scores in file order; labels 0 to 2 are not checked.
        String[] shown = {null, null, null, "11", "22", "33", "44", "55", "66"};
        for (int i = 3; i < 9; i++)
            assertTrue("score label " + i, Game.writes(game._msgscores.lbl[i].getObject(), shown[i]));
        // Tag 0 on the scores panel sends it out and brings the menu back.
        Game.click(game._msgscores.pnl, 0);
        Game.shows(game._msgplay);
        assertTrue(Game.hidden(game._msgscores));
    }

    @Test
    public void helpSlidesInAndATouchSendsItBack() throws Exception {
        main game = Game.start().get();
        Game.click(game._msgplay.pnl, 6);
        Game.shows(game._msghelp);
        assertTrue(main._helpactive);
        Game.touch(game._msghelp.pnl.getObject(), 10, 10);
        Game.shows(game._msgplay);
        assertTrue(Game.hidden(game._msghelp));
        assertFalse(main._helpactive);
    }

    @Test
    public void soundButtonTurnsEffectsAndMusicOffAndOn() throws Exception {
        main game = Game.start().get();
        // The first press turns effects off, the second turns them on and starts the music, and
        // the third stops the music again.
        Game.click(game._msgplay.pnl, 4);
        assertEquals("Sounds effects are DISABLED!", ShadowToast.getTextOfLatestToast());
        Game.click(game._msgplay.pnl, 4);
        assertEquals("Sound effects are ENABLED!", ShadowToast.getTextOfLatestToast());
        assertTrue(main._mdp.bg.IsPlaying());
        Game.click(game._msgplay.pnl, 4);
        assertFalse(main._mdp.bg.IsPlaying());
        // Each sound lasts 300 ms, as Game.start sets it, so after 500 ms any effect from the
        // clicks above has ended and the check below sees only what the help click starts.
        Game.run(500);
        Game.click(game._msgplay.pnl, 6);
        for (MediaPlayerWrapper effect : main._mdp.sm)
            assertFalse("no effect plays while sound is off", effect.IsPlaying());
    }

    @Test
    public void moreAppsOpensTheStoreSearchOnlyWhenAccepted() throws Exception {
        main game = Game.start().get();
        // Declining the box must start no activity; only the positive button below opens the store
        // search.
        Game.answer(DialogInterface.BUTTON_NEGATIVE);
        Game.click(game._msgplay.pnl, 7);
        assertNull(shadowOf(game).getNextStartedActivity());
        Game.answer(DialogInterface.BUTTON_POSITIVE);
        Game.click(game._msgplay.pnl, 7);
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://play.google.com/store/search?q=examplestudio", browser.getDataString());
    }

    @Test
    public void exitAsksAndEndsTheProcessOnlyOnYes() throws Exception {
        main game = Game.start().get();
        // with effects off, the click's own sound after Yes plays no released player again
        Game.click(game._msgplay.pnl, 4);
        // In the exit box the neutral button is the refusal: the process stays alive and the menu
        // stays where it was.
        Game.answer(DialogInterface.BUTTON_NEUTRAL);
        Game.click(game._msgplay.pnl, 0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(game._msgplay.displayEndX, game._msgplay.pnl.getLeft());
        Game.answer(DialogInterface.BUTTON_POSITIVE);
        Game.click(game._msgplay.pnl, 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // After Yes, every player that _mdp holds (effects, bonuses, new target, lose, win and
        // music) must have been released.
        Game.released(Game.sounds());
    }
}
