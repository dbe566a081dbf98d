package i4;

/** Hand-written signature stub: okhttp3.Request$Builder under its minified name. Written by
 *  hand because the Kotlin files call its public no-arg constructor, which maps to the real one as it
 *  is (an implicit constructor has no mapping line, so the generator would make it protected).
 *  Members: see stubs/mapping.txt. */
public class F extends okhttp3.Request.Builder {
    public F() { super(); }
    public F e(String url) { throw new UnsupportedOperationException("stub"); }
    public F b(String name, String value) { throw new UnsupportedOperationException("stub"); }
    public okhttp3.Request a() { throw new UnsupportedOperationException("stub"); }
}
