/*
 * Holds the mine grid as a column-major array of game objects and applies the rules that touch it:
 * placing, moving with falling and spike damage, removing, and saving or restoring the board.
 * Moves go through moveObject, which after placement sets the view darkness from Jack's depth,
 * lets nearTorch lighten it, and then notifies observers so the view redraws. Saving writes two
 * private files through writeData, and loadFromSavedState reads them back into the grid. Restoring
 * pushes health, score, coins, items and darkness into the singleton health model, the linked
 * MinerGame and the activity. Several methods cast the linked game to MinerGame and this board to
 * MinerGameBoard, so a game must be linked through the Game constructor before they run.
 */
package nl.elsavan.act.playground.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.Observable;
import java.util.Scanner;

import nl.elsavan.speelveld.groep4.GameActivity;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.Objects.Ladder;
import nl.elsavan.speelveld.groep4.Objects.Landschap;
import nl.elsavan.speelveld.groep4.Objects.Rock;
import nl.elsavan.speelveld.groep4.Objects.Shop;
import nl.elsavan.speelveld.groep4.Objects.Spikes;
import nl.elsavan.speelveld.groep4.Objects.Torch;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;
import nl.elsavan.speelveld.groep4.models.HealthModel;

public abstract class GameBoard extends Observable {
    private static final String TAG = "Playground";
    /**
     * File names inside the app's private files directory; writeData and readObj both use these
     * constants, so the two stay in agreement.
     */
    public static final String SAVEGAME_BOARD = "minedigger.savegame";
    public static final String SAVEGAME_DATA = "data.savegame";
    /**
     * Indexed [x][y], with y growing downward: moveObject treats y + 1 as the cell beneath.
     */
    private GameObject[][] gameBoard;
    private Game game;
    /**
     * Counts the empty cells under a move target. It is a field that lives between calls, so
     * moveObject resets it to zero after each fall.
     */
    private int emptyBlock = 0;
    /**
     * Both are captured once at construction; falls, spikes and removeObject report health changes
     * through this model with this context.
     */
    private HealthModel healthModel = HealthModel.getInstance();
    private Context context = GameActivity.getAppContext();



    /**
     * getHeight reads column 0, so width must be at least 1.
     */
    public GameBoard(int width, int height) {
        // The first index is x, so getWidth() reads the outer length.
        gameBoard = new GameObject[width][height];
    }

    /**
     * Subclasses decide what a tap on an empty cell does; nothing in this class calls it.
     */
    public abstract void onEmptyTileClicked(int x, int y);

    public int getWidth() {
        return gameBoard.length;
    }

    public int getHeight() {
        // Assumes every column has the height given at construction.
        return gameBoard[0].length;
    }

    /**
     * Rejects occupied cells but leaves bounds checking to the array, which throws
     * ArrayIndexOutOfBoundsException. Storing the position on the object keeps it in step with the
     * grid.
     */
    public void addGameObject(GameObject obj, int x, int y) {
        if (gameBoard[x][y] != null)
            throw new IllegalArgumentException("Destination already contains an object");
        gameBoard[x][y] = obj;
        obj.setPosition(x, y);
    }

    /**
     * Writes two files: a single data line "health,score,coins,torches,ladders,alpha", e.g.
     * "3,120,45,2,1,0.5", and the board. Field order must match the switch cases in readObj. The
     * player is told the game is saved only when both files were written.
     */
    public void writeData(Context c, int myCoins, int myScore, int myTorches, int myLadders, float myAlpha) {
        StringBuilder output = new StringBuilder();
        StringBuilder dataOutput = new StringBuilder();
        // If this first file fails, the method returns before touching the board file.
        try {
            File saveData = new File(c.getFilesDir(), SAVEGAME_DATA);
            if (saveData.exists()) saveData.delete();
            FileOutputStream fos = c.openFileOutput(SAVEGAME_DATA, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);

            int health = HealthModel.getInstance().getHealth();

            // The empty-string prefix turns the int into text; each later field gets a leading
            // comma, giving five commas for six fields.
            dataOutput.append("" + health);
            dataOutput.append("," + myScore);
            dataOutput.append("," + myCoins);
            dataOutput.append("," + myTorches);
            dataOutput.append("," + myLadders);
            dataOutput.append("," + myAlpha);

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(c.openFileOutput(SAVEGAME_DATA, Context.MODE_PRIVATE));
            outputStreamWriter.write(dataOutput.toString());
            outputStreamWriter.close();

            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            File f = new File(c.getFilesDir(), SAVEGAME_BOARD);
            if (f.exists()) f.delete();
            FileOutputStream fos = c.openFileOutput(SAVEGAME_BOARD, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);

            // Each outer array, one x column, becomes one line. Cells are comma-separated and a
            // null cell becomes an empty field, so a column holding A, nothing, B is saved as
            // "A,,B", where A and B are the objects' toString text.
            int count = 0;
            for (GameObject[] xItems : gameBoard) {
                for (GameObject yItems : xItems) {
                    if (yItems != null)
                        output.append(yItems.toString());
                    // count tracks the y index so that no comma follows the last cell of a column.
                    if (count != xItems.length - 1)
                        output.append(",");
                    ++count;
                }
                count = 0;
                output.append(System.getProperty("line.separator"));


            }

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(c.openFileOutput(SAVEGAME_BOARD, Context.MODE_PRIVATE));
            outputStreamWriter.write(output.toString());
            outputStreamWriter.close();

            fos.close();
            Toast.makeText(c, "Game opgeslagen!", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the restored Jack, or null when the board file held none or could not be read.
     */
    public Jack loadFromSavedState(nl.elsavan.speelveld.groep4.GameActivity activity) {

        return readObj(activity);

    }



    /**
     * Appends a line separator after every line, including the last, so a non-empty result ends
     * with one and an empty stream gives an empty string. Closing the reader also closes the
     * stream.
     */
    public static String convertStreamToString(java.io.InputStream is)
            throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append(System.getProperty("line.separator"));
        }
        reader.close();
        return sb.toString();
    }


    /**
     * Rebuilds the grid from the board file: line index is x, field index is y. Landschap and Rock
     * are written as "Name:value", Jack, Ladder, Shop, Torch and Spikes as bare names, and an empty field just
     * advances y. A token matching none of these leaves y unchanged, so a new object type must be
     * handled here or later fields in that column shift up. Cells must be empty first, because
     * addGameObject throws on an occupied cell and the catch below ends the board load there.
     */
    private Jack readObj(nl.elsavan.speelveld.groep4.GameActivity activity) {
        // Stays null unless a Jack token appears; the data part below needs it for torches and
        // ladders.
        Jack jack = null;
        Context c = nl.elsavan.speelveld.groep4.GameActivity.getAppContext();
        try {
            FileInputStream fis = c.openFileInput(SAVEGAME_BOARD);
            String ret = convertStreamToString(fis);
            Scanner scanner = new Scanner(ret);
            // x counts lines, so columns come back in the order writeData wrote them.
            int x = 0;
            while (scanner.hasNextLine()) {
                String lijn = scanner.nextLine();
                Scanner lijnScanner = new Scanner(lijn);
                lijnScanner.useDelimiter(",");
                int y = 0;
                while (lijnScanner.hasNext()) {
                    String part = lijnScanner.next();
                    if (part.contains(":")) {
                        // partArray[1] is the text between the first and second colon, and it
                        // becomes the object's constructor argument.
                        String[] partArray = part.split(":");
                        if (partArray[0].equals("Landschap")) {
                            Landschap lnd = new Landschap(partArray[1]);
                            addGameObject(lnd, x, y);
                            ++y;
                        }
                        else if (partArray[0].equals("Rock")) {
                            Rock rock = new Rock(partArray[1]);
                            addGameObject(rock, x, y);
                            ++y;
                            continue;
                        }
                    }
                    else {
                        if (part.equals("Jack")){
                            jack = new Jack();
                            addGameObject(jack, x, y);
                            ((MinerGameBoard) this).setJack(jack);
                            ++y;

                        }
                        else if (part.equals("Ladder")){
                            // y++ passes the current y and then advances it, the same effect as
                            // the separate ++y in the other branches.
                            addGameObject( new Ladder() , x, y++);
                        }
                        else if (part.equals("Shop")){
                            addGameObject( new Shop(), x, y++);
                        }
                        else if (part.equals("Torch")){
                            addGameObject( new Torch(), x, y++);
                        }
                        else if (part.equals("Spikes")){
                            addGameObject( new Spikes(), x, y++);
                        }
                        else if (part.equals("")) y++;
                    }

                }
                lijnScanner.close();

                x++;
            }
            scanner.close();
            fis.close();
        }

        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the board read failed, so saved stats are applied to whatever board was
        // rebuilt.
        try {

            String ret = convertStreamToString(c.openFileInput(SAVEGAME_DATA));
            Scanner scanner = new Scanner(ret);
            scanner.useDelimiter(",");
            // iterate picks which stat each field restores; any field past the sixth is read and
            // ignored.
            int iterate = 0;
            while(scanner.hasNext()){
                String data = scanner.next();
                switch(iterate) {
                    case 0:
                        HealthModel.getInstance().setHealth(Integer.parseInt(data), null, c);
                        break;
                    // Adds the saved score to the current one, so the result equals the saved
                    // score only when the game starts at zero.
                    case 1:
                        ((MinerGame) getGame()).increaseScore(Integer.parseInt(data));
                        break;
                    // Adds the difference from the current coins, so coins end exactly at the
                    // saved value. For example, current 10 and saved 45 adds 35.
                    case 2:
                        ((MinerGame) getGame()).increaseCoins(Integer.parseInt(data) - ((MinerGame) getGame()).getCoins());
                        break;
                    case 3:
                        // Needs jack from the board part. If it is null this throws, and the catch
                        // below stops the data read, leaving the later fields unapplied.
                        jack.setAmountOfTorches(Integer.parseInt(data));
                        ((MinerGame) getGame()).updateTorchesAmount(Integer.parseInt(data));
                        break;
                    case 4:
                        jack.setAmountOfLadders(Integer.parseInt(data));
                        ((MinerGame) getGame()).updateLadderAmount(Integer.parseInt(data));
                        break;
                    case 5:
                        // The last field still carries the trailing line separator from
                        // convertStreamToString. Float.parseFloat trims whitespace, so it parses
                        // here, where Integer.parseInt would not.
                        activity.setAlphaOfFieldOfView(Float.parseFloat(data));
                        break;

                }
                ++iterate;
            }
            return jack;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jack;
    }



    public void moveObject(GameObject obj, int newX, int newY) {
        int oldX = obj.getPositionX();
        int oldY = obj.getPositionY();
        // Because y grows downward, newY + 1 is the cell under the destination; it must lie inside
        // the column.
        int blockBeneath = newY + 1;
        int currentBlockBeneath = blockBeneath;
        int currentHealth = healthModel.getHealth();

        // STEP 1, remove object from current location
        gameBoard[oldX][oldY] = null;
        // The old cell is cleared before this check, so moving to the object's own cell counts as
        // free. The spike branches rely on that when they call moveObject with the current
        // position.
        if (gameBoard[newX][newY] != null)
            throw new IllegalArgumentException("Destination already contains an object");

        // Falling: count the run of empty cells under the destination. For example, newY 3 with
        // cells 4 and 5 empty and 6 filled gives emptyBlock 2.
        if (gameBoard[newX][currentBlockBeneath] == null) {
            while (gameBoard[newX][currentBlockBeneath] == null) {
                ++emptyBlock;
                ++currentBlockBeneath;
            }
            currentBlockBeneath = blockBeneath;
            Log.d("GameBoard", "emptyBlock: "+ emptyBlock);
            Log.d("GameBoard", "blockBeneath: "+ blockBeneath);
            Log.d("GameBoard", "currentBlockBeneath: "+ currentBlockBeneath);
            // For runs of up to 8 the landing cell is blockBeneath + emptyBlock - 1, the lowest
            // empty cell; in the example a run of 2 lands at 5 and costs 1 health. A run of 1
            // lands at 4 with no damage. Runs of 2 or 3 cost 1, 4 to 6 cost 2, and 7 or more cost
            // 3. Runs longer than 8 still land at newY + 9.
            switch (emptyBlock) {
                case 0:
                case 1:
                    break;
                case 2:
                    currentBlockBeneath = currentBlockBeneath+1;
                    healthModel.setHealth(currentHealth - 1, "Falling", context);
                    break;
                case 3:
                    currentBlockBeneath = currentBlockBeneath+2;
                    healthModel.setHealth(currentHealth - 1, "Falling", context);
                    break;
                case 4:
                    currentBlockBeneath = currentBlockBeneath+3;
                    healthModel.setHealth(currentHealth - 2, "Falling", context);
                    break;
                case 5:
                    currentBlockBeneath = currentBlockBeneath+4;
                    healthModel.setHealth(currentHealth - 2, "Falling", context);
                    break;
                case 6:
                    currentBlockBeneath = currentBlockBeneath+5;
                    healthModel.setHealth(currentHealth - 2, "Falling", context);
                    break;
                case 7:
                    currentBlockBeneath = currentBlockBeneath+6;
                    healthModel.setHealth(currentHealth - 3, "Falling", context);
                    break;
                case 8:
                    currentBlockBeneath = currentBlockBeneath+7;
                    healthModel.setHealth(currentHealth - 3, "Falling", context);
                    break;
                default:
                    currentBlockBeneath = currentBlockBeneath+8;
                    healthModel.setHealth(currentHealth - 3, "Falling", context);
                    break;
            }

            Log.d("GameBoard", "currentBlockBeneath: "+ currentBlockBeneath);
            obj.setPosition(newX, currentBlockBeneath);

            gameBoard[newX][currentBlockBeneath] = obj;

            emptyBlock = 0;

            // Spikes under the landing cell are removed and moveObject is called again from the
            // landing cell, so obj drops into the spike's cell and onward. Health is then set to 1
            // with steel boots or 0 without, replacing any fall damage; obj must be a Jack for the
            // cast.
            if (gameBoard[newX][currentBlockBeneath+1] instanceof Spikes){
                Log.d("GameBoard", "spikes called");
                gameBoard[newX][currentBlockBeneath+1] = null;
                obj.setPosition(newX, currentBlockBeneath);
                moveObject(obj, newX, currentBlockBeneath);
                if(((Jack)obj).hasSteelBoots())
                    healthModel.setHealth(1, "Spikes", context);
                else
                    healthModel.setHealth(0, "Spikes", context);
            }
        }
        // STEP 2, check if there's a spikes block beneath the new location
        else if (gameBoard[newX][blockBeneath] instanceof Spikes){
            Log.d("GameBoard", "spikes called");
            gameBoard[newX][blockBeneath] = null;
            obj.setPosition(newX, blockBeneath);
            moveObject(obj, newX, blockBeneath);
            if(((Jack)obj).hasSteelBoots())
                healthModel.setHealth(1, "Spikes", context);
            else
                healthModel.setHealth(0, "Spikes", context);
        }
        // STEP 3, no spikes, so move the obj
        else {
            obj.setPosition(newX, newY);
            gameBoard[newX][newY] = obj;
        }
        // Order matters: depth darkness is set first, then nearTorch reads it and may lighten it,
        // and only then are observers notified.
        checkDeptFieldOfView(obj);
        nearTorch();
        updateView();
    }

    /**
     * Returns null both for an empty cell and for coordinates off the grid; the latter are logged
     * instead of thrown.
     */
    public GameObject getObject(int x, int y) {
        GameObject obj = null;
        try {
            obj =  gameBoard[x][y];
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("MineDigger", "Out of bound: x: "+ x + " y: " + y);
        } finally {
            return obj;
        }
    }

    /**
     * Observable notifies only after setChanged, so both calls are needed for the view to redraw.
     */
    public void updateView() {
        Log.d(TAG, "Updating game view");
        setChanged();
        notifyObservers();
    }

    public void removeObject(GameObject object) {
        // Jack is not taken off the grid: he is marked dead, health drops to 0 and the game ends.
        if(object instanceof Jack){
            ((Jack)object).setDead(true, "unkown");
            HealthModel.getInstance().setHealth(0, "unkown", context);
            ((MinerGame)getGame()).GameOver();
            Log.d("GameBoard", "JACK DIED");
        }
        else{
            // Other objects are cleared from the cell their stored position names, so that
            // position must match the grid.
            int x = object.getPositionX();
            int y = object.getPositionY();

            gameBoard[x][y] = null;
        }

    }

    /**
     * Sets darkness by Jack's row. Row 6 gives 0.5, each row up to 10 adds 0.1, rows 11 to 20 give
     * 0.95, and each further band of ten rows adds 0.01, up to 0.99 for rows 51 to 500. Rows up to
     * 5 or past 500 give 0.0. Batteries subtract 0.20 for rows 6 to 10 and 0.06 deeper, so row 8
     * with batteries gives 0.5. Non-Jack objects change nothing.
     */
    public void checkDeptFieldOfView(GameObject obj){

        float lightAmount = 0.00f;
        float deepLightAmount = 0.00f;

        if(obj instanceof Jack) {
            if (((Jack) obj).hasBatteries()){
                lightAmount = 0.20f;
                deepLightAmount = 0.06f;
            }

            if (obj.getPositionY() > 5 && obj.getPositionY() < 7) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.5f - lightAmount);
            }
            else if (obj.getPositionY() > 6 && obj.getPositionY() < 8) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.6f - lightAmount);
            }
            else if (obj.getPositionY() > 7 && obj.getPositionY() < 9) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.7f - lightAmount);
            }
            else if (obj.getPositionY() > 8 && obj.getPositionY() < 10) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.8f - lightAmount);
            }
            else if (obj.getPositionY() > 9 && obj.getPositionY() < 11) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.9f - lightAmount);
            }
            else if (obj.getPositionY() > 10 && obj.getPositionY() < 21) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.95f - deepLightAmount);
            }
            else if (obj.getPositionY() > 20 && obj.getPositionY() < 31) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.96f - deepLightAmount);
            }
            else if (obj.getPositionY() > 30 && obj.getPositionY() < 41) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.97f - deepLightAmount);
            }
            else if (obj.getPositionY() > 40 && obj.getPositionY() < 51) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.98f - deepLightAmount);
            }
            else if (obj.getPositionY() > 50 && obj.getPositionY() < 501) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.99f - deepLightAmount);
            } else {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.0f);
            }
        }
    }


    /**
     * Near a torch, the current darkness is mapped down: below 0.9 becomes 0.3, 0.9 up to 0.95
     * becomes 0.8, 0.95 up to 0.97 becomes 0.85, and 0.97 through 1 becomes 0.9, while anything
     * above 1 gives 0.0. moveObject sets depth darkness first, so the mapping starts from the
     * depth value rather than from an earlier torch value. Away from a torch, the depth value is
     * recomputed from the board's Jack.
     */
    public void nearTorch(){
        float currentAlpha = ((MinerGame) getGame()).getAlphaFieldOfView();
        Log.d("GameBoard", "NEARTORCH AANGEROEPEN" + currentAlpha);
        if(((MinerGame) getGame()).checkIfNearTorch()){

            if (currentAlpha < 0.9f) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.3f);
            }
            else if (currentAlpha >= 0.9f && currentAlpha < 0.93f) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.8f);
            }
            else if (currentAlpha >= 0.93f && currentAlpha < 0.95f) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.8f);
            }
            else if (currentAlpha >= 0.95f && currentAlpha < 0.97f) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.85f);
            }
            else if (currentAlpha >= 0.97f && currentAlpha <= 1f) {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.9f);
            } else {
                ((MinerGame) getGame()).setAlphaFieldOfView(0.0f);
            }

        }
        else{
            // The local name shadows the grid field; it refers to the board linked to the game.
            MinerGameBoard gameBoard = (MinerGameBoard) getGame().getGameBoard();
            checkDeptFieldOfView(gameBoard.getJack());
        }

    }

    /**
     * Clears every cell without changing the grid size, leaving the grid ready for readObj to
     * refill.
     */
    public void removeAllObjects() {
        for (int x = 0; x < getWidth(); x++) {
            for (int y = 0; y < getHeight(); y++) {
                gameBoard[x][y] = null;
            }
        }
    }

    // The following methods ensure the bidirectional link between Game and GameBoard
    public Game getGame() {
        return game;
    }

    /**
     * Package-private; Game's constructor calls it so each game's board points back to that game.
     */
    void setGame(Game game) {
        this.game = game;
    }
}
