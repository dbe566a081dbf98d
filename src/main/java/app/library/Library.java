/*
 * A stateless Library route singleton: any two instances are equal, all share one constant hash,
 * and describe passes itself to SelectionSections.describe.
 */
package app.library;

import r4.SelectionSections;

public final class Library implements Route {
    public static final Library INSTANCE = new Library();
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Library)) return false;
        return true;
    }
    
    public final int hashCode() {
        return 1583081155;
    }
    
    public final String toString() {
        return "Library";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
