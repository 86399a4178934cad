package pound.a.putin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a phone does, lets the grid drift in behind the opening menu for three
 * seconds, saves a picture of the window as target/start.png and prints what is showing. Not part
 * of the test run: README.md gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

    @Test
    public void start() throws Exception {
        main game = Game.start().get();
        Game.run(3000); // the passive grid drifts in behind the menu
        View window = game.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole window, menu included, into an ARGB bitmap the size of the decor view.
        window.draw(new Canvas(picture));
        // target/ must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window " + window.getWidth() + "x" + window.getHeight() + ", saved as target/start.png");
        System.out.println("menu panel (msgplay) at x " + game._msgplay.pnl.getLeft() + " of " + main.mostCurrent._screen.x
                + ", " + game._msgplay.pnl.getObject().getChildCount() + " views: its title and buttons");
        System.out.println("behind it a passive game: " + game._smiley.activeColumns + " columns x " + game._smiley.activeRows
                + " rows, " + game._game.smileyColors + " colours, active " + game._game.active + ", target colour "
                + game._activesmiley.currentActive);
        System.out.println("best scores read from saved.txt: " + java.util.Arrays.toString(game._score.best));
    }
}
