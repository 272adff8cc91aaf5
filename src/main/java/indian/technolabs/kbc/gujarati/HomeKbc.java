/*
 * Runs the start screen. onCreate makes the window full-screen with no title, binds five buttons
 * and a logo, starts their entry animations, opens two private preference stores and gives each
 * button its own listener. onResume randomly picks one of two backgrounds for playHindiButton and
 * a matching storeUrl each time the screen returns. A back press shows a rating dialog until
 * kbcPreferences holds true under this version's rateApp key, and the exit dialog after that;
 * mediaPlayer is stopped in both cases.
 */
package indian.technolabs.kbc.gujarati;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class HomeKbc extends Activity {
    Button playButton;
    Button shareButton;
    Button helpButton;
    MediaPlayer mediaPlayer;
    ImageView logoImage;
    /**
     * Computed once when the class loads, from the external storage root plus "/kbc_cheque"; Share
     * builds the same path separately.
     */
    public static String chequeDir = Environment.getExternalStorageDirectory() + "/kbc_cheque";
    Animation rightToLeftAnim, leftToRightAnim, zoomInAnim, zoomIn2Anim;
    /**
     * Set in onCreate from the "KBC" store; onBackPressed reads it, so it must be set before any
     * back press.
     */
    public SharedPreferences kbcPreferences = null;
    ProgressDialog progressDialog;
    private SharedPreferences kbcPrefs;
    QuestionDatabase questionDb;
    String storeUrl;
    Button updateButton;
    ArrayList dataList;
    QuestionLoader questionLoader;
    Button playHindiButton;


    /**
     * Reads the versionCode of this app's own package. If the lookup throws NameNotFoundException,
     * it returns 0 and the rate key becomes "rateApp0".
     */
    final int getVersionCode(Context ctx) {
        int v = 0;
        PackageManager manager = ctx.getPackageManager();
        try {
            v = manager.getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }


    final void chequeDirExists() {
        File chequeDirectory = new File(chequeDir);
        chequeDirectory.exists();
    }

    /**
     * Only checks that an active network entry exists; its connection state is not read.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =

                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null;

    }


    /**
     * Both buttons get listeners built with this activity. The builder keeps its default
     * cancelable setting, unlike the exit dialog.
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.rateapp_dialog_title));
        builder.setMessage(getResources().getString(R.string.rateapp_dialog_text));
        builder.setNegativeButton(getResources().getString(R.string.rateapp_dialog_negative),
                new RateAppNegativeListener(this));
        builder.setPositiveButton(getResources().getString(R.string.rateapp_dialog_positive),
                new HomeExitDialogListener(this));

        builder.show();

    }

    /**
     * Marked not cancelable, so the dialog closes only through yes (DismissAndResetListener) or no
     * (DismissDialogListener).
     */
    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.confirm_back_dialog_msg));
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.confirm_back_yes),
                new DismissAndResetListener(this));
        builder.setNeutralButton(getResources().getString(R.string.confirm_back_no),
                new DismissDialogListener(this));
        builder.show();
    }

    /**
     * Deletes the files one level inside each subfolder of the app cache. Files lying directly in
     * the cache folder, and anything nested deeper, are left in place. If the cache folder listing
     * is null, a "null" toast is shown and the method stops.
     */
    public void clearCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            File[] fileList = cacheDir.listFiles();
            if (fileList == null) {
                Toast.makeText(HomeKbc.this, "null", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                if (file.isDirectory()) {
                    File[] fileList2 = file.listFiles();
                    for (int i2 = 0; i2 < fileList2.length; i2++) {
                        fileList2[i2].delete();
                    }
                }
            }
        }
    }

    public void clearCacheAndFinish() {
        clearCache(HomeKbc.this);
        HomeKbc.this.finish();
    }


    @Override
    public void onBackPressed() {
        // For example, version code 12 gives the key "rateApp12", so each new version code asks
        // for a rating again until its own key is stored as true.
        if (!kbcPreferences.getBoolean("rateApp" + getVersionCode(getApplicationContext()), false)) {
            showRateDialog();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, and this order
        // keeps that rule.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.kbc);
        playButton = (Button) findViewById(R.id.btnPlay);
        helpButton = (Button) findViewById(R.id.btnHelp);
        shareButton = (Button) findViewById(R.id.btnShare);
        updateButton = (Button) findViewById(R.id.btnUpdate);
        playHindiButton = (Button) findViewById(R.id.btnPlayHindi);
        logoImage = (ImageView) findViewById(R.id.img);


        leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        rightToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
        zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // zoom_in is loaded twice so the logo and the play button each run their own Animation
        // object.
        zoomIn2Anim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);


        // leftToRightAnim is shared by the share and help buttons, and rightToLeftAnim by the
        // update and Hindi buttons.
        shareButton.startAnimation(leftToRightAnim);
        helpButton.startAnimation(leftToRightAnim);
        updateButton.startAnimation(rightToLeftAnim);
        playHindiButton.startAnimation(rightToLeftAnim);
        logoImage.startAnimation(zoomInAnim);
        playButton.startAnimation(zoomIn2Anim);


        // Both rotations turn a full 360 degrees over 2000 ms through the nineoldandroids
        // ObjectAnimator, alongside the view animations.
        ObjectAnimator.ofFloat(logoImage, "rotationY", 0, 360).setDuration(2000L).start();
        ObjectAnimator.ofFloat(playButton, "rotationX", 0, 360).setDuration(2000L).start();

        // Attached to leftToRightAnim, which the share and help buttons both run.
        leftToRightAnim.setAnimationListener(new HomeButtonsAnimationListener(this));
        kbcPreferences = this.getSharedPreferences("KBC", Context.MODE_PRIVATE);
        kbcPrefs = this.getSharedPreferences("kbc_pref", Context.MODE_PRIVATE);


        helpButton.setOnClickListener(new HelpClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        shareButton.setOnClickListener(new ShareAppClickListener(this));
        updateButton.setOnClickListener(new NetworkCheckClickListener(this));
        playHindiButton.setOnClickListener(new PlayHindiClickListener(this));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK 5 the platform does not call onBackPressed, so the first back key-down is
        // routed to it here and repeats are ignored. The event still goes to super afterwards.
        if (Build.VERSION.SDK_INT <= 4
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

    }

    @Override
    protected void onResume() {
        // nextInt(100) + 1 ranges from 1 to 100, and 50 of those values are even, so each branch
        // is equally likely. For example, 42 picks play_hindi and 17 picks play_english.
        Random random = new Random();
        int randomInteger = random.nextInt(100) + 1;

        if (randomInteger % 2 == 0) {
            playHindiButton.setBackgroundResource(R.drawable.play_hindi);
            storeUrl = "https://play.google.com/store/apps/details?id=indian.technolabs.kbc.hindi";
        } else {
            playHindiButton.setBackgroundResource(R.drawable.play_english);
            storeUrl = "https://play.google.com/store/apps/details?id=indian.technolabs.kbc";
        }
        super.onResume();
    }
}
