package i4;

/** Hand-written signature stub: okhttp3.OkHttpClient under its minified name, with the
 *  public OkHttpClient(Builder) constructor the Kotlin files call (implicit: maps to the real one). */
public class D_2 extends okhttp3.OkHttpClient {
    public D_2(okhttp3.OkHttpClient.Builder builder) { super(builder); }
}
