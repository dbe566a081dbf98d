package i4;

/** Hand-written signature stub: okhttp3.OkHttpClient$Builder under its minified name, with
 *  the public no-arg constructor the Kotlin files call (implicit: maps to the real one as it is).
 *  Members: see stubs/mapping.txt. */
public class C_2 extends okhttp3.OkHttpClient.Builder {
    public C_2() { super(); }
    public C_2 a(long timeout, java.util.concurrent.TimeUnit unit) { throw new UnsupportedOperationException("stub"); }
}
