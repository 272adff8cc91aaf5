/*
 * Creates the bank through DatabaseHelper and counts the kbc table through the same helper,
 * expecting 20 rows.
 */
package indian.technolabs.kbc.gujarati;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first copy of the question bank, which the game and the update both start from.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void theFirstCopyIsWhatTheHelperThenReads() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();

        Cursor count = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM kbc", null);
        count.moveToFirst();
        // HomeKbcTest builds on these 20 rows: MAX(QuestionId) is still 20 after a failed update,
        // and 23 rows are active after the server's update.
        assertEquals(20, count.getInt(0));
        count.close();
        helper.close();
    }
}
