/*
 * Starts a game and checks the fresh state: Jack at (6, 5), the Shop at (2, 5), the starting
 * counters, three hearts, and Jack's tile drawn in the middle of the board view.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.Shop;

public class GameScreenTest extends Play {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsANewMapAroundJackWithFreshCounters() {
        startGame();
        assertEquals(6, jack().getPositionX());
        assertEquals(5, jack().getPositionY());
        assertTrue(board().getObject(2, 5) instanceof Shop);
        assertEquals("Score: 0", text(game, R.id.scoreTextView));
        assertEquals("Coins: 1000", text(game, R.id.coinsTextView));
        assertEquals("Amount: 3", text(game, R.id.ladderAmountView));
        assertEquals("Amount: 1", text(game, R.id.torchAmountTextView));
        for (int heart : new int[] {R.id.hearthView1, R.id.hearthView2, R.id.hearthView3})
            assertEquals(View.VISIBLE, game.findViewById(heart).getVisibility());

        // NATIVE graphics mode makes the draw produce real pixels. With 11 x 5 cells and Jack at
        // (6, 5), the window starts at (1, 3). The view's centre, width * 11 / 22 and height * 5 /
        // 10, therefore falls in column 5, row 2, which is Jack's cell, where the test expects
        // this colour.
        View board = game.getGameBoardView();
        Bitmap drawn = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(drawn));
        int jackCell = drawn.getPixel(board.getWidth() * 11 / 22, board.getHeight() * 5 / 10);
        assertEquals(Color.rgb(0, 70, 200), jackCell);
    }
}
