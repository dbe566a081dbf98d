/*
 * Route to a catalog artist keyed by a numeric deezerId and a non-null name, with both fields used
 * in equality, hashing and the printed form.
 */
package app.library;

import r4.SelectionSections;
import app.util.IntLabelFormatter;

public final class CatalogArtist implements Route {
    public final long deezerId;
    public final String name;

    /**
     * The arguments arrive as (name, deezerId), the reverse of the field order and of the order
     * toString prints.
     */
    public CatalogArtist(String name, long deezerId) {
        G3.l_2.e(name, "name");
        this.deezerId = deezerId;
        this.name = name;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CatalogArtist)) return false;
        var other = (CatalogArtist) obj;
        if (deezerId != other.deezerId) return false;
        if (!G3.l_2.a(name, other.name)) return false;
        return true;
    }
    
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so id 1 contributes 31 before the
        // name hash is added.
        return name.hashCode() + Long.hashCode(deezerId) * 31;
    }
    
    public final String toString() {
        return IntLabelFormatter.finish(new StringBuilder("CatalogArtist(deezerId=").append(deezerId).append(", name="), name, ")");
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
