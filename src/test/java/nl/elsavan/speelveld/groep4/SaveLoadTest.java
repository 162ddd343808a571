/*
 * Plays a game into a known state, presses back to save it, then loads it from the menu. The test
 * compares every cell, Jack's position, the hearts, the counters, the dark overlay and the
 * observer counts, then plays on to show the loaded game still responds.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.Spikes;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.models.HealthModel;

public class SaveLoadTest extends Play {

    /**
     * Snapshots each cell as the string form of its object, "null" when empty, so the boards
     * before the save and after the load can be compared cell by cell.
     */
    private String[][] cells() {
        String[][] cells = new String[board().getWidth()][board().getHeight()];
        for (int x = 0; x < cells.length; x++)
            for (int y = 0; y < cells[x].length; y++)
                cells[x][y] = String.valueOf(board().getObject(x, y));
        return cells;
    }

    @Test
    public void backSavesTheGameAndLoadGoesOnFromThere() {
        startGame();
        ActivityController<? extends Activity> firstGame = opened;
        // Walking left, the tap on the shop at (2, 5) opens it; buying row 1, a ladder for 20
        // coins, leaves 980 coins and four ladders.
        for (int x = 5; x >= 2; x--) tap(x, 5);
        ShopScreenActivity shop = next(game, ShopScreenActivity.class);
        ((ListView) shop.findViewById(R.id.shopListView)).performItemClick(null, 1, 1);
        shop.findViewById(R.id.buyItemButton).performClick();
        for (int x = 4; x <= 12; x++) tap(x, 5);
        put(new Rock(Rock.BlockTypes.Gold), 12, 7);
        put(new Rock(Rock.BlockTypes.Stone2), 12, 8);
        put(null, 13, 7);
        // Spikes far outside the 11 x 5 window check that the save covers cells that were never
        // shown.
        put(new Spikes(), 40, 150);
        jack().upgradePickaxe();
        // The score of 11 is 1 for the random block plus 10 for the Gold. The ladder brings the
        // count back to 3, and the torch at (13, 7) uses the only one.
        tap(12, 6, 3);
        tap(12, 7, 9);
        game.findViewById(R.id.ladderBtn).performClick();
        tap(12, 6);
        game.findViewById(R.id.fakkelBtn).performClick();
        tap(13, 7);
        HealthModel.getInstance().setHealth(2, "Falling", game);
        String[][] saved = cells();

        // Back saves and finishes the game; destroying it and resuming the menu enables Load.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        firstGame.pause().stop().destroy();
        menuController.pause().resume();
        assertTrue(menu.findViewById(R.id.btnLoad).isEnabled());
        play(R.id.btnLoad);

        assertArrayEquals(saved, cells());
        assertEquals(12, jack().getPositionX());
        assertEquals(7, jack().getPositionY());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hearthView3).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.hearthView2).getVisibility());
        assertEquals("Score: 11", text(game, R.id.scoreTextView));
        assertEquals("Coins: 980", text(game, R.id.coinsTextView));
        assertEquals("Amount: 3", text(game, R.id.ladderAmountView));
        assertEquals("Amount: 0", text(game, R.id.torchAmountTextView));
        // Alpha 0.3 means the torch beside Jack still lights the dark after loading.
        assertEquals(0.3f, game.findViewById(R.id.fieldOfView).getAlpha(), 0.001f);
        // One observer each means only the loaded game listens to health and board, not the
        // destroyed first one.
        assertEquals(1, HealthModel.getInstance().countObservers());
        assertEquals(1, board().countObservers());

        assertEquals(980, ((MinerGame) board().getGame()).getCoins());
        // Play goes on: a Dirt breaks in three taps for one point, and placing a ladder still uses
        // one.
        put(new Rock(Rock.BlockTypes.Dirt), 11, 7);
        tap(11, 7, 3);
        assertEquals("Score: 12", text(game, R.id.scoreTextView));
        game.findViewById(R.id.ladderBtn).performClick();
        tap(11, 7);
        assertEquals("Amount: 2", text(game, R.id.ladderAmountView));
    }
}
