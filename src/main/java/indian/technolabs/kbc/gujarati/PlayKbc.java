/*
 * Runs one quiz game screen. onCreate binds the question, option, lifeline and timer views, loads
 * banner and interstitial ads, and either starts a question loader thread behind a progress dialog
 * or shows an offline alert. Game progress lives in shared fields: questionIndex, currentLevel,
 * imageIndex, the lifeline flags and counters, answerKey and the parallel question, option and
 * answer arrays. The listener, animation, timer and thread classes are each handed this activity,
 * so they can reach those fields. showNextQuestion puts up a question and records its answer key,
 * which the poll, lifeline and dialog methods match against the four option buttons as "1" to "4".
 * All sounds share one MediaPlayer, and one CountDownTimer field holds the current question clock.
 */
package indian.technolabs.kbc.gujarati;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlayKbc extends Activity implements SwipeListener {
    /**
     * Preference key that every play*Sound method looks up in "kbc_pref" to decide whether to
     * start the player; the lookup defaults to true, so sound plays unless the stored value is
     * false.
     */
    String soundKey;
    /**
     * While true, onKeyDown ignores the back key entirely, so no exit dialog can open.
     */
    public boolean revealRunning;
    /**
     * The one live question clock. The start methods overwrite it, while cancelTimer and onKeyDown
     * cancel whichever instance it holds at that moment.
     */
    public CountDownTimer questionTimer;
    ImageView mainImage;
    /**
     * Shared by every play*Sound method, each of which releases the old player before creating a
     * new one, so at most one sound plays at a time.
     */
    MediaPlayer player;
    Animation slideDownAnim;
    Animation slideUpAnim;

    QuestionDatabase questionDb;
    ProgressDialog loadingDialog;
    Dialog dialogPoll;
    Dialog dialogMain;
    InterstitialAd interstitialAd;

    private SwipeGestureHandler swipeDetector;
    private SharedPreferences prefs;

    // animations
    Animation leftToRightAnim;
    Button option1Button;
    Button option2Button;
    Button option3Button;
    Button option4Button;
    Button fiftyFiftyButton;
    Button doubleDeepButton;
    Button skipButton;
    Button audiencePollButton;
    Button yesButton;
    Button noButton;
    Button papluButton;
    Button nextButton;

    Button doubleDeepDialogButton;
    Button skipDialogButton;
    Button audiencePollDialogButton;
    Button okButton;
    Button fiftyDialogButton;
    Button createCheckButton;


    // textviews
    TextView wrongAnswerText;
    TextView rupeesText;

    int answerChances;
    /**
     * Index into levelImages, read by showNextQuestion to pick the level picture.
     */
    int imageIndex;
    int timerSeconds = 0;
    /**
     * Amount shown in the wrong-answer dialog from level 4 upward.
     */
    int wonAmount = 0;

    /**
     * Prize per level, indexed from 0 to 14. showCongratsDialog reads prizeAmounts[currentLevel]
     * and showWinDialog reads prizeAmounts[currentLevel - 1], so at currentLevel 3 the first shows
     * 40000 and the second 20000.
     */
    int[] prizeAmounts = new int[]{
            5000,
            10000,
            20000,
            40000,
            80000,
            160000,
            320000,
            640000,
            1250000,
            2500000,
            5000000,
            10000000,
            30000000,
            50000000,
            70000000
    };

    /**
     * Shared index into questions, optionA to optionD, answers and questionIds, all of which must
     * be at least this long.
     */
    int questionIndex;

    /**
     * Fifteen level pictures, one for each prizeAmounts entry, chosen by imageIndex rather than by
     * currentLevel.
     */
    int[] levelImages = new int[]{
            R.drawable.onedigit,
            R.drawable.twodigit,
            R.drawable.threedigit,
            R.drawable.fourdigit,
            R.drawable.fivedigit,
            R.drawable.sixdigit,
            R.drawable.sevendigit,
            R.drawable.eightdigit,
            R.drawable.ninedigit,
            R.drawable.tendigit,
            R.drawable.elevendigit,
            R.drawable.twelvedigit,
            R.drawable.thirteendigit,
            R.drawable.fourteendigit,
            R.drawable.fifteenedigit,
    };
    int[] scoreboardImages = new int[]{
            R.drawable.scoreboard_1,
            R.drawable.scoreboard_2
    };

    TextView questionText;

    /**
     * Set when the instance is constructed, so it always refers to this activity; onCreate passes
     * it to AnimationUtils.
     */
    Context context = this;

    Dialog dialogExit;
    public boolean nameFieldShown = false;

    int nextQuestionNumber = 2;
    int fiftyFiftyCount = 0;
    int doubleDipCount = 0;
    int skipCount = 0;
    int audiencePollCount = 0;
    int doubleDipUses = 0;
    /**
     * Drives the prize lookups, the wrong-answer text branches, and whether a question clock runs
     * at all, since startQuestionTimer and onKeyDown act on the timer only at levels 7 and below.
     */
    int currentLevel = 0;

    LinearLayout slideLayout;
    RelativeLayout fadeLayout;
    ImageButton scoreboardButton;
    Button timerButton;
    boolean questionsReset = false;

    /**
     * Each lifeline starts out available; only other classes change these flags.
     */
    boolean fiftyFiftyAvailable = true;
    boolean skipAvailable = true;
    boolean doubleDipAvailable = true;
    boolean newTimerOnReveal = true;
    boolean noLifelineUsedYet = true;
    boolean audiencePollAvailable = true;

    Handler uiHandler = new GameHandler(this);
    /**
     * Run on the main thread by showInterstitial.
     */
    private Runnable showInterstitialTask = new PollingRunnable(this);


    // values
    String correctAnswerText;

    /**
     * Parallel arrays indexed by questionIndex. Each answers entry names the correct option as "1"
     * to "4", compared without regard to case.
     */
    String[] questions;
    String[] optionA;
    String[] optionB;
    String[] optionC;
    String[] optionD;
    /**
     * Copy of answers[questionIndex], set by showNextQuestion and read by showAudiencePoll.
     */
    String answerKey;
    String[] answers;
    String[] questionIds;

    /**
     * Option number "1" to "4" that removeSelectedOption blanks.
     */
    String selectedOption;

    /**
     * Builds a non-cancelable win dialog with a name field. Submitting goes to
     * SubmitNameClickListener and cancelling to QuitClickListener, and the noButton field is
     * overwritten with this dialog's cancel button.
     */
    final void showWinDialog() {
        dialogMain = new Dialog(this);
        dialogMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMain.setContentView(R.layout.lastdialog);
        dialogMain.setCancelable(false);
        createCheckButton = (Button) dialogMain.findViewById(R.id.createcheck);
        noButton = (Button) dialogMain.findViewById(R.id.Cancelcheck);
        EditText nametxt = (EditText) dialogMain.findViewById(R.id.userName);
        TextView txtresult = (TextView) dialogMain.findViewById(R.id.amount);
        Window window = dialogMain.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        dialogMain.show();
        // Shows the prize of the level below currentLevel, so currentLevel must be between 1 and
        // 15 here; for example, currentLevel 15 shows 70000000.
        txtresult.setText("You Win " + prizeAmounts[currentLevel - 1] + " Rupees");
        nametxt.setOnClickListener(new FocusClickListener(this, nametxt));
        nametxt.setOnEditorActionListener(new NameEditorActionListener(this));
        createCheckButton.setOnClickListener(new SubmitNameClickListener(this, nametxt));
        noButton.setOnClickListener(new QuitClickListener(this));

    }

    /**
     * Non-cancelable, so the only way out is the positive button, which QuitConfirmListener
     * handles.
     */
    final void showPlayAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.alert_dialog_title));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(getResources().getString(R.string.alert_dialog_text));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.show_dialog_positive_btn),
                new QuitConfirmListener(this));

        builder.show();
    }

    /**
     * Shown by onCreate in place of question loading when isOnline is false; like the play alert
     * it can only be left through its positive button.
     */
    private void showInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.internet_dialog_title));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(getResources().getString(R.string.internet_dialog_text));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.show_dialog_positive_btn),
                new QuitDialogListener(this));

        builder.show();
    }

    /**
     * Counts the device as online whenever getActiveNetworkInfo returns any network, whatever its
     * connected state.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null;
    }

    /**
     * Adds a smart banner to AdLayout, which starts out GONE. AdVisibilityListener is given that
     * layout so ad events can change its visibility, and the blink animation is attached to the
     * same layout.
     */
    private void loadBannerAd() {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLayout);
        adLayout.setVisibility(View.GONE);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.Smart_Banner_Ad));
        adLayout.addView(adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);
        Animation animation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.blink);
        adLayout.startAnimation(animation);
        adView.setAdListener(new AdVisibilityListener(this, adLayout));
    }

    /**
     * Requested once in onCreate so the interstitial can load while play goes on, ahead of
     * showInterstitialTask.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad));
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the plaintext of Base64-encoded AES ciphertext, turned into a String with the
     * platform default charset.
     */
    String decrypt(String input) {
        // The fixed Base64 text is decoded into the raw AES key bytes. Cipher "AES" with no mode
        // or padding takes the provider's defaults, so the ciphertext must have been made with
        // those same defaults.
        byte[] raw = Base64.decode("ipYJM/7HiX6VLMxpuX7GgA40NNFqYZTU", Base64.DEFAULT);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, "AES");
        byte[] decrypted = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            decrypted = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
        } catch (Exception e) {
        }
        return new String(decrypted);
    }

    /**
     * Called on a right swipe while the panel is visible. setAnimation only attaches the
     * animation, which then runs when the layout is next drawn, and FadeInAnimationListener reacts
     * to its events.
     */
    public void slideInFromLeft() {
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right_slide);
        slideLayout.setAnimation(slide);
        slide.setAnimationListener(new FadeInAnimationListener(this));
    }

    /**
     * Called on a left swipe after onSwipe has made the panel visible, with
     * FadeOutAnimationListener reacting to this slide.
     */
    public void slideInFromRight() {
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.right_to_left_slide);
        slideLayout.setAnimation(slide);
        slide.setAnimationListener(new FadeOutAnimationListener(this));
    }

    /**
     * Both fade methods only attach an animation to fadeLayout, which runs on its next draw.
     */
    public void fadeIn() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeLayout.setAnimation(fadeIn);
    }

    public void fadeOut() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeLayout.setAnimation(fadeOut);
    }

    /**
     * Posts BackgroundCycleRunnable after 786 ms and hands it the same Handler, so it can post
     * further steps to that handler.
     */
    public void startScoreboardCycle() {
        final Handler h = new Handler();
        h.postDelayed(new BackgroundCycleRunnable(this, h), 786);
    }

    /**
     * Chains two animations: the panel is made visible and slides in, SetAnimationListener
     * receives the fade for the next step, and HideViewAnimationListener reacts to the fade.
     */
    public void slideTransition() {
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.right_to_left_slide);
        Animation fade = AnimationUtils.loadAnimation(this, R.anim.left_to_right1);
        slideLayout.setVisibility(View.VISIBLE);
        slideLayout.startAnimation(slide);
        slide.setAnimationListener(new SetAnimationListener(this, fade));
        fade.setAnimationListener(new HideViewAnimationListener(this));
    }

    /**
     * A new Timer with a one-shot task after 786 ms, the same delay startScoreboardCycle uses. The
     * task cancels its Timer, so the Timer's thread ends once it has run.
     */
    public void scheduleInterstitial() {
        final Timer t = new Timer();
        // Runs on the Timer's own background thread, not the main thread.
        t.schedule(new GameTimerTask(this) {
            @Override
            public void run() {
                super.run();
                t.cancel();
            }
        }, 786);
    }

    /**
     * runOnUiThread moves the ad work to the main thread, so this can be called from a background
     * thread such as a Timer's.
     */
    protected void showInterstitial() {
        runOnUiThread(showInterstitialTask);
    }

    /**
     * Blanks and disables only the one option named by selectedOption, which must be non-null.
     * Other values change nothing.
     */
    void removeSelectedOption() {
        // Text is cleared as well as disabling, so the removed option shows as an empty button.
        if (selectedOption.equalsIgnoreCase("1")) {
            option1Button.setText("");
            option1Button.setEnabled(false);
        } else if (selectedOption.equalsIgnoreCase("2")) {
            option2Button.setText("");
            option2Button.setEnabled(false);
        } else if (selectedOption.equalsIgnoreCase("3")) {
            option3Button.setText("");
            option3Button.setEnabled(false);
        } else if (selectedOption.equalsIgnoreCase("4")) {
            option4Button.setText("");
            option4Button.setEnabled(false);
        }
    }

    @Override
    public void onDoubleTapped() {
    }

    /**
     * Direction codes 1 to 4 map to up, down, left and right. Only left and right act, and any
     * other code leaves str empty and does nothing.
     */
    @Override
    public void onSwipe(int direction) {
        String str = "";
        switch (direction) {
            case 1:
                str = "Swipe Up";
                break;
            case 2:
                str = "Swipe Down";
                break;
            case 3:
                str = "Swipe Left";
                break;
            case 4:
                str = "Swipe Right";
                break;
            default:
                break;
        }
        if (str.equals("Swipe Left")) {
            // The visibility checks stop repeated swipes from restarting a slide: left only opens
            // a GONE panel, and right only closes a VISIBLE one.
            if (slideLayout.getVisibility() == View.GONE) {
                slideLayout.setVisibility(View.VISIBLE);
                slideInFromRight();
            }
        } else if (str.equals("Swipe Right")) {
            if (slideLayout.getVisibility() == View.VISIBLE) {
                slideInFromLeft();
            }
        }
    }


    /**
     * Builds a fake poll that always favours the correct option. It gets 50 plus round(random*10),
     * which is 50 to 60. Two other options get 5 plus round(random*15), which is 5 to 20. The
     * fourth takes the rest, from 0 to 40, so the four always add up to 100 and the correct option
     * is always the largest. If answerKey is not "1" to "4", every share stays 0.
     */
    void showAudiencePoll() {
        int rndA = 0;
        int rndB = 0;
        int rndC = 0;
        int rndD = 0;
        if (answerKey.equalsIgnoreCase("1")) {
            // Example with answerKey "1": rndA = 57, rndB = 12 and rndC = 8 give rndD = 100 - 57 -
            // 12 - 8 = 23.
            rndA = Math.round((float) ((Math.random() * 10)));
            rndA += 50;
            rndB = Math.round((float) ((Math.random() * 15)));
            rndB += 5;
            rndC = Math.round((float) ((Math.random() * 15)));
            rndC += 5;
            rndD = 100 - rndA - rndB - rndC;
        } else if (answerKey.equalsIgnoreCase("2")) {
            rndB = Math.round((float) ((Math.random() * 10)));
            rndB += 50;
            rndA = Math.round((float) ((Math.random() * 15)));
            rndA += 5;
            rndC = Math.round((float) ((Math.random() * 15)));
            rndC += 5;
            rndD = 100 - rndA - rndB - rndC;
        } else if (answerKey.equalsIgnoreCase("3")) {
            rndC = Math.round((float) ((Math.random() * 10)));
            rndC += 50;
            rndA = Math.round((float) ((Math.random() * 15)));
            rndA += 5;
            rndB = Math.round((float) ((Math.random() * 15)));
            rndB += 5;
            rndD = 100 - rndA - rndB - rndC;
        } else if (answerKey.equalsIgnoreCase("4")) {
            rndD = Math.round((float) ((Math.random() * 10)));
            rndD += 50;
            rndB = Math.round((float) ((Math.random() * 15)));
            rndB += 5;
            rndC = Math.round((float) ((Math.random() * 15)));
            rndC += 5;
            // When D is correct, B and C are drawn and A takes the remainder instead of D.
            rndA = 100 - rndD - rndB - rndC;
        }

        LayoutInflater factory = LayoutInflater.from(this);
        // Inflated with no parent because the dialog becomes the view's container in
        // setContentView below.
        View textEntryView = factory.inflate(R.layout.audiencepoll, null);
        TextView txta = (TextView) textEntryView.findViewById(R.id.a_text);
        TextView txtb = (TextView) textEntryView.findViewById(R.id.b_text);
        TextView txtc = (TextView) textEntryView.findViewById(R.id.c_text);
        TextView txtd = (TextView) textEntryView.findViewById(R.id.d_text);

        txta.setText(" A :(" + rndA + "%)");
        txtb.setText(" B :(" + rndB + "%)");
        txtc.setText(" C :(" + rndC + "%)");
        txtd.setText(" D :(" + rndD + "%)");

        Button btnOk = (Button) textEntryView
                .findViewById(R.id.button1);

        // OK is the only way out, since the dialog is set non-cancelable below.
        btnOk.setOnClickListener(new RetryClickListener(this));

        ProgressBar pgbA = (ProgressBar) textEntryView.findViewById(R.id.a_poll);
        ProgressBar pgbB = (ProgressBar) textEntryView.findViewById(R.id.b_poll);
        ProgressBar pgbC = (ProgressBar) textEntryView.findViewById(R.id.c_poll);
        ProgressBar pgbD = (ProgressBar) textEntryView.findViewById(R.id.d_poll);

        pgbA.setMax(100);
        pgbB.setMax(100);
        pgbC.setMax(100);
        pgbD.setMax(100);

        pgbA.setProgress(rndA);
        pgbB.setProgress(rndB);
        pgbC.setProgress(rndC);
        pgbD.setProgress(rndD);

        dialogPoll = new Dialog(this);
        dialogPoll.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPoll.setContentView(textEntryView);
        dialogPoll.setCancelable(false);
        // Stretches the dialog to the full screen width before it is shown.
        dialogPoll.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Window window = dialogPoll.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        dialogPoll.show();

    }

    /**
     * Non-cancelable warning whose single button is handled by DialogDismissListener.
     */
    public void showExitAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.alert_exit);
        builder.setTitle(getResources().getString(
                R.string.warning));
        builder.setMessage(getResources().getString(
                R.string.warning_text));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.warning_positive_button),
                new DialogDismissListener(this));
        builder.show();
    }

    /**
     * Confirms an answer choice: yes goes to AnswerCheckListener and no to DialogCancelListener.
     */
    public void showConfirmDialog() {
        dialogExit = new Dialog(this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setContentView(R.layout.confirmdialog);
        dialogExit.setCancelable(false);
        // Writes the shared yesButton and noButton fields, which showExitDialog and showWinDialog
        // also write, so they always point at the most recently built dialog.
        yesButton = (Button) dialogExit
                .findViewById(R.id.yes);
        noButton = (Button) dialogExit.findViewById(R.id.no);
        Window window = dialogExit.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        yesButton.setOnClickListener(new AnswerCheckListener(this));
        noButton.setOnClickListener(new DialogCancelListener(this));
        dialogExit.show();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch reaches the swipe detector before normal dispatch, so a swipe that starts
        // over a button is still seen.
        swipeDetector.handleTouch(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Every level falls into exactly one text branch, and each branch cancels the clock, so
     * questionTimer must be set here. Levels 3 and below report no money, while levels 4 to 7 and
     * 8 upward report wonAmount; for example, level 5 with wonAmount 10000 ends "10000 Rs".
     */
    public void showWrongAnswerDialog() {
        // Must run while the correct option still shows its label, because the dialog text quotes
        // that label.
        saveCorrectAnswer();
        dialogMain = new Dialog(this);
        dialogMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMain.setContentView(R.layout.wronganswerdialog);
        dialogMain.setCancelable(false);
        okButton = (Button) dialogMain
                .findViewById(R.id.Ok);

        Window window = dialogMain.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        wrongAnswerText = (TextView) dialogMain.findViewById(R.id.Text_Answer);
        if (currentLevel <= 3) {
            cancelTimer();
            wrongAnswerText.setText(getResources().getString(
                    R.string.wrong_answer_dialog_text)
                    + " " + correctAnswerText + "  " + getResources().getString(
                    R.string.wrong_answer_dialog_wonno_money));
        }
        if (currentLevel >= 4 && currentLevel <= 7) {
            cancelTimer();
            wrongAnswerText.setText(getResources().getString(
                    R.string.wrong_answer_dialog_text)
                    + " " + correctAnswerText + "  " + getResources().getString(
                    R.string.wrong_answer_dialog_won_money) + " " + wonAmount + " Rs");
        } else if (currentLevel >= 8) {
            cancelTimer();
            wrongAnswerText.setText(getResources().getString(
                    R.string.wrong_answer_dialog_text)
                    + " " + correctAnswerText + "  " + getResources().getString(
                    R.string.wrong_answer_dialog_won_money) + " " + wonAmount + " Rs");
        }
        // OK goes to ExitClickListener2; the dialog cannot be cancelled any other way.
        okButton.setOnClickListener(new ExitClickListener2(this));
        dialogMain.show();

    }


    /**
     * Re-enables all four options after a lifeline or removal disabled some, but does not restore
     * any cleared text.
     */
    void enableOptions() {
        option1Button.setEnabled(true);
        option2Button.setEnabled(true);
        option3Button.setEnabled(true);
        option4Button.setEnabled(true);
    }

    /**
     * Congratulates with the prize at index currentLevel, so currentLevel must be between 0 and
     * 14; for example, 0 shows 5000. Next goes to NextQuestionListener.
     */
    public void showCongratsDialog() {
        saveCorrectAnswer();
        dialogMain = new Dialog(this);
        dialogMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMain.setContentView(R.layout.congractulationdialog);
        dialogMain.setCancelable(false);
        Window window = dialogMain.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        nextButton = (Button) dialogMain
                .findViewById(R.id.Next);
        rupeesText = (TextView) dialogMain.findViewById(R.id.Text_Rupess);
        // saveCorrectAnswer above has already stored the correct label, though this dialog shows
        // only the amount.
        rupeesText.setText(getResources().getString(R.string.congrats)
                + " " + prizeAmounts[currentLevel] + " Rs.");
        nextButton.setOnClickListener(new NextQuestionListener(this));
        dialogMain.show();

    }

    /**
     * Lifeline chooser. Each of the four dialog buttons has its own listener, and Cancel goes to
     * ContinueClickListener.
     */
    public void showPapluDialog() {
        dialogMain = new Dialog(this);
        dialogMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMain.setContentView(R.layout.paplu);
        dialogMain.setCancelable(false);
        fiftyDialogButton = (Button) dialogMain.findViewById(R.id.fifty);
        doubleDeepDialogButton = (Button) dialogMain.findViewById(R.id.doubledeep);
        skipDialogButton = (Button) dialogMain.findViewById(R.id.SkipQuestion);
        audiencePollDialogButton = (Button) dialogMain.findViewById(R.id.audince_poll);

        Window window = dialogMain.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;

        // Looked up through the dialog's window, which holds the same content view as the dialog.
        Button buttonCancel = (Button) dialogMain.getWindow().findViewById(R.id.Cancel);

        fiftyDialogButton.setOnClickListener(new FiftyFiftyListener(this));
        doubleDeepDialogButton.setOnClickListener(new DoubleDipClickListener(this));
        skipDialogButton.setOnClickListener(new DoubleArrowClickListener(this));
        audiencePollDialogButton.setOnClickListener(new AudienceClickListener(this));
        buttonCancel.setOnClickListener(new ContinueClickListener(this));

        dialogMain.show();

    }

    /**
     * Finds the label of the correct option by reading the button text chosen by
     * answers[questionIndex]. If the answer is not "1" to "4", correctAnswerText keeps its earlier
     * value.
     */
    public void saveCorrectAnswer() {
        if (answers[questionIndex].equalsIgnoreCase("1")) {
            correctAnswerText = (String) option1Button.getText();
        }
        if (answers[questionIndex].equalsIgnoreCase("2")) {
            correctAnswerText = (String) option2Button.getText();
        }
        if (answers[questionIndex].equalsIgnoreCase("3")) {
            correctAnswerText = (String) option3Button.getText();
        }
        if (answers[questionIndex].equalsIgnoreCase("4")) {
            correctAnswerText = (String) option4Button.getText();
        }
    }

    /**
     * Both fixed-length starters pass GameCountDownTimer a length in ms and the value 1, and
     * overwrite questionTimer without cancelling it, so callers must cancel any running clock
     * first.
     */
    public void startTimer60() {
        questionTimer = new GameCountDownTimer(this, 60000, 1);
        questionTimer.start();
    }

    public void startTimer30() {
        questionTimer = new GameCountDownTimer(this, 30000, 1);
        questionTimer.start();
    }

    /**
     * Needs questionTimer to have been created. It also blanks the timer text, and
     * startQuestionTimer later parses that text.
     */
    public void cancelTimer() {
        questionTimer.cancel();
        timerButton.setText("");
    }

    /**
     * Exit prompt opened by the back key: yes goes to ExitClickListener and no to
     * DialogCancelClickListener.
     */
    public void showExitDialog() {
        dialogExit = new Dialog(this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setContentView(R.layout.exitdialog);
        dialogExit.setCancelable(false);
        Window window = dialogExit.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.windowAnimations = R.style.DialogAnimation;
        yesButton = (Button) dialogExit.findViewById(R.id.yes);
        noButton = (Button) dialogExit.findViewById(R.id.no);
        // The listeners are attached after show; no input can reach them before this method
        // returns on the main thread.
        dialogExit.show();
        yesButton.setOnClickListener(new ExitClickListener(this));
        noButton.setOnClickListener(new DialogCancelClickListener(this));
    }

    /**
     * Shown when the clock runs out; its only button goes to ConfirmExitListener.
     */
    public void showTimeOutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.show_dialog_title));
        builder.setIcon(R.drawable.confirm);
        builder.setMessage(getResources().getString(R.string.time_out_text));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.show_dialog_positive_btn),
                new ConfirmExitListener(this));

        builder.show();
    }

    /**
     * Plays the fail buzzer before the alert appears; the only button goes to ResetDialogListener.
     */
    public void showWrongAlert() {
        playFailSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.show_dialog_title));
        builder.setMessage(getResources().getString(R.string.wrong_dialog_text));
        builder.setCancelable(false);
        builder.setIcon(R.drawable.confirm);
        builder.setPositiveButton(getResources().getString(R.string.show_dialog_positive_btn),
                new ResetDialogListener(this));
        builder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag and the no-title feature are set before setContentView, because
        // Android rejects window features requested after content has been added.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kbc__play);

        fiftyFiftyButton = (Button) findViewById(R.id.fiftyfifty);
        doubleDeepButton = (Button) findViewById(R.id.DoubleDeep);
        skipButton = (Button) findViewById(R.id.Skip);
        audiencePollButton = (Button) findViewById(R.id.audince_poll);
         // Runs after setContentView because it looks up AdLayout in the inflated layout.
         loadBannerAd();
        swipeDetector = new SwipeGestureHandler(this, this);
        slideLayout = (LinearLayout) findViewById(R.id.linearvertical);
        fadeLayout = (RelativeLayout) findViewById(R.id.linearlayout01);
        scoreboardButton = (ImageButton) findViewById(R.id.scoreboard);
        papluButton = (Button) findViewById(R.id.Back);
        timerButton = (Button) findViewById(R.id.Timer);
        questionText = (TextView) findViewById(R.id.Question);
        option1Button = (Button) findViewById(R.id.Option1);
        option2Button = (Button) findViewById(R.id.Option2);
        option3Button = (Button) findViewById(R.id.Option3);
        option4Button = (Button) findViewById(R.id.Option4);
        // The options start hidden until the first question is revealed.
        option1Button.setVisibility(Button.INVISIBLE);
        option2Button.setVisibility(Button.INVISIBLE);
        option3Button.setVisibility(Button.INVISIBLE);
        option4Button.setVisibility(Button.INVISIBLE);
        mainImage = (ImageView) findViewById(R.id.MainImage);
        slideDownAnim = AnimationUtils.loadAnimation(context,
                R.anim.slide_down);
        leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // Offline, the loader never starts and the internet alert is shown instead, yet the
        // listeners below are still attached.
        if (isOnline()) {
            loadingDialog = ProgressDialog
                    .show(this, null,
                            getResources().getString(
                                    R.string.LoadingData_Message));
            // loadingDialog is assigned before the thread starts, so the field is already set when
            // the thread begins to run.
            new QuestionLoaderThread(this).start();
        } else {
            showInternetAlert();
        }

        scoreboardButton.setOnClickListener(new ShowNameFieldClickListener(this));
        option1Button.setOnClickListener(new AnswerOneClickListener(this));
        option2Button.setOnClickListener(new AnswerTwoClickListener(this));
        option3Button.setOnClickListener(new AnswerThreeClickListener(this));
        option4Button.setOnClickListener(new AnswerFourClickListener(this));
        fiftyFiftyButton.setOnClickListener(new FiftyFiftyClickListener(this));
        doubleDeepButton.setOnClickListener(new DoubleDipClickListener2(this));
        skipButton.setOnClickListener(new OptionClickListener(this));
        papluButton.setOnClickListener(new ContinueClickListener2(this));
        audiencePollButton.setOnClickListener(new AudienceLifelineListener(this));
         loadInterstitialAd();

    }

    /**
     * super is not called, so the activity's default back handling does not start from this key
     * press. While revealRunning is set, back opens no exit dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The timer is cancelled only at levels 7 and below, matching startQuestionTimer, which
        // creates clocks only at those levels.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!revealRunning) {
                showExitDialog();
                if (player != null) {
                    player.stop();
                }
                if (currentLevel <= 7) {
                    questionTimer.cancel();
                }
            }
        }
        // Returning false reports the key as not handled here.
        return false;
    }

    @Override
    protected void onUserLeaveHint() {

        // Stops the current sound when the user leaves the screen, for example by pressing Home;
        // the player is stopped but not released.
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Resumes the clock from the seconds still shown on timerButton. That text must be a whole
     * number, since cancelTimer's empty text would fail to parse. For example, "23" becomes a
     * 23000 ms clock. Nothing happens above level 7.
     */
    public void startQuestionTimer() {
        if (currentLevel <= 7) {
            int secs = Integer.parseInt(timerButton.getText() + "");
            secs *= 1000;
            questionTimer = new GameCountDownTimer(this, secs, 1);
            questionTimer.start();
        }
    }

    /**
     * Plays only when the soundKey preference is true (default true) and the media player could be
     * created. Each play releases the previous player and replaces it, so only the latest sound is
     * stopped on back or leave.
     */
    public void playCorrectSound() {
        prefs = getSharedPreferences("kbc_pref", MODE_PRIVATE);
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, R.raw.rightanswer);
        // create can return null when the sound cannot be loaded, so the null check keeps start
        // from running on a missing player.
        if (prefs.getBoolean(soundKey, true) && player != null) {
            player.start();
        }
    }

    /**
     * Follows the same pattern as playCorrectSound, but with the question sound.
     */
    public void playQuestionSound() {
        prefs = getSharedPreferences("kbc_pref", MODE_PRIVATE);
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, R.raw.question);
        if (prefs.getBoolean(soundKey, true) && player != null) {
            player.start();
        }
    }

    /**
     * Ticking sound, set to repeat once started, until the next play method releases the player or
     * the back key or leaving the screen stops it.
     */
    public void playTickTockLoop() {
        prefs = getSharedPreferences("kbc_pref", MODE_PRIVATE);
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, R.raw.tiktok);
        if (prefs.getBoolean(soundKey, true) && player != null) {
            player.start();
        }
        // setLooping comes after start, so looping applies from the current playback on.
        player.setLooping(true);
    }

    /**
     * Same release-then-create pattern, with the fail buzzer; it is called by showWrongAlert.
     */
    public void playFailSound() {
        prefs = getSharedPreferences("kbc_pref", MODE_PRIVATE);
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, R.raw.fail_buzzer);
        if (prefs.getBoolean(soundKey, true) && player != null) {
            player.start();
        }
    }

    /**
     * Plays the same rightanswer resource as playCorrectSound.
     */
    public void playWinSound() {
        prefs = getSharedPreferences("kbc_pref", MODE_PRIVATE);
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, R.raw.rightanswer);
        if (prefs.getBoolean(soundKey, true) && player != null) {
            player.start();
        }
    }

    /**
     * Plays the win sound and shows the top prize as a fixed 70000000, the same as the last
     * prizeAmounts entry; Ok goes to NextLevelListener.
     */
    public void showFinalWinAlert() {
        playWinSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.show_dialog_title));
        builder.setMessage(getResources().getString(R.string.congrats)
                + " " + 70000000);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.confirm);
        builder.setPositiveButton("Ok", new NextLevelListener(this));
        builder.show();
    }

    /********************************************************************
     * GAME CONTROL *
     *******************************************************************/
    public void showNextQuestion() {
        // The listeners are attached right after startAnimation. The animation only advances on
        // later frames, so its callbacks still reach them.
        questionText.startAnimation(leftToRightAnim);
        // Replaces the listeners on the shared animation objects every time a question is shown.
        setAnimationListeners();
        mainImage.setImageResource(levelImages[imageIndex]);
        questionText.setText(questions[questionIndex]);
        // Stores the key for this question so that later lifelines read it without going back to
        // the arrays.
        answerKey = answers[questionIndex];
    }

    // CONTROL
    public void setAnimationListeners() {
        // AnimationEndListener reacts to the question slide-in, and PlayAnswerAnimationListener to
        // slideDownAnim.
        leftToRightAnim.setAnimationListener(new AnimationEndListener(this));
        slideDownAnim.setAnimationListener(new PlayAnswerAnimationListener(this));
    }


    /**
     * Fifty-fifty: keeps two labels and blanks and disables the other two. When the answer is "1"
     * or "4", A and D stay; when it is "2" or "3", B and C stay. The correct option is therefore
     * always kept, and the kept buttons' enabled state is left unchanged.
     */
    public void showLifelineOptions() {
        // Example with the answer "1": A is the correct option and D is the one wrong option left.
        if (answers[questionIndex].equalsIgnoreCase("1")) {
            option1Button.setText("" + optionA[questionIndex]);
            option4Button.setText("" + optionD[questionIndex]);
            option2Button.setText("");
            option3Button.setText("");
            option2Button.setEnabled(false);
            option3Button.setEnabled(false);
        }

        // Answers "2" and "3" keep the same pair, B and C, so the wrong option left is whichever
        // of the two is not correct.
        if (answers[questionIndex].equalsIgnoreCase("2")) {
            option2Button.setText("" + optionB[questionIndex]);
            option3Button.setText("" + optionC[questionIndex]);
            option1Button.setText("");
            option4Button.setText("");
            option1Button.setEnabled(false);
            option4Button.setEnabled(false);
        }

        if (answers[questionIndex].equalsIgnoreCase("3")) {
            option3Button.setText("" + optionC[questionIndex]);
            option2Button.setText("" + optionB[questionIndex]);
            option1Button.setText("");
            option4Button.setText("");
            option1Button.setEnabled(false);
            option4Button.setEnabled(false);
        }

        if (answers[questionIndex].equalsIgnoreCase("4")) {
            option1Button.setText("" + optionA[questionIndex]);
            option4Button.setText("" + optionD[questionIndex]);
            option2Button.setText("");
            option3Button.setText("");
            option2Button.setEnabled(false);
            option3Button.setEnabled(false);
        }

    }
}
