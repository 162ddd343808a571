/*
 * Torch tile that Jack can pick back up. In torch mode, a touch on a torch directly left, right,
 * above or below Jack removes it, adds one to Jack's torch count and to the game's count, and
 * calls nearTorch when the activity's near-torch check is false. If the torch was below Jack, he
 * drops into its cell. Any touch in torch mode then disables the mode buttons and redraws.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.util.Log;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class Torch extends GameObject {
    public static final String TORCH_IMAGE = "Torch";

    @Override
    public String toString() {
            return "Torch";
    }

    @Override
    public String getImageId() {
        return TORCH_IMAGE;
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        // Jack comes from the board singleton, not from the gameBoard argument.
        Jack jack = MinerGameBoard.getInstance().getJack();
        Log.d(MinerGame.TAG, "TOUCHED TORCH");
        if (((MinerGame) gameBoard.getGame()).getIsTorchEnabled()) {
            // Four-neighbour test; a diagonal torch is not picked up.
            if (((jack.getPositionX() + 1 == this.getPositionX()) && (jack.getPositionY() == this.getPositionY()))
                    || ((jack.getPositionX() - 1 == this.getPositionX()) && (jack.getPositionY() == this.getPositionY())) ||
                    (jack.getPositionX() == this.getPositionX()) && jack.getPositionY() + 1 == this.getPositionY()
                    || (jack.getPositionX() == this.getPositionX() && jack.getPositionY() - 1 == this.getPositionY())) {
                gameBoard.removeObject(this);

                // For example, with 0 torches, a pickup sets both Jack and the game to 1.
                int amount = jack.getAmountOfTorches() + 1;
                jack.setAmountOfTorches(amount);
                ((MinerGame) gameBoard.getGame()).updateTorchesAmount(amount);

                boolean stillNearTorch = ((MinerGame) gameBoard.getGame()).checkIfNearTorch();

                if (!stillNearTorch) {
                    gameBoard.nearTorch();
                }
            }
            // Runs after the removal above. If the torch was directly below Jack, he drops into
            // its now empty cell.
            if (jack.getPositionY() + 1 == this.getPositionY() && jack.getPositionX() == this.getPositionX()) {
                gameBoard.moveObject(jack, this.getPositionX(), this.getPositionY());
            }
            ((MinerGame) gameBoard.getGame()).setButtonsEnabled(false);
            gameBoard.updateView();
        }
    }
}
