package p;

/**
 * Signature stub (mapped to androidx.compose.foundation.contextmenu.ContextMenuState$Status$Open by
 * stubs/mapping.txt). Hand-written: ComposeSupport.LoadedStateContent tests a status (p.m_2, Status) for
 * Open and casts it, so this stub extends the Status stub (the generated one extends Open, which javac
 * does not relate to p.m_2).
 */
@SuppressWarnings("all")
public abstract class l_2 extends m_2 {
    public long a;
}
