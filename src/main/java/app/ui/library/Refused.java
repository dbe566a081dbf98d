/*
 * A PairingResult that carries a refusal message and is compared by value. equals and hashCode
 * depend only on message, so two instances with the same text are equal, and toString renders the
 * value as Refused(message=...).
 */
package app.ui.library;

public final class Refused implements PairingResult {
    public final String message;

    public Refused(String message) {
        G3.l_2.e(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Refused)) {
            return false;
        }
        Refused refused = (Refused) obj;
        return G3.l_2.a(this.message, refused.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return d.b_2.h(new StringBuilder("Refused(message="), this.message, ")");
    }
}
