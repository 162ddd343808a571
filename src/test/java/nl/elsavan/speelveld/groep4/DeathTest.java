/*
 * Plays deaths and what follows them from the start map. Jack falls onto spikes or is hit by a
 * rock dropped from above, and steel boots and a helmet soften both. The game-over dialog either
 * closes the game, whose score then heads the high scores, or starts a new map in place. The last
 * test resets the same counters through the New Game button instead.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.Spikes;
import nl.elsavan.speelveld.groep4.game.MinerGame;

/** Spikes, falling rocks, the game-over dialog, the high scores and the New Game button. */
public class DeathTest extends Play {

    /** Answers the game-over dialog with one of its two buttons. */
    private void gameOver(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Game over! Start a new game or go back to the main menu.",
                shadowOf(dialog).getMessage().toString());
        // Idling the main looper runs the work the click queued, so the finished game or the new
        // map is in place before the caller checks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spikesKillJackAndHisScoreJoinsTheHighScores() {
        startGame();
        walkToTheDirt();
        // Jack stands at (12, 5); three taps break the block under him, he drops, and the Stone2
        // under the spikes ends his fall on them.
        put(new Spikes(), 12, 7);
        put(new Rock(Rock.BlockTypes.Stone2), 12, 8);
        tap(12, 6, 3);
        assertEquals("deadspikesjack", jack().getImageId());
        // The first heart hidden means all three are gone.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hearthView1).getVisibility());

        gameOver(DialogInterface.BUTTON_POSITIVE);
        // The positive button closes the game; the one block mined gave a score of 1, expected
        // first in the high scores.
        assertTrue(game.isFinishing());
        menu.findViewById(R.id.highScoresBtn).performClick();
        ScoreScreenActivity scores = next(menu, ScoreScreenActivity.class);
        assertTrue(text(scores, R.id.scoreViewTop1).startsWith("1.    1       "));
    }

    @Test
    public void steelBootsAndHelmetLeaveOneHeart() {
        startGame();
        walkToTheDirt();
        jack().upgradeBoots();
        // With steel boots the fall onto the spikes costs two hearts instead of all: Jack stays on
        // them at (13, 6) with one heart left.
        put(new Spikes(), 13, 6);
        put(new Rock(Rock.BlockTypes.Stone2), 13, 7);
        tap(13, 5);
        assertEquals(13, jack().getPositionX());
        assertEquals(6, jack().getPositionY());
        assertEquals(View.VISIBLE, game.findViewById(R.id.hearthView1).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hearthView2).getVisibility());

        jack().upgradeHelmet();
        // Rock over Dirt right above Jack: mining the Dirt drops the Rock on him, and with the
        // helmet he keeps his last heart and no dialog appears.
        put(new Rock(Rock.BlockTypes.Rock), 13, 4);
        put(new Rock(Rock.BlockTypes.Dirt), 13, 5);
        tap(13, 5, 3);
        assertEquals(View.VISIBLE, game.findViewById(R.id.hearthView1).getVisibility());
        assertEquals("jack_right_boots_helmet", jack().getImageId());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aFallingRockKillsJackAndNewGameStartsAFreshMap() {
        startGame();
        walkToTheDirt();
        put(new Rock(Rock.BlockTypes.Stone2), 12, 7);
        tap(12, 6, 3);
        // Without a helmet the same falling rock kills Jack from full health.
        put(new Rock(Rock.BlockTypes.Rock), 12, 4);
        put(new Rock(Rock.BlockTypes.Dirt), 12, 5);
        tap(12, 5, 3);
        assertEquals("deadrockjack", jack().getImageId());

        // The negative button starts over: counters reset, Jack is back at (6, 5), and the emptied
        // cell (12, 6) is filled again.
        gameOver(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Score: 0", text(game, R.id.scoreTextView));
        assertEquals("Amount: 3", text(game, R.id.ladderAmountView));
        assertEquals(6, jack().getPositionX());
        assertEquals(5, jack().getPositionY());
        assertFalse(board().getObject(12, 6) == null);
    }

    @Test
    public void theNewGameButtonStartsAFreshMap() {
        startGame();
        walkToTheDirt();
        tap(12, 6, 3);
        assertEquals("Score: 1", text(game, R.id.scoreTextView));
        game.findViewById(R.id.ladderBtn).performClick();
        tap(12, 5);
        assertEquals("Amount: 2", text(game, R.id.ladderAmountView));
        game.findViewById(R.id.newGameButton).performClick();
        assertEquals(3, ((MinerGame) board().getGame()).getLadderAmount());
        assertEquals("Score: 0", text(game, R.id.scoreTextView));
        assertEquals("Coins: 1000", text(game, R.id.coinsTextView));
        assertEquals(6, jack().getPositionX());
        assertTrue(board().getObject(12, 6) instanceof Rock);
    }
}
