/*
 * Shows the top five scores from the shared score model on a landscape screen with the action bar
 * hidden, and closes itself when the back button is pressed.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import nl.elsavan.speelveld.groep4.models.ScoreModel;

public class ScoreScreenActivity extends Activity {
	private TextView scoreViewTop1;
	private TextView scoreViewTop2;
	private TextView scoreViewTop3;
	private TextView scoreViewTop4;
	private TextView scoreViewTop5;
	private Button backScoreButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_screen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		scoreViewTop1 = (TextView) findViewById(R.id.scoreViewTop1);
		scoreViewTop2 = (TextView) findViewById(R.id.scoreViewTop2);
		scoreViewTop3 = (TextView) findViewById(R.id.scoreViewTop3);
		scoreViewTop4 = (TextView) findViewById(R.id.scoreViewTop4);
		scoreViewTop5 = (TextView) findViewById(R.id.scoreViewTop5);
		backScoreButton = (Button) findViewById(R.id.backScoreButton);
		// Ranks 1 to 5 are passed to getScore and the rank prefix is added here, so each label
		// reads "N. " followed by whatever the model returns for that rank.
		scoreViewTop1.setText("1. " +ScoreModel.getInstance().getScore(1));
		scoreViewTop2.setText("2. " +ScoreModel.getInstance().getScore(2));
		scoreViewTop3.setText("3. " +ScoreModel.getInstance().getScore(3));
		scoreViewTop4.setText("4. " +ScoreModel.getInstance().getScore(4));
		scoreViewTop5.setText("5. " +ScoreModel.getInstance().getScore(5));
		backScoreButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// finish() returns to whichever activity started this screen; no result is set.
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.score_screen, menu);
		// Returning true keeps the menu inflated from score_screen, though with the action bar
		// hidden its items have nowhere to appear there.
		return true;
	}

}
