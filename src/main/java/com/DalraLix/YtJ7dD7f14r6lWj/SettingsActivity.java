/*
 * Edits three game settings (sound effects, music and a difficulty index) kept in the same
 * "GamePrefs" preferences the score screen reads. onCreate binds the views, copies the stored
 * values into both the fields and the widgets, then attaches listeners. Widget changes update only
 * the fields, and nothing is written until Save calls saveSettings, so Cancel or back discards
 * edits. loadSettings needs the views bound by initViews. Listeners are attached after loading, so
 * the initial setProgress does not reach the seek bar listener.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingsActivity extends Activity {
    private CheckBox cbSoundEffects, cbMusic;
    private SeekBar sbDifficulty;
    private TextView tvDifficultyValue;
    private Button btnSave, btnCancel;
    
    /**
     * These initial values match the defaults loadSettings uses when a key has never been saved.
     */
    private boolean soundEffectsEnabled = true;
    private boolean musicEnabled = true;
    // Index into R.array.difficulty_levels
    private int difficulty = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        
        initViews();
        loadSettings();
        setupListeners();
    }

    private void initViews() {
        cbSoundEffects = findViewById(R.id.cb_sound_effects);
        cbMusic = findViewById(R.id.cb_music);
        sbDifficulty = findViewById(R.id.sb_difficulty);
        tvDifficultyValue = findViewById(R.id.tv_difficulty_value);
        btnSave = findViewById(R.id.btn_save);
        btnCancel = findViewById(R.id.btn_cancel);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences("GamePrefs", MODE_PRIVATE);
        soundEffectsEnabled = prefs.getBoolean("soundEffects", true);
        musicEnabled = prefs.getBoolean("music", true);
        // Falls back to index 1 when no difficulty has been stored.
        difficulty = prefs.getInt("difficulty", 1);
        
        cbSoundEffects.setChecked(soundEffectsEnabled);
        cbMusic.setChecked(musicEnabled);
        // The seek bar listener is not attached yet, so the label is refreshed explicitly on the
        // next call.
        sbDifficulty.setProgress(difficulty);
        
        updateDifficultyText();
    }
    
    private void updateDifficultyText() {
        String[] levels = getResources().getStringArray(R.array.difficulty_levels);
        // The current index selects the label directly, e.g. difficulty 1 shows the array's second
        // entry.
        tvDifficultyValue.setText(levels[difficulty]);
    }

    private void setupListeners() {
        sbDifficulty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes also update the field and
                // label.
                difficulty = progress;
                updateDifficultyText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
                // Saving happens before finish so the edited values are in preferences when the
                // previous screen resumes.
                finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        cbSoundEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener runs after the box has toggled, so isChecked gives the new
                // state.
                soundEffectsEnabled = cbSoundEffects.isChecked();
            }
        });
        
        cbMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicEnabled = cbMusic.isChecked();
            }
        });
    }

    private void saveSettings() {
        SharedPreferences prefs = getSharedPreferences("GamePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        editor.putBoolean("soundEffects", soundEffectsEnabled);
        editor.putBoolean("music", musicEnabled);
        editor.putInt("difficulty", difficulty);
        
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so all three values change together.
        editor.apply();
    }
}
