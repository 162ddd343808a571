/*
 * Shows the health held by the shared HealthModel as up to three heart images. Each constructor
 * inflates the health layout into this view and registers it as an observer of the model;
 * attaching to a window registers it again and detaching removes it. When the model notifies,
 * update reads the current value from the model rather than from the notification arguments and
 * shows that many of the hearts, starting with the first.
 */
package nl.elsavan.act.playground.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Observable;
import java.util.Observer;

import nl.elsavan.speelveld.groep4.R;
import nl.elsavan.speelveld.groep4.models.HealthModel;

public class Health extends LinearLayout implements Observer {
    private HealthModel healthModel;
    private ImageView heartImage1;
    private ImageView heartImage2;
    private ImageView heartImage3;

    /**
     * Last health value read in update; it is written only there and decides which hearts are
     * visible.
     */
    private int hearts;

    // This class will have a Model to know what to display

    public Health(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public Health(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Health(Context context) {
        super(context);
        init();
    }

    /**
     * Called from every constructor, so the heart views and the observer registration exist before
     * any notification can arrive; the three view ids must exist in R.layout.health, or
     * findViewById leaves the fields null and update fails.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.health, this);

        heartImage1 = (ImageView) findViewById(R.id.hearthView1);
        heartImage2 = (ImageView) findViewById(R.id.hearthView2);
        heartImage3 = (ImageView) findViewById(R.id.hearthView3);

        // Every Health view registers with the same model instance, and leaves it when it leaves
        // the window. Until the first notification, the hearts keep the visibility set in the
        // layout.
        healthModel = HealthModel.getInstance();
        healthModel.addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here lets a view that was detached, and so removed from the model, receive
        // updates again once it is reattached.
        healthModel.addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the observer before the superclass detach means the model stops referencing
        // this view and no longer changes hearts of a view that is off screen.
        healthModel.deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object data) {

        // The observable and data arguments are ignored; the model itself is the only source of
        // the value.
        hearts = healthModel.getHealth();
        Log.d("Health", "hearts set to: "+hearts);
        // Example: health 2 shows hearts one and two and hides the third; any value outside 0 to 3
        // falls to default and leaves the hearts exactly as they were.
        switch(hearts) {
            case 0:
                heartImage1.setVisibility(View.INVISIBLE);
                heartImage2.setVisibility(View.INVISIBLE);
                heartImage3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                heartImage1.setVisibility(View.VISIBLE);
                heartImage2.setVisibility(View.INVISIBLE);
                heartImage3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                heartImage1.setVisibility(View.VISIBLE);
                heartImage2.setVisibility(View.VISIBLE);
                heartImage3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                heartImage1.setVisibility(View.VISIBLE);
                heartImage2.setVisibility(View.VISIBLE);
                heartImage3.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }
}
