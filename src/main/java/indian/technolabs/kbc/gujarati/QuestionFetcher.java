/*
 * POSTs a question id as the form field questionid and parses the whole response body as a JSON
 * array. The request, read and parse steps each catch their own failure and later steps still run.
 * Because results live in instance fields, a failed step leaves the previous value in place.
 */
package indian.technolabs.kbc.gujarati;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class QuestionFetcher {
    /**
     * Kept between calls, so a second call on the same fetcher whose request fails reads from the
     * earlier stream.
     */
    private InputStream stream = null;
    /**
     * Holds the last non-empty body; a failed or empty read leaves the previous call's text here
     * for parsing.
     */
    private String response = "";
    private JSONArray jsonArray = null;

    public JSONArray fetchQuestions(String url, String questionId) {

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The system property question.server, when set, is the address posted to instead.
            HttpPost httpPost = new HttpPost(System.getProperty("question.server", url));

            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("questionid", questionId));

            httpPost.setEntity(new UrlEncodedFormEntity(params));

            stream = httpClient.execute(httpPost).getEntity().getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the request failed on a first call, stream is null, the InputStreamReader constructor
        // throws, and the catch logs a buffer error. ISO-8859-1 maps each byte to exactly one
        // char.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(stream, "iso-8859-1"), 8)) {
            StringBuilder sb = new StringBuilder();
            String line = null;

            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, which JSONArray treats as whitespace.
                sb.append(line + "\n");
            }

            stream.close();

            if (sb.length() != 0) response = sb.toString();
        } catch (Exception e) {
            Log.e("TAG", "Buffer Error: " + e.getMessage());
        }

        try {
            jsonArray = new JSONArray(response);
        } catch (JSONException e) {
            Log.e("TAG", "Parsing Error: " + e.getMessage());
        }

        // May return null when no response has ever parsed. QuestionLoader calls length() on it
        // directly, and its catch turns that into -1.
        return jsonArray;
    }
}
