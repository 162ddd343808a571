/*
 * Ladder tile whose touch handling depends on the game's ladder mode. With the mode on, a ladder
 * in one of the four cells next to Jack is picked up, adding one to his ladder count, and Jack
 * steps into its cell when it lay at his Y plus one. With the mode off, touching a ladder next to
 * Jack moves him past it to the first free cell beyond. Either way Jack is recentred and the
 * shared board view refreshed.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.util.Log;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class Ladder extends GameObject {

    public static final String LADDER_IMAGE = "Ladder";

    public String toString(){
        return "Ladder";
    }

    public String getImageId() {
        return LADDER_IMAGE;
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        Jack jack = MinerGameBoard.getInstance().getJack();
        Log.d("CoolGame", "TOUCHED LADDER");
        // The mode flag lives on the game, so the board's game must be a MinerGame.
        if(((MinerGame)gameBoard.getGame()).getIsLadderEnabled()){
            if((jack.getPositionX()+1 == this.getPositionX() && jack.getPositionY() == this.getPositionY())
                    || jack.getPositionX()-1 == this.getPositionX() && jack.getPositionY() == this.getPositionY()
                    || jack.getPositionX() == this.getPositionX() && jack.getPositionY()+1 == this.getPositionY()
                    || jack.getPositionX() == this.getPositionX() && jack.getPositionY()-1 == this.getPositionY()){
                // Removed first so the later move into this cell finds it free; the game is also
                // given the new count to display.
                gameBoard.removeObject(this);
                int newAmountLadder = jack.getAmountOfLadders()+1;
                jack.setAmountOfLadders(newAmountLadder);
                ((MinerGame)gameBoard.getGame()).updateLadderAmount(newAmountLadder);
            }
            // Only the ladder at Jack's Y plus one makes him move into the vacated cell, not a
            // side or other vertical neighbour.
            if(jack.getPositionY()+1 == this.getPositionY() && jack.getPositionX() == this.getPositionX()){
                gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY());
            }
            ((MinerGame)gameBoard.getGame()).setButtonsEnabled(false);
            gameBoard.updateView();
        }else {
            // From either side, Jack goes to the ladder's Y minus one if that cell is empty, or
            // one further when it holds another ladder and the next is empty; otherwise he stays.
            // Example: Jack at (3, 5), ladder at (4, 5), a ladder at (4, 4) and nothing at (4, 3)
            // puts Jack at (4, 3).
            if ((jack.getPositionX() + 1 == this.getPositionX() && jack.getPositionY() == this.getPositionY())) {
                GameObject tempPlace = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 1);
                GameObject tempPlaceAbove = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 2);
                if (tempPlace == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 1);
                } else if (tempPlace instanceof Ladder && tempPlaceAbove == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 2);
                }

            } else if (jack.getPositionX() - 1 == this.getPositionX() && jack.getPositionY() == this.getPositionY()) {
                GameObject tempPlace = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 1);
                GameObject tempPlaceAbove = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 2);
                if (tempPlace == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 1);
                } else if (tempPlace instanceof Ladder && tempPlaceAbove == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 2);
                }

            } else if (jack.getPositionX() == this.getPositionX() && jack.getPositionY() + 1 == this.getPositionY()) {
                // Jack at the ladder's Y minus one is moved the other way, to Y plus one or plus
                // two, by the same empty-or-ladder rule.
                Log.d("CoolGame", "van boven");
                GameObject tempPlace = gameBoard.getObject(this.getPositionX(), this.getPositionY() + 1);
                GameObject tempPlaceBeneath = gameBoard.getObject(this.getPositionX(), this.getPositionY() + 2);
                if (tempPlace == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() + 1);
                } else if (tempPlace instanceof Ladder && tempPlaceBeneath == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() + 2);
                }
            } else if (jack.getPositionX() == this.getPositionX() && jack.getPositionY() - 1 == this.getPositionY()) {
                // Jack at the ladder's Y plus one goes to Y minus one or minus two, so a vertical
                // touch always aims for the ladder's far side.
                Log.d("CoolGame", "van onder");
                GameObject tempPlace = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 1);
                GameObject tempPlaceAbove = gameBoard.getObject(this.getPositionX(), this.getPositionY() - 2);
                if (tempPlace == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 1);
                } else if (tempPlace instanceof Ladder && tempPlaceAbove == null) {
                    gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY() - 2);
                }
            }
        }
        ((MinerGame)gameBoard.getGame()).centerJack(jack);
        // The centring and refresh run after every touch, including touches that moved nothing.
        MinerGameBoard.getInstance().updateView();
    }
}
