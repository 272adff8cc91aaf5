/*
 * Shows the splash layout full screen and posts OpenHomeRunnable to run SPLASH_DELAY milliseconds
 * later; AppStartTest shows that this run starts HomeKbc and finishes the splash.
 */
package indian.technolabs.kbc.gujarati;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher screen: shows the splash, then OpenHomeRunnable opens the home screen.
 */
public class SplashScreen extends Activity {
    /**
     * 3000 ms, or three seconds; AppStartTest advances the main looper by exactly this value.
     */
    static final long SPLASH_DELAY = 3000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // A Handler created without a looper binds to the calling thread's looper, here the main
        // thread's, so the runnable runs on the UI thread.
        new Handler().postDelayed(new OpenHomeRunnable(this), SPLASH_DELAY);
    }
}
