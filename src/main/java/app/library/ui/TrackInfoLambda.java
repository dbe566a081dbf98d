/*
 * Draws track details for three kinds, each invoked with the composer as o and an int as o1. Kind
 * 0 lays out the track's title and then its artist in a column. Kind 1 draws a "Thumbs down" icon,
 * and any other kind draws a "Thumbs up" icon. Each icon is tinted with ColorTokens.activeTint
 * when the track's state matches its own word through G3.l_2.a, and with ColorTokens.onSurface
 * otherwise.
 */
package app.library.ui;

import I.D1_2;
import I.Z_2;

import M.l0_2;

import app.ops.ui.OpsUi;

import com.welrolia.music.data.local.TrackEntity;

import app.theme.ColorTokens;

public final class TrackInfoLambda implements F3.e_2 {
    public final int kind;

    public final TrackEntity track;

    public TrackInfoLambda(TrackEntity track, int kind) {
        this.kind = kind;
        this.track = track;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    // For example, o1 = 2 gives 2 & 3 = 2, so only composer.M() runs when
                    // composer.y() is true. o1 = 0 always draws. All three branches share this
                    // test.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        Y.n_2 modifierCompanion = Y.n_2.a;
                        // The column setup follows a fixed order: policy, locals and modifier are
                        // computed before composer.V(). Then composer.l or composer.e0 runs,
                        // chosen by composer.O.
                        t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                        int keyHash = composer.P;
                        l0_2 locals = composer.m();
                        Y.q_2 modifier = Y.a_2.d(composer, modifierCompanion);
                        x0.n_2 constructor = x0.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.e0();
                        }
                        M.d_2.Q(x0.i_2.e, composer, columnPolicy);
                        M.d_2.Q(x0.i_2.d, composer, locals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                            d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                        }
                        M.d_2.Q(x0.i_2.c, composer, modifier);
                        TrackEntity track = this.track;
                        // The title and artist calls differ only in the third argument (0L versus
                        // ColorTokens.onSurface), the b_2.z argument (17 versus 13) and the last
                        // integer.
                        D1_2.b(track.getTitle(), null, 0L, android.support.v4.media.session.b_2.z(17), null, null, null,
                                0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
                        D1_2.b(track.getArtist(), null, ColorTokens.onSurface, android.support.v4.media.session.b_2.z(13),
                                null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120,
                                120818);
                        composer.p(true);
                    }
                    return t3.z_2.a;
                }
            case 1:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l0.f_2 icon = android.support.v4.media.session.b_2.A();
                        composer.R(822961757);
                        // The tint is chosen between composer.R and composer.p(false), and only a
                        // "disliked" state calls ColorTokens.activeTint(composer). For example, a
                        // "favorited" track gets onSurface here.
                        long tint = G3.l_2.a(this.track.getState(), "disliked") ? ColorTokens.activeTint(composer)
                                : ColorTokens.onSurface;
                        composer.p(false);
                        Z_2.a(icon, "Thumbs down", androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 24), tint, composer,
                                432, 0);
                    }
                    return t3.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l0.f_2 icon = (l0.f_2) (Object) OpsUi.getThumbUpIcon();
                        composer.R(822971358);
                        // This mirrors kind 1 with the word "favorited" and its own composer.R
                        // key.
                        long tint = G3.l_2.a(this.track.getState(), "favorited") ? ColorTokens.activeTint(composer)
                                : ColorTokens.onSurface;
                        composer.p(false);
                        Z_2.a(icon, "Thumbs up", androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 24), tint, composer,
                                432, 0);
                    }
                    return t3.z_2.a;
                }
        }
    }
}
