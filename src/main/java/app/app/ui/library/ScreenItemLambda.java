/*
 * Thirty shared Function3 instances each carry a fixed integer variant, and invoke switches on it
 * to choose one fixed string and styling to pass to a helper: a search hint, a section title, a
 * button label, a placeholder message, or a loading or working indicator. invoke ignores its first
 * argument, casts the second to the composer type M.p_2 and reads the third as an int bit mask.
 * Every branch first checks that mask and either calls composer.M() or makes its helper call, then
 * returns Unit.INSTANCE. Variants 1 and 22 also wrap their text in a container built directly on
 * the composer through a fixed sequence of calls.
 */
package app.ui.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.ops.ui.OpsUi;
import r4.ComposeSupport;
import r4.SelectionSections;
import app.theme.ColorTokens;
import app.home.TrackListPane;

/**
 * Shared content lambdas for list items and button labels; each instance renders one variant.
 */
public final class ScreenItemLambda implements Function3 {
    /**
     * Variants 0 through 29 are each used by exactly one constant, so these thirty objects cover
     * every branch of the switch. Callers can share them freely because an instance holds nothing
     * but its final variant.
     */
    public static final ScreenItemLambda SONGS_SEARCH_HEADER = new ScreenItemLambda(0);
    public static final ScreenItemLambda NO_RESULTS = new ScreenItemLambda(1);
    public static final ScreenItemLambda ALBUMS_SEARCH_HEADER = new ScreenItemLambda(2);
    public static final ScreenItemLambda ALBUMS_TITLE = new ScreenItemLambda(3);
    public static final ScreenItemLambda SETUP_CLOSED_NOTE = new ScreenItemLambda(4);
    public static final ScreenItemLambda WAITING_HEADER = new ScreenItemLambda(5);
    public static final ScreenItemLambda APPROVE_BUTTON_LABEL = new ScreenItemLambda(6);
    public static final ScreenItemLambda DENY_BUTTON_LABEL = new ScreenItemLambda(7);
    public static final ScreenItemLambda OPEN_SETUP_HEADER = new ScreenItemLambda(8);
    public static final ScreenItemLambda OPEN_BUTTON_LABEL = new ScreenItemLambda(9);
    public static final ScreenItemLambda CURRENTLY_OPEN_HEADER = new ScreenItemLambda(10);
    public static final ScreenItemLambda CLOSE_NOW_BUTTON_LABEL = new ScreenItemLambda(11);
    public static final ScreenItemLambda ARTISTS_SECTION_HEADER = new ScreenItemLambda(12);
    public static final ScreenItemLambda ALBUMS_SECTION_HEADER = new ScreenItemLambda(13);
    public static final ScreenItemLambda SONGS_SECTION_HEADER = new ScreenItemLambda(14);
    public static final ScreenItemLambda GETTING_SECTION_HEADER = new ScreenItemLambda(15);
    public static final ScreenItemLambda LOADING_ITEM = new ScreenItemLambda(16);
    public static final ScreenItemLambda MARK_ALL_READ_LABEL = new ScreenItemLambda(17);
    public static final ScreenItemLambda RETRY_LABEL = new ScreenItemLambda(18);
    public static final ScreenItemLambda APPROVE_TEXT_BUTTON_LABEL = new ScreenItemLambda(19);
    public static final ScreenItemLambda CHAT_INTRO_TEXT = new ScreenItemLambda(20);
    public static final ScreenItemLambda WORKING_INDICATOR_ITEM = new ScreenItemLambda(21);
    public static final ScreenItemLambda EMPTY_PLAYLIST = new ScreenItemLambda(22);
    public static final ScreenItemLambda CREATE_LABEL = new ScreenItemLambda(23);
    public static final ScreenItemLambda CANCEL_CREATE_LABEL = new ScreenItemLambda(24);
    public static final ScreenItemLambda DELETE_LABEL = new ScreenItemLambda(25);
    public static final ScreenItemLambda CANCEL_DELETE_LABEL = new ScreenItemLambda(26);
    public static final ScreenItemLambda KEEP_ALL_LABEL = new ScreenItemLambda(27);
    public static final ScreenItemLambda REMOVE_ALL_LABEL = new ScreenItemLambda(28);
    public static final ScreenItemLambda ASK_FOR_ACCESS_LABEL = new ScreenItemLambda(29);
    /**
     * This is the only state an instance has, and it is fixed at construction. It is read solely
     * by the switch in invoke.
     */
    public final int variant;

    /**
     * The constructor is public and accepts any int. A value outside 0 to 28, such as 29, 30 or a
     * negative number, reaches the default branch and gets the "Ask for access" label.
     */
    public ScreenItemLambda(int variant) {
        this.variant = variant;
    }

    /**
     * The first parameter is never read in any branch, so a caller can pass any value, including
     * null, in its place. p2 must be an M.p_2 and p3 a Number. Otherwise the cast at the start of
     * the chosen branch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case repeats the same guard and casts instead of sharing them. A change to the
        // guard therefore has to be made in all thirty branches.
        switch (this.variant) {
            case 0: {
                M.p_2 composer = (M.p_2) p2;
                // Only bits 0 and 4 of this value matter, because it is masked with 17 (binary
                // 10001) on the next line. A value of 16 passes the first half of the test. Values
                // of 17 and 0 do not.
                int changed = ((Number) p3).intValue();
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 17) == 16 && composer.y()) {
                    // This call is reached only when the masked value is exactly 16 and
                    // composer.y() returns true. Any other mask value skips composer.y() entirely,
                    // because && stops at the first false operand.
                    composer.M();
                } else {
                    // This branch passes the literal "Songs" with the composer and the constant 6.
                    // Variant 2 makes the same call with "Albums".
                    ComposeSupport.SearchHint("Songs", composer, 6);
                }
                return Unit.INSTANCE;
            }
            // This branch and variant 22 run the same call sequence. They differ only in the
            // number passed to a_2.j (40 here, 48 there) and in the message string.
            case 1: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Full-width box with the message centered
                    Y.q_2 modifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0F), 40);
                    // The measure policy, key, local map and modifier are all gathered before
                    // composer.V() is called. keyHash in particular must be read from composer.P
                    // at this point, because the later comparison depends on that earlier value.
                    v0.G measurePolicy = t.o_2.e(Y.b_2.m, false);
                    int keyHash = composer.P;
                    M.l0_2 localMap = composer.m();
                    Y.q_2 materializedModifier = Y.a_2.d(composer, modifier);
                    x0.n_2 composeFactory = x0.i_2.b;
                    // Between V() and the matching p(true) below, the flag composer.O decides
                    // which path runs. If it is true, composer.l receives the factory. If it is
                    // false, composer.e0() is called instead.
                    composer.V();
                    if (composer.O) {
                        composer.l(composeFactory);
                    } else {
                        composer.e0();
                    }
                    // The three M.d_2.Q calls pass the measure policy, the local map and, after
                    // the conditional keyed call, the materialized modifier. Each one is paired
                    // with a different x0.i_2 field, so reordering them would pair a value with
                    // the wrong field.
                    M.d_2.Q(x0.i_2.e, composer, measurePolicy);
                    M.d_2.Q(x0.i_2.d, composer, localMap);
                    x0.h_2 updateBlock = x0.i_2.f;
                    // d.b_2.k runs when composer.O is true or when G3.l_2.a returns false
                    // for composer.H() and keyHash. keyHash was read from composer.P before
                    // composer.V() was called, so the comparison uses the value taken at the start
                    // of this block.
                    if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                        d.b_2.k(keyHash, composer, keyHash, updateBlock);
                    }
                    // The materialized modifier comes from Y.a_2.d and was computed before V(). It
                    // is handed over only after the keyed update step.
                    M.d_2.Q(x0.i_2.c, composer, materializedModifier);
                    // The message text is passed while the container is still open, before
                    // composer.p(true). It uses the shared muted color from ColorTokens and leaves
                    // the other style arguments at zero or null.
                    I.D1_2.b("No results.", null, ColorTokens.mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131066);
                    // This call comes after the text call, so the text is emitted inside the
                    // container started by V(). It is the last composer call in this branch.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    ComposeSupport.SearchHint("Albums", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The color is read from field o of the value composer.k returns for I.K_2.a.
                    // Variants 18 and 19 read field a of the same lookup instead.
                    long color = ((I.I_2) composer.k(I.K_2.a)).o;
                    // This branch passes z(17), the largest size used in this class. Variants 11,
                    // 17, 20, 27 and 28 pass z(13) in the same argument position.
                    long fontSize = android.support.v4.media.session.b_2.z(17);
                    L0.k_2 fontWeight = L0.k_2.m;
                    // The modifier comes from a_2.n with 20 and 8 as its first two numbers, 0.0F
                    // in the third slot, and 10 and 4 as trailing ints. The bold weight L0.k_2.m
                    // appears only in this branch.
                    I.D1_2.b("Albums", androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 20, 8, 0.0F, 10, 4), color,
                            fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199734, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The mutedColor token is also used by variants 1, 20 and 22. This branch
                    // pairs it with a modifier that passes 24 in the second numeric slot.
                    long color = ColorTokens.mutedColor;
                    I.D1_2.b("Setup is closed. Nobody can add a device until you open it.",
                            androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 0.0F, 24, 0.0F, 0.0F, 13), color, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Variants 8 and 10 use the same helper, sectionTitle, differing only in the
                    // title string. All three pass 6 as the final argument.
                    SelectionSections.sectionTitle("Waiting for you", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Variant 6 leaves the color as 0L. Variant 19 shows the same "Approve" text
                    // but takes its color from field a of composer.k(I.K_2.a), so the two variants
                    // are not interchangeable.
                    I.D1_2.b("Approve", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The danger color token is shared with variants 25 and 28. The int argument
                    // here is 390, where most label calls in this class pass 6.
                    I.D1_2.b("Deny", null, ColorTokens.dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    SelectionSections.sectionTitle("Open setup for someone", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Label variants 6, 9, 23, 24, 26 and the default all pass 0L for both color
                    // and size and end with 131070. Only the string differs among them.
                    I.D1_2.b("Open", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    SelectionSections.sectionTitle("Currently open", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // This branch passes z(13) in the size slot with 3078 as the first trailing
                    // int, the same pairing variant 17 uses.
                    I.D1_2.b("Close now", null, 0L, android.support.v4.media.session.b_2.z(13), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Variants 12 through 15 call CatalogComponents.SectionHeader with different
                    // strings. This helper is separate from the sectionTitle used by variants 5, 8
                    // and 10.
                    CatalogComponents.SectionHeader("Artists", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    CatalogComponents.SectionHeader("Albums", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    CatalogComponents.SectionHeader("Songs", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    CatalogComponents.SectionHeader("Getting", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Unlike the text branches, this one passes only the composer and the constant
                    // 6 to TrackListPane.Loading, with no string.
                    TrackListPane.Loading(composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The color here comes from ColorTokens.textColor(composer), which is a method
                    // call needing the composer rather than a static token. The branch therefore
                    // reads composer-dependent state even on a recomposition.
                    I.D1_2.b("Mark all read", null, ColorTokens.textColor(composer),
                            android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The color comes from field a of composer.k(I.K_2.a), the same lookup variant
                    // 19 uses. It therefore follows whatever that lookup returns at composition
                    // time instead of a fixed ColorTokens value.
                    I.D1_2.b("Retry", null, ((I.I_2) composer.k(I.K_2.a)).a, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b("Approve", null, ((I.I_2) composer.k(I.K_2.a)).a, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The local horizontal = 6 is passed as both the first and third numbers to
                    // a_2.n, with 24 between them and 8 as the trailing int. Changing horizontal
                    // alters both positions together.
                    long color = ColorTokens.mutedColor;
                    long fontSize = android.support.v4.media.session.b_2.z(13);
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    float horizontal = 6;
                    I.D1_2.b("Ask for a fix, a change, or what's going on with the server. Claude works on the box itself and replies here \u2014 long jobs also send a notification when done.",
                            androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontal, 24, horizontal, 0.0F,
                                    8), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3078, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // This is the only branch that passes the composer second and an int (0)
                    // first.
                    OpsUi.WorkingIndicator(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Full-width box with the message centered
                    Y.q_2 modifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0F), 48);
                    // This is the same measure policy construction as variant 1. Both pass Y.b_2.m
                    // and false.
                    v0.G measurePolicy = t.o_2.e(Y.b_2.m, false);
                    // As in variant 1, this key is captured before composer.V(). The condition
                    // below compares composer.H() against this earlier value, not one read after
                    // V().
                    int keyHash = composer.P;
                    M.l0_2 localMap = composer.m();
                    Y.q_2 materializedModifier = Y.a_2.d(composer, modifier);
                    x0.n_2 composeFactory = x0.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(composeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, measurePolicy);
                    M.d_2.Q(x0.i_2.d, composer, localMap);
                    x0.h_2 updateBlock = x0.i_2.f;
                    // The keyed update runs if composer.O is true, or if G3.l_2.a reports no match
                    // between composer.H() and keyHash. When O is false and they match, the call
                    // is skipped.
                    if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                        d.b_2.k(keyHash, composer, keyHash, updateBlock);
                    }
                    M.d_2.Q(x0.i_2.c, composer, materializedModifier);
                    I.D1_2.b("This playlist is empty.", null, ColorTokens.mutedColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    // This closes the container opened by V() after the "This playlist is empty."
                    // text. Removing it would leave the V() call unpaired in this branch.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b("Create", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Variants 24 and 26 make identical calls, both showing "Cancel". Editing one
                    // does not change the other, because each has its own case.
                    I.D1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // This is the same danger color as "Deny", with the default size 0L. "Remove
                    // all" instead pairs that color with z(13).
                    I.D1_2.b("Delete", null, ColorTokens.dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // "Keep all" and "Remove all" share z(13) and the trailing ints 3462, 0 and
                    // 131058. They differ only in the text and in using accentColor versus
                    // dangerColor.
                    I.D1_2.b("Keep all", null, ColorTokens.accentColor, android.support.v4.media.session.b_2.z(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                            131058);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b("Remove all", null, ColorTokens.dangerColor, android.support.v4.media.session.b_2.z(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                            131058);
                }
                return Unit.INSTANCE;
            }
            // Every variant not matched above, 29 included, ends up here, so any unexpected
            // variant value shows the "Ask for access" label instead of throwing.
            default: {
                M.p_2 composer = (M.p_2) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    I.D1_2.b("Ask for access", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
