/*
 * Turns each ShopItem into one shop row showing its name, a price line and a drawable chosen by
 * comparing its image key with a fixed set of strings. Each getView call inflates a new row
 * through the static inflater assigned in the constructor and fills the three views it looks up.
 * The Observer callback is empty.
 */
package nl.elsavan.speelveld.groep4.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import nl.elsavan.speelveld.groep4.Objects.ShopItem;
import nl.elsavan.speelveld.groep4.R;

public class ShopItemAdapter extends ArrayAdapter<ShopItem> implements Observer {
	/**
	 * These view fields are overwritten on every getView call and only ever point at the last row
	 * built.
	 */
	private TextView textView;
	private ImageView imageView;
	private TextView amountView;
	
	/**
	 * Static, so all ShopItemAdapter instances share the inflater from the most recent constructor
	 * call.
	 */
	public static LayoutInflater inflater = null;
	
	public ShopItemAdapter(Context context, int textViewResourceId, ArrayList<ShopItem> list) {
		super(context, textViewResourceId, list);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View v = inflater.inflate(R.layout.shop_item, null);
		textView = (TextView) v.findViewById(R.id.shopNameView);
		imageView = (ImageView) v.findViewById(R.id.shopImageView);
		amountView = (TextView) v.findViewById(R.id.itemAmountView);
		
		textView.setText(getItem(position).getName());
		// A positive coin value shows, for example, "10 coins". A zero value shows "1 diamond"
		// only if the name contains "Batteries"; any other row keeps whatever text the layout
		// gives amountView.
		if (getItem(position).getCoinValue() > 0) {
			amountView.setText(getItem(position).getCoinValue() + " coins");
		} else if (getItem(position).getName().contains("Batteries")){
			amountView.setText("1 diamond");
		}
		
		// An image key outside this list falls through to the blokje1 drawable.
		if(getItem(position).getImage().equals("HERBS_IMAGE"))
			imageView.setImageResource(R.drawable.herbs1);
		else if(getItem(position).getImage().equals("LADDER_IMAGE"))
			imageView.setImageResource(R.drawable.ladder);
		else if(getItem(position).getImage().equals("TORCH_IMAGE"))
			imageView.setImageResource(R.drawable.fakkel);
		else if(getItem(position).getImage().equals("PICKAXE_IMAGE"))
			imageView.setImageResource(R.drawable.pickaxe1);
		else if(getItem(position).getImage().equals("BOOTS_IMAGE"))
			imageView.setImageResource(R.drawable.steelboots);
		else if(getItem(position).getImage().equals("HELMET_IMAGE"))
			imageView.setImageResource(R.drawable.helmet);
		else if(getItem(position).getImage().equals("BATTERIES_IMAGE"))
			imageView.setImageResource(R.drawable.batteries);
		else
			imageView.setImageResource(R.drawable.blokje1);

		
		return v;
	}
	
	/**
	 * Empty, so being registered as an observer changes nothing in the rows.
	 */
	@Override
	public void update(Observable arg0, Object arg1) {
		
	}
}
