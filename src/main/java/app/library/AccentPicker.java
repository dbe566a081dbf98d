/*
 * A stateless route singleton: any two AccentPicker instances are equal, all share one fixed hash
 * and the bare name as text, and describe passes itself to SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class AccentPicker implements Route {
    public static final AccentPicker INSTANCE = new AccentPicker();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccentPicker)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 888253680;
    }
    
    public final String toString() {
        return "AccentPicker";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
