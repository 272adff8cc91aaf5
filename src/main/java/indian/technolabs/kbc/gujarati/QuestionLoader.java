/*
 * Refreshes the local question store from the server as an AsyncTask. onPreExecute shows a
 * progress dialog on HomeKbc. doInBackground sends the last stored question id to QuestionFetcher,
 * turns each returned object into a map with the question and options AES-encrypted, and inserts
 * the rows. onPostExecute dismisses the dialog and toasts the outcome. State is shared through
 * HomeKbc's questionDb, dataList and progressDialog fields.
 */
package indian.technolabs.kbc.gujarati;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

class QuestionLoader extends AsyncTask<Void, Void, Integer> {

    /**
     * These hold only the row currently being copied; each loop pass overwrites them.
     */
    String sessionId, questionId, question, optionA, optionB, optionC, optionD, answer;
    final HomeKbc homeActivity;

    QuestionLoader(HomeKbc activity) {
        homeActivity = activity;
    }

    /**
     * AES-encrypts value.getBytes() with a key decoded from the Base64 literal, under the
     * provider's default mode and padding for "AES". It returns Base64 text with DEFAULT flags,
     * which adds line breaks. Any cipher exception is swallowed, leaving encryptedBytes null when
     * encoded.
     */
    private String encrypt(String value) {
        byte[] keyArray = null;
        byte[] encryptedBytes = null;
        keyArray = Base64.decode("ipYJM/7HiX6VLMxpuX7GgA40NNFqYZTU", Base64.DEFAULT);
        SecretKeySpec encryptionKey = new SecretKeySpec(keyArray, 0, keyArray.length, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey);
            encryptedBytes = cipher.doFinal(value.getBytes());
        } catch (Exception e) {
            //Nothing needs to be done
        }
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    /**
     * Inverse of encrypt: it Base64-decodes the input, decrypts with the same key and cipher name,
     * and builds a String with the default charset. If decryption throws, decodedBytes stays null
     * and the String constructor raises NullPointerException, which loadQuestions turns into -1.
     */
    private String decrypt(String value) {
        byte[] keyArray = null;
        byte[] decodedBytes = null;
        keyArray = Base64.decode("ipYJM/7HiX6VLMxpuX7GgA40NNFqYZTU", Base64.DEFAULT);
        SecretKeySpec encryptionKey1 = new SecretKeySpec(keyArray, 0, keyArray.length, "AES");
        try {
            Cipher cp = Cipher.getInstance("AES");
            cp.init(Cipher.DECRYPT_MODE, encryptionKey1);
            decodedBytes = cp.doFinal(Base64.decode(value, Base64.DEFAULT));
        } catch (Exception e) {
            //Nothing needs to be done
        }
        return new String(decodedBytes);
    }

    /**
     * Returns 1 when the whole pass completes, even if the server sent no rows, and -1 when any
     * step throws. The initial 0 is never returned from this method.
     */
    protected Integer loadQuestions(Void... p) {
        int success = 0;

        try {
            // create() is called before openDatabase(), and the database is stored on HomeKbc so
            // the close after the try can reach it.
            homeActivity.questionDb = new QuestionDatabase(homeActivity);
            homeActivity.questionDb.create();
            homeActivity.questionDb.openDatabase();

            // The last stored id, as a string, is sent as the questionid form field.
            sessionId = "" + homeActivity.questionDb.getLastQuestionId();

            QuestionFetcher fetcher = new QuestionFetcher();

            // the endpoint URL is kept encrypted
            JSONArray jsonArray = fetcher.fetchQuestions(decrypt("KWDcy/t6Rlsmh/YW/yVi7EqCG1rreJ/ctx4QZjz/wlRdvYjfvd6lPyfNCkZdM3gLkmQO2TP5b35ejCEIdn4pxZIEmcU2Cly8lRs8hpD98QlRmwmoxSguLs3C112Svn/oP5z+DTENLHB5+fxdMLWrig=="), sessionId);

            // A null result throws here and yields -1. An empty array skips the loop but still
            // reports success.
            if (jsonArray.length() > 0) {
                homeActivity.dataList = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    questionId = jsonArray.getJSONObject(i).getString("QuestionId");
                    question = jsonArray.getJSONObject(i).getString("Question");
                    optionA = jsonArray.getJSONObject(i).getString("OptionA");
                    optionB = jsonArray.getJSONObject(i).getString("OptionB");
                    optionC = jsonArray.getJSONObject(i).getString("OptionC");
                    optionD = jsonArray.getJSONObject(i).getString("OptionD");
                    answer = jsonArray.getJSONObject(i).getString("Answer");

                    // QuestionId and Answer are stored as received, while the question and four
                    // options are encrypted, so readers must decrypt those five fields.
                    HashMap<String, String> cachedMap = new HashMap<>();
                    cachedMap.put("QuestionId", questionId);
                    cachedMap.put("Question", encrypt(question));
                    cachedMap.put("OptionA", encrypt(optionA));
                    cachedMap.put("OptionB", encrypt(optionB));
                    cachedMap.put("OptionC", encrypt(optionC));
                    cachedMap.put("OptionD", encrypt(optionD));
                    cachedMap.put("Answer", answer);
                    homeActivity.dataList.add(cachedMap);
                }

                // insertQuestion gets the whole list plus an index, once per row; three rows give
                // calls with 0, 1 and 2.
                if (homeActivity.dataList.size() > 0) {
                    for (int x = 0; x < homeActivity.dataList.size(); x++) {
                        homeActivity.questionDb.insertQuestion(homeActivity.dataList, x);
                    }
                }
            }
            success = 1;
        } catch (Exception e) {
            success = -1;
            Log.e("TAG", "/*/*Parse error: " + e.getMessage());
        }

        // Placed after the catch so it runs on both success and failure.
        homeActivity.questionDb.close();

        return success;
    }

    /**
     * Runs on the UI thread through onPostExecute and dismisses the dialog created in
     * onPreExecute. The codes 0 and -1 show the same not-updated message.
     */
    protected void showResult(Integer results) {
        super.onPostExecute(results);

        homeActivity.progressDialog.dismiss();

        if (results == 1) {
            Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.question_updated_successfully), Toast.LENGTH_LONG).show();
        } else if (results == 0) {
            Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.question_not_updated_successfully), Toast.LENGTH_LONG).show();
        } else if (results == -1) {
            Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.question_not_updated_successfully), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Delegates so the loading work sits in a named method running off the UI thread.
        return loadQuestions(params);
    }

    @Override
    protected void onPostExecute(Integer results) {
        showResult(results);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored on HomeKbc, where showResult later dismisses it; this must run
        // before showResult for that dismiss to find it.
        homeActivity.progressDialog = ProgressDialog.show(homeActivity, null, "Please wait...");
    }
}
