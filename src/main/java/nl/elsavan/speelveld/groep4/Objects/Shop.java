/*
 * Shop tile that asks the game, cast to MinerGame, to start the shop activity when it is touched
 * while Jack is in one of its four side or vertical neighbour cells.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.util.Log;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class Shop extends GameObject {
    public static final String SHOP_IMAGE = "Shop";
    private static Shop shop;

    public String getImageId() {
        return SHOP_IMAGE;
    }

    public String toString(){
        return "Shop";
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        Jack jack = MinerGameBoard.getInstance().getJack();
        Log.d("CoolGame", "TOUCHED LADDER");
        // Diagonal or more distant touches do nothing, and nothing here moves Jack or refreshes
        // the view.
        if((jack.getPositionX()+1 == this.getPositionX() && jack.getPositionY() == this.getPositionY())
                || jack.getPositionX()-1 == this.getPositionX() && jack.getPositionY() == this.getPositionY()
                || jack.getPositionX() == this.getPositionX() && jack.getPositionY()+1 == this.getPositionY()
                || jack.getPositionX() == this.getPositionX() && jack.getPositionY()-1 == this.getPositionY()) {
            ((MinerGame) gameBoard.getGame()).setStartShopActivity();
        }
    }
}
