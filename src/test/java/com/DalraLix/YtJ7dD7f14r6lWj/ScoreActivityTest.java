/*
 * Stores best scores for levels 1 and 4 in "GamePrefs", opens the scores screen and checks its six
 * rows. Each row is a label and a score text, and a level with nothing stored shows 0. The back
 * button must finish the screen.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @Test
    public void eachLevelRowShowsItsBestScoreOrZeroAndBackCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE).edit()
                .putInt("highScore_level_1", 120).putInt("highScore_level_4", 300).commit();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.scores_container);
        assertEquals(6, rows.getChildCount());

        // Index i is level i + 1; levels with no stored score read 0.
        int[] expected = {120, 0, 0, 300, 0, 0};
        for (int i = 0; i < 6; i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            assertEquals("Level " + (i + 1), ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(String.valueOf(expected[i]), ((TextView) row.getChildAt(1)).getText().toString());
        }

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
