package app.library.ui;

import app.library.LibraryViewModel;

import r4.ComposeSupport;
import components.SelectionSupport;

/**
 * Kind 0 calls IconTextRow with content as the icon, tag as the click callback and extra as the
 * f0.t_2 value. Any other kind calls showSelection with content as the LibraryViewModel, tag as a
 * String and extra as a Long. A wrong pairing fails at the casts.
 */
public final class TextLambda implements F3.e_2 {
    public final int kind;

    public final Object content;

    public final String text;

    public final Object extra;

    public final Object tag;

    public final int changedFlags;

    public final int defaultFlags;

    public TextLambda(Object content, String text, Object extra, Object tag, int changedFlags, int defaultFlags,
            int kind) {
        this.kind = kind;
        this.content = content;
        this.text = text;
        this.extra = extra;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    // Only changedFlags gets its low bit set, and defaultFlags passes through
                    // unchanged.
                    int changed = M.d_2.U(changedFlags | 1);
                    l0.f_2 icon = (l0.f_2) this.content;
                    String text = this.text;
                    F3.a_2 onClick = (F3.a_2) this.tag;
                    int defaultFlags = this.defaultFlags;
                    ComposeSupport.IconTextRow(icon, text, (f0.t_2) extra, onClick, composer, changed, defaultFlags);
                    return t3.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    int changed = M.d_2.U(changedFlags | 1);
                    LibraryViewModel viewModel = (LibraryViewModel) this.content;
                    String tag = (String) this.tag;
                    int defaultFlags = this.defaultFlags;
                    SelectionSupport.showSelection(viewModel, this.text, (Long) extra, tag, composer, changed,
                            defaultFlags);
                    return t3.z_2.a;
                }
        }
    }
}
