// Stand-in for the HTTP client library's POST request. The system property question.server, when
// set, is the address it posts to instead of the one the app passes; that is how runs and tests
// point the app at a question server on this machine.
package a.a.a.b.b;

import a.a.a.b.a.a_2;

public class c {
    private final String uri;
    private a_2 entity;

    public c(String uri) {
        this.uri = System.getProperty("question.server", uri);
    }

    /** Sets the request body. */
    public void a(a_2 entity) {
        this.entity = entity;
    }

    public String getUri() {
        return uri;
    }

    public a_2 getEntity() {
        return entity;
    }
}
