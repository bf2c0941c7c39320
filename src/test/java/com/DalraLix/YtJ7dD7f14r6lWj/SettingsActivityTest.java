/*
 * Tests the settings screen against the "GamePrefs" store. The screen shows the stored sound and
 * music flags and a three-step difficulty bar named Easy, Medium or Hard. Save writes all three
 * values and closes the screen, and Cancel closes it without writing. Robolectric resets app state
 * between tests, so the first test sees the defaults.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static String difficultyName(SettingsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_difficulty_value)).getText().toString();
    }

    @Test
    public void showsDefaultsThenSaveStoresAllThreeAndCloses() {
        SettingsActivity activity = open();
        CheckBox sound = activity.findViewById(R.id.cb_sound_effects);
        CheckBox music = activity.findViewById(R.id.cb_music);
        SeekBar difficulty = activity.findViewById(R.id.sb_difficulty);
        // With nothing stored, both boxes start checked and difficulty starts at 1, Medium.
        assertTrue(sound.isChecked());
        assertTrue(music.isChecked());
        assertEquals(1, difficulty.getProgress());
        assertEquals("Medium", difficultyName(activity));

        sound.performClick();
        // setProgress calls the bar's change listener, so the name updates before saving.
        difficulty.setProgress(2);
        assertEquals("Hard", difficultyName(activity));
        activity.findViewById(R.id.btn_save).performClick();

        assertTrue(activity.isFinishing());
        // Each default passed here is the opposite of the expected value, so a value that was
        // never written fails.
        assertFalse(prefs().getBoolean("soundEffects", true));
        assertTrue(prefs().getBoolean("music", false));
        assertEquals(2, prefs().getInt("difficulty", -1));
    }

    @Test
    public void showsStoredSettingsAndCancelStoresNothing() {
        // The stored values differ from the defaults, so the screen must read them and not fall
        // back.
        prefs().edit().putBoolean("soundEffects", true).putBoolean("music", false).putInt("difficulty", 0).commit();
        SettingsActivity activity = open();
        CheckBox music = activity.findViewById(R.id.cb_music);
        assertFalse(music.isChecked());
        assertEquals("Easy", difficultyName(activity));

        music.performClick();
        ((SeekBar) activity.findViewById(R.id.sb_difficulty)).setProgress(1);
        assertEquals("Medium", difficultyName(activity));
        // Cancel must throw away the toggled box and the moved bar.
        activity.findViewById(R.id.btn_cancel).performClick();

        assertTrue(activity.isFinishing());
        // Music stays false and difficulty stays 0, as stored before the screen opened.
        assertFalse(prefs().getBoolean("music", true));
        assertEquals(0, prefs().getInt("difficulty", -1));
    }
}
