/*
 * Runs the in-game shop. Clicking a list row stores that item's name and price, and the buy button
 * charges for it and applies it to the shared game board's Jack, to the health model or to the
 * inventory. Each purchase reads coins from the running MinerGame, while the starting count comes
 * from the "Coins" intent extra. The sell button opens the inventory with a fromShop flag, and the
 * coin label is reloaded from the game when it returns. The adapter observes the shop model from
 * onCreate until onDestroy.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import nl.elsavan.speelveld.groep4.Objects.Item;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.ShopItem;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;
import nl.elsavan.speelveld.groep4.models.HealthModel;
import nl.elsavan.speelveld.groep4.models.ItemModel;
import nl.elsavan.speelveld.groep4.models.ShopItemAdapter;
import nl.elsavan.speelveld.groep4.models.ShopItemModel;

public class ShopScreenActivity extends Activity {
	private Button buyItemButton;
	private Button sellButton;
	private TextView coinView;
	private ListView shopListView;
	private ShopItemAdapter adapter;
	private Button backBtn;
	/**
	 * Name and price of the last clicked row, null and 0 until a row is picked; the name decides
	 * which purchase branch runs.
	 */
	private String selectedShopItem;
	private Jack jack;
	/**
	 * One toast is reused so taps don't stack messages: a new message is made and shown only when
	 * the current toast's view is not on screen.
	 */
	private Toast toast;
	private int selectedShopItemValue;
	private int currentShopCoins;
	private TextView shopTextView;
	private boolean fromShop;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_main);
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		ShopItemModel m = ShopItemModel.getInstance();
		adapter = new ShopItemAdapter(this, R.layout.shop_main,
				m.getItems());
		buyItemButton = (Button) findViewById(R.id.buyItemButton);
		backBtn = (Button) findViewById(R.id.backInstructionButton);
		sellButton = (Button) findViewById(R.id.sellbutton);
		coinView = (TextView) findViewById(R.id.coinShopView);
		shopTextView = (TextView) findViewById(R.id.shopTextView);
		selectedShopItem = null;
		selectedShopItemValue = 0;
		Intent intent = getIntent();
		// getExtras() is used without a check, so the starting intent must carry the "Coins"
		// extra.
		currentShopCoins = intent.getExtras().getInt("Coins");
		Log.d("ShopScreenActivity", "coins is: " + currentShopCoins);
		coinView.setText("Coins: " + currentShopCoins);
		shopTextView.setText("Welcome! In my shop you can buy lots of items that you can use to find more ores!");
		// This first toast has no text and is never shown; it exists so the isShown() checks below
		// have a view to test before the first real message.
		toast = Toast.makeText(getApplicationContext(), null, Toast.LENGTH_SHORT);
		// The adapter observes the shop model so that model changes can reach the list, until
		// onDestroy.
		m.addObserver(adapter);

		ListView listViewItems = (ListView) findViewById(R.id.shopListView);

		listViewItems.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				ShopItem selectedItem = (ShopItem) parent
						.getItemAtPosition(position);
				shopTextView.setText(selectedItem.getDescription());
				selectedShopItem = selectedItem.getName();
				selectedShopItemValue = selectedItem.getCoinValue();
			}
		});
		buyItemButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jack and the coin balance are fetched on every tap, since the board is shared
				// and selling in the inventory can change the balance.
				jack = MinerGameBoard.getInstance().getJack();
				int yourCoins = ((MinerGame) MinerGameBoard.getInstance()
						.getGame()).getCoins();
				// With nothing selected the price is 0, so a balance of zero or more passes and
				// reaches the "Nothing selected" message. Example: 10 coins and a Ladder priced 4
				// passes, payCoins takes 4 and the label shows "Coins: 6".
				if (yourCoins >= selectedShopItemValue) {
					if (selectedShopItem != null) {
						// Names are matched by substring in this order, so a name containing
						// several keywords takes the first matching branch.
						if (selectedShopItem.contains("Ladder")) {
							payCoins(yourCoins);
							// The new count goes both to Jack and to the game, so both hold the
							// same ladder amount; torches below follow the same pattern.
							int tempAmount = jack.getAmountOfLadders() + 1;
							jack.setAmountOfLadders(tempAmount);
							((MinerGame) MinerGameBoard.getInstance().getGame())
									.updateLadderAmount(tempAmount);
							Log.d("SHOPSCREENACTIVITY",
									"LADDER BOUGHT AMOUNT GEUPDATED");
							showBuyToast();
						} else if (selectedShopItem.contains("Torch")) {
							payCoins(yourCoins);
							int tempAmount = jack.getAmountOfTorches() + 1;
							jack.setAmountOfTorches(tempAmount);
							((MinerGame) MinerGameBoard.getInstance().getGame())
									.updateTorchesAmount(tempAmount);
							showBuyToast();
						} else if (selectedShopItem.contains("Herbs")) {
							// At maximum health Herbs are refused without charging; otherwise the
							// price is paid and health rises.
							if (HealthModel.getInstance().getHealth() == HealthModel.getInstance().maximumHealth) {
								if(!toast.getView().isShown()){
									toast = Toast.makeText(
											getApplicationContext(),
											"You're at maximum health", Toast.LENGTH_SHORT);
									toast.show();
								}
								
							}else{
								payCoins(yourCoins);
								// tempAmount is current health plus one, and that value is what
								// increaseHealth receives.
								int tempAmount = HealthModel.getInstance().getHealth() + 1;
								HealthModel.getInstance().increaseHealth(tempAmount);
								showHerbsBoughtToast();
							}
						} else if (selectedShopItem.contains("Pickaxe")) {
							// Equipment upgrades are bought once: payment happens only while Jack
							// lacks the steel version, and pickaxe, boots and helmet share this
							// shape.
							if (jack.hasSteelPickaxe() != true) {
								payCoins(yourCoins);
								jack.upgradePickaxe();
								showBuyToast();
							} else if(!toast.getView().isShown()){
								toast = Toast.makeText(
										getApplicationContext(),
										"You already have a steel pickaxe", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (selectedShopItem.contains("Boots")) {
							if (jack.hasSteelBoots() != true) {
								payCoins(yourCoins);
								jack.upgradeBoots();
								showBuyToast();
							} else if(!toast.getView().isShown()){
								toast = Toast.makeText(
										getApplicationContext(),
										"You already have steel boots", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (selectedShopItem.contains("Helmet")) {
							if (jack.hasSteelHelmet() != true) {
								payCoins(yourCoins);
								jack.upgradeHelmet();
								showBuyToast();
							} else if(!toast.getView().isShown()){
								toast = Toast.makeText(
										getApplicationContext(),
										"You already have a steel helmet", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (selectedShopItem.contains("Batteries")) {
							// Batteries are paid with a diamond from the inventory instead of coins
							boolean invHasDiamond = false;
							// The coin check above still applies to the listed price, but no coins
							// are taken: the first "Diamond" entry loses one, and removeEmptyItems
							// runs when its amount reaches zero.
							if (jack.hasBatteries() == false) {
								for (Item entry : ItemModel
										.getInstance().getItems()) {
									if (entry.getName().equals("Diamond")) {
										int currentAmount = entry.getAmount() - 1;
										entry.setAmount(currentAmount);
										if (currentAmount == 0) {
											ItemModel.getInstance()
													.removeEmptyItems();
										}
										showBuyToast();
										jack.setBatteries(true);
										invHasDiamond = true;
										// The list may have changed, so the loop ends with the one diamond paid.
										break;
									}
								}
								if (invHasDiamond != true) {
									if(! toast.getView().isShown()){
										toast = Toast.makeText(
												getApplicationContext(),
												"You'll need a diamond to pay for these batteries", Toast.LENGTH_SHORT);
										toast.show();
									}
								}
							} else {
								// Unlike the other messages, this one is shown even while another
								// toast is visible.
								toast = Toast.makeText(getApplicationContext(),
										"You already have batteries",Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					} else {
						if(! toast.getView().isShown()){
							toast = Toast.makeText(getApplicationContext(),
									"Nothing selected", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				} else {
						if(!toast.getView().isShown()){
							toast = Toast.makeText(
									getApplicationContext(),
									"Not enough coins to buy a "
											+ selectedShopItem, Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				// The balance is read again after the purchase only to log it next to the earlier
				// value.
				int coinsNa = ((MinerGame) MinerGameBoard.getInstance()
						.getGame()).getCoins();
				Log.d("CoolGame", "AMOUNT OF COINS WAS: " + yourCoins
						+ ", EN NU: " + coinsNa);
			}
		});

		listViewItems.setAdapter(adapter);

		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		sellButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startInvActivity();
			}
		});
		
	}
	
	@Override
	protected void onDestroy() {
		// Matches the addObserver call in onCreate, so the singleton model stops notifying this
		// adapter once the screen is gone.
		ShopItemModel.getInstance().deleteObserver(adapter);
		super.onDestroy();
	}

	/**
	 * Only stores the value; the coin label is left unchanged, and onActivityResult overwrites
	 * currentShopCoins from the game.
	 */
	public void updateCoinView(int newCoins){
		Log.d("ShopScreenActivity", "newCoins: " + newCoins);
		currentShopCoins = newCoins;
	}
	
	public void startInvActivity(){
		Intent intent = new Intent(this, InventoryActivity.class);
		// The fromShop extra tells InventoryActivity it was opened from the shop; starting for a
		// result makes onActivityResult run when it closes.
		intent.putExtra("fromShop", true);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are ignored: the balance is always reloaded from the game,
		// since selling may have changed it.
		currentShopCoins = ((MinerGame) MinerGameBoard.getInstance().getGame()).getCoins();
		coinView.setText("Coins: " +currentShopCoins);
	}
	
	/**
	 * Deducts the selected price by passing its negative to increaseCoins; the label is computed
	 * from the balance read before the purchase rather than read again from the game.
	 */
	public void payCoins(int yourCoins){
		((MinerGame) MinerGameBoard.getInstance().getGame())
		.increaseCoins(-selectedShopItemValue);
		coinView.setText("Coins: "+ (yourCoins-selectedShopItemValue));
	}
	
	public void showBuyToast(){
		// Same isShown guard as the other messages, so a success message is dropped while another
		// toast is still visible.
		if(! toast.getView().isShown()) {
			toast = Toast.makeText(
					getApplicationContext(),
					selectedShopItem
							+ " bought", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	public void showHerbsBoughtToast(){
		if(! toast.getView().isShown()) {
			toast = Toast.makeText(
					getApplicationContext(),
					selectedShopItem
							+ " bought, increased hearts by 1", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
