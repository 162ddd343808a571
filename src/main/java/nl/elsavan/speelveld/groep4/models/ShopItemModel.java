package nl.elsavan.speelveld.groep4.models;

import java.util.ArrayList;
import java.util.Observable;

import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.ShopItem;

/**
 *	model for all ShopItems that Jack can buy in the shop
 *	Has only 1 instance for the entire game.
 */
public class ShopItemModel extends Observable {

	private static ShopItemModel shopModel = null;
	private ArrayList<ShopItem> shopItemList;

	public ShopItemModel() {
		shopItemList = new ArrayList<>();

		// Add what's in shop to the shopItemList
		shopItemList.add(new ShopItem("Torch", "TORCH_IMAGE", 10, "It could be dark down the mine. Use torches to light things up."));
		// Insertion order is the order of the shop list, and positions passed to
		// removeItemFromList refer to it.
		shopItemList.add(new ShopItem("Ladder", "LADDER_IMAGE", 20, "You can climb up using a ladder. Really helpful to get back on top!"));
		shopItemList.add(new ShopItem("Herbs", "HERBS_IMAGE", 25, "Restores health."));
		shopItemList.add(new ShopItem("Pickaxe", "PICKAXE_IMAGE", 50, "Makes you mine faster, and will break more blocks."));
		shopItemList.add(new ShopItem("Steel Helmet", "HELMET_IMAGE", 250, "You should always wear a good helmet while mining!"));
		shopItemList.add(new ShopItem("Steel Boots", "BOOTS_IMAGE", 500, "Best defense against spikes."));
		// The coin value of 0 makes ShopItemAdapter show "1 diamond" instead, because the name
		// contains "Batteries".
		shopItemList.add(new ShopItem("Batteries", "BATTERIES_IMAGE", 0, "Done placing torches? These batteries will give your mining light more power and it will last forever! "));
	}

	public static ShopItemModel getInstance() {
		if (shopModel == null) {
			shopModel = new ShopItemModel();
		}
		return shopModel;
	}

	/**
	 * @return ArrayList<ShopItem> shopItemList with the items that can be bought in the shop
	 */
	public ArrayList<ShopItem> getItems() {
		// Returns the live list; changes made by callers change the shop.
		return shopItemList;
	}

	public void removeItemFromList(int position) {
		// Removing an item shifts every later position down by one.
		shopItemList.remove(position);
	}
	
	public void addItem(Rock.BlockTypes blocktype) {
	}

}
