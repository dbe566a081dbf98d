/*
 * Emits one fixed text label through D1_2.b when invoked with a composer and an integer flag; the
 * label is chosen by the variant of one of four shared instances.
 */
package app.library.ui;

import I.D1_2;

/**
 * Text content for dialog titles and labels.
 */
public final class DialogTitleLambda implements F3.e_2 {
    public static final DialogTitleLambda NEW_PLAYLIST = new DialogTitleLambda(0);
    public static final DialogTitleLambda NAME = new DialogTitleLambda(1);
    public static final DialogTitleLambda ADD_TO_PLAYLIST = new DialogTitleLambda(2);
    public static final DialogTitleLambda PLAY_ON = new DialogTitleLambda(3);
    public final int variant;

    public DialogTitleLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        M.p_2 composer = (M.p_2) o;
        // Text is emitted unless the low two bits of the flag are 2 and composer.y() returns true,
        // in which case composer.M() runs instead. A flag of 2 or 6 can take that path, while 0, 1
        // or 3 always emit.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.y()) {
            switch (this.variant) {
                case 0:
                    D1_2.b("New playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                case 1:
                    D1_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                // Variants 2 and 3 differ from 0 and 1 by passing b_2.z(18) as the fourth
                // argument, with different trailing ints. Any variant from 3 upward shows "Play
                // on".
                case 2:
                    D1_2.b("Add to playlist", null, 0L, android.support.v4.media.session.b_2.z(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                    break;
                default:
                    D1_2.b("Play on", null, 0L, android.support.v4.media.session.b_2.z(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                    break;
            }
        } else {
            composer.M();
        }
        return t3.z_2.a;
    }
}
