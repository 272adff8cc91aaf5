// Stand-in for the HTTP client library's name-value pair, one form field.
package a.a.a.h;

public class l {
    final String name;
    final String value;

    public l(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The field as name=value, URL-encoded in the given charset. */
    public String encode(String charset) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(name, charset) + "=" + java.net.URLEncoder.encode(value, charset);
    }
}
