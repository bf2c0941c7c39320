/*
 * Robolectric tests for the memory game screen. They drive it through the "level" intent extra,
 * tile clicks and the paused main looper's virtual clock. Helpers build the activity for a level,
 * read which drawable a tile shows, parse the seconds left from the time text and read the
 * "GamePrefs" store that keeps the best score for each level. matchPairs plays a fresh grid, and
 * the tests use it to check scoring, the time bonus, the time-out, pausing, and the grid size and
 * time for each level.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Only builds the controller, so each caller chooses how far to run the lifecycle; the last
     * test stops after create.
     */
    private static ActivityController<GameActivity> build(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("level", level);
        return Robolectric.buildActivity(GameActivity.class, intent);
    }

    /**
     * setup() runs create, start, resume and visible, so the clock and tiles are live when this
     * returns.
     */
    private static GameActivity open(int level) {
        return build(level).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
    }

    /**
     * Moves the paused main looper's virtual clock forward, which runs any posted tasks that fall
     * due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives the resource id that the tile's drawable was created from, so a face-down tile
     * compares equal to R.drawable.fish_back.
     */
    private static int shown(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String text(GameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int secondsLeft(GameActivity activity) {
        // Keeps only the digits of the time text, so any label around the number is ignored.
        return Integer.parseInt(text(activity, R.id.tv_time).replaceAll("\\D", ""));
    }

    /**
     * Finds the given number of pairs on a fresh grid: turns the tiles two by two, in order, and
     * remembers each miss, which must show both fish and turn both face down after one second; then
     * turns the remembered pairs.
     */
    private static void matchPairs(GameActivity activity, int pairs) {
        GridLayout grid = activity.findViewById(R.id.game_grid);
        Map<Integer, List<View>> faceDown = new HashMap<>();
        // Steps by two so each pass turns a new pair of neighbouring tiles, and stops as soon as
        // enough pairs are found.
        for (int i = 0; i < grid.getChildCount() && pairs > 0; i += 2) {
            View first = grid.getChildAt(i);
            View second = grid.getChildAt(i + 1);
            first.performClick();
            second.performClick();
            // A match stays face up, so it is counted and not remembered.
            if (shown(first) == shown(second)) {
                pairs--;
                continue;
            }
            // Misses are grouped by the fish shown, so the second loop can turn both tiles of a
            // pair together; the key is read before the tiles flip back.
            faceDown.computeIfAbsent(shown(first), k -> new ArrayList<>()).add(first);
            faceDown.computeIfAbsent(shown(second), k -> new ArrayList<>()).add(second);
            assertNotEquals(R.drawable.fish_back, shown(first));
            // One second lets the pending flip-back run before the next two tiles are turned.
            idle(1000);
            assertEquals(R.drawable.fish_back, shown(first));
            assertEquals(R.drawable.fish_back, shown(second));
        }
        for (List<View> same : faceDown.values()) {
            // Takes tiles two at a time from each group, and each two tiles turned together
            // complete a pair.
            for (; pairs > 0 && same.size() >= 2; pairs--) {
                same.remove(0).performClick();
                same.remove(0).performClick();
            }
        }
    }

    @Test
    public void playingALevelToTheEndScoresPairsAddsTheTimeBonusAndSavesTheBest() {
        GameActivity activity = open(1);
        GridLayout grid = activity.findViewById(R.id.game_grid);
        // Level 1 has 16 tiles, so clearing it takes 8 pairs.
        assertEquals(16, grid.getChildCount());
        assertEquals(R.drawable.fish_back, shown(grid.getChildAt(0)));

        matchPairs(activity, 8);
        // Eight pairs give 96 before any bonus, which is 12 a pair.
        assertEquals("Level 1 - Score: 96", text(activity, R.id.tv_level));
        for (int i = 0; i < 16; i++) {
            assertNotEquals(R.drawable.fish_back, shown(grid.getChildAt(i)));
        }

        int left = secondsLeft(activity);
        // Bonus is 20% to 100% of 50, scaled by the share of the 90 seconds left; with 45 left it
        // is round(50 * (0.2 + 36 / 90)) = round(30.0) = 30, added to 96 for 126.
        int total = 96 + Math.round(50 * (0.2f + 0.8f * left / 90));
        // The bonus is not shown at once, but within 1.5 seconds of virtual time it is added and
        // saved.
        idle(1500);
        assertEquals("Level 1 - Score: " + total, text(activity, R.id.tv_level));
        assertEquals(total, prefs().getInt("highScore_level_1", 0));
        // The clock must stop at the win, so five more seconds leave the time unchanged.
        idle(5000);
        assertEquals(left, secondsLeft(activity));
    }

    @Test
    public void timeOutEndsTheGameIgnoresTapsAndSavesOnlyABetterScore() {
        // A stored best of 30 must survive a run that scores less.
        prefs().edit().putInt("highScore_level_2", 30).commit();
        GameActivity activity = open(2);
        matchPairs(activity, 1);
        // 75 seconds is level 2's full time, so this runs the clock out.
        idle(75000);
        assertEquals(0, secondsLeft(activity));
        assertEquals(30, prefs().getInt("highScore_level_2", 0));

        GridLayout grid = activity.findViewById(R.id.game_grid);
        View faceDown = null;
        // With only one pair found, some tile is still face down.
        for (int i = 0; faceDown == null; i++) {
            if (shown(grid.getChildAt(i)) == R.drawable.fish_back) faceDown = grid.getChildAt(i);
        }
        // Once time is out, a tap must not turn the tile.
        faceDown.performClick();
        assertEquals(R.drawable.fish_back, shown(faceDown));

        // A new activity reads the same store, which still holds 30.
        activity = open(2);
        matchPairs(activity, 3);
        idle(75000);
        // Three pairs score 42, which beats 30, so the stored best is replaced.
        assertEquals(42, prefs().getInt("highScore_level_2", 0));
    }

    @Test
    public void pauseStopsTheClockAndTapsResumeGoesOnAndBackCloses() {
        GameActivity activity = open(1);
        View pause = activity.findViewById(R.id.btn_pause);
        View tile = ((GridLayout) activity.findViewById(R.id.game_grid)).getChildAt(0);
        // While the clock runs, the pause button's background is the pause icon.
        assertEquals(R.drawable.pause_button, shadowOf(pause.getBackground()).getCreatedFromResId());
        int start = secondsLeft(activity);
        idle(5000);
        assertEquals(start - 5, secondsLeft(activity));

        // Pausing swaps the background to the play icon, and the clock must not move while paused.
        pause.performClick();
        assertEquals(R.drawable.play_button, shadowOf(pause.getBackground()).getCreatedFromResId());
        idle(10000);
        assertEquals(start - 5, secondsLeft(activity));
        // Taps on tiles are ignored while paused.
        tile.performClick();
        assertEquals(R.drawable.fish_back, shown(tile));

        pause.performClick();
        assertEquals(R.drawable.pause_button, shadowOf(pause.getBackground()).getCreatedFromResId());
        idle(5000);
        // Whole seconds are shown, so the part of a second under way at the pause may be lost.
        assertTrue(Math.abs(start - 10 - secondsLeft(activity)) <= 1);
        // After resuming, a tap turns the tile again.
        tile.performClick();
        assertNotEquals(R.drawable.fish_back, shown(tile));

        // The back button must finish the game screen.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachLevelHasItsGridAndTimeAndOthersFallBackToLevelOne() {
        // Each row holds a level, its tile count and its starting seconds; level 0 is out of range
        // and must fall back to level 1's 16 tiles and 90 seconds.
        int[][] levels = {{2, 16, 75}, {3, 36, 180}, {4, 36, 150}, {5, 64, 300}, {6, 64, 260}, {0, 16, 90}};
        for (int[] level : levels) {
            // Only created: the clock's first tick has not yet replaced the starting seconds.
            GameActivity activity = build(level[0]).create().get();
            GridLayout grid = activity.findViewById(R.id.game_grid);
            assertEquals(level[1], grid.getChildCount());
            // The grid is square, so 36 tiles give 6 columns and 64 give 8.
            assertEquals((int) Math.sqrt(level[1]), grid.getColumnCount());
            assertEquals(level[2], secondsLeft(activity));
        }
    }
}
