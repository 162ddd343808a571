/*
 * Runs the mining game screen. onCreate wires the layout views, builds a MinerGame, and sets up
 * the ladder, torch, inventory and new-game buttons and a game-over dialog. The "saved" extra
 * decides whether the game is loaded or started fresh. The game then drives the screen through the
 * public update and show methods, which refresh the labels and copy each value into the my*
 * fields. onBackPressed hands those copies to the board's writeData, so the save is only as
 * current as the last update calls. The torch and ladder flags are flipped by their buttons and
 * read back through isTorchEnabled and isLadderEnabled.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import nl.elsavan.act.playground.view.MinerGameBoardView;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.game.MinerGame;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;

public class GameActivity extends Activity {
    private MinerGameBoardView gameView;
    private TextView scoreLabel;
    private Button invButton;
    private TextView coinsTextView;
    private TextView ladderAmountView;
    private ImageView fieldOfView;
    private TextView torchAmountTextView;

    /**
     * Built once in onCreate and shown by showGameOverDialog. It cannot be cancelled, so the
     * player must pick one of its two buttons.
     */
    private AlertDialog.Builder gameOverDialog;
    private int currentCoins;

    /**
     * Selection state of the torch and ladder buttons. Each click flips its flag and swaps the
     * button image to match.
     */
    private boolean torchEnabled = false;
    private boolean ladderEnabled = false;

    private ImageButton torchBtn;
    private ImageButton ladderBtn;

    /**
     * Static so that getAppContext can return the application context from a static call. It is
     * set at the start of onCreate, before super.onCreate runs.
     */
    private static Context sCONTEXT;

    /**
     * Copies of the last values pushed through the update methods. They stay 0 until the matching
     * update runs, and they are the values saved in onBackPressed.
     */
    private int myCoins;
    private int myScore;
    private int myLadders;
    private int myTorches;
    private float myAlpha;

    private MinerGame game;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sCONTEXT = getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ActionBar actionBar = getActionBar();
        actionBar.hide();

        gameView = (MinerGameBoardView) findViewById(R.id.game);
        scoreLabel = (TextView) findViewById(R.id.scoreTextView);
        ladderAmountView = (TextView) findViewById(R.id.ladderAmountView);
        torchAmountTextView = (TextView) findViewById(R.id.torchAmountTextView);
        coinsTextView = (TextView) findViewById(R.id.coinsTextView);
        fieldOfView = (ImageView) findViewById(R.id.fieldOfView);

        Intent intent = getIntent();

        // A "saved" extra of "true" makes MinerGame load the stored game, and any other value
        // starts a new one. MainActivity's startGame always supplies this extra.
        if (intent.getStringExtra("saved").equals("true")) {
           game = new MinerGame(this, true);
        } else {
           game = new MinerGame(this, false);
        }

        // MainActivity sends "true" here when its window had hidden the navigation bar, so "true"
        // selects the overlay drawable for a screen without navigation.
        if (intent.getStringExtra("screenWithNav").equals("true")) {
            fieldOfView.setBackgroundResource(R.drawable.fieldofviewwithoutnav);
        } else {
            fieldOfView.setBackgroundResource(R.drawable.fieldofview);
        }

        gameOverDialog = new AlertDialog.Builder(this);
        gameOverDialog.setCancelable(false);
        gameOverDialog.setMessage("Game over! Start a new game or go back to the main menu.");
        gameOverDialog.setNegativeButton("New Game", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((MinerGame) MinerGameBoard.getInstance().getGame()).initNewGame(false, false);
            }
        });

        gameOverDialog.setPositiveButton("Back to menu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaves the game screen through finish, which does not go through onBackPressed,
                // so no save data is written on this path.
                finish();
            }
        });

        registerNewGameButton();

        Toast.makeText(getApplicationContext(), "Good luck! Don't forget to buy ladders!", Toast.LENGTH_LONG).show();

        ladderBtn = (ImageButton) findViewById(R.id.ladderBtn);
        ladderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ladderEnabled) {
                    ladderEnabled = false;
                    ladderBtn.setImageResource(R.drawable.btn_ladder);
                } else {
                    ladderEnabled = true;
                    ladderBtn.setImageResource(R.drawable.btn_ladder_selected);
                }
            }
        });

        torchBtn = (ImageButton) findViewById(R.id.fakkelBtn);
        torchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (torchEnabled) {
                    torchEnabled = false;
                    torchBtn.setImageResource(R.drawable.btn_fakkel);
                } else {
                    torchEnabled = true;
                    torchBtn.setImageResource(R.drawable.btn_fakkel_selected);
                }
            }
        });

        invButton = (Button) findViewById(R.id.invButton);
        invButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInvActivity();
            }
        });

    }

    public void updateJack(Jack jack){
        gameView.updateOffset(jack);
    }

    public boolean checkNearTorch(){
        return gameView.nearTorch();
    }

    @Override
    public void onBackPressed() {
        // The save runs before super.onBackPressed closes the activity. It stores the my* copies,
        // not values read back from the game.
        game.getTheGameBoard().writeData(getApplicationContext(),getMyCoins(), getMyScore(), getMyTorches(), getMyLadders(), getMyAlpha());
        super.onBackPressed();
    }


    public static Context getAppContext() {
        return sCONTEXT;
    }


    /**
     * Each update method stores its value before setting the label, which keeps the saved copy and
     * the display in step.
     */
    public void updateScoreLabel(int newScore) {
        myScore = newScore;
        scoreLabel.setText("Score: " + newScore);
    }

    public void setAlphaOfFieldOfView(float alpha){
        myAlpha = alpha;
        Log.d("AAAAAA", "Set float" + alpha);
        fieldOfView.setAlpha(alpha);
    }

    /**
     * Reads the view itself. Before setAlphaOfFieldOfView runs, this returns the view's default
     * alpha of 1 rather than myAlpha's 0.
     */
    public float getAlphaFieldOfView() {
        return fieldOfView.getAlpha();
    }

    public void updateCoinsTextView(int newCoins) {
         myCoins = newCoins;
        // currentCoins holds the same value as myCoins, and it is the one startShopActivity passes
        // to the shop.
        this.currentCoins = newCoins;
        coinsTextView.setText("Coins: " + newCoins);
    }

    public void updateLadderAmountView(int amount) {
        myLadders = amount;
        ladderAmountView.setText("Amount: " + amount);
    }

    public void updateTorchesAmountView(int amount) {
        myTorches = amount;
        torchAmountTextView.setText("Amount: " + amount);
    }

    public MinerGameBoardView getGameBoardView() {
        return gameView;
    }

    private void registerNewGameButton() {
        Button button = (Button) findViewById(R.id.newGameButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game.initNewGame(false, false);
            }
        });
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public boolean isLadderEnabled() {
        return ladderEnabled;
    }

    /**
     * Both flags take the given value, while the images are always set back to the unselected
     * drawables.
     */
    public void setButtonsEnabled(boolean enabled) {
        ladderEnabled = enabled;
        torchEnabled = enabled;

        torchBtn.setImageResource(R.drawable.torchbuttondeselected);
        ladderBtn.setImageResource(R.drawable.btn_ladder);
    }


    public void startShopActivity() {
        // The "Coins" extra carries the latest count pushed by updateCoinsTextView, or 0 if none
        // has been pushed yet.
        Intent intent = new Intent(this, ShopScreenActivity.class);
        intent.putExtra("Coins", currentCoins);
        startActivity(intent);
    }

    public void startInvActivity() {
        // Opened without extras, so InventoryActivity treats this visit as not coming from the
        // shop and only shows a hint when an item is tapped.
        Intent intent = new Intent(this, InventoryActivity.class);
        startActivity(intent);
    }

    public void showGameOverText() {
        Toast.makeText(getApplicationContext(), "Game over!", Toast.LENGTH_LONG).show();
    }

    public void showCannotMineThisText() {
        Toast.makeText(getApplicationContext(), "You cannot mine this ore, buy a better pickaxe at the shop! ", 500).show();
    }

    public void showGameOverDialog() {
        gameOverDialog.show();
    }

    public void showOutOfLaddersText() {
        Toast.makeText(getApplicationContext(), "You're out of ladders! ", 500).show();
    }

    public int getMyScore() {
        return myScore;
    }

    public int getMyCoins() {
        return myCoins;
    }

    public int getMyLadders() {
        return myLadders;
    }

    public int getMyTorches() {
        return myTorches;
    }

    public float getMyAlpha(){
        return myAlpha;
    }


}
