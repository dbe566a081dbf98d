/*
 * Route naming one artist by a name that must be non-null; equality and hashing compare only that
 * name, and describe delegates to SelectionSections.
 */
package app.library;

import r4.SelectionSections;
import app.util.IntLabelFormatter;

public final class Artist implements Route {
    public final String name;

    public Artist(String name) {
        G3.l_2.e(name, "name");
        this.name = name;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Artist)) return false;
        var other = (Artist) obj;
        if (!G3.l_2.a(name, other.name)) return false;
        return true;
    }
    
    public final int hashCode() {
        return name.hashCode();
    }
    
    public final String toString() {
        // The builder already holds the "Artist(name=" prefix; finish receives the name and the
        // closing parenthesis as separate arguments.
        return IntLabelFormatter.finish(new StringBuilder("Artist(name="), name, ")");
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
