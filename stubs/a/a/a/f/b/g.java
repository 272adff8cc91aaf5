// Stand-in for the HTTP client library's default client: a real form POST over
// java.net.HttpURLConnection. As with that library, the answer's body comes back whatever its status.
package a.a.a.f.b;

import a.a.a.b.a.a_2;
import a.a.a.b.b.c;
import a.a.a.b.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class g {

    /** Executes the request and returns the server's response. */
    public Response a(c post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(post.getUri()).openConnection();
        connection.setRequestMethod("POST");
        a_2 entity = post.getEntity();
        if (entity != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", a_2.CONTENT_TYPE);
            OutputStream out = connection.getOutputStream();
            out.write(entity.getContent());
            out.close();
        }
        int status = connection.getResponseCode();
        if (status < 0) {
            throw new c_2("Not an HTTP response", null);
        }
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new Response(new Entity(body));
    }

    public static class Response {
        private final Entity entity;

        Response(Entity entity) {
            this.entity = entity;
        }

        /** The response's body. */
        public Entity b() {
            return entity;
        }
    }

    public static class Entity {
        private final InputStream content;

        Entity(InputStream content) {
            this.content = content;
        }

        /** The body's content. */
        public InputStream f() {
            return content;
        }
    }
}
