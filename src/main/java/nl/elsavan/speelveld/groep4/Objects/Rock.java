/*
 * Minable block whose BlockTypes value fixes its score, the hits it needs and its image. A touch
 * from Jack in one of the four neighbouring cells runs mining, which counts hits in
 * tempBlockStrenght and calls destroyBlock once the count reaches zero. destroyBlock removes the
 * block, adds its score, lets a "Rock" block directly above fall into the gap or onto Jack, and
 * moves Jack into the gap when his Y is one less. mining relies on jack, which onTouched sets
 * first.
 */
package nl.elsavan.speelveld.groep4.Objects;

import android.content.Context;
import android.util.Log;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.GameActivity;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;
import nl.elsavan.speelveld.groep4.models.HealthModel;
import nl.elsavan.speelveld.groep4.models.ItemModel;

public class Rock extends GameObject {
    public static final String HARDSTONE_IMAGE = "Hard stone";
    public static final String ROCK_IMAGE = "Rock";
    public static final String STONE_IMAGE = "Stone";
    public static final String GOLD_IMAGE = "Gold";
    public static final String RUBY_IMAGE = "Ruby";
    public static final String SAPPHIRE_IMAGE = "Sapphire";
    public static final String DIAMOND_IMAGE = "Diamond";
    public static final String AMBER_IMAGE = "Amber";
    public static final String COAL_IMAGE = "Coal";
    public static final String IRON_IMAGE = "Iron";
    public static final String DIRT_IMAGE = "Dirt";
    public static final String STONE2_IMAGE = "Stone2";
    public static final String DIRT1_IMAGE = "Dirt1";
    Jack jack;

    /**
     * Hits left, with -1 meaning not started: the first hit loads the type's strength and each
     * later hit lowers it by one, so a type of strength s breaks on hit s + 2. Example: Stone (3)
     * goes -1, 3, 2, 1, 0 and breaks on the fifth touch.
     */
    private int tempBlockStrenght = -1;

    private BlockTypes blockType = null;
    private Context context;

    public Rock(){
        this.blockType = BlockTypes.Dirt;
        context = GameActivity.getAppContext();
    }

    public Rock(BlockTypes blockType){
        this.blockType = blockType;
        context = GameActivity.getAppContext();
    }

    /**
     * Takes a block's image name, as toString saves it; a name that no block has becomes Rock. A
     * null name throws.
     */
    public Rock(String blockType){
        if(blockType.equals("Dirt")){
            this.blockType = BlockTypes.Dirt;
        }else if(blockType.equals("Stone")){
            this.blockType = BlockTypes.Stone;
        }else if(blockType.equals("Stone2")){
            this.blockType = BlockTypes.Stone2;
        }else if(blockType.equals("Coal")){
            this.blockType = BlockTypes.Coal;
        }else if(blockType.equals("Iron")){
            this.blockType = BlockTypes.Iron;
        }else{
            this.blockType = BlockTypes.Rock;
            // Tries each type's image name in turn, so "Gold" or "Hard stone" map to their types;
            // since the names differ, at most one matches.
            for (BlockTypes type : BlockTypes.values()) {
                if (new Rock(type).getImageId().equals(blockType)) this.blockType = type;
            }
        }
        this.context = GameActivity.getAppContext();
    }

    public enum BlockTypes {
        /**
         * Arguments are score value, strength and image index. A strength of -1 (Rock, Stone2)
         * makes mining ignore the block, and each image index from 1 to 12 is used once.
         */
        Dirt(1, 1, 1), Stone(2, 3, 2), Coal(5, 5, 3), Iron(10, 5, 4), Rock(0, -1, 5), Stone2(0, -1, 6),
            Gold(10, 7, 7), Ruby(20, 7, 8), Diamond(30, 9, 9), Amber(20, 7, 10), Sapphire(50, 7, 11), HardStone(0, 9, 12);

        private int scoreValue = 0;
        private int strenght = 0;
        private int image = 0;

        BlockTypes(int scoreValue, int strenght, int image) {
            this.scoreValue = scoreValue;
            this.strenght = strenght;
            this.image = image;
        }
    }

    public String toString(){
        return "Rock:"+this.getImageId();
    }

    public String getImageId() {
        String image = null;
        switch (blockType.image){
            case 1:
                image = DIRT_IMAGE;
                break;
            case 2:
                image = STONE_IMAGE;
                break;
            case 3:
                image = COAL_IMAGE;
                break;
            case 4:
                image = IRON_IMAGE;
                break;
            case 5:
                image = ROCK_IMAGE;
                break;
            case 6:
                image = STONE2_IMAGE;
                break;
            case 7:
                image = GOLD_IMAGE;
                break;
            case 8:
                image = RUBY_IMAGE;
                break;
            case 9:
                image = DIAMOND_IMAGE;
                break;
            case 10:
                image = AMBER_IMAGE;
                break;
            case 11:
                image = SAPPHIRE_IMAGE;
                break;
            case 12:
                image = HARDSTONE_IMAGE;
                break;
        }
        return image;
    }

    @Override
    public void onTouched(GameBoard gameBoard) {
        jack = ((MinerGameBoard)gameBoard).getJack();
        Log.d("CoolGame", "TOUCHED ROCK");
        // Only one of the four neighbour tests can hold at a time, so a touch counts as one hit.
        if(this.getPositionX() == jack.getPositionX() && this.getPositionY()+1 == jack.getPositionY()){
            mining(gameBoard, blockType);
        }
        if(this.getPositionX() == jack.getPositionX() && this.getPositionY()-1 == jack.getPositionY()){
            mining(gameBoard, blockType);
        }
        if(this.getPositionX()+1 == jack.getPositionX() && this.getPositionY() == jack.getPositionY()){
            mining(gameBoard, blockType);
        }
        if(this.getPositionX()-1 == jack.getPositionX() && this.getPositionY() == jack.getPositionY()){
            mining(gameBoard, blockType);
        }
        ((MinerGame)gameBoard.getGame()).centerJack(jack);
        MinerGameBoard.getInstance().updateView();
        gameBoard.updateView();
    }

    public void mining(GameBoard gameBoard, BlockTypes blockType){
        if(blockType.strenght > 0) {
            // The first hit always passes because the counter is still -1. After it, a counter of
            // 7 or more (Gold, Diamond, HardStone) needs the steel pickaxe, or the game shows its
            // cannot-mine text. Example: Diamond without the pickaxe loads 9 on the first touch
            // and is refused from then on.
            if (tempBlockStrenght < 7 || jack.hasSteelPickaxe()) {
                for (int i = 10; i > 0; i--) {
                    // The frame depends only on whether the counter is even (-1 % 2 is -1 in Java,
                    // so the first hit passes false), and all ten calls use the same flag.
                    jack.animateJack(tempBlockStrenght % 2 == 0);
                }
                if (tempBlockStrenght == 0) {
                    destroyBlock(gameBoard);
                    ItemModel.getInstance().addItem(blockType);
                    tempBlockStrenght = -1;
                } else {
                    if (tempBlockStrenght == -1) {
                        tempBlockStrenght = this.blockType.strenght;
                    } else {
                        tempBlockStrenght--;
                    }
                }
            } else {
                ((MinerGame)gameBoard.getGame()).showCannotMineThisText();
            }
        }
    }

    public void destroyBlock(GameBoard gameBoard){
        jack = ((MinerGameBoard)gameBoard).getJack();
        int thisX = this.getPositionX();
        int thisY = this.getPositionY();
        Log.d("CoolGame", "THIS X = "+thisX);
        Log.d("CoolGame", "THIS Y = "+thisY);
        Log.d("CoolGame", "JACK POSITION: "+jack.getPositionY());
        gameBoard.removeObject(this);
        ((MinerGame)gameBoard.getGame()).increaseScore(this.blockType.scoreValue);
        GameObject objectAbove = gameBoard.getObject(thisX, thisY-1);
        if(objectAbove != null) {
            // Compared by reference: the literal and ROCK_IMAGE are the same interned constant, so
            // a block of type Rock matches.
            if (objectAbove.getImageId() == "Rock") {
                // With Jack directly under the gap, the falling block is removed and
                // HealthModel.setHealth gets 1 and "Rock" if he has the steel helmet, otherwise he
                // dies; in any other case the block drops one cell into the gap.
                if (jack.getPositionY() - 1 == thisY && jack.getPositionX() == thisX) {
                    gameBoard.removeObject(objectAbove);
                    if (jack.hasSteelHelmet()) {
                        HealthModel.getInstance().setHealth(1, "Rock", context);
                    } else {
                        jack.setDead(true, "Rock");
                    }
                } else {
                    gameBoard.moveObject(objectAbove, thisX, thisY);
                }
                gameBoard.updateView();
            }
        }
        // Only Jack's row is checked, so he moves into the gap whenever his Y plus one equals the
        // block's Y, whichever column he is in.
        if(jack.getPositionY()+1 == thisY){
            gameBoard.moveObject(jack, thisX, thisY);
        }
    }

 }
