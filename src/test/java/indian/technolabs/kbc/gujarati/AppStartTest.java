/*
 * Starts SplashScreen under Robolectric, moves the main looper past the splash delay so the posted
 * runnable fires, and checks that it launched HomeKbc and is finishing. HomeKbc is then built from
 * the captured intent, and the text of every visible text view is printed by walking its decor
 * view.
 */
package indian.technolabs.kbc.gujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its launcher does, from SplashScreen, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Robolectric's paused main looper runs delayed posts only when its clock is advanced;
        // idleFor moves the clock by exactly SPLASH_DELAY, which is enough for the runnable posted
        // in onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeKbc.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the intent the splash started opens HomeKbc the way the platform would.
        HomeKbc home = Robolectric.buildActivity(HomeKbc.class, next).setup().get();
        StringBuilder screen = new StringBuilder("Screen reached: " + home.getClass().getSimpleName());
        describe(home.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    /**
     * Walks the tree depth-first in child index order; each shown TextView, including buttons and
     * edit texts because they are subclasses, adds one bracketed line.
     */
    private static void describe(View view, StringBuilder out) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden text is
        // left out.
        if (view instanceof TextView && view.isShown()) {
            out.append("\n  [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
