/*
 * A stateless Notifications route singleton: any two instances are equal, all share one fixed
 * hash, and describe passes itself to SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Notifications implements Route {
    public static final Notifications INSTANCE = new Notifications();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Notifications)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 1579331824;
    }
    
    public final String toString() {
        return "Notifications";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
