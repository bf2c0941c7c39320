/*
 * The test asks the package manager for the app's launch intent and checks that it names
 * MainActivity. It then builds that activity from the class name. assertOpens clicks one menu
 * button, takes the intent it started and sets up the target screen from it. The exit button must
 * finish the menu.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app at the launcher that the manifest names and opens each screen through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIsTheMainMenuAndItsButtonsOpenEachScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Loads the activity by the resolved name rather than the MainActivity literal, so the
        // manifest entry must point to an Activity subclass; if it does not, asSubclass throws
        // ClassCastException.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        assertOpens(main, R.id.btn_start_game, LevelActivity.class, R.id.level_grid);
        assertOpens(main, R.id.btn_high_scores, ScoreActivity.class, R.id.scores_container);
        assertOpens(main, R.id.btn_settings, SettingsActivity.class, R.id.sb_difficulty);

        main.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    private void assertOpens(Activity main, int buttonId, Class<? extends Activity> screen, int viewId) {
        main.findViewById(buttonId).performClick();
        // Takes the intent this click started off Robolectric's queue.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        // A view that only the target screen's layout holds shows that the intended layout was
        // inflated.
        assertNotNull(opened.findViewById(viewId));
    }
}
