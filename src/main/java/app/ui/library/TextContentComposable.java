/*
 * Draws one piece of text through I.D1_2.b using the composer passed to invoke. Depending on kind,
 * that text is a tab label at size 13, a string inside a 32-unit clipped badge, a delete prompt
 * for a playlist, or a quality label at size 12. Each branch first checks the second argument and
 * the composer, and calls composer.M() instead of drawing when the check passes.
 */
package app.ui.library;

import app.theme.ColorTokens;
import app.library.ArtistInfo;
import com.welrolia.music.data.Quality;
import com.welrolia.music.data.remote.PlaylistDto;

/**
 * Renders a text item chosen by kind. The value must match the kind: a Library tab (ScreenTarget) for 0, String for
 * 1, PlaylistDto for 2, and Quality for any other kind.
 */
public final class TextContentComposable implements F3.e_2 {
    public final int kind;
    public final Object value;

    public TextContentComposable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                // Skip test: (obj2 & 3) == 2 together with composer.y() leads to composer.M(). For
                // example, obj2 6 gives 6 & 3 = 2 and may skip, while obj2 3 gives 3 and always
                // draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b(((app.library.ScreenTarget) this.value).label, null, 0L, android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return t3.z_2.a;
            }
            case 1: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // Size 32 is applied first, then clipping with z.e_2.a, and the background
                    // colour from the current scheme is added after the clip.
                    Y.q_2 clipped = T2.v_2.x(androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 32), z.e_2.a);
                    M.R0_2 colorsLocal = (M.R0_2) I.K_2.a;
                    Y.q_2 background = androidx.compose.foundation.a_2.b(clipped, ((I.I_2) composer.k(colorsLocal)).a, app.graphics.K_2.a_3);
                    v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
                    int boxKey = composer.P;
                    M.l0_2 boxLocals = composer.m();
                    Y.q_2 boxContent = Y.a_2.d(composer, background);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // composer.l receives nodeFactory only when composer.O is true; otherwise
                    // composer.e0() is called. TrackItemComposable opens its row and column nodes
                    // the same way.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, boxPolicy);
                    M.d_2.Q(x0.i_2.d, composer, boxLocals);
                    x0.h_2 setKey = x0.i_2.f;
                    // boxKey is written through setKey only when composer.O is true or
                    // composer.H() holds a different value.
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(boxKey))) {
                        d.b_2.k(boxKey, composer, boxKey, setKey);
                    }
                    M.d_2.Q(x0.i_2.c, composer, boxContent);
                    // The text colour comes from ColorTokens.onColor applied to the same scheme
                    // colour used for the background.
                    long textColor = ColorTokens.onColor(((I.I_2) composer.k(colorsLocal)).a);
                    I.D1_2.b((String) this.value, null, textColor, android.support.v4.media.session.b_2.z(15), null, L0.k_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // Pairs with the composer.V() call that opened the box.
                    composer.p(true);
                }
                return t3.z_2.a;
            }
            case 2: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // For a playlist named Road Trip, the prompt reads: Delete "Road Trip"?
                    StringBuilder sb = new StringBuilder("Delete \"");
                    sb.append(((PlaylistDto) this.value).getName());
                    sb.append("\"?");
                    I.D1_2.b(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return t3.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // Any kind other than 0, 1 and 2 casts value to Quality, so kind 3 and kind -1
                    // render the same way.
                    I.D1_2.b(((Quality) this.value).getLabel(), null, 0L, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return t3.z_2.a;
            }
        }
    }
}
