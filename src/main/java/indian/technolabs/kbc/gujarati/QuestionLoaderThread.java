/*
 * Background thread that loads the active questions for a game. It creates and opens the
 * QuestionDatabase and reads every active row into parallel arrays on the game: ids, questions,
 * four options and answers. All values except the id and the answer are decrypted. It then closes
 * the cursor and the database and sends message 0 to the game's uiHandler. Failures reach the UI
 * through runOnUiThread, because views must only be touched on the UI thread.
 */
package indian.technolabs.kbc.gujarati;

import android.database.Cursor;

public class QuestionLoaderThread extends Thread {
    final PlayKbc game;

    public QuestionLoaderThread(PlayKbc playkbc) {
        game=playkbc;
    }

    @Override
    public void run()
    {
        try
        {
            game.questionDb = new QuestionDatabase(game);
            game.questionDb.create();
            game.questionDb.openDatabase();
            // A null cursor sends no handler message and shows the play alert instead.
            Cursor c = game.questionDb.getActiveQuestions();
            if(c!=null)
            {
                // Needs at least 17 active rows. With fewer, the active set is reset, questionsReset
                // is set true, and no arrays are filled.
                if(c.getCount()>=17) {
                    game.questionsReset=false;
                    // All seven arrays take the cursor's row count, so index i refers to the same
                    // question in each of them.
                    game.questionIds = new String[c.getCount()];
                    game.questions = new String[c.getCount()];
                    game.optionA = new String[c.getCount()];
                    game.optionB = new String[c.getCount()];
                    game.optionC = new String[c.getCount()];
                    game.optionD = new String[c.getCount()];
                    game.answers = new String[c.getCount()];
                    if (c.moveToFirst()) {
                        // An exception while reading a row stops filling at that row, leaving
                        // later slots null; the handler message is still sent afterwards.
                        try {
                            int i = 0;
                            do {
                                game.questionIds[i] = c.getString(c.getColumnIndex("QuestionId"));
                                game.questions[i] = game.decrypt(c.getString(c.getColumnIndex("Question")));
                                game.optionA[i] = game.decrypt(c.getString(c.getColumnIndex("OptionA")));
                                game.optionB[i] = game.decrypt(c.getString(c.getColumnIndex("OptionB")));
                                game.optionC[i] = game.decrypt(c.getString(c.getColumnIndex("OptionC")));
                                game.optionD[i] = game.decrypt(c.getString(c.getColumnIndex("OptionD")));
                                game.answers[i] = c.getString(c.getColumnIndex("Answer"));
                                i++;
                            } while (c.moveToNext());
                        } catch (Exception ex) {

                        }
                    }
                }
                else
                {
                    game.questionDb.resetActiveQuestions();
                    game.questionsReset=true;
                }
                c.close();
                game.questionDb.close();
                // Sent both when the arrays are filled and when the set is reset; the handler can
                // tell the two apart by questionsReset.
                game.uiHandler.sendEmptyMessage(0);
            }
            else {
                game.runOnUiThread(new DismissLoadingRunnable(this));
            }

        }
        catch (Exception ee)
        {
            // Any exception from create, open or the query ends up here.
            game.runOnUiThread(new DismissErrorRunnable(this));
        }
    }
}
