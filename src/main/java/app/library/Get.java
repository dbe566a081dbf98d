/*
 * A stateless Get route singleton: any two instances are equal, all share one constant hash, and
 * describe is handled by SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Get implements Route {
    public static final Get INSTANCE = new Get();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Get)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 712480094;
    }
    
    public final String toString() {
        return "Get";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
