package retarget.rt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

/** Static helper for the R8-shortened RealCall constructor (see stubs/mapping.txt, issue 8): the
 *  tree writes `RealCall(client, request)`, the real constructor also takes forWebSocket, which is
 *  false for every plain call (OkHttpClient.newCall passes false). Real types only. */
public final class OkHttpRt {
    private OkHttpRt() { }

    public static RealCall newCall(OkHttpClient client, Request request) {
        return new RealCall(client, request, false);
    }
}
