/*
 * Board object with no image: getImageId always returns null.
 */
package nl.elsavan.speelveld.groep4.Objects;

import nl.elsavan.act.playground.model.GameObject;

public class EmptyBlock extends GameObject {

    @Override
    public String getImageId() {
       return null;
    }

}
