/*
 * Plays the shop, reached by walking Jack to its sign, and the inventory. Buying selects a row and
 * presses buy, and each purchase changes coins, counters, health, Jack's gear or the inventory.
 * Refusals come as toasts. Selling goes through an inventory screen that the shop opens for a
 * result, and that result makes the shop refresh its coins.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.models.HealthModel;
import nl.elsavan.speelveld.groep4.models.ItemModel;
import nl.elsavan.speelveld.groep4.models.ShopItemModel;

/** The shop, opened by walking Jack beside its sign, and the inventory. */
public class ShopTest extends Play {
    private ShopScreenActivity shop;

    /**
     * Jack walks left from (6, 5) to (3, 5); tapping the shop at (2, 5) beside him starts the shop
     * screen.
     */
    private void openShop() {
        startGame();
        tap(5, 5);
        tap(4, 5);
        tap(3, 5);
        tap(2, 5);
        shop = next(game, ShopScreenActivity.class);
    }

    /**
     * Selects the row by its position, then presses buy, as a player would.
     */
    private void buy(int position) {
        ListView list = (ListView) shop.findViewById(R.id.shopListView);
        list.performItemClick(null, position, position);
        shop.findViewById(R.id.buyItemButton).performClick();
    }

    /**
     * Builds the row's view through the list adapter to read one of its text fields.
     */
    private String row(int position, int id) {
        ListView list = (ListView) shop.findViewById(R.id.shopListView);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void theShopSellsItsSevenItemsForCoins() {
        openShop();
        assertEquals(7, ((ListView) shop.findViewById(R.id.shopListView)).getAdapter().getCount());
        assertEquals("Ladder", row(1, R.id.shopNameView));
        assertEquals("20 coins", row(1, R.id.itemAmountView));
        assertEquals("1 diamond", row(6, R.id.itemAmountView));
        assertEquals("Coins: 1000", text(shop, R.id.coinShopView));

        // Row 1 costs 20 and row 0 costs 10, so 1000 falls to 970. The ladder and torch counts
        // each rise by one, and both screens show the new coins.
        buy(1);
        buy(0);
        assertEquals("Coins: 970", text(shop, R.id.coinShopView));
        assertEquals("Coins: 970", text(game, R.id.coinsTextView));
        assertEquals("Amount: 4", text(game, R.id.ladderAmountView));
        assertEquals("Amount: 2", text(game, R.id.torchAmountTextView));

        shop.findViewById(R.id.backInstructionButton).performClick();
        // Once destroyed, the shop no longer observes the shop model.
        opened.pause().stop().destroy();
        assertEquals(0, ShopItemModel.getInstance().countObservers());
    }

    @Test
    public void purchasesFollowTheShopsRules() {
        openShop();
        shop.findViewById(R.id.buyItemButton).performClick();
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());
        // Row 2 restores health: it is refused at full health and bought after health drops to 2.
        buy(2);
        assertEquals("You're at maximum health", ShadowToast.getTextOfLatestToast());
        HealthModel.getInstance().setHealth(2, "Falling", game);
        buy(2);
        assertEquals(3, HealthModel.getInstance().getHealth());
        // A second steel pickaxe is refused.
        buy(3);
        buy(3);
        assertEquals("You already have a steel pickaxe", ShadowToast.getTextOfLatestToast());
        // Rows 4 and 5 give the helmet and boots seen in Jack's image. Health, pickaxe, helmet and
        // boots together cost 825 of the 1000 coins, leaving 175, which is too few for the helmet
        // again.
        buy(4);
        buy(5);
        assertEquals("jack_grass_left_boots_helmet", jack().getImageId());
        assertEquals("Coins: 175", text(shop, R.id.coinShopView));
        buy(4);
        assertEquals("Not enough coins to buy a Steel Helmet", ShadowToast.getTextOfLatestToast());

        // Row 6 is paid with a diamond: refused without one, then bought with the only diamond,
        // which empties the inventory and leaves the coins at 175.
        buy(6);
        assertEquals("You'll need a diamond to pay for these batteries", ShadowToast.getTextOfLatestToast());
        ItemModel.getInstance().addItem(Rock.BlockTypes.Diamond);
        buy(6);
        assertTrue(jack().hasBatteries());
        assertTrue(ItemModel.getInstance().getItems().isEmpty());
        assertEquals("Coins: 175", text(game, R.id.coinsTextView));
    }

    @Test
    public void theInventoryListsTheMinedItems() {
        startGame();
        // Two diamonds stack into one grid cell that shows 2 and the blokje6 drawable.
        ItemModel.getInstance().addItem(Rock.BlockTypes.Diamond);
        ItemModel.getInstance().addItem(Rock.BlockTypes.Diamond);
        game.findViewById(R.id.invButton).performClick();
        InventoryActivity inventory = next(game, InventoryActivity.class);
        GridView grid = (GridView) inventory.findViewById(R.id.gridView1);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("2", ((TextView) cell.findViewById(R.id.shopTextView)).getText().toString());
        ImageView picture = (ImageView) cell.findViewById(R.id.fieldOfView);
        assertEquals(R.drawable.blokje6, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // In the inventory opened from the game, a tap only shows a toast and sells nothing.
        grid.performItemClick(cell, 0, 0);
        assertEquals("You can sell everything you gathered at the shop", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void sellFromTheShopSellsATappedStackWhole() {
        openShop();
        ItemModel.getInstance().addItem(Rock.BlockTypes.Coal);
        ItemModel.getInstance().addItem(Rock.BlockTypes.Coal);
        ItemModel.getInstance().addItem(Rock.BlockTypes.Iron);
        // Sell starts the inventory for a result, built here from that intent. A tap on the first
        // stack sells both Coal at once for 10, taking the coins from 1000 to 1010 and leaving the
        // Iron.
        shop.findViewById(R.id.sellbutton).performClick();
        Intent sell = shadowOf(shop).getNextStartedActivityForResult().intent;
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class, sell).setup().get();
        GridView grid = (GridView) inventory.findViewById(R.id.gridView1);
        grid.performItemClick(null, 0, 0);
        assertEquals("Item(s) sold for 10", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1010, ((MinerGame) board().getGame()).getCoins());

        inventory.findViewById(R.id.backInstructionButton).performClick();
        // Delivering the cancelled result back to the shop makes it refresh its coin text.
        shadowOf(shop).receiveResult(sell, Activity.RESULT_CANCELED, null);
        assertEquals("Coins: 1010", text(shop, R.id.coinShopView));
        assertFalse(ItemModel.getInstance().getItems().get(0).getName().equals("Coal"));
    }
}
