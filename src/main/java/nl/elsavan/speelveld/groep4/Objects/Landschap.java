/*
 * Landscape tile whose image name is its type. Touching it while Jack stands beside it on the same
 * row digs it out: the tile is removed, Jack takes a grass pose facing that way and moves into its
 * cell, and a plain "grassground" tile fills the cell he left. Vertical neighbours only produce
 * log lines.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class Landschap extends GameObject {

    public static List<String> allowedTypes;
    static {
        allowedTypes = Arrays.asList("sky", "cloud", "cloud_down", "cloud_left", "cloud_right", "grassground", "grassground_wallleft", "grassground_wallleftdown", "grassground_wallrightdown");
    }

    /**
     * An unlisted or null type passed to the constructor leaves this default in place.
     */
    private String landscapeType = "cloud";

    public Landschap(String type) {
        if (allowedTypes.contains(type)){
            landscapeType = type;
        }
    }

    @Override
    public String getImageId() {
        return landscapeType;
    }

    @Override
    public String toString() {
        return "Landschap:"+this.landscapeType;
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        Log.d("landschap", this.getImageId());

        Jack jack = ((MinerGameBoard)gameBoard).getJack();

        if(this.getPositionX() == jack.getPositionX() && this.getPositionY()+1 == jack.getPositionY()) {
            Log.d("jack", "aaa");
        }
        if(this.getPositionX() == jack.getPositionX() && this.getPositionY()-1 == jack.getPositionY()) {
            Log.d("jack", "bbb");
        }
        // Jack is one column past the tile, so he takes pose 5 and the replacement grass goes at
        // his old column, X plus one; no grass is put back when the tile sat at (11, 5).
        if (this.getPositionX()+1 == jack.getPositionX() && this.getPositionY() == jack.getPositionY()) {
            Log.d("Jack", "Touched left");

            gameBoard.removeObject(this);
            jack.setImageId(5);
            gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY());

            //Add an empty grass block
            if(!(this.getPositionX() == 11 && this.getPositionY() == 5)) {
                Landschap tempGrass = new Landschap("grassground");
                gameBoard.addGameObject(tempGrass, jack.getPositionX() + 1, jack.getPositionY());
            }
        }

        // Mirror case with pose 9 and grass at X minus one; it cannot fire after the first branch,
        // because Jack then stands in the tile's own column.
        if (this.getPositionX()-1 == jack.getPositionX() && this.getPositionY() == jack.getPositionY()) {
            Log.d("Jack", "Touched right");

            gameBoard.removeObject(this);
            jack.setImageId(9);
            gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY());

            //Add an empty grass block
            Landschap tempGrass = new Landschap("grassground");
            gameBoard.addGameObject(tempGrass, jack.getPositionX() - 1, jack.getPositionY());
        }
        ((MinerGame)gameBoard.getGame()).centerJack(jack);
        MinerGameBoard.getInstance().updateView();
        gameBoard.updateView();
    }
}
