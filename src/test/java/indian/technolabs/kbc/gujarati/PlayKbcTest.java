/*
 * Plays PlayKbc end to end under Robolectric. Each test opens the game from HomeKbc's Play button
 * and waits for the first question, which loads off the main thread, then answers, uses lifelines,
 * quits or times out through the real buttons and dialogs. It checks prize texts, the seconds on
 * timerButton, drawable ids and bank rows. The helpers build on each other: play opens the game
 * and reveals a question, answer taps an option and confirms it, and climbTo repeats right answers
 * up to a level. query, press and waitFor come from HomeKbcTest.
 */
package indian.technolabs.kbc.gujarati;

import static indian.technolabs.kbc.gujarati.HomeKbcTest.press;
import static indian.technolabs.kbc.gujarati.HomeKbcTest.query;
import static indian.technolabs.kbc.gujarati.HomeKbcTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Set;

/**
 * The game, played as a user plays it: from the home screen's Play button, through the
 * real layouts and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayKbcTest {
    /**
     * The activity under test; openGame sets it.
     */
    private PlayKbc game;

    @Before
    public void giveSoundsALength() {
        // ShadowMediaPlayer needs media info for every source it is given; each sound here gets
        // 600000 ms, which is ten minutes, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    /** Home's Play button opens the game. */
    private void openGame() {
        HomeKbc home = Robolectric.buildActivity(HomeKbc.class).setup().get();
        home.playButton.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayKbc.class.getName(), play.getComponent().getClassName());
        // Building the game from the intent that home started runs it as a real tap on Play would.
        game = Robolectric.buildActivity(PlayKbc.class, play).setup().get();
    }

    /** Opens the game and waits until the first question is revealed with its timer. */
    private void play() throws InterruptedException {
        openGame();
        // Loading runs off the main thread, so the test waits for question text; the extra two
        // seconds of looper time then let the delayed reveal run and the timer start.
        waitFor(() -> game.questionText.getText().length() > 0);
        idle(2000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Button option(String key) {
        // Maps answer keys "1" to "4" onto the four option buttons in order; any other key throws
        // from parseInt or from the array index.
        return new Button[]{game.option1Button, game.option2Button, game.option3Button, game.option4Button}[
                Integer.parseInt(key) - 1];
    }

    private Button right() {
        return option(game.answerKey);
    }

    private Button wrong() {
        // Picks an option that is not the answer: "2" when the answer is "1", and "1" otherwise.
        return option(game.answerKey.equals("1") ? "2" : "1");
    }

    /** Taps an option and confirms it. */
    private void answer(Button option) {
        option.performClick();
        // Tapping an option only asks for confirmation; yesButton commits the choice.
        game.yesButton.performClick();
    }

    /** Answers right and goes on, until the question at the level is shown. */
    private void climbTo(int level) {
        // currentLevel starts at 0, so climbTo(4) answers four questions right and stops with the
        // fifth question, at level 4, on screen.
        while (game.currentLevel < level) {
            answer(right());
            game.nextButton.performClick();
            // Two seconds of looper time let the next question's reveal and timer run before the
            // level is checked again.
            idle(2000);
        }
    }

    private int seconds() {
        return Integer.parseInt(game.timerButton.getText().toString());
    }

    /** Checks that the question's timer started from the given seconds, a moment ago. */
    private int assertTimerFrom(int start) {
        int shown = seconds();
        // Allows up to four seconds already elapsed during the reveal; starting from 30, a shown
        // value of 26 to 30 passes.
        assertTrue(shown + " from " + start, shown <= start && shown > start - 5);
        return shown;
    }

    /** Checks that the timer, stopped at the given seconds, counts down again. */
    private void assertCountsOnFrom(int shown) {
        idle(2000);
        // After two seconds of looper time, the value must have dropped by one to three, which
        // proves the countdown resumed; stopped at 28, a value of 25 to 27 passes.
        assertTrue(seconds() + " after " + shown, seconds() < shown && seconds() >= shown - 3);
    }

    private static int image(Drawable drawable) {
        // Identifies a drawable by the resource id it was created from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void playShowsTheFirstQuestionFromTheBankWithItsTimer() throws Exception {
        play();
        // The loading dialog was shown while the questions loaded and is gone once the first
        // question is on screen.
        assertTrue(ShadowDialog.getShownDialogs().contains(game.loadingDialog));
        assertFalse(game.loadingDialog.isShowing());

        String id = game.questionIds[0];
        String question = query(game, "SELECT Question FROM kbc WHERE QuestionId=?", id);
        // Bank columns are stored encrypted, so the expected screen text is the decrypted column
        // for the first question's id; the answer key is stored plain.
        assertEquals(game.decrypt(question), game.questionText.getText().toString());
        assertEquals(game.decrypt(query(game, "SELECT OptionC FROM kbc WHERE QuestionId=?", id)),
                game.option3Button.getText().toString());
        assertEquals(query(game, "SELECT Answer FROM kbc WHERE QuestionId=?", id), game.answerKey);
        // A game loads 17 questions, the same number the reactivation test requires to be active.
        assertEquals(17, game.questions.length);
        assertEquals(R.drawable.onedigit, image(game.mainImage.getDrawable()));
        int shown = assertTimerFrom(30);
        // The first question's timer starts at 30 seconds and counts one per second, so five
        // seconds of looper time take exactly five off.
        idle(5000);
        assertEquals(shown - 5, seconds());
    }

    @Test
    public void playOfflineShowsTheInternetAlertThatClosesTheGame() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the network before the game opens makes it show the internet alert, and that
        // alert's positive button finishes the activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openGame();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.internet_dialog_text), shadowOf(alert).getMessage().toString());
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void rightAnswerWinsThePrizeAndNextGoesOneStepUp() throws Exception {
        play();
        String answered = game.questionIds[0];
        // The tick-tock player is captured before answering; a right answer must release it, which
        // leaves its shadow in END.
        MediaPlayer tickTock = game.player;
        answer(right());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tickTock).getState());

        // The first rung is worth 5000, which the congratulation text shows with " Rs." appended.
        assertEquals(game.getString(R.string.congrats) + " 5000 Rs.", game.rupeesText.getText().toString());
        // The answered question is set to Active=0 in the bank.
        assertEquals("0", query(game, "SELECT Active FROM kbc WHERE QuestionId=?", answered));
        game.nextButton.performClick();
        idle(2000);

        // Next closes the result dialog, raises currentLevel to 1, shows questions[1] with the
        // second rung's image and restarts a 30-second timer.
        assertFalse(game.dialogMain.isShowing());
        assertEquals(1, game.currentLevel);
        assertEquals(game.questions[1], game.questionText.getText().toString());
        assertEquals(R.drawable.twodigit, image(game.mainImage.getDrawable()));
        assertTimerFrom(30);
    }

    @Test
    public void wrongAnswerNamesTheRightOneAndEndsTheGameUpToLevelThree() throws Exception {
        play();
        String rightText = right().getText().toString();
        answer(wrong());

        // At level 0 the message joins the wrong-answer text, the right option's text after a
        // space, and then, after two spaces, the text for no money won.
        assertEquals(game.getString(R.string.wrong_answer_dialog_text) + " " + rightText + "  "
                + game.getString(R.string.wrong_answer_dialog_wonno_money), game.wrongAnswerText.getText().toString());
        // With nothing won, OK finishes the game instead of offering a cheque.
        game.okButton.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongAnswerFromLevelFourKeepsFortyThousandOnTheCheque() throws Exception {
        play();
        climbTo(4);
        // From level 4 the timer starts at 60 seconds.
        assertTimerFrom(60);
        answer(wrong());

        // A wrong answer here falls back to 40000, and OK then offers that sum on the cheque
        // dialog.
        assertTrue(game.wrongAnswerText.getText().toString().endsWith(
                game.getString(R.string.wrong_answer_dialog_won_money) + " 40000 Rs"));
        game.okButton.performClick();
        assertEquals("You Win 40000 Rupees", textOf(game.dialogMain, R.id.amount));
    }

    @Test
    public void fromLevelEightThereIsNoTimerAndAWrongAnswerKeepsSixLakhForty() throws Exception {
        play();
        climbTo(8);
        // At level 8 the timer text is empty, and 70 seconds of looper time bring no time-out
        // alert.
        assertEquals("", game.timerButton.getText().toString());
        idle(70000);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answer(wrong());

        game.okButton.performClick();
        // A wrong answer from level 8 keeps 640000 on the cheque.
        assertEquals("You Win 640000 Rupees", textOf(game.dialogMain, R.id.amount));
    }

    @Test
    public void noOnTheConfirmDialogResumesTheTimer() throws Exception {
        play();
        // Tapping an option pauses the timer while the confirmation is up, so three seconds later
        // the value is unchanged.
        right().performClick();
        int shown = seconds();
        idle(3000);
        assertEquals(shown, seconds());

        // No closes the confirmation, and the countdown resumes from the paused value.
        game.noButton.performClick();
        assertFalse(game.dialogExit.isShowing());
        assertCountsOnFrom(shown);
    }

    @Test
    public void aBankWithFewerThanSeventeenActiveQuestionsIsMadeActiveAgain() throws Exception {
        // Deactivating ids 1 to 4 leaves 16 of the 20 rows active; calling create() again shows
        // that reopening the bank alone does not restore them.
        QuestionDatabase bank = new QuestionDatabase(RuntimeEnvironment.getApplication()).create().openDatabase();
        for (int id = 1; id <= 4; id++) {
            bank.deactivateQuestion(id);
        }
        bank.close();
        new QuestionDatabase(RuntimeEnvironment.getApplication()).create();
        assertEquals("16", query(RuntimeEnvironment.getApplication(), "SELECT COUNT(*) FROM kbc WHERE Active=1"));

        play();

        // With fewer than 17 active rows, starting a game sets all 20 active again and still loads
        // 17 questions, showing the first one.
        assertEquals("20", query(game, "SELECT COUNT(*) FROM kbc WHERE Active=1"));
        assertEquals(17, game.questions.length);
        assertEquals(game.questions[0], game.questionText.getText().toString());
    }

    @Test
    public void timeOutShowsTheAlertThatEndsTheGame() throws Exception {
        play();
        // 31 seconds is past the first question's 30-second timer, so the time-out alert is
        // showing, and its positive button ends the game.
        idle(31000);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.time_out_text), shadowOf(alert).getMessage().toString());
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void fiftyFiftyBlanksTwoWrongOptionsOnce() throws Exception {
        play();
        String key = game.answerKey;
        game.fiftyFiftyButton.performClick();

        // Each option must be enabled exactly when it still has text; fifty-fifty leaves two such
        // options, and the answer is one of them.
        int left = 0;
        for (String option : new String[]{"1", "2", "3", "4"}) {
            Button button = option(option);
            assertEquals(button.getText().length() > 0, button.isEnabled());
            left += button.isEnabled() ? 1 : 0;
        }
        assertEquals(2, left);
        assertTrue(option(key).isEnabled());
        // The lifeline disables itself and switches to its used image.
        assertFalse(game.fiftyFiftyButton.isEnabled());
        assertEquals(R.drawable.fiftyfiftywrong, image(game.fiftyFiftyButton.getBackground()));
    }

    @Test
    public void doubleDipGivesASecondTryAfterAWrongAnswer() throws Exception {
        play();
        game.doubleDeepButton.performClick();
        // Double dip is armed before answering, and its used image appears at once.
        assertFalse(game.doubleDeepButton.isEnabled());
        assertEquals(R.drawable.dobledippwrong, image(game.doubleDeepButton.getBackground()));
        Button wrong = wrong();
        answer(wrong);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The first wrong answer only brings up the try-again alert, blanks and disables that
        // option, and pauses the timer.
        assertEquals(game.getString(R.string.wrong_dialog_text), shadowOf(alert).getMessage().toString());
        assertEquals("", wrong.getText().toString());
        assertFalse(wrong.isEnabled());
        int shown = seconds();
        // Confirming the alert resumes the countdown, and a right second try then wins the 5000
        // rung as usual.
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertCountsOnFrom(shown);

        answer(right());
        assertTrue(game.dialogMain.isShowing());
        assertEquals(game.getString(R.string.congrats) + " 5000 Rs.", game.rupeesText.getText().toString());
    }

    @Test
    public void skipShowsTheNextQuestionAtTheSameLevel() throws Exception {
        play();
        game.skipButton.performClick();
        idle(2000);

        // Skip swaps in questions[1] with its options, while currentLevel stays 0 with the first
        // rung's image, and the skip button cannot be used again.
        assertEquals(game.questions[1], game.questionText.getText().toString());
        assertEquals(game.optionA[1], game.option1Button.getText().toString());
        assertEquals(0, game.currentLevel);
        assertEquals(R.drawable.onedigit, image(game.mainImage.getDrawable()));
        assertFalse(game.skipButton.isEnabled());
    }

    @Test
    public void audiencePollFavoursTheRightOption() throws Exception {
        play();
        game.audiencePollButton.performClick();

        assertTrue(game.dialogPoll.isShowing());
        // Each poll bar's progress is a share: every share is non-negative, the four sum to 100,
        // and the answer's bar gets at least 50.
        int total = 0;
        int[] polls = {R.id.a_poll, R.id.b_poll, R.id.c_poll, R.id.d_poll};
        for (int i = 0; i < 4; i++) {
            int share = ((android.widget.ProgressBar) game.dialogPoll.findViewById(polls[i])).getProgress();
            assertTrue(String.valueOf(share), share >= 0);
            total += share;
            if (i == Integer.parseInt(game.answerKey) - 1) {
                assertTrue(share >= 50);
            }
        }
        assertEquals(100, total);
        assertFalse(game.audiencePollButton.isEnabled());
        // button1 in the poll dialog closes it.
        game.dialogPoll.findViewById(R.id.button1).performClick();
        assertFalse(game.dialogPoll.isShowing());
    }

    @Test
    public void audiencePollAfterAnotherLifelineInTheQuestionGivesTheWarning() throws Exception {
        play();
        game.fiftyFiftyButton.performClick();
        game.audiencePollButton.performClick();

        // After fifty-fifty in the same question, the poll is refused: dialogPoll is never
        // created, and a warning alert pauses the timer until it is dismissed.
        assertEquals(null, game.dialogPoll);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.warning_text), shadowOf(alert).getMessage().toString());
        int shown = seconds();
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertCountsOnFrom(shown);
    }

    @Test
    public void powerPapluGivesBackOneUsedLifelineOnce() throws Exception {
        play();
        game.fiftyFiftyButton.performClick();
        game.papluButton.performClick();
        // The dialog is kept in a local because the next paplu click replaces dialogMain.
        Dialog paplu = game.dialogMain;
        // Double dip has not been used yet, so choosing it only shows toast_use_lifeline and
        // closes the dialog, which leaves paplu still available.
        paplu.findViewById(R.id.doubledeep).performClick();
        assertEquals(game.getString(R.string.toast_use_lifeline), ShadowToast.getTextOfLatestToast());
        assertFalse(paplu.isShowing());

        game.papluButton.performClick();
        // Choosing fifty-fifty, which was used, re-enables it with its normal image; paplu
        // disables itself with its used image, and fifty-fifty can then be used once more.
        game.dialogMain.findViewById(R.id.fifty).performClick();

        assertTrue(game.fiftyFiftyButton.isEnabled());
        assertEquals(R.drawable.fiftyfifty, image(game.fiftyFiftyButton.getBackground()));
        assertFalse(game.papluButton.isEnabled());
        assertEquals(R.drawable.powerpapluwong, image(game.papluButton.getBackground()));
        game.fiftyFiftyButton.performClick();
        assertFalse(game.fiftyFiftyButton.isEnabled());
    }

    @Test
    public void powerPapluCancelReturnsToTheQuestionWithItsTimer() throws Exception {
        play();
        int shown = seconds();
        game.papluButton.performClick();
        idle(2000);
        // The paplu dialog pauses the timer; Cancel closes it, resumes the countdown and leaves
        // paplu unused.
        assertEquals(shown, seconds());

        game.dialogMain.findViewById(R.id.Cancel).performClick();
        assertFalse(game.dialogMain.isShowing());
        assertCountsOnFrom(shown);
        assertTrue(game.papluButton.isEnabled());
    }

    private void swipe(float fromX, float toX) {
        // Sends a down event, one move to the midpoint and an up event 60 ms later, all at y=300,
        // straight to the activity, so its gesture handling sees a horizontal swipe from fromX to
        // toX.
        long t = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private void pressBack() {
        // A single ACTION_DOWN of the back key is enough to bring up the quit dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theLadderPanelSlidesInAndOutAndTheScoreboardCycles() throws Exception {
        play();
        // A swipe from 360 to 0 leaves the ladder panel gone, a swipe from 250 to 100 shows it,
        // and a swipe back from 100 to 250 hides it again.
        swipe(360, 0);
        idle(1000);
        assertEquals(View.GONE, game.slideLayout.getVisibility());
        swipe(250, 100);
        idle(1000);
        assertEquals(View.VISIBLE, game.slideLayout.getVisibility());

        swipe(100, 250);
        idle(1000);
        assertEquals(View.GONE, game.slideLayout.getVisibility());

        // The scoreboard button shows the panel and starts changing its own background; 786 ms of
        // looper time is enough for a different image to appear.
        game.scoreboardButton.performClick();
        assertEquals(View.VISIBLE, game.slideLayout.getVisibility());
        int before = image(game.scoreboardButton.getBackground());
        idle(786);
        assertNotEquals(before, image(game.scoreboardButton.getBackground()));
    }

    @Test
    public void quitAtTheFirstQuestionEndsTheGame() throws Exception {
        play();
        pressBack();
        // Quitting at level 0, with nothing won, finishes the game at once.
        game.yesButton.performClick();

        assertTrue(game.isFinishing());
    }

    @Test
    public void quitLaterOffersTheChequeForThePrizeReachedAndNoResumes() throws Exception {
        play();
        climbTo(2);
        // At level 2 the quit dialog pauses the timer and No resumes it; Yes then keeps the
        // activity open with a cheque for 10000, the second rung won.
        int shown = seconds();
        pressBack();
        assertTrue(game.dialogExit.isShowing());
        game.noButton.performClick();
        assertCountsOnFrom(shown);

        pressBack();
        game.yesButton.performClick();
        assertFalse(game.isFinishing());
        assertEquals("You Win 10000 Rupees", textOf(game.dialogMain, R.id.amount));
    }

    @Test
    public void winningAllFifteenGivesTheFinalAlertAndTheChequeForSevenCrore() throws Exception {
        play();
        // climbTo(14) stops at the fifteenth question; answering it right wins 70000000, and Next
        // shows a final alert whose positive button opens the cheque dialog for that sum.
        climbTo(14);
        answer(right());
        assertEquals(game.getString(R.string.congrats) + " 70000000 Rs.", game.rupeesText.getText().toString());
        game.nextButton.performClick();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.congrats) + " 70000000", shadowOf(alert).getMessage().toString());
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertEquals("You Win 70000000 Rupees", textOf(game.dialogMain, R.id.amount));
    }

    /** Plays one right answer, quits and opens the cheque dialog's name field. */
    private EditText chequeForFiveThousand() throws Exception {
        play();
        climbTo(1);
        pressBack();
        game.yesButton.performClick();
        EditText name = (EditText) game.dialogMain.findViewById(R.id.userName);
        // The name field starts hidden, and the first tap on create-cheque only reveals it.
        assertEquals(View.GONE, name.getVisibility());
        game.createCheckButton.performClick();
        assertEquals(View.VISIBLE, name.getVisibility());
        return name;
    }

    @Test
    public void theChequeShowsTheWinningsAndIsSavedAndShared() throws Exception {
        EditText name = chequeForFiveThousand();
        // Tapping again with an empty name only shows a toast; with a padded name, it starts Share
        // and finishes the game, and Share shows the name trimmed.
        game.createCheckButton.performClick();
        assertEquals(game.getString(R.string.toast_create_cheque), ShadowToast.getTextOfLatestToast());
        name.setText(" Asha ");
        game.createCheckButton.performClick();

        assertTrue(game.isFinishing());
        Intent cheque = shadowOf(game).getNextStartedActivity();
        Share share = Robolectric.buildActivity(Share.class, cheque).setup().get();
        // The date is expected as day-month-year with no zero padding and a month counted from 1,
        // since Calendar.MONTH counts from 0.
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(today.get(java.util.Calendar.DAY_OF_MONTH) + "-" + (today.get(java.util.Calendar.MONTH) + 1)
                + "-" + today.get(java.util.Calendar.YEAR), share.dateText.getText().toString());
        assertEquals("Asha", share.userNameText.getText().toString());
        // 5000 shows as 5,000 in figures and as "Five Thousand" in words.
        assertEquals("5,000", share.amountNoText.getText().toString());
        assertEquals("Five Thousand", share.amountWordsText.getText().toString());

        share.shareButton.performClick();
        // The test polls until Share finishes, after which the saved cheque image under external
        // storage must be non-empty.
        waitFor(share::isFinishing);
        File saved = new File(Environment.getExternalStorageDirectory(), "kbc_cheque/kbc.jpg");
        assertTrue(saved.length() > 0);
        // The chooser's inner intent sends the saved file as its stream, addressed by its file
        // URI.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void doneOnTheKeyboardCreatesTheCheque() throws Exception {
        EditText name = chequeForFiveThousand();
        name.setText("Asha");
        // Done on the name field must start Share just as the create-cheque button does.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals(Share.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOnTheChequeDialogEndsTheGame() throws Exception {
        chequeForFiveThousand();
        // Cancelcheck finishes the game without starting Share.
        game.dialogMain.findViewById(R.id.Cancelcheck).performClick();

        assertTrue(game.isFinishing());
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void noAdIsServedSoTheBannerStaysGoneAndTheGameClosesCleanly() throws Exception {
        play();
        LinearLayout banner = (LinearLayout) game.findViewById(R.id.AdLayout);
        // The ad layout stays gone while holding one child.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // Threads that were alive before quitting are recorded; any new thread named with the
        // "Timer-" prefix that java.util.Timer gives its threads must end within five seconds of
        // the game finishing.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        pressBack();
        game.yesButton.performClick();
        Thread.sleep(1000);
        idle(1000);
        assertTrue(game.isFinishing());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
