/*
 * A stateless Ops route singleton: any two instances are equal, all share one constant hash, and
 * describe is handled by SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Ops implements Route {
    public static final Ops INSTANCE = new Ops();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Ops)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 712488122;
    }
    
    public final String toString() {
        return "Ops";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
