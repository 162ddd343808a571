/*
 * Shows the player's collected items in a grid, using an ItemAdapter over the shared ItemModel.
 * The adapter is registered as a model observer for the activity's lifetime, and empty stacks are
 * removed when the screen opens. When the "fromShop" extra is set, tapping an item sells the whole
 * stack: its amount drops to zero, it leaves the list, and its value is added to the game's coins.
 * Otherwise a tap only shows a hint.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.util.Observable;

import nl.elsavan.speelveld.groep4.Objects.Item;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;
import nl.elsavan.speelveld.groep4.models.ItemAdapter;
import nl.elsavan.speelveld.groep4.models.ItemModel;

/**  INVENTORY ACTIVITY  **/

public class InventoryActivity extends Activity {

	private boolean openedFromShop = false;
	private ItemAdapter adapter;
	private Button backButton;
    private int currentInvShopCoins = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		ActionBar actionBar = getActionBar();
		actionBar.hide();

		// grab the grid adapter
		ItemModel m = ItemModel.getInstance();
		adapter = new ItemAdapter(this, R.layout.activity_inventory, m.getItems());

		//register adapter as observer, until onDestroy
		m.addObserver(adapter);

        //remove all items with amount 0
        ItemModel.getInstance().removeEmptyItems();

		// Instantiate and set backbuttonListener.
		this.backButton = (Button)findViewById(R.id.backInstructionButton);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final GridView listViewItems = (GridView) findViewById(R.id.gridView1);
		// Determines whether the Inventory activity is opened from shop.
		try {
			// getExtras returns null when the intent carries no extras, as when GameActivity opens
			// the inventory. The NullPointerException is caught here and the screen counts as not
			// opened from the shop. If only "fromShop" is present, getInt gives
			// currentInvShopCoins 0.
			openedFromShop = getIntent().getExtras().getBoolean("fromShop");
            currentInvShopCoins = getIntent().getExtras().getInt("currentShopCoins");
		} catch (NullPointerException e) {
			openedFromShop = false;
		} 
		
		Log.d("InventoryActivity", "openedFromShop = " + openedFromShop);
		listViewItems.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("InventoryActivity", "Clicked on item on position: " + position);
				// The grid's adapter returns the same Item object the model holds, so changing its
				// amount changes the shared inventory.
				Item selectedItem = (Item) parent.getItemAtPosition(position);
				Log.d("InventoryActivity", "Drawable" + selectedItem.getImage());

				// Selling items requires the inventory to be opened inside the shop.
				if (openedFromShop) {
					// The amount is kept before zeroing so the sale uses the old count. For
					// example, 3 items with a coin value of 5 add 15 coins and show "Item(s) sold
					// for 15".
					int tempItemAmount = selectedItem.getAmount();
					selectedItem.setAmount(0);
					
					if (selectedItem.getAmount() == 0) {
						// Removal uses the grid position, which matches the model list because the
						// adapter was built over m.getItems().
						ItemModel.getInstance().removeItemFromList(position);
					}

                    ((MinerGame)(MinerGameBoard.getInstance().getGame())).increaseCoins(selectedItem.getCoinValue()*tempItemAmount);
                    Toast.makeText(getApplicationContext(), "Item(s) sold for " + selectedItem.getCoinValue()*tempItemAmount, Toast.LENGTH_SHORT).show();
					
					
					((AbsListView) parent).invalidateViews();
				} else {
                    Toast.makeText(getApplicationContext(), "You can sell everything you gathered at the shop", Toast.LENGTH_SHORT).show();

                }

			}
			
		});
		
		
		listViewItems.setAdapter(adapter);
		
	}

	@Override
	protected void onDestroy() {
		// Unregisters the adapter added in onCreate, so the singleton model stops notifying this
		// finished screen.
		ItemModel.getInstance().deleteObserver(adapter);
		super.onDestroy();
	}

    public void update(Observable observable, Object data) {

    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.inventory, menu);
		return true;
	}

}
