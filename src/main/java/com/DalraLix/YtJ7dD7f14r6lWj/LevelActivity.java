/*
 * Shows a menu of level buttons in a GridLayout and starts GameActivity for the chosen level. One
 * button per level, from 1 to LEVEL_COUNT, is created in code, and each carries its level number
 * in the "level" intent extra that GameActivity reads. The back button closes the screen.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

public class LevelActivity extends Activity {
    private GridLayout levelGrid;
    private Button btnBack;
    /**
     * GameActivity configures levels 1 to 6 and plays any other number with level 1 settings, so
     * raising this adds buttons that play like level 1.
     */
    private static final int LEVEL_COUNT = 6; // عدد المراحل

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        initViews();
        createLevelButtons();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        btnBack = findViewById(R.id.btn_back);
        levelGrid = findViewById(R.id.level_grid);
    }

    /**
     * Button size comes from dimension resources, with margins of 20 pixels around each button.
     */
    private void createLevelButtons() {
        for (int i = 1; i <= LEVEL_COUNT; i++) {
            Button levelButton = new Button(this);
            levelButton.setText("Level " + i);
            levelButton.setTextSize(16);
            levelButton.setBackgroundResource(R.drawable.button_background);
            
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.button_width);
            params.height = getResources().getDimensionPixelSize(R.dimen.button_height);
            params.setMargins(20, 20, 20, 20);
            levelButton.setLayoutParams(params);

            // Copied into a final local so each listener keeps its own level number.
            final int level = i;
            levelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGame(level);
                }
            });

            levelGrid.addView(levelButton);
        }
    }

    private void startGame(int level) {
        Intent intent = new Intent(this, GameActivity.class);
        // This key must match the one GameActivity reads with getIntExtra.
        intent.putExtra("level", level);
        startActivity(intent);
    }
}
