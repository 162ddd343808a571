/*
 * Turns each Item of an inventory list into one row for a list view. getView inflates a fresh row
 * from the static inflater set in the constructor, writes the item's amount as text and picks a
 * drawable by comparing the item's image key with a fixed set of strings, falling back to a heart
 * drawable. The Observer callback is empty, so this class does not redraw rows when an observed
 * object changes.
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

import nl.elsavan.speelveld.groep4.Objects.Item;
import nl.elsavan.speelveld.groep4.R;

public class ItemAdapter extends ArrayAdapter<Item> implements Observer {
	/**
	 * Overwritten on every getView call, so these fields only ever point at the views of the last
	 * row built.
	 */
	private TextView textView;
	private ImageView imageView;
	
	/**
	 * Static, so all ItemAdapter instances share the inflater assigned by whichever adapter was
	 * constructed last.
	 */
	public static LayoutInflater inflater = null;
	
	public ItemAdapter(Context context, int textViewResourceId, ArrayList<Item> list) {
		super(context, textViewResourceId, list);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * for each item there are many amount of stones of that type in the inventory
	 * there are also items like ladders that dismiss after use
	 * 
	 * the View v is for the format every 'row' in the list of the inventory
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is never reused and no parent is
		// passed.
		View v = inflater.inflate(R.layout.item, null);

		textView = (TextView) v.findViewById(R.id.shopTextView);
		imageView = (ImageView) v.findViewById(R.id.fieldOfView);
		
		// Appending "" makes a String, because setText with a bare int would treat the amount as a
		// string resource id.
		textView.setText(getItem(position).getAmount() + "");
				
		
		// The image key is compared with equals, so a null key throws a NullPointerException here.
		if(getItem(position).getImage().equals("LADDER_IMAGE")) {
					imageView.setImageResource(R.drawable.ladder);
		}
		else if(getItem(position).getImage().equals("STONE_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje8);
		}
		else if(getItem(position).getImage().equals("COAL_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje7);
		}
		else if(getItem(position).getImage().equals("IRON_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje3);
		}
		else if(getItem(position).getImage().equals("GOLD_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje1);
		}
		else if(getItem(position).getImage().equals("RUBY_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje4);
		}
		else if(getItem(position).getImage().equals("DIAMOND_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje6);
		}
		else if(getItem(position).getImage().equals("AMBER_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje2);
		}
		else if(getItem(position).getImage().equals("SAPPHIRE_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje5);
		}
		else if(getItem(position).getImage().equals("HARDSTONE_IMAGE")) {
					imageView.setImageResource(R.drawable.blokje20);
		}
		else {
			// Any key outside the list above, for example "TORCH_IMAGE", gets the heart drawable.
			imageView.setImageResource(R.drawable.hartje);
		}

		
		return v;
	}
	
	/**
	 * Empty, so being registered as an observer has no effect on the rows.
	 */
	@Override
	public void update(Observable arg0, Object arg1) {
		
	}
}
