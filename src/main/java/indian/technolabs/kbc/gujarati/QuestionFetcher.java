package indian.technolabs.kbc.gujarati;

import a.a.a.b.c_2;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QuestionFetcher {
    private InputStream stream = null;
    private String response = "";
    private JSONArray jsonArray = null;

    public JSONArray fetchQuestions(String url, String questionId) {

        try {
            a.a.a.f.b.g httpClient = new a.a.a.f.b.g();
            a.a.a.b.b.c httpPost = new a.a.a.b.b.c(url);

            List params = new ArrayList<>();
            params.add(new a.a.a.h.l("questionid", questionId));

            httpPost.a(new a.a.a.b.a.a_2(params));

            stream = httpClient.a(httpPost).b().f();
        } catch (UnsupportedEncodingException getException) {
            getException.printStackTrace();
        } catch (c_2 getException) {
            getException.printStackTrace();
        } catch (IOException getException) {
            getException.printStackTrace();
        }

        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(stream, "iso-8859-1"), 8)) {
            StringBuilder sb = new StringBuilder();
            String line = null;

            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            stream.close();

            if (sb.length() != 0) response = sb.toString();
        } catch (Exception getException) {
            Log.e("TAG", "Buffer Error: " + getException.getMessage());
        }

        try {
            jsonArray = new JSONArray(response);
        } catch (JSONException getException) {
            Log.e("TAG", "Parsing Error: " + getException.getMessage());
        }

        return jsonArray;
    }
}
