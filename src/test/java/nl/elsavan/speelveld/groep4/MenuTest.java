/*
 * Checks the main menu and the two screens it opens. The menu shows its four buttons, and Load
 * stays disabled without a save. The instructions page through four asset texts in a loop. The
 * high scores read a score file, and each screen's back button finishes it.
 */
package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MenuTest extends Play {

    @Test
    public void menuOffersItsFourButtonsAndLoadWaitsForASave() {
        openMenu();
        assertEquals("Start", text(menu, R.id.startBtn));
        assertEquals("Instructions", text(menu, R.id.instrBtn));
        assertEquals("High scores", text(menu, R.id.highScoresBtn));
        Button load = (Button) menu.findViewById(R.id.btnLoad);
        assertEquals("Load", load.getText().toString());
        // Load stays disabled while there is no save.
        assertFalse(load.isEnabled());
        play(R.id.startBtn);
        assertEquals("Score: 0", text(game, R.id.scoreTextView));
    }

    @Test
    public void instructionsShowFourPagesThatWrapAround() throws Exception {
        openMenu();
        menu.findViewById(R.id.instrBtn).performClick();
        InstructionsActivity instructions = next(menu, InstructionsActivity.class);
        // Each page is read from an asset file and shown between a leading newline and a page
        // counter.
        String page1 = new String(Files.readAllBytes(new File("src/main/assets/explanationText1").toPath()));
        assertEquals("\n" + page1 + "\n1 out of 4 pages.", text(instructions, R.id.explanationTextView));

        // Left from page 1 wraps to page 4, and right from page 4 wraps back to page 1.
        instructions.findViewById(R.id.leftInstructionButton).performClick();
        String page4 = new String(Files.readAllBytes(new File("src/main/assets/explanationText4").toPath()));
        assertEquals("\n" + page4 + "\n4 out of 4 pages.", text(instructions, R.id.explanationTextView));
        instructions.findViewById(R.id.rightInstructionButton).performClick();
        assertTrue(text(instructions, R.id.explanationTextView).endsWith("\n1 out of 4 pages."));
        instructions.findViewById(R.id.rightInstructionButton).performClick();
        assertTrue(text(instructions, R.id.explanationTextView).endsWith("\n2 out of 4 pages."));

        instructions.findViewById(R.id.backInstructionButton).performClick();
        assertTrue(instructions.isFinishing());
    }

    @Test
    public void highScoresShowTheTopFiveHighestFirst() throws Exception {
        openMenu();
        // Written after the menu opens, since it needs the activity's files directory; each line
        // holds a score and a date split by a comma.
        Files.write(new File(menu.getFilesDir(), "HighScores.txt").toPath(),
                "30,1.2.2026\n120,5.2.2026\nnot a score\n75,9.2.2026\n".getBytes());
        menu.findViewById(R.id.highScoresBtn).performClick();
        ScoreScreenActivity scores = next(menu, ScoreScreenActivity.class);
        // Sorted highest first. The line that is not a score is left out, and the two slots
        // without a score show 0 and no date.
        assertEquals("1.    120       5.2.2026", text(scores, R.id.scoreViewTop1));
        assertEquals("2.    75       9.2.2026", text(scores, R.id.scoreViewTop2));
        assertEquals("3.    30       1.2.2026", text(scores, R.id.scoreViewTop3));
        assertEquals("4.    0       ", text(scores, R.id.scoreViewTop4));
        assertEquals("5.    0       ", text(scores, R.id.scoreViewTop5));
        scores.findViewById(R.id.backScoreButton).performClick();
        assertTrue(scores.isFinishing());
    }
}
