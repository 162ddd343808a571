/*
 * Runs one game of mining on the shared MinerGameBoard and mirrors its state (score, coins, ladder
 * and torch counts) into the GameActivity. The constructor binds the board singleton, builds the
 * world through initNewGame, hands the board to the activity's view and centres on Jack.
 * initNewGame either builds a fresh map from the mainGrid.csv asset plus random rock layers, or
 * restores one with loadFromSavedState. Game objects and the board call the small forwarding
 * methods here to reach the activity, so the activity has to be set before initNewGame runs.
 */
package nl.elsavan.speelveld.groep4.game;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import nl.elsavan.act.playground.model.Game;
import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.act.playground.view.MinerGameBoardView;
import nl.elsavan.speelveld.groep4.GameActivity;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.Landschap;
import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.Score;
import nl.elsavan.speelveld.groep4.Objects.Shop;
import nl.elsavan.speelveld.groep4.Objects.Spikes;
import nl.elsavan.speelveld.groep4.models.HealthModel;
import nl.elsavan.speelveld.groep4.models.ItemModel;
import nl.elsavan.speelveld.groep4.models.ScoreModel;

public class MinerGame extends Game
{
    /**
     * Log tag that other classes also use, for example Torch when it is touched.
     */
    public static final String TAG = "CoolGame";

    // De gameBoard die we gaan gebruiken (singleton).
    private MinerGameBoard minerGameBoard = null;

    /**
     * Points for this run; initNewGame resets it to 0, and increaseScore adds to it and refreshes
     * the label.
     */
    private int score = 0;
    /**
     * The constructor always calls initNewGame, which replaces this 0 with 1000.
     */
    private int coins = 0;
    /**
     * Set through updateLadderAmount and updateTorchesAmount; the board and Torch pass Jack's own
     * counts to those methods, which keeps the two copies in step.
     */
    private int ladderAmount = 3;
    private int torchAmount = 1;
    private int amount = 3;

    // The player as a GameObject (so I know where to center the screen to).
    private Jack tempJack = null;

    /**
     * Receives every UI update that the forwarding methods below pass on.
     */
    private GameActivity activity;

    /**
     * fromSavedGame chooses between restoring a saved board and building a new map.
     */
    public MinerGame(GameActivity activity, boolean fromSavedGame)
    {
        // super receives the same singleton that is stored below, so getGameBoard() and
        // minerGameBoard refer to one board.
        super(MinerGameBoard.getInstance());
        minerGameBoard = MinerGameBoard.getInstance();

        // Must be assigned before initNewGame, which calls into the activity straight away.
        this.activity = activity;
        // Passing true for fromMainActivity stops initNewGame from centring on a new map; the
        // constructor centres here instead, once the view has its board and grid size.
        initNewGame(fromSavedGame, true);

        MinerGameBoardView gv = activity.getGameBoardView();

        // Koppelt de gameboard aan de view.
        GameBoard gb = this.getGameBoard();
        gv.setGameBoard(gb);

        // Geeft aan hoeveel je op een scherm kunt zien.
        gv.setFixedGridSize(11,5);
        // tempJack was set by initNewGame, from the CSV or from the saved state.
        centerJack(tempJack);
        gb.updateView();
    }

    public GameBoard getTheGameBoard(){
        return this.getGameBoard();
    }

    public void centerJack(Jack jack){
        this.activity.updateJack(jack);
    }

    /**
     * Torch and MinerGameBoard call nearTorch only when this returns false.
     */
    public boolean checkIfNearTorch(){
        return this.activity.checkNearTorch();
    }

    public void showGameOverDialog()
    {
        this.activity.showGameOverDialog();
    }

    /**
     * Adds the current score to the shared ScoreModel, dated day.month.year; Calendar months count
     * from 0, so January is stored as 1.
     */
    public void setScore()
    {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based.
        String date = (c.get(Calendar.DATE) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.YEAR));

        ScoreModel.getInstance().addScore(new Score(this.score, date));
    }

    // Initialisatie van een nieuwe game.
    public void initNewGame(boolean fromSavedGame, boolean fromMainActivity)
    {
        // Cleared so that a Jack from an earlier game is not reused if the new map has none.
        tempJack = null;
        score = 0;
        // Each new game starts with 1000 coins, whatever the field held before.
        coins = 1000;
        // Items bought in a previous game are dropped.
        ItemModel.getInstance().getItems().clear();
        this.activity.updateCoinsTextView(this.coins);
        this.activity.updateScoreLabel(this.score);
        // Resets the counts to 3 ladders and 1 torch and shows them; setLadderAmount shows its
        // out-of-ladders text only at 0, so it stays hidden here.
        updateLadderAmount(3);
        updateTorchesAmount(1);
        // The field-of-view overlay starts fully transparent.
        this.activity.setAlphaOfFieldOfView(0.0f);
        HealthModel.getInstance().setHealth(3, "", GameActivity.getAppContext());

        GameBoard gb = this.getGameBoard();
        // Clears the board before either path fills it, so a restart does not stack objects on the
        // old ones.
        gb.removeAllObjects();

        if(!fromSavedGame) {

            //region MAP WO´S TOPWERC XD
            AssetManager assetManager = this.activity.getAssets();
            try {
                // Each text line of the asset is one row y, and each ';'-separated token is one
                // column x.
                InputStream csvFile = assetManager.open("mainGrid.csv");
                Scanner scn = new Scanner(csvFile);
                int y = 0;
                while (scn.hasNextLine()) {
                    String line = scn.nextLine();
                    Scanner scanner = new Scanner(line);
                    scanner.useDelimiter(";");
                    int x = 0;
                    while (scanner.hasNext()) {
                        String stukje = scanner.next();
                        // A blank token places nothing, but x still advances at the end of the
                        // loop, so later columns keep their position.
                        if (!stukje.equals("")) {
                            if (stukje.equals("jackgrass")) {
                                // Only a jackgrass token creates Jack; if several appear, the last
                                // one is what both tempJack and the board keep.
                                tempJack = new Jack();
                                tempJack.setImageId(5);
                                // Voeg Jack toe aan de gevonden locatie.
                                minerGameBoard.setJack(tempJack);
                                // setJack has to come before any tap, because the board reads its
                                // static jack without a null check.
                                gb.addGameObject(tempJack, x, y);
                            } else if (!stukje.equals("real_empty")) {
                                if (stukje.equals("empty")) {
                                    Rock r = new Rock("Dirt");
                                    gb.addGameObject(r, x, y);
                                } else if (stukje.equals("shop")) {
                                    gb.addGameObject(new Shop(), x, y);
                                } else {

                                    // Any other token becomes a Landschap of that name; for
                                    // example, a cell reading cloud gives new Landschap("cloud").
                                    Landschap lnd = new Landschap(stukje);
                                    gb.addGameObject(lnd, x, y);
                                }
                            }
                        }
                        x++;
                    }
                    y++;
                }
                scn.close();
            } catch (IOException ioe) {

            }
            //endregion



            //region LANDSCHAP WERC

            int landschapMaken = 25;
            // Fills rows 0 to 4 of columns 25 to 99 with clouds; the next loop lays grass on row 5
            // of the same columns.
            while (landschapMaken < 100) {
                for (int y = 0; y < 5; y++) {
                    Landschap lnd = new Landschap("cloud");
                    gb.addGameObject(lnd, landschapMaken, y);
                }
                landschapMaken++;
            }

            for (int x = 25; x < 100; x++) {
                Landschap lnd = new Landschap("grassground");
                gb.addGameObject(lnd, x, 5);
            }

            // Row 6 gets Stone2 at x 0 to 11 and at x 20 to 99, so x 12 to 19 of that row get no
            // Stone2.
            for (int x = 0; x < 12; x++) {
                Rock r = new Rock("Stone2");
                gb.addGameObject(r, x, 6);
            }

            for (int x = 20; x < 100; x++) {
                Rock r = new Rock("Stone2");
                gb.addGameObject(r, x, 6);
            }
            //endregion

            //region Rotsen

            // Rotsen.
            for (int y = 7; y < 100; y++) {
                for (int x = 0; x <= 99; x++) {
                    // One draw per cell picks the block by the band it falls in; for example, 0.40
                    // lies in [0.38, 0.45) and gives Coal, which covers about 7% of cells.
                    double rand = Math.random();

                    // About 1% of cells get no object; their coordinates are logged.
                    if (rand < 0.01) {
                        Log.d("random", "x: " + x + " y: " + y);
                    } else if (rand >= 0.01 && rand < 0.03) {
                        gb.addGameObject(new Rock(Rock.BlockTypes.Rock), x, y);
                    } else if (rand >= 0.03 && rand < 0.30) { //Stone
                        gb.addGameObject(new Rock(Rock.BlockTypes.Stone), x, y);
                    } else if (rand >= 0.30 && rand < 0.33) {//Stone2
                        gb.addGameObject(new Rock(Rock.BlockTypes.Stone2), x, y);
                    } else if (rand >= 0.33 && rand < 0.38) {//Iron
                        gb.addGameObject(new Rock(Rock.BlockTypes.Iron), x, y);
                    } else if (rand >= 0.38 && rand < 0.45) {//Coal
                        gb.addGameObject(new Rock(Rock.BlockTypes.Coal), x, y);
                    } else if (rand >= 0.45 && rand < 0.48) {//Spikes
                        // Spikes appear only on rows 21 to 98, where the two objects above are
                        // removed so that each spike lies under a two-cell gap; on rows nearer the
                        // top the draw gives Dirt.
                        if (y > 20 && y < 99) {
                            try {
                                GameObject objectabove1 = gb.getObject(x, y - 1);
                                GameObject objectabove2 = gb.getObject(x, y - 2);
                                gb.removeObject(objectabove1);
                                gb.removeObject(objectabove2);
                            } catch (NullPointerException npe) {
                            }
                            gb.addGameObject(new Spikes(), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.48 && rand < 0.49) {//Gold
                        // Gold needs y > 20, Amber y > 50 and Ruby y > 70; draws in those bands on
                        // rows nearer the top give Dirt.
                        if (y > 20) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Gold), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.49 && rand < 0.495) {//Amber
                        if (y > 50) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Amber), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.495 && rand < 0.502) { //Ruby
                        if (y > 70) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Ruby), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.502 && rand < 0.504) { //Sapphire
                        if (y > 101) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Sapphire), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.504 && rand < 0.505) { //Diamond
                        if (y > 101) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Diamond), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.505 && rand < 0.60) {
                        if (rand > 10) {
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }

                    } else if (rand >= 0.60 && rand < 1) {
                        // Everything from 0.505 upward is Dirt, about half of all cells.
                        gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);

                    }
                }
            }
            // Row 100 is a full line of HardStone between the upper band (rows 7 to 99) and the
            // lower band (rows 101 to 299).
            for (int x = 0; x < 100; x++) {
                gb.addGameObject(new Rock(Rock.BlockTypes.HardStone), x, 100);
            }

            // Same draw scheme for rows 101 to 299; here every depth check passes except Spikes
            // below row 106 and Sapphire and Diamond on row 101, which give Dirt.
            for (int y = 101; y < 300; y++) {
                for (int x = 0; x <= 99; x++) {
                    double rand = Math.random();

                    if (rand < 0.01) {
                        Log.d("random", "x: " + x + " y: " + y);
                    } else if (rand >= 0.01 && rand < 0.03) {
                        gb.addGameObject(new Rock(Rock.BlockTypes.Rock), x, y);
                    } else if (rand >= 0.03 && rand < 0.30) { //Stone
                        gb.addGameObject(new Rock(Rock.BlockTypes.Stone), x, y);
                    } else if (rand >= 0.30 && rand < 0.33) {//Stone2
                        gb.addGameObject(new Rock(Rock.BlockTypes.Stone2), x, y);
                    } else if (rand >= 0.33 && rand < 0.38) {//Iron
                        gb.addGameObject(new Rock(Rock.BlockTypes.Iron), x, y);
                    } else if (rand >= 0.38 && rand < 0.45) {//Coal
                        gb.addGameObject(new Rock(Rock.BlockTypes.Coal), x, y);
                    } else if (rand >= 0.45 && rand < 0.48) {//Spikes
                        // Because spikes start at row 106, the two cells cleared above one never
                        // reach the HardStone row 100.
                        if (y > 105) {
                            try {
                                GameObject objectabove1 = gb.getObject(x, y - 1);
                                GameObject objectabove2 = gb.getObject(x, y - 2);
                                gb.removeObject(objectabove1);
                                gb.removeObject(objectabove2);
                            } catch (NullPointerException npe) {
                            }
                            gb.addGameObject(new Spikes(), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.47 && rand < 0.49) {//Gold
                        if (y > 20) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Gold), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.49 && rand < 0.495) {//Amber
                        if (y > 50) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Amber), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.495 && rand < 0.502) { //Ruby
                        if (y > 70) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Ruby), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.502 && rand < 0.504) { //Sapphire
                        if (y > 101) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Sapphire), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.504 && rand < 0.505) { //Diamond
                        if (y > 101) {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Diamond), x, y);
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }
                    } else if (rand >= 0.505 && rand < 0.60) {
                        if (rand > 10) {
                        } else {
                            gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);
                        }

                    } else if (rand >= 0.60 && rand < 1) {
                        gb.addGameObject(new Rock(Rock.BlockTypes.Dirt), x, y);

                    }
                }
            }
            // Only a restart, with fromMainActivity false, centres here; the constructor centres
            // on its own after binding the view.
            if (!fromMainActivity) {
                centerJack(tempJack);
            }
            gb.updateView();
            // Returning here means the saved-state restore below runs only when fromSavedGame is
            // true.
            return;
        }
        // Rebuilds the board from the saved state and returns Jack; when it returns null, no
        // centring happens.
        tempJack = gb.loadFromSavedState(activity);
        if (tempJack != null) {
        centerJack(tempJack);
        }
    gb.updateView();
    }

    public void increaseScore(int scoreValue)
    {
        this.score += scoreValue;
        this.activity.updateScoreLabel(this.score);
    }

    public int getScore()
    {
        return this.score;
    }

    /**
     * Ladder and torch modes are kept by the activity; MinerGameBoard checks ladder mode first, so
     * ladder mode wins when both are on.
     */
    public boolean getIsLadderEnabled(){
        return this.activity.isLadderEnabled();
    }

    /**
     * Called with false after each ladder or torch placement or pickup.
     */
    public void setButtonsEnabled(boolean enabled){
        this.activity.setButtonsEnabled(enabled);
    }

    public boolean getIsTorchEnabled(){ return this.activity.isTorchEnabled(); }

    /**
     * Updates the stored count and the on-screen count together.
     */
    public void updateLadderAmount(int amount)
    {
        this.setLadderAmount(amount);
        this.activity.updateLadderAmountView(amount);
        Log.d(MinerGame.TAG,"AMOUNT OF LADDERS GEUPDATED NAAR: " + amount);
    }

    public void updateTorchesAmount(int amount){
        this.setTorchAmount(amount);
        this.activity.updateTorchesAmountView(amount);
        Log.d(MinerGame.TAG,"AMOUNT OF TORCHES GEUPDATED NAAR: " + amount);
    }

    /**
     * Adds coinValue and shows the new total.
     */
    public void increaseCoins(int coinValue)
    {
        this.coins += coinValue;
        this.activity.updateCoinsTextView(this.coins);
    }

    public int getCoins()
    {
        return this.coins;
    }

    public void setStartShopActivity()
    {
        this.activity.startShopActivity();
    }

    public void setAlphaFieldOfView(float newAlpha){
        this.activity.setAlphaOfFieldOfView(newAlpha);
    }

    public float getAlphaFieldOfView(){
        return this.activity.getAlphaFieldOfView();
    }

    /**
     * Shows only the game-over text; showGameOverDialog is a separate call.
     */
    public void GameOver()
    {
        this.activity.showGameOverText();
    }

    public void showCannotMineThisText(){
        this.activity.showCannotMineThisText();
    }

    public int getLadderAmount(){
        return this.ladderAmount;
    }

    /**
     * The out-of-ladders text appears only when the count becomes exactly 0.
     */
    public void setLadderAmount(int newLadderAmount){
        this.ladderAmount = newLadderAmount;
        if(this.ladderAmount == 0){
            this.activity.showOutOfLaddersText();
        }
    }

    public int getTorchAmount(){
        return this.torchAmount;
    }

    /**
     * Unlike setLadderAmount, this shows no text when the count reaches 0.
     */
    public void setTorchAmount(int newTorchAmount){
        this.torchAmount = newTorchAmount;
    }

}
