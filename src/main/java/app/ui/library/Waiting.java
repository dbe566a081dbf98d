/*
 * A PairingResult for a pending pairing that holds a request id, a secret and a code, and is
 * compared by value on all three. hashCode passes Long.hashCode(requestId) times 31, the constant
 * 31 and secret to A.Z_2.c, then adds code.hashCode(). toString lists all three fields, including
 * secret.
 */
package app.ui.library;

public final class Waiting implements PairingResult {
    public final long requestId;
    public final String secret;
    public final String code;

    public Waiting(long requestId, String secret, String code) {
        G3.l_2.e(secret, "secret");
        G3.l_2.e(code, "code");
        this.requestId = requestId;
        this.secret = secret;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Waiting)) {
            return false;
        }
        Waiting waiting = (Waiting) obj;
        // requestId is compared first as a primitive, so a mismatched id returns false before
        // either string is checked.
        if (this.requestId != waiting.requestId) {
            return false;
        }
        return G3.l_2.a(this.secret, waiting.secret) && G3.l_2.a(this.code, waiting.code);
    }

    @Override
    public final int hashCode() {
        int partialHash = A.Z_2.c(Long.hashCode(this.requestId) * 31, 31, this.secret);
        return this.code.hashCode() + partialHash;
    }

    @Override
    public final String toString() {
        long requestId = this.requestId;
        String secret = this.secret;
        String code = this.code;
        StringBuilder sb = new StringBuilder("Waiting(requestId=");
        sb.append(requestId);
        sb.append(", secret=");
        sb.append(secret);
        sb.append(", code=");
        return d.b_2.h(sb, code, ")");
    }
}
