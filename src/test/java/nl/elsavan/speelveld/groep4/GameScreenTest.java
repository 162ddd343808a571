package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.Shop;

public class GameScreenTest extends Play {

    @Test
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
    }
}
