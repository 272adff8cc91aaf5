/*
 * Wraps the kbc question table through DatabaseHelper. create must run first to prepare the
 * database file. openDatabase then sets the database field that every insert, query and update
 * uses, and close releases both. Each row carries an Active flag: getActiveQuestions draws up to
 * 17 random active rows, deactivateQuestion clears the flag for one id, and resetActiveQuestions
 * sets it on every row again.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class QuestionDatabase {
    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public QuestionDatabase(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(this.context);
    }

    /**
     * An IOException from createDataBase is turned into an Error, so callers get an unchecked
     * failure.
     */
    public QuestionDatabase create() throws Error {
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Reads the HashMap at index i, whose String values sit under QuestionId, Question, OptionA to
     * OptionD and Answer. QuestionId and Answer must parse as integers or NumberFormatException is
     * thrown. The row is stored with Active 1, and the eight placeholders follow the column order
     * of kbc.
     */
    public void insertQuestion(ArrayList arrayList, int i) {
        int question_id = Integer.parseInt((String) ((HashMap) arrayList.get(i)).get("QuestionId"));
        String question = (String) ((HashMap) arrayList.get(i)).get("Question");
        String option1 = (String) ((HashMap) arrayList.get(i)).get("OptionA");
        String option2 = (String) ((HashMap) arrayList.get(i)).get("OptionB");
        String option3 = (String) ((HashMap) arrayList.get(i)).get("OptionC");
        String option4 = (String) ((HashMap) arrayList.get(i)).get("OptionD");
        int answer = Integer.parseInt((String) ((HashMap) arrayList.get(i)).get("Answer"));
        int active = 1;

        String INSERT = "INSERT INTO kbc VALUES (?,?,?,?,?,?,?,?)";

        SQLiteStatement statement = database.compileStatement(INSERT);
        statement.bindLong(1, question_id);
        statement.bindString(2, question);
        statement.bindString(3, option1);
        statement.bindString(4, option2);
        statement.bindString(5, option3);
        statement.bindString(6, option4);
        statement.bindLong(7, answer);
        statement.bindLong(8, active);
        statement.execute();
        statement.close();
    }

    public void deactivateQuestion(int questionId) {
        String UPDATE =
                "UPDATE kbc SET Active=" +
                        0 + " WHERE QuestionId=" + questionId;

        database.execSQL(UPDATE);
    }

    /**
     * The helper is opened and then closed before a readable handle is taken. A
     * java.sql.SQLException from openDataBase is only printed, while Android's SQLException is
     * rethrown.
     */
    public QuestionDatabase openDatabase() {
        try {
            try {
                dbHelper.openDataBase();
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
            dbHelper.close();
            database = dbHelper.getReadableDatabase();
        } catch (android.database.SQLException sqle) {
            throw sqle;
        }
        return this;
    }

    public void close() {
        dbHelper.close();
        database.close();
    }

    public Cursor getActiveQuestions() {
        // RANDOM() ordering gives a new mix on each call; when fewer than 17 rows are active, all
        // of them are returned.
        return database.rawQuery("SELECT * FROM kbc WHERE Active=1 ORDER BY RANDOM() LIMIT 17", null);
    }

    public void resetActiveQuestions() {
        String UPDATE =
                "UPDATE kbc SET Active=" +
                        1;

        database.execSQL(UPDATE);
    }

    public int getLastQuestionId() {
        // Descending order with limit 1 leaves at most one row, so moveToLast lands on the highest
        // QuestionId; on an empty table there is no row for getInt to read.
        Cursor cursor = database.rawQuery("SELECT QuestionId FROM kbc ORDER BY QuestionId desc limit 1", null);
        cursor.moveToLast();
        int lastId = cursor.getInt(0);
        cursor.close();
        return lastId;
    }

}
