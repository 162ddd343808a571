/*
 * Single 100-by-300 board that turns a tap on an empty tile into an action for Jack. In ladder or
 * torch mode, a tap on one of the four neighbouring cells places a ladder or a torch, spends one
 * from Jack's count and updates MinerGame's count; otherwise a tap directly left or right of Jack
 * moves him there. Every tap then recentres on Jack and redraws.
 */
package nl.elsavan.speelveld.groep4.game;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.act.playground.view.MinerGameBoardView;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.Ladder;
import nl.elsavan.speelveld.groep4.Objects.Landschap;
import nl.elsavan.speelveld.groep4.Objects.Torch;

public class MinerGameBoard extends GameBoard{

    /**
     * Created by the first getInstance call; MinerGame and Torch both reach the board through it.
     */
    private static MinerGameBoard minerGameBoard;

    private static final int GAMEBOARD_WIDTH = 100;
    private static final int GAMEBOARD_HEIGHT = 300;

    private MinerGameBoardView gbv = null;

    /**
     * Static, so setJack replaces it for every caller; it has to be set before the first tap,
     * because onEmptyTileClicked reads it without a null check.
     */
    private static Jack jack;

    private MinerGameBoard()
    {
        super(GAMEBOARD_WIDTH, GAMEBOARD_HEIGHT);
    }

    public static MinerGameBoard getInstance(){
        if(minerGameBoard == null){
            minerGameBoard = new MinerGameBoard();
        }
        return minerGameBoard;
    }

    @Override
    public void onEmptyTileClicked(int x, int y)
    {
        //Als de ladders enabled zijn kijkt deze voor welke plaats een ladder geplaatst kan worden.
        if(((MinerGame)this.getGame()).getIsLadderEnabled()){
            // The tap has to be on one of the four neighbouring cells, and Jack has to hold at
            // least one ladder.
            if((((jack.getPositionX() + 1 == x) && (jack.getPositionY() == y))
                    || ((jack.getPositionX() - 1 == x) && (jack.getPositionY() == y)) ||
                    (jack.getPositionX() == x && jack.getPositionY() + 1 == y) || (jack.getPositionX() == x && jack.getPositionY() - 1 == y)) && jack.getAmountOfLadders() > 0) {
                this.addGameObject(new Ladder(), x, y);
                int amountOfLadders = jack.getAmountOfLadders() - 1;
                jack.setAmountOfLadders(amountOfLadders);
                ((MinerGame) minerGameBoard.getGame()).updateLadderAmount(amountOfLadders);
                ((MinerGame)this.getGame()).setButtonsEnabled(false);
                updateView();
            }
            //Deze voor torches als je in de torches-mode bent.
        } else if(((MinerGame)this.getGame()).getIsTorchEnabled()){
            // Read before the torch is placed, so nearTorch runs only when this check was false
            // beforehand.
            boolean alreadyNearTorch = ((MinerGame)this.getGame()).checkIfNearTorch();
            if((((jack.getPositionX() + 1 == x) && (jack.getPositionY() == y))
                    || ((jack.getPositionX() - 1 == x) && (jack.getPositionY() == y)) ||
                    (jack.getPositionX() == x && jack.getPositionY() + 1 == y) || (jack.getPositionX() == x && jack.getPositionY() - 1 == y)) && jack.getAmountOfTorches() > 0) {
                this.addGameObject(new Torch(), x, y);
                int amountOfTorches = jack.getAmountOfTorches() - 1;
                jack.setAmountOfTorches(amountOfTorches);
                ((MinerGame) minerGameBoard.getGame()).updateTorchesAmount(amountOfTorches);
                ((MinerGame)this.getGame()).setButtonsEnabled(false);

                if(!alreadyNearTorch){
                    minerGameBoard.nearTorch();
                }

                updateView();
            }
        } else {
            // Walking is sideways only, so taps above or below Jack do nothing here; image 3 is
            // used when moving right and image 1 when moving left.
            if (jack.getPositionX() + 1 == x && jack.getPositionY() == y ) {
                    jack.setImageId(3);
                    moveObject(jack, x, y);
            } else if (jack.getPositionX() - 1 == x && jack.getPositionY() == y) {
                    jack.setImageId(1);
                    moveObject(jack, x, y);
            }
        }
        // A tap on (12,5) puts grass back at (11,5) when that cell is empty; row 6 below has
        // Stone2 only up to x 11 and again from x 20.
        if(x == 12 && y == 5){
            GameObject obj = getObject(11,5);
            if(obj == null){
                Landschap lnd = new Landschap("grassground");
                this.addGameObject(lnd, 11, 5);
            }
        }

        ((MinerGame)this.getGame()).centerJack(jack);
        getInstance().updateView();
        updateView();
    }

    public void setJack(Jack jack)
    {
        MinerGameBoard.jack = jack;
    }

    public Jack getJack()
    {
        return jack;
    }
}
