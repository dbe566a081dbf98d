/*
 * Keeps one string and a change-flag value. On invoke it passes them, with the M.p_2 value from
 * p0, to the text composable picked by kind; p1 is ignored.
 */
package app.ui.library;

import app.sections.PlaylistSection;
import r4.ComposeSupport;
import r4.SelectionSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes one of five text composables, selected by {@code kind}.
 */
public final class MultiTextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    /**
     * The parameter order is changedFlags, kind, text, which differs from the field order.
     */
    public MultiTextLambda(int changedFlags, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Cast once before the switch because every branch needs it.
        M.p_2 c = (M.p_2) p0;
        switch (this.kind) {
            case 0: {
                int changed = M.d_2.U(this.changedFlags | 1);
                ComposeSupport.SearchHint(this.text, c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = M.d_2.U(this.changedFlags | 1);
                S2.D_2.H(this.text, c, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = M.d_2.U(this.changedFlags | 1);
                CatalogComponents.SectionHeader(this.text, c, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = M.d_2.U(this.changedFlags | 1);
                SelectionSections.SelectionHeader(this.text, c, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 4 and for any other value not in 0 to 3.
            default: {
                int changed = M.d_2.U(this.changedFlags | 1);
                PlaylistSection.Title(this.text, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
