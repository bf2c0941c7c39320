/*
 * Checks the level picker. Its grid holds six buttons labelled by level. Each click starts the
 * game screen with that level number in the "level" extra, and the back button finishes the
 * picker.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void sixLevelButtonsEachStartTheirLevelAndBackCloses() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.level_grid);
        assertEquals(6, grid.getChildCount());

        for (int level = 1; level <= 6; level++) {
            Button button = (Button) grid.getChildAt(level - 1);
            assertEquals("Level " + level, button.getText().toString());
            button.performClick();
            // Takes the next recorded start off Robolectric's queue, so each pass sees the intent
            // from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
            // The -1 default makes a missing extra fail the check.
            assertEquals(level, started.getIntExtra("level", -1));
        }

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
