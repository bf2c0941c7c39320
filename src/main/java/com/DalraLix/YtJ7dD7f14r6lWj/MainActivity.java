/*
 * Main menu screen: it inflates its layout, looks up four buttons and gives each a click handler.
 * Three buttons start another screen through an explicit intent: level choice, high scores and
 * settings. The fourth finishes this activity. initViews must run before setupButtonListeners,
 * because the listeners are set on the fields that initViews fills.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
    private Button btnStartGame, btnHighScores, btnSettings, btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_main);

        initViews();
        setupButtonListeners();
    }

    private void initViews() {
        btnStartGame = findViewById(R.id.btn_start_game);
        btnHighScores = findViewById(R.id.btn_high_scores);
        btnSettings = findViewById(R.id.btn_settings);
        btnExit = findViewById(R.id.btn_exit);
    }

    private void setupButtonListeners() {
        btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LevelActivity.class));
            }
        });

        btnHighScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ScoreActivity.class));
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; the screens it opens are separate activities.
                finish();
            }
        });
    }
}
