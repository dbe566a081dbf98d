/*
 * A stateless Home route singleton: any two instances are equal, all share one constant hash, and
 * describe passes itself to SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Home implements Route {
    public static final Home INSTANCE = new Home();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Home)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 612085719;
    }
    
    public final String toString() {
        return "Home";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
