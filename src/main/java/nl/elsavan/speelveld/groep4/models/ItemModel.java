/*
 * Keeps the player's inventory as one list behind a lazily created shared instance. addItem turns
 * a mined block type into a stack count: it adds 1 to every entry whose name contains that ore's
 * name, or appends a new Item with amount 1 and the matching image key when none exists.
 * removeEmptyItems and removeItemFromList shrink the same list. The class extends Observable, but
 * none of its methods call setChanged or notifyObservers, so observers are never told about
 * changes.
 */
package nl.elsavan.speelveld.groep4.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

import nl.elsavan.speelveld.groep4.Objects.Item;
import nl.elsavan.speelveld.groep4.Objects.Rock;

/**
 *	model for all the items that Jack can have in his inventory.
 *	Has only 1 instance for the entire game.
 */
public class ItemModel extends Observable {

	private static ItemModel theModel = null;
	private ArrayList<Item> itemList;

	/**
	 * The constructor is public, so calling new ItemModel() makes a separate empty inventory that
	 * getInstance never returns.
	 */
	public ItemModel() {
		itemList = new ArrayList<>();
	}

	public static ItemModel getInstance() {
		if (theModel == null) {
			theModel = new ItemModel();
		}
		return theModel;
	}

	/**
	 * @return ArrayList itemlist
	 */
	public ArrayList<Item> getItems() {
		// Returns the live list rather than a copy, so changes callers make to it change the
		// model.
		return itemList;
	}
	
	/**
	 * An index outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	public void removeItemFromList(int position) {
		itemList.remove(position);
	}

	/**
	 * items with an amount of 0 are removed.
	 */
	public void removeEmptyItems() {
		// Removing through the iterator avoids the ConcurrentModificationException that
		// list.remove would cause inside a for-each loop.
		Iterator<Item> iterator = itemList.iterator();
		while(iterator.hasNext()) {
			Item item = iterator.next();
			// Only an amount of exactly 0 is removed; negative amounts stay in the list.
			if(item.getAmount()==0) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * When Jack breaks a ore block, he gets these stones in his inventory.
	 * @param blocktype
	 */
	public void addItem(Rock.BlockTypes blocktype) {
		// Each branch repeats the same search-then-append steps for one ore, and any block type
		// not matched by a branch leaves the list unchanged. Example: starting from an empty list,
		// two Coal calls first append Coal with amount 1, then find it and set the amount to 2.
		if (blocktype == Rock.BlockTypes.Stone) {
			int found = 0;
			for (Item item : itemList) {
				// The match is a case-sensitive substring test, so every entry whose name contains
				// "Stone" gains 1, not just the first.
				if (item.getName().contains("Stone")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				// The fourth argument is a fixed constant for each ore and differs from branch to
				// branch.
				itemList.add(new Item("Stone", 1, "STONE_IMAGE", 2));
			}

		} else if (blocktype == Rock.BlockTypes.Coal) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Coal")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Coal", 1, "COAL_IMAGE", 5));
			}
		} else if (blocktype == Rock.BlockTypes.Iron) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Iron")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Iron", 1, "IRON_IMAGE", 10));
			}
		} else if (blocktype == Rock.BlockTypes.Gold) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Gold")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Gold", 1, "GOLD_IMAGE", 20));
			}
		} else if (blocktype == Rock.BlockTypes.Ruby) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Ruby")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Ruby", 1, "RUBY_IMAGE", 30));
			}
		} else if (blocktype == Rock.BlockTypes.Diamond) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Diamond")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Diamond", 1, "DIAMOND_IMAGE", 100));
			}
		} else if (blocktype == Rock.BlockTypes.Amber) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Amber")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Amber", 1, "AMBER_IMAGE", 40));
			}
		} else if (blocktype == Rock.BlockTypes.Sapphire) {
			int found = 0;
			for (Item item : itemList) {
				if (item.getName().contains("Sapphire")) {
					int newAmount = item.getAmount() + 1;
					item.setAmount(newAmount);
					found = 1;
				}
			}
			if (found == 0) {
				itemList.add(new Item("Sapphire", 1, "SAPPHIRE_IMAGE", 50));
			}
		}
	}
}
