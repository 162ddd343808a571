package nl.elsavan.speelveld.groep4.models;

import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;

import nl.elsavan.speelveld.groep4.MainActivity;
import nl.elsavan.speelveld.groep4.Objects.Score;
import nl.elsavan.speelveld.groep4.ScoreScreenActivity;

/**
 * Holds the scores from HighScores.txt, one "score,date" line each, kept sorted by Score's own
 * ordering.
 */
public class ScoreModel {
	private static ScoreModel model;
	private ArrayList<Score> scoreList;
	private PrintWriter scoreWriter;
	private ScoreScreenActivity activity;
	private TextView scoreLabel;

	private File scoresFile;

	/**
	 * the scoremodel makes the highscore file if it doesn't exist yet.
	 * 		It walks through every "score,date" line and puts them into the ArrayList scorelist,
	 * 		which is sorted afterwards.
	 */
	private ScoreModel()  {
		scoreList = new ArrayList<>();
		activity = new ScoreScreenActivity();

		// MainActivity.getAppContext() must be available before the first getInstance call.
		scoresFile = new File(MainActivity.getAppContext().getFilesDir(), "HighScores.txt");

		if (!scoresFile.exists()) {
			try {
				scoresFile.createNewFile();
				Log.d("ScoreModel", "created file");
			} catch (IOException e) {
				Log.e("ScoreModel", "Cannot create file");
			}
		}

		try {
			// Append mode keeps earlier scores in the file; autoflush writes each println straight
			// through.
			scoreWriter = new PrintWriter(new FileWriter(scoresFile, true), true);
			Log.d("ScoreModel", "created scanner & writer");

			String[] lineArray;
			Score lineScore;
			BufferedReader scoreReader = new BufferedReader(new InputStreamReader(new FileInputStream(scoresFile)));
			String scoreLine;

			do {
				scoreLine = scoreReader.readLine();
				if (scoreLine != null) {
					// Lines that do not split into exactly two fields are logged and skipped, so a
					// date containing a comma is dropped. A non-numeric score throws
					// NumberFormatException, which the catches below do not handle.
					lineArray = scoreLine.split(",");
					Log.d("ScoreModel", "in while loop");

					if (lineArray.length == 2) {
						lineScore = new Score(Integer.parseInt(lineArray[0]), lineArray[1]);
						scoreList.add(lineScore);

						Log.d("ScoreModel", "Succesfully read line"+ lineScore);
					} else {
						Log.e("ScoreModel", "FAILED TO READ LINE");
					}
				}
			} while (scoreLine != null);
			scoreReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("Score", "Error");
		}

		Log.d("ScoreModel", "SIZE: " + scoreList.size());

		Collections.sort(scoreList);
	}

	public static ScoreModel getInstance() {
		if(model == null) {
			model = new ScoreModel();
		}

		return model;
	}

	/**
	 * Add a score to the score list and highscore file.
	 * 		Scores of 0 are ignored.
	 * @param inputScore
	 */
	public void addScore(Score inputScore) {
		// A score of 0 is neither listed nor written; other scores are appended to the file, so
		// they are loaded again on the next start.
		if(inputScore.getScore() != 0) {
			scoreList.add(inputScore);
			scoreWriter.println(inputScore.getScore() + "," + inputScore.getDate());
			scoreWriter.flush();
			Log.d("ScoreModel", "added score: " + inputScore);
			Collections.sort(scoreList);
		}
	}

	/**
	 * @param index
	 * @return (selection of a) Score
	 * 	Returns the score at the given 1-based position in the sorted list.
	 * 	If there is no score at that position, a new Score with 0 and an empty String is returned.
	 */
	public Score getScore(int index) {

		// The index is 1-based and must be at least 1. With 3 scores, index 3 gives get(2) and
		// index 4 gives Score(0, ""). Index 0 passes this check, but get(-1) then throws.
		if(scoreList.size() >= index) {
			return scoreList.get(index-1);
		} else {
			return new Score(0, "");
		}

	}
}
