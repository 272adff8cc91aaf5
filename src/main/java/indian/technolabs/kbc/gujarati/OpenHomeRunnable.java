/*
 * Opens the home screen from the splash screen and finishes the splash activity, so Back does not
 * return to it.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Intent;

class OpenHomeRunnable implements Runnable {
    final SplashScreen screen;
    OpenHomeRunnable(SplashScreen splashscreen) {
        screen = splashscreen;
    }

    @Override
    public void run(){
        Intent intent = new Intent(screen,HomeKbc.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
