/*
 * Runs the landscape, full-screen main menu, whose buttons open the instructions, the high scores
 * or GameActivity. Start and Load differ only in the "saved" extra they send, and both also pass
 * whether the navigation bar was found hidden. Load is enabled only while a save file exists. The
 * application context is kept in a static field for getAppContext.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;

import nl.elsavan.act.playground.model.GameBoard;

/*
*
*   MAIN ACTIVITY
*/

public class MainActivity extends Activity {

    private static Context context;
    private boolean screenWithoutNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.screenWithoutNav = false;
        // Compares the visibility flags for equality, so this is true only when hiding the
        // navigation bar is the sole flag set.
        if (this.getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
            this.screenWithoutNav = true;
        }

        // Stored statically so getAppContext can return it without an activity instance.
        MainActivity.context = getApplicationContext();

        // Instantiate instructionsbutton and setup listener.
        Button instructionsButton = (Button)findViewById(R.id.instrBtn);
        instructionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstructions();
            }
        });

        // Instantiate startbutton and setup listener.
        Button startButton = (Button)findViewById(R.id.startBtn);
        ActionBar actionBar = getActionBar();
        actionBar.hide();

       startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(1,false);
            }
        });

        Button loadButton = (Button) findViewById(R.id.btnLoad);
        loadButton.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View view) {
                startGame(1,true);
            }
        });

        Button highScoresBtn = (Button)findViewById(R.id.highScoresBtn);
        highScoresBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openHighScores();
            }
        });
    }
    /**
     * Load is enabled while the save that GameBoard.writeData writes exists, checked each time the
     * menu shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the player returns from GameActivity, so a save written by its
        // back press enables Load straight away.
        findViewById(R.id.btnLoad).setEnabled(new File(getFilesDir(), GameBoard.SAVEGAME_DATA).exists());
    }

    int difficulty =0;
    public void startGame(int difficulty, boolean loading) {
        Intent intent = new Intent(this, GameActivity.class);
        // GameActivity compares both extras with "true", so they are sent as the strings "true"
        // and "false" rather than as booleans.
        intent.putExtra("saved", loading ? "true" : "false");
        // The "screenWithNav" extra carries screenWithoutNav's value unchanged, so "true" means
        // the navigation bar was hidden when the menu was created.
        intent.putExtra("screenWithNav", this.screenWithoutNav ? "true" : "false");
        startActivity(intent);
    }

    public void openInstructions() {
        Intent startInstructions = new Intent(this, InstructionsActivity.class);
        startActivity(startInstructions);
    }

    public void openHighScores() {
        Intent intentScore = new Intent(this, ScoreScreenActivity.class);
        startActivity(intentScore);
    }

    public static Context getAppContext() {
        return MainActivity.context;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }




}
