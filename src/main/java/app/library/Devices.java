/*
 * A stateless Devices route singleton: any two instances are equal, all share one constant hash,
 * and describe passes itself to SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Devices implements Route {
    public static final Devices INSTANCE = new Devices();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Devices)) return false;
        return true;
    }
    
    public final int hashCode() {
        return -1318293787;
    }
    
    public final String toString() {
        return "Devices";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
