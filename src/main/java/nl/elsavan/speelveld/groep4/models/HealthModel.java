package nl.elsavan.speelveld.groep4.models;

import android.content.Context;
import android.os.Vibrator;

import java.util.Observable;

import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

/**
 * model for the Health of a Jack.
 * Has only 1 instance for the entire game.
 */
public class HealthModel extends Observable {
	private static HealthModel healthModel = null;
	private int hearts = 3;
	private Jack jack;
	public int maximumHealth = 3;

	private HealthModel() {

	}

	public static HealthModel getInstance() {
		if(healthModel == null) {
			healthModel = new HealthModel();
		}

		return healthModel;
	}

	public int getHealth() {
		return hearts;
	}

	/**
	 * Increases the health
	 * @param value
	 */
	public void increaseHealth(int value) {
		// The value replaces the heart count instead of adding to it, so callers pass the new
		// total.
		hearts = value;
		setChanged();
		notifyObservers();
	}

	/**
	 * Sets the health; vibrates when damage was caused and kills Jack when no hearts are left.
	 * @param value
	 */
	public void setHealth(int value, String CauseOfDeath, Context context) {
		// A null cause skips the vibration, so calls that change health without damage stay
		// silent.
		if(CauseOfDeath != null) {
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}
		hearts = value;
		// Jack is read from the board on every call, so the board must already hold a Jack.
		jack = MinerGameBoard.getInstance().getJack();
		// Zero or negative hearts kill Jack; observers are still notified afterwards.
		if(value <= 0) {
			jack.setDead(true, CauseOfDeath);
		}
		setChanged();
		notifyObservers();
	}
}
