// Stand-in for the HTTP client library's URL-encoded form entity, built from a list of name-value
// pairs.
package a.a.a.b.a;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class a_2 {
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    private final byte[] content;

    public a_2(List pairs) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Object pair : pairs) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(((a.a.a.h.l) pair).encode("ISO-8859-1"));
        }
        content = body.toString().getBytes("ISO-8859-1");
    }

    public byte[] getContent() {
        return content;
    }
}
