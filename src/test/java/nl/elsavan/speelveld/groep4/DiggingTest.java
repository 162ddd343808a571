/*
 * Plays movement and digging by tapping board cells from the start map. Test cells are first laid
 * out with put, because the layers below the grass are random. Tapping a neighbouring cell walks
 * or mines, and with the ladder or torch button pressed first, the next tap places or takes back
 * that tool. Each test checks Jack's cell, the score, the inventory, the tool counts, the hearts
 * and the dark overlay.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nl.elsavan.speelveld.groep4.Objects.Ladder;
import nl.elsavan.speelveld.groep4.Objects.Landschap;
import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.Torch;
import nl.elsavan.speelveld.groep4.models.ItemModel;

/** Walking, falling, mining, ladders and torches, played on the board from the start. */
public class DiggingTest extends Play {

    private void assertJackAt(int x, int y) {
        assertEquals(x, jack().getPositionX());
        assertEquals(y, jack().getPositionY());
    }

    /** Walks from the start to the dirt and mines down through two Dirt blocks to (12, 7). */
    private void digTwoCellsDown() {
        // Each Dirt breaks on its third tap and Jack drops into the hole; the Stone2 stops him at
        // (12, 7).
        walkToTheDirt();
        put(new Rock(Rock.BlockTypes.Dirt), 12, 7);
        put(new Rock(Rock.BlockTypes.Stone2), 12, 8);
        tap(12, 6, 3);
        tap(12, 7, 3);
        assertJackAt(12, 7);
    }

    @Test
    public void jackWalksOnTheGrassAndAFallCostsAHeart() {
        startGame();
        // Jack starts at (6, 5); after one step left, the grass cell he left holds a Landschap
        // again.
        tap(5, 5);
        assertJackAt(5, 5);
        assertTrue(board().getObject(6, 5) instanceof Landschap);
        tap(6, 5);
        walkToTheDirt();
        assertJackAt(12, 5);

        // Emptying the two cells under (13, 5), with Stone2 below, makes Jack fall two cells when
        // he steps there; that fall hides only the third heart.
        put(null, 13, 6);
        put(null, 13, 7);
        put(new Rock(Rock.BlockTypes.Stone2), 13, 8);
        tap(13, 5);
        assertJackAt(13, 7);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hearthView3).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.hearthView2).getVisibility());
    }

    @Test
    public void miningBreaksABlockAfterItsHitsAndJackDropsIn() {
        startGame();
        walkToTheDirt();
        put(new Rock(Rock.BlockTypes.Coal), 12, 7);
        put(new Rock(Rock.BlockTypes.Stone2), 12, 8);
        // Two taps leave the random block at (12, 6) standing; the third breaks it, Jack drops
        // onto the Coal and the score becomes 1.
        tap(12, 6, 2);
        assertTrue(board().getObject(12, 6) instanceof Rock);
        tap(12, 6);
        assertJackAt(12, 6);
        assertEquals("Score: 1", text(game, R.id.scoreTextView));

        // Coal takes seven taps and adds 5 to the score, 1 to 6, and it puts a stack of one Coal
        // first in the inventory.
        tap(12, 7, 7);
        assertJackAt(12, 7);
        assertEquals("Score: 6", text(game, R.id.scoreTextView));
        assertEquals("Coal", ItemModel.getInstance().getItems().get(0).getName());
        assertEquals(1, ItemModel.getInstance().getItems().get(0).getAmount());
    }

    @Test
    public void strongBlocksNeedTheSteelPickaxeAndARockAboveFalls() {
        startGame();
        walkToTheDirt();
        put(new Rock(Rock.BlockTypes.Stone2), 12, 7);
        put(new Rock(Rock.BlockTypes.Gold), 13, 6);
        tap(12, 6, 3);
        // With the starting pickaxe, taps on Gold only bring a toast; after the upgrade, eight
        // taps break it and add 10, taking the score from 1 to 11.
        tap(13, 6, 2);
        assertEquals("You cannot mine this ore, buy a better pickaxe at the shop! ", ShadowToast.getTextOfLatestToast());
        jack().upgradePickaxe();
        tap(13, 6, 8);
        assertNull(board().getObject(13, 6));
        assertEquals("Score: 11", text(game, R.id.scoreTextView));

        // Rock over Dirt beside Jack: mining the Dirt lets the Rock drop into (11, 6), leaving
        // (11, 5) empty.
        put(new Rock(Rock.BlockTypes.Rock), 11, 5);
        put(new Rock(Rock.BlockTypes.Dirt), 11, 6);
        tap(11, 6, 3);
        assertEquals("Rock", board().getObject(11, 6).getImageId());
        assertNull(board().getObject(11, 5));
    }

    @Test
    public void laddersArePlacedClimbedAndTakenBack() {
        startGame();
        digTwoCellsDown();
        game.findViewById(R.id.ladderBtn).performClick();
        tap(12, 6);
        assertTrue(board().getObject(12, 6) instanceof Ladder);
        assertEquals("Amount: 2", text(game, R.id.ladderAmountView));
        tap(12, 6);
        assertJackAt(12, 5);

        // With the ladder button pressed, tapping a placed ladder takes it back: the count returns
        // to 3 and Jack ends at (12, 7) again.
        game.findViewById(R.id.ladderBtn).performClick();
        tap(12, 6);
        assertEquals("Amount: 3", text(game, R.id.ladderAmountView));
        assertJackAt(12, 7);

        put(null, 11, 7);
        put(null, 13, 7);
        // Three ladders placed from a stock of three bring the count to 0, and the out-of-ladders
        // toast is the last one shown.
        for (int[] cell : new int[][] {{12, 6}, {11, 7}, {13, 7}}) {
            game.findViewById(R.id.ladderBtn).performClick();
            tap(cell[0], cell[1]);
        }
        assertEquals("Amount: 0", text(game, R.id.ladderAmountView));
        assertEquals("You're out of ladders! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDarkGrowsWithDepthAndATorchLightsIt() {
        startGame();
        View dark = game.findViewById(R.id.fieldOfView);
        // The dark overlay's alpha is 0 on the surface and 0.6 two cells down; a placed torch
        // halves it to 0.3.
        assertEquals(0f, dark.getAlpha(), 0.001f);
        digTwoCellsDown();
        assertEquals(0.6f, dark.getAlpha(), 0.001f);

        game.findViewById(R.id.fakkelBtn).performClick();
        tap(12, 6);
        assertTrue(board().getObject(12, 6) instanceof Torch);
        assertEquals("Amount: 0", text(game, R.id.torchAmountTextView));
        assertEquals(0.3f, dark.getAlpha(), 0.001f);

        game.findViewById(R.id.fakkelBtn).performClick();
        tap(12, 6);
        assertNull(board().getObject(12, 6));
        assertEquals("Amount: 1", text(game, R.id.torchAmountTextView));
        assertEquals(0.6f, dark.getAlpha(), 0.001f);

        // A Torch two columns away from Jack is out of reach: tapping it with the torch button
        // neither moves Jack nor removes the torch.
        put(new Torch(), 14, 8);
        game.findViewById(R.id.fakkelBtn).performClick();
        tap(14, 8);
        assertJackAt(12, 7);
        assertTrue(board().getObject(14, 8) instanceof Torch);
    }
}
