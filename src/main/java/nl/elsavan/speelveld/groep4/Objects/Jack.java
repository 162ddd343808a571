/*
 * Holds the player figure's state: a numeric pose index, ladder and torch counts, and flags for
 * steel boots, helmet, pickaxe and batteries. getImageId turns the pose index into an image name,
 * picking one of four name sets by the helmet and boots flags. animateJack and setDead change the
 * index, while Ladder and Rock read and change the counts and flags. The boots and helmet upgrades
 * refresh the shared MinerGameBoard view because they change the image, and setDead also asks the
 * game, cast to MinerGame, to set the score and show the game-over dialog.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.util.Log;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class Jack extends GameObject {
    /**
     * Image names for each pose in each equipment set; getImageId picks one by the pose index and
     * the flags.
     */
    public static final String JACK_LEFT = "jack_left";
    public static final String JACK_LEFT_ANIM = "jack_left_anim";
    public static final String JACK_RIGHT = "jack_right";
    public static final String JACK_RIGHT_ANIM = "jack_right_anim";
    public static final String JACK_GRASS_LEFT = "jack_grass_left";
    public static final String JACK_GRASS_RIGHT = "jack_grass_right";
    public static final String JACK_RIGHT_BOOTS = "jack_right_boots";
    public static final String JACK_LEFT_BOOTS = "jack_left_boots";
    public static final String JACK_LEFT_BOOTS_ANIM = "jack_left_boots_anim";
    public static final String JACK_RIGHT_BOOTS_ANIM = "jack_right_boots_anim";
    public static final String JACK_LEFT_BOOTS_HELMET = "jack_left_boots_helmet";
    public static final String JACK_RIGHT_BOOTS_HELMET = "jack_right_boots_helmet";
    public static final String JACK_LEFT_BOOTS_HELMET_ANIM = "jack_left_boots_helmet_anim";
    public static final String JACK_RIGHT_BOOTS_HELMET_ANIM = "jack_right_boots_helmet_anim";
    public static final String JACK_GRASS_LEFT_BOOTS = "jack_grass_left_boots";
    public static final String JACK_GRASS_RIGHT_BOOTS = "jack_grass_right_boots";
    public static final String JACK_GRASS_LEFT_BOOTS_HELMET = "jack_grass_left_boots_helmet";
    public static final String JACK_GRASS_RIGHT_BOOTS_HELMET = "jack_grass_right_boots_helmet";
    public static final String JACK_RIGHT_HELMET = "jack_right_helmet";
    public static final String JACK_LEFT_HELMET = "jack_left_helmet";
    public static final String JACK_LEFT_HELMET_ANIM = "jack_left_helmet_anim";
    public static final String JACK_RIGHT_HELMET_ANIM = "jack_right_helmet_anim";
    public static final String JACK_GRASS_LEFT_HELMET = "jack_grass_left_helmet";
    public static final String JACK_GRASS_RIGHT_HELMET = "jack_grass_right_helmet";
    private boolean minerDead;
    public static final String DEAD_BY_SPIKES_IMAGE = "deadspikesjack";
    public static final String DEAD_BY_FALLING_IMAGE = "deadfallingjack";
    public static final String DEAD_BY_ROCK_IMAGE = "deadrockjack";
    /**
     * Pose index read by getImageId: 1 and 2 are the left standing and animated frames, 3 and 4
     * the right ones, 5 and 9 the left and right grass poses, and 6 to 8 the spike, falling and
     * rock death images; it starts at 2, the animated left frame.
     */
    private int imageId = 2;
    /**
     * Starts at 3; Ladder.onTouched raises it by one for each ladder picked up.
     */
    private int amountOfLadders = 3;
    private int amountOfTorches = 1;
    private int health = 3;
    /**
     * Equipment flags start off; only boots and helmet change the image, while the pickaxe is read
     * by Rock.mining.
     */
    private boolean steelBoots = false;
    private boolean steelPickaxe = false;
    private boolean steelHelmet = false;
    private boolean batteries = false;

    /**
     * Takes the pose index, not a name, and only forwards it to setImages.
     */
    public void setImageId(int imageId) {
        this.setImages(imageId);
    }

    public String toString(){
        return "Jack";
    }

    /**
     * The branches are tested in order, so boots plus helmet wins over either alone, and the
     * pickaxe and batteries never affect the name. Indices 6 to 8 give the same death image in
     * every set, and an index outside 1 to 9 returns null. Example: helmet only with index 4 gives
     * "jack_right_helmet_anim".
     */
    public String getImageId() {
        String image = null;
        if(steelBoots && steelHelmet) {
            switch (this.getImages()) {
                case 1:
                    image = JACK_LEFT_BOOTS_HELMET;
                    break;
                case 2:
                    image = JACK_LEFT_BOOTS_HELMET_ANIM;
                    break;
                case 3:
                    image = JACK_RIGHT_BOOTS_HELMET;
                    break;
                case 4:
                    image = JACK_RIGHT_BOOTS_HELMET_ANIM;
                    break;
                case 5:
                    image = JACK_GRASS_LEFT_BOOTS_HELMET;
                    break;
                case 6:
                    image = DEAD_BY_SPIKES_IMAGE;
                    break;
                case 7:
                    image = DEAD_BY_FALLING_IMAGE;
                    break;
                case 8:
                    image = DEAD_BY_ROCK_IMAGE;
                    break;
                case 9:
                    image = JACK_GRASS_RIGHT_BOOTS_HELMET;
                    break;
            }
        }else if(steelHelmet) {
            switch (this.getImages()) {
                case 1:
                    image = JACK_LEFT_HELMET;
                    break;
                case 2:
                    image = JACK_LEFT_HELMET_ANIM;
                    break;
                case 3:
                    image = JACK_RIGHT_HELMET;
                    break;
                case 4:
                    image = JACK_RIGHT_HELMET_ANIM;
                    break;
                case 5:
                    image = JACK_GRASS_LEFT_HELMET;
                    break;
                case 6:
                    image = DEAD_BY_SPIKES_IMAGE;
                    break;
                case 7:
                    image = DEAD_BY_FALLING_IMAGE;
                    break;
                case 8:
                    image = DEAD_BY_ROCK_IMAGE;
                    break;
                case 9:
                    image = JACK_GRASS_RIGHT_HELMET;
                    break;
            }
        }else if(steelBoots) {
            switch (this.getImages()) {
                case 1:
                    image = JACK_LEFT_BOOTS;
                    break;
                case 2:
                    image = JACK_LEFT_BOOTS_ANIM;
                    break;
                case 3:
                    image = JACK_RIGHT_BOOTS;
                    break;
                case 4:
                    image = JACK_RIGHT_BOOTS_ANIM;
                    break;
                case 5:
                    image = JACK_GRASS_LEFT_BOOTS;
                    break;
                case 6:
                    image = DEAD_BY_SPIKES_IMAGE;
                    break;
                case 7:
                    image = DEAD_BY_FALLING_IMAGE;
                    break;
                case 8:
                    image = DEAD_BY_ROCK_IMAGE;
                    break;
                case 9:
                    image = JACK_GRASS_RIGHT_BOOTS;
                    break;
            }
        }else {
            switch (this.getImages()) {
                case 1:
                    image = JACK_LEFT;
                    break;
                case 2:
                    image = JACK_LEFT_ANIM;
                    break;
                case 3:
                    image = JACK_RIGHT;
                    break;
                case 4:
                    image = JACK_RIGHT_ANIM;
                    break;
                case 5:
                    image = JACK_GRASS_LEFT;
                    break;
                case 6:
                    image = DEAD_BY_SPIKES_IMAGE;
                    break;
                case 7:
                    image = DEAD_BY_FALLING_IMAGE;
                    break;
                case 8:
                    image = DEAD_BY_ROCK_IMAGE;
                    break;
                case 9:
                    image = JACK_GRASS_RIGHT;
                    break;
            }
        }
        // Logs each lookup, including a null result.
        Log.d("CoolGame", "IMAGE: " +image);
        return image;
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        // Adds nothing beyond a log line to the base handling.
        super.onTouched(gameBoard);
        Log.d("CoolGame", "TOUCHED MINER");

    }

    public int getImages() {
        return imageId;
    }

    public void setImages(int images) {
        this.imageId = images;
    }

    /**
     * The cause is compared exactly, so "Falling", "Spikes" and "Rock" select poses 7, 6 and 8,
     * and any other text falls back to 7. minerDead is stored before the comparison, so a null
     * cause throws after setting it but before the score and dialog calls. Both game calls go
     * through the shared board instance, whose game must be a MinerGame or the cast fails.
     */
    public void setDead(boolean minerDead, String causeOfDeath){
        this.minerDead = minerDead;
        if(causeOfDeath.equals("Falling")){
            this.setImageId(7);
        }
        else if(causeOfDeath.equals("Spikes")){
            this.setImageId(6);
        }
        else if(causeOfDeath.equals("Rock")){
            this.setImageId(8);
        }else{
            this.setImageId(7);
        }
        ((MinerGame)MinerGameBoard.getInstance().getGame()).setScore();
        ((MinerGame)MinerGameBoard.getInstance().getGame()).showGameOverDialog();
        Log.d("JACK", "SETDEAD");
    }

    public int getAmountOfLadders(){
        Log.d("Jack", "AMOUNT OF LADDERS OPGEHAALD");
        return this.amountOfLadders;
    }

    public int getAmountOfTorches(){
        Log.d("Jack", "AMOUNT OF TORCHES OPGEHAALD");
        return this.amountOfTorches;
    }

    /**
     * Stores any value, negatives included, without checks, and logs it; the getters above also
     * log every read.
     */
    public void setAmountOfLadders(int amountLadder){
        this.amountOfLadders = amountLadder;
        Log.d("Jack", "AMOUNT OF LADDERS GESET NAAR: "+ amountLadder);
    }

    public void setAmountOfTorches(int amountTorch){
        this.amountOfTorches = amountTorch;
        Log.d("Jack", "AMOUNT OF TORCHES GESET NAAR: "+ amountTorch);
    }

    /**
     * Unlike boots and helmet, no view refresh follows, since the pickaxe does not change
     * getImageId.
     */
    public void upgradePickaxe(){
        steelPickaxe = true;
    }

    public boolean hasSteelPickaxe(){
        return steelPickaxe;
    }

    /**
     * Refreshes the shared board view at once so the boots image set replaces the current one.
     */
    public void upgradeBoots(){
        this.steelBoots = true;
        MinerGameBoard.getInstance().updateView();
    }

    public boolean hasSteelBoots(){
        return this.steelBoots;
    }

    public void upgradeHelmet(){
        this.steelHelmet = true;
        MinerGameBoard.getInstance().updateView();
    }

    public boolean hasSteelHelmet(){
        return this.steelHelmet;
    }

    /**
     * Switches between the standing frame (true) and the animated frame (false) of the current
     * facing. Index 1 or 2 stays in the left pair, and every other index, including the grass and
     * death indices 5 to 9, moves to the right pair. Example: index 9 with false becomes 4.
     */
    public void animateJack(boolean switchImages){
        switch (imageId){
            case 1:
            case 2:{
                if(switchImages){
                    imageId = 1;
                }else{
                    imageId = 2;
                }
                break;
            }
            default:{
                if(switchImages){
                    imageId = 3;
                }else{
                    imageId = 4;
                }
                break;
            }
        }
    }

    public boolean hasBatteries(){
        return batteries;
    }

    /**
     * Nothing in this class reads the flag, and it does not affect getImageId.
     */
    public void setBatteries(boolean batteries){
        this.batteries = batteries;
    }
}
