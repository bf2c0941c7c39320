/*
 * Shows a read-only list of per-level high scores read from the "GamePrefs" shared preferences.
 * onCreate inflates the layout, binds the views, then builds one horizontal row per level, each
 * pairing a level label with that level's stored score. The back button only closes the screen.
 * initViews must run before displayHighScores, because the latter fills scoresContainer.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScoreActivity extends Activity {
    private LinearLayout scoresContainer;
    private Button btnBack;
    /**
     * Levels are numbered 1 to this value inclusive, so it sets how many rows are built and which
     * keys are read.
     */
    private static final int LEVEL_COUNT = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        initViews();
        displayHighScores();
        
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        scoresContainer = findViewById(R.id.scores_container);
        btnBack = findViewById(R.id.btn_back);
    }

    private void displayHighScores() {
        SharedPreferences prefs = getSharedPreferences("GamePrefs", MODE_PRIVATE);
        // Clearing first means a repeated call rebuilds the list instead of appending duplicate
        // rows.
        scoresContainer.removeAllViews();
        
        for (int i = 1; i <= LEVEL_COUNT; i++) {
            // Keys take the form "highScore_level_3". A level with no saved score shows 0.
            int highScore = prefs.getInt("highScore_level_" + i, 0);
            View scoreItem = createLevelScoreView(i, highScore);
            scoresContainer.addView(scoreItem);
        }
    }

    private View createLevelScoreView(int level, int score) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Padding values are raw pixels, not density-independent units.
        container.setPadding(20, 10, 20, 10);
        
        TextView levelText = new TextView(this);
        levelText.setText("Level " + level);
        levelText.setTextSize(18);
        levelText.setTextColor(getResources().getColor(android.R.color.white));
        // Width 0 with weight 1 on both texts splits the row evenly between label and score.
        levelText.setLayoutParams(new LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        
        TextView scoreText = new TextView(this);
        scoreText.setText(String.valueOf(score));
        scoreText.setTextSize(18);
        scoreText.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
        scoreText.setLayoutParams(new LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Pushes the score to the right edge of its half so the numbers line up in a column.
        scoreText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        
        container.addView(levelText);
        container.addView(scoreText);
        
        return container;
    }
}
