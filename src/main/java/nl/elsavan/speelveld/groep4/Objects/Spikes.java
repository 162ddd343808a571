/*
 * Board tile for a spike block, drawn with the image id "Spikes" and printed as Spikes.
 */
package nl.elsavan.speelveld.groep4.Objects;

import nl.elsavan.act.playground.model.GameObject;

public class Spikes extends GameObject{

    public static final String SPIKES_IMAGE = "Spikes";

    @Override
    public String getImageId() {
        return SPIKES_IMAGE;
    }

    public String toString(){
        return "Spikes";
    }
}
