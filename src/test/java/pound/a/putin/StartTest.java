/*
 * Checks what a fresh start leaves behind and what recreating the activity releases. At start the
 * menu must be in place with its title drawn, in front of a passive 8-column, 6-colour grid that
 * the game timer already moves, and saved.txt must have been created with six zero scores.
 * Recreating the activity in the same process must release every sound player the old one held.
 */
package pound.a.putin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void opensOnTheMenuInFrontOfAPassiveGame() throws Exception {
        main game = Game.start().get();
        assertEquals(game._msgplay.displayEndX, game._msgplay.pnl.getLeft());
        assertTrue(Game.drawn(game._msgplay.lblTitle.getObject()));
        // Before any difficulty is chosen, the passive grid uses 8 columns and 6 colours.
        assertEquals(8, game._smiley.activeColumns);
        assertEquals(6, game._game.smileyColors);
        assertFalse(game._game.active);
        int top = game._smiley.sprite[0][0].tRect.getTop();
        Game.run(300);
        assertTrue("the game timer moves the grid", game._smiley.sprite[0][0].tRect.getTop() > top);
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0", "0"}, Files.readAllLines(
                Environment.getExternalStorageDirectory().toPath().resolve("wazumbi/poundAPutin/saved.txt")).toArray());
    }

    @Test
    public void aNewActivityInTheSameProcessReleasesTheSoundsThatItReplaces() throws Exception {
        main before = Game.start().get();
        // Taken before recreate, so the list holds the old activity's players even after _mdp is
        // given new ones; the wait needs both a new mostCurrent and its first layout.
        List<MediaPlayerWrapper> sounds = Game.sounds();
        Game.controller.recreate();
        Game.runUntil(() -> main.mostCurrent != before && main.afterFirstLayout);
        Game.released(sounds);
    }
}
