/*
 * Shows a four-page help screen in landscape only. updateBody reads each page's text from an asset
 * file, updateExplanation adds a page footer, and updateExplanationImage sets the page's picture.
 * The left and right buttons step pageNumber, wrapping at both ends, and then rerun those three
 * steps. The back button and the system back key close the screen.
 */
package nl.elsavan.speelveld.groep4;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class InstructionsActivity extends Activity {

    private TextView explanation;
    private Button leftBtn;
    private Button rightBtn;
    private Button backBtn;
    private ImageView explanationPicture;

    /**
     * Current page, counted from 1. totalPages caps it at 4, matching the four asset files and
     * pictures that the switches handle.
     */
    private int pageNumber = 1;
    private int totalPages = 4;

    private String explanationBody = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActionBar actionbar = getActionBar();
        actionbar.hide();
        explanation = (TextView)findViewById(R.id.explanationTextView);
        leftBtn = (Button)findViewById(R.id.leftInstructionButton);
        rightBtn = (Button)findViewById(R.id.rightInstructionButton);
        backBtn = (Button)findViewById(R.id.backInstructionButton);
        explanationPicture = (ImageView) findViewById(R.id.explanationView);
        explanationBody = updateBody(pageNumber, totalPages);
        updateExplanation(explanationBody, pageNumber, totalPages);
        updateExplanationImage(pageNumber);


        // Lets long explanation text scroll inside the TextView instead of being cut off.
        explanation.setMovementMethod(new ScrollingMovementMethod());

        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber--;
                // Wraps backwards: from page 1 the decrement gives 0, which jumps to the last
                // page, 4.
                if(pageNumber <= 0) {
                    pageNumber = totalPages;
                    explanationBody = updateBody(pageNumber, totalPages);
                    updateExplanation(explanationBody, pageNumber, totalPages);
                }
                else if (pageNumber >0 && pageNumber < totalPages + 1){
                    explanationBody = updateBody(pageNumber, totalPages);
                    updateExplanation(explanationBody, pageNumber, totalPages);
                }
                updateExplanationImage(pageNumber);
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber++;
                // Wraps forwards: from page 4 the increment gives 5, which returns to page 1.
                if(pageNumber >= totalPages + 1) {
                    pageNumber = 1;
                    explanationBody = updateBody(pageNumber, totalPages);
                    updateExplanation(explanationBody, pageNumber, totalPages);
                }
                else if (pageNumber >0 && pageNumber < totalPages + 1){
                    explanationBody = updateBody(pageNumber, totalPages);
                    updateExplanation(explanationBody, pageNumber, totalPages);
                }
                updateExplanationImage(pageNumber);
            }
        });
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.instructions, menu);
        return true;
    }

    /**
     * Picks the asset file for the page, with any page outside 1 to 4 falling back to the first
     * file, and returns its whole content as a String. The picture set here is replaced by
     * updateExplanationImage, which every caller runs after this method. On an IOException a toast
     * is shown and the empty body is returned, so the page shows only its footer.
     */
    public String updateBody(int pageNumber, int totalPages){
        AssetManager manager = getAssets();
        String body = "";

        try {
            InputStream explanation;
            switch (pageNumber){
                case 1:
                    explanation = manager.open("explanationText1");
                    explanationPicture.setImageResource(R.drawable.explanationtestpic1);
                    break;
                case 2:
                    explanation = manager.open("explanationText2");
                    explanationPicture.setImageResource(R.drawable.explanationtestpic2);
                    break;
                case 3:
                    explanation = manager.open("explanationText3");
                    explanationPicture.setImageResource(R.drawable.explanationtestpic3);
                    break;
                case 4:
                    explanation = manager.open("explanationText4");
                    explanationPicture.setImageResource(R.drawable.explanationtestpic4);
                    break;
                default:
                    explanation = manager.open("explanationText1");
                    explanationPicture.setImageResource(R.drawable.explanationtestpic1);
                    break;
            }
            // The buffer is sized from available(), and the asset is read into it with a single
            // read call.
            int size = explanation.available();
            byte[] buffer = new byte[size];

            explanation.read(buffer);
            explanation.close();


            // new String(byte[]) decodes with the platform default charset.
            body = new String(buffer);
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Er is iets fout gegaan", Toast.LENGTH_LONG).show();
        }
        return body;
    }
    public void updateExplanation(String body, int pageNumber, int totalPages) {
        // For page 2 of 4 this gives a blank line, then the body, then "2 out of 4 pages." on its
        // own line.
        String text = "\n" + body + "\n" + pageNumber + " out of " + totalPages + " pages.";
        explanation.setText(text);
    }

    public void updateExplanationImage(int pageNumber){
        // Pages 2 to 4 each get their own picture. Page 1 and any other value fall through to the
        // default opening picture.
        switch (pageNumber){
            default:
                explanationPicture.setImageResource(R.drawable.instr_opening);
                break;
            case 2: explanationPicture.setImageResource(R.drawable.instr_movement);
                    break;
            case 3: explanationPicture.setImageResource(R.drawable.instr_shop);
                    break;
            case 4: explanationPicture.setImageResource(R.drawable.instr_deadbyrock);
                    break;
        }
    }
}
