/*
 * Drives HomeKbc under Robolectric through its real buttons and dialogs, then checks the intents,
 * toasts, dialogs, cache clean-up and question-bank rows that follow. Each test gets a fresh
 * activity from openHome. The update tests start a local QuestionServer and point the app at it
 * through the question.server system property, which stopServer clears afterwards. PlayKbcTest
 * shares the static helpers: query reads the bank file directly, press clicks a dialog button and
 * drains the looper, and waitFor polls for work done on background threads.
 */
package indian.technolabs.kbc.gujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import questionserver.QuestionServer;

/**
 * What the home screen does, each started from its button on the real layout.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeKbcTest {
    /**
     * Prefix of the store page link; tests append a package name to it to build the expected URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private HomeKbc home;
    private HttpServer server;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeKbc.class).setup().get();
        // Three seconds of looper time let delayed work posted during setup run before the test
        // acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @After
    public void stopServer() {
        // Cleared after every test, so no later test's HomeKbc reaches a server set here.
        System.clearProperty("question.server");
        // Null when no server was started, or when the test stopped its own server and dropped the
        // reference.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void helpOpensTheHelpScreenWithTheRules() {
        home.helpButton.performClick();

        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(Kbc_Help.class.getName(), help.getComponent().getClassName());
        Kbc_Help screen = Robolectric.buildActivity(Kbc_Help.class, help).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The help layout's root is the first child of the content frame, and its first child is
        // the text view that must show help_text.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.help_text), text.getText().toString());
    }

    @Test
    public void shareAppOffersTheStoreLinkAsText() {
        home.shareButton.performClick();

        // Share wraps a plain-text ACTION_SEND intent in a chooser; the inner intent is read back
        // from EXTRA_INTENT and must carry the store link for this package.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + home.getPackageName()));
    }

    @Test
    public void shareAppToastsWhenNoAppTakesIt() {
        // With checkActivities on, Robolectric refuses intents that no installed activity
        // resolves, as on a device with nothing to share to; nothing is started and the toast is
        // shown instead.
        shadowOf(home.getApplication()).checkActivities(true);

        home.shareButton.performClick();

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAppOpensTheStorePageMatchingItsImage() {
        home.playHindiButton.performClick();

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected package comes from the drawable the button was created from: play_hindi
        // expects the Hindi package and play_english the other one. Any other image yields "no
        // image", which can never match a URL, so the test fails.
        int image = shadowOf(home.playHindiButton.getBackground()).getCreatedFromResId();
        String app = image == R.drawable.play_hindi ? "indian.technolabs.kbc.hindi"
                : image == R.drawable.play_english ? "indian.technolabs.kbc" : "no image";
        assertEquals(STORE + app, view.getDataString());
    }

    @Test
    public void backAsksForARatingUntilRatedThenOffersExit() {
        // The first back press, on a version code not yet rated, shows the rating dialog.
        home.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.rateapp_dialog_title), shadowOf(rate).getTitle().toString());

        // The negative button stores the rated flag and opens the store page, while the activity
        // stays open.
        press(rate, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(STORE + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        // With the flag now set, back shows the exit confirmation instead, and its neutral button
        // only dismisses the dialog.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.confirm_back_dialog_msg), shadowOf(exit).getMessage().toString());
        press(exit, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void exitClearsTheCacheFoldersAndFinishes() throws Exception {
        // A file inside a cache subfolder and a file at the cache's top level show that exit
        // empties subfolders but keeps loose top-level files.
        File folder = new File(home.getCacheDir(), "images");
        assertTrue(folder.mkdir());
        File inFolder = new File(folder, "a.jpg");
        File atTop = new File(home.getCacheDir(), "top.txt");
        assertTrue(inFolder.createNewFile() && atTop.createNewFile());
        // Setting the rated flag for this version code skips the rating dialog, so back goes
        // straight to the exit confirmation.
        home.kbcPreferences.edit().putBoolean("rateApp" + home.getVersionCode(home), true).commit();

        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertFalse(inFolder.exists());
        assertTrue(atTop.exists());
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogsExitButtonFinishes() {
        // Without the rated flag, back shows the rating dialog, and its positive button exits
        // without opening any page.
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void updateStoresTheServersNewerQuestionsEncrypted() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the property URL.
        server = QuestionServer.start(0, Paths.get(QuestionServer.DEFAULT_DATA));
        System.setProperty("question.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        home.updateButton.performClick();
        // The progress dialog is already showing when the click returns, before the download
        // finishes.
        assertTrue(home.progressDialog.isShowing());
        // The download runs off the main thread, so the test polls until a result toast appears.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(home.getString(R.string.question_updated_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
        // 23 active rows means the server's newer questions were added to the bank's first 20, up
        // to QuestionId 23.
        assertEquals("23", query(home, "SELECT COUNT(*) FROM kbc WHERE Active=1"));
        String stored = query(home, "SELECT Question FROM kbc WHERE QuestionId=?", "23");
        // The stored question must not contain the plain word, yet PlayKbc.decrypt must turn it
        // back into the server's text; the answer column is stored as plain "4".
        assertFalse(stored.contains("Gujarati"));
        assertEquals("What is the state language of Gujarat?", new PlayKbc().decrypt(stored));
        assertEquals("4", query(home, "SELECT Answer FROM kbc WHERE QuestionId=?", "23"));
    }

    @Test
    public void updateWhenTheServerFailsLeavesTheBankAlone() throws Exception {
        server = QuestionServer.start(0, Paths.get(QuestionServer.DEFAULT_DATA));
        System.setProperty("question.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Starting and then stopping the server leaves a port with nothing listening, so the
        // update's request fails.
        server.stop(0);
        server = null;

        home.updateButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(home.getString(R.string.question_not_updated_successfully), ShadowToast.getTextOfLatestToast());
        // MAX(QuestionId) is still 20, so no row was added.
        assertEquals("20", query(home, "SELECT MAX(QuestionId) FROM kbc"));
    }

    @Test
    public void updateOfflineOnlyToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        home.updateButton.performClick();

        assertEquals(home.getString(R.string.NoInternet_Connection), ShadowToast.getTextOfLatestToast());
        // Offline, neither the loader nor the progress dialog is created, so both fields stay
        // null.
        assertNull(home.questionLoader);
        assertNull(home.progressDialog);
    }

    /** The first column of the first row that the bank answers. */
    static String query(Context context, String sql, String... args) {
        // Opens kbc.sqlite read-only straight from its database path, bypassing the app's own
        // helpers, so it sees only what reached the file. The query must return at least one row,
        // because reading column 0 from an empty cursor throws.
        SQLiteDatabase bank = SQLiteDatabase.openDatabase(context.getDatabasePath("kbc.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor row = bank.rawQuery(sql, args);
        row.moveToFirst();
        String value = row.getString(0);
        row.close();
        bank.close();
        return value;
    }

    /** Presses a dialog's button as a user does; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms for up to 10 seconds of wall time, draining the main looper each round so
     * results posted back from background threads are delivered; past the deadline the test fails
     * with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
