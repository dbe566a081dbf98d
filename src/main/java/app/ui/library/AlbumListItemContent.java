/*
 * Draws one item of a list in one of five layouts chosen by switchId: cases 0 and 1 draw an
 * AlbumInfo, case 2 draws an ArtistInfo, and case 3 and the default hand a CatalogAlbumDto to
 * CatalogComponents.AlbumRow. The list, the onSelect callback and the LibraryViewModel are fixed
 * at construction and shared by every call of i. Each call reads items at the given index and
 * builds a click action that wraps onSelect and that entry. It attaches the action to the row,
 * then emits the artwork and the text.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogAlbumDto;

import artwork.ArtworkKt;
import app.library.AlbumInfo;
import app.library.ArtistInfo;
import app.library.ArtworkSize;
import app.library.LibraryViewModel;
import app.theme.ColorTokens;

import java.util.List;

/**
 * Instances never change after construction, so each one keeps a single layout for its whole life,
 * and a caller that needs another layout creates another instance.
 */
public final class AlbumListItemContent extends G3.m_2 implements F3.g_2 {

    // Selects which list item layout this lambda renders
    public final int switchId;
    /**
     * The element type depends on switchId: AlbumInfo for 0 and 1, ArtistInfo for 2, and
     * CatalogAlbumDto for 3 and any other value; an element of another type fails with
     * ClassCastException inside i.
     */
    public final List items;
    /**
     * Cases 0, 1, 3 and the default cast this to functions.ActionCallback, so for those layouts it
     * must implement that type; case 2 passes it to ConnectionReaderTask without a cast.
     */
    public final F3.c_2 onSelect;
    /**
     * Holds the LibraryViewModel that is passed first to every ArtworkKt.Artwork and
     * CatalogComponents.AlbumRow call below.
     */
    public final LibraryViewModel colors;

    /**
     * Both constructors set the same four fields and differ only in the order of the view model
     * and the callback parameters.
     */
    public AlbumListItemContent(List items, F3.c_2 onSelect, LibraryViewModel colors, int switchId) {
        super(4);
        this.switchId = switchId;
        this.items = items;
        this.onSelect = onSelect;
        this.colors = colors;
    }
    public AlbumListItemContent(List items, LibraryViewModel viewModel, F3.c_2 callback, int switchId) {
        super(4);
        this.switchId = switchId;
        this.items = items;
        this.colors = viewModel;
        this.onSelect = callback;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are, in order, the item scope, the index as a Number, the composer and the
        // changed bits as a Number; every case returns t3.z_2.a.
        switch (switchId) {
            case 0:
            u.c_2 $this$items = (u.c_2) obj;
            int i = ((Number) obj2).intValue();
            M.p_2 composer = (M.p_2) obj3;
            int changed = ((Number) obj4).intValue();

            // Bits 2 and 4 describe the scope argument: if the caller set neither, 4 is set when
            // composer.f returns true for the scope and 2 otherwise; bits 16 and 32 do the same
            // for the index through composer.d.
            if ((changed & 6) == 0) {
                changed |= (composer.f($this$items) ? 4 : 2);
            }
            // Example: changed 0 becomes 2 after the scope check when composer.f is false, then 18
            // after the index check when composer.d is false; 18 & 147 is 18, not 146, so the item
            // is drawn. The skip test needs bits 2, 16 and 128 set and bit 1 clear.
            if ((changed & 48) == 0) {
                changed |= (composer.d(i) ? 32 : 16);
            }

            // Skip the item when its inputs are unchanged and the composer allows skipping
            if ((changed & 147) == 146 && composer.y()) {
                composer.M();
            } else {
                // The index comes straight from the caller and must lie inside items; otherwise
                // get throws IndexOutOfBoundsException.
                AlbumInfo album = (AlbumInfo) this.items.get(i);
                composer.R(961086921);
                Y.q_2 middleModifier = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                composer.R(-1908656835);
                F3.c_2 actionCallback = this.onSelect;
                // Using | instead of || makes both composer.f calls run every time, rather than
                // stopping once one returns true.
                boolean inputsChanged = composer.f(actionCallback) | composer.f(album);
                Object rememberedObj = composer.H();
                // A new InvokeRunnable is built only when onSelect or the album changed, or when H
                // returned the M.l_2.a marker; otherwise the stored object is reused, so the click
                // target keeps its identity across passes. Case 1 builds the same object with 1 as
                // the last argument.
                if (inputsChanged || rememberedObj == M.l_2.a) {
                    rememberedObj = new InvokeRunnable((functions.ActionCallback) actionCallback, album, 0);
                    composer.b0(rememberedObj);
                }
                composer.p(false);
                Y.q_2 accountModifier = androidx.compose.foundation.a_2.e(middleModifier, false, null, (F3.a_2) rememberedObj, 7);

                Y.q_2 containerModifier = androidx.compose.foundation.layout.a_2.k(accountModifier, 20, 7);
                t.O_2 artistPolicy = t.N_2.a(t.j_2.a, Y.b_2.s, composer, 48);
                // composer.P, the locals from m() and the composed modifier are captured before
                // V(), and the node is then set up in this order. The same sequence repeats for
                // the inner text layout and in cases 1 and 2.
                int compositeKey = composer.P;
                M.l0_2 inspectionTable = composer.m();
                Y.q_2 modifierComposed = Y.a_2.d(composer, containerModifier);
                x0.j_2.h.getClass();
                x0.n_2 function = x0.i_2.b;
                composer.V();

                // When composer.O is true, a new node is created through l(function); otherwise e0
                // is called instead.
                if (composer.O) {
                    composer.l(function);
                } else {
                    composer.e0();
                }

                x0.h_2 setMeasurePolicy = x0.i_2.e;
                M.d_2.Q(setMeasurePolicy, composer, artistPolicy);

                x0.h_2 setDensity = x0.i_2.d;
                M.d_2.Q(setDensity, composer, inspectionTable);

                x0.h_2 setCompoundKeyHash = x0.i_2.f;
                // The key hash is written when composer.O is true or when H() does not match
                // compositeKey under G3.l_2.a, so an unchanged key causes no write.
                if (composer.O || !G3.l_2.a(composer.H(), compositeKey)) {
                    d.b_2.k(compositeKey, composer, compositeKey, setCompoundKeyHash);
                }

                x0.h_2 setModifier = x0.i_2.c;
                M.d_2.Q(setModifier, composer, modifierComposed);

                // artTrackId is a Long that may be null, and it is passed unchanged to Artwork.
                Long trackId = album.artTrackId;
                Y.q_2 artworkModifier = androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 46);
                ArtworkSize thumbSize = ArtworkSize.THUMB;
                ArtworkKt.Artwork(this.colors, trackId, artworkModifier, 6, 18, thumbSize, composer, 224640, 0);
                Y.q_2 infoContainerModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0f, 0.0f, 0.0f, 14);

                t.u_2 infoPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                int infoCompositeKey = composer.P;
                M.l0_2 infoCompositionLocals = composer.m();
                Y.q_2 infoModifier = Y.a_2.d(composer, infoContainerModifier);

                composer.V();
                if (composer.O) {
                    composer.l(function);
                } else {
                    composer.e0();
                }

                M.d_2.Q(setMeasurePolicy, composer, infoPolicy);
                M.d_2.Q(setDensity, composer, infoCompositionLocals);
                if (composer.O || !G3.l_2.a(composer.H(), infoCompositeKey)) {
                    d.b_2.k(infoCompositeKey, composer, infoCompositeKey, setCompoundKeyHash);
                }
                M.d_2.Q(setModifier, composer, infoModifier);

                // The title colour is field o of the I.I_2 value read through composer.k(I.K_2.a),
                // so it follows that value, while the subtitle uses the fixed
                // ColorTokens.textSecondary.
                long contentColor = ((I.I_2) composer.k(I.K_2.a)).o;
                I.D1_2.b(album.album, null, contentColor, android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);

                // Example: an albumArtist of "Various" gives "Album · Various"; a null albumArtist
                // gives "Album · null" under Java string concatenation.
                String albumInfo = "Album · " + album.albumArtist;
                I.D1_2.b(albumInfo, null, ColorTokens.textSecondary, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                // The two p(true) calls close the inner and then the outer layout opened by the
                // two V() calls, and the final p(false) closes the group begun by R(961086921);
                // keep these pairs in step when adding or removing a layout level.
                composer.p(true);

                composer.p(true);

                composer.p(false);
            }
            return t3.z_2.a;

            case 1:
            // This case follows the same item flow as case 0, but a single layout holds the
            // full-width artwork, the title and a secondary line, with no inner level.
            v.j_2 $this$items2 = (v.j_2) obj;
            int i2 = ((Number) obj2).intValue();
            M.p_2 composer2 = (M.p_2) obj3;
            int changed2 = ((Number) obj4).intValue();

            if ((changed2 & 6) == 0) {
                changed2 |= (composer2.f($this$items2) ? 4 : 2);
            }
            if ((changed2 & 48) == 0) {
                changed2 |= (composer2.d(i2) ? 32 : 16);
            }

            if ((changed2 & 147) == 146 && composer2.y()) {
                composer2.M();
            } else {
                AlbumInfo album2 = (AlbumInfo) this.items.get(i2);
                composer2.R(-1674000258);
                Y.n_2 longPressModifier = Y.n_2.a;
                composer2.R(1470020421);
                F3.c_2 actionCallback2 = this.onSelect;
                boolean inputsChanged2 = composer2.f(actionCallback2) | composer2.f(album2);
                Object rememberedObj2 = composer2.H();
                if (inputsChanged2 || rememberedObj2 == M.l_2.a) {
                    rememberedObj2 = new InvokeRunnable((functions.ActionCallback) actionCallback2, album2, 1);
                    composer2.b0(rememberedObj2);
                }
                composer2.p(false);
                // The click action is attached to the bare Y.n_2.a modifier, with no width or
                // padding added first.
                Y.q_2 pointerModifier = androidx.compose.foundation.a_2.e(longPressModifier, false, null, (F3.a_2) rememberedObj2, 7);

                t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer2, 0);
                int annotationKey = composer2.P;
                M.l0_2 boxLocals = composer2.m();
                Y.q_2 boxModifier = Y.a_2.d(composer2, pointerModifier);

                x0.j_2.h.getClass();
                x0.n_2 function2 = x0.i_2.b;

                composer2.V();
                if (composer2.O) {
                    composer2.l(function2);
                } else {
                    composer2.e0();
                }
                M.d_2.Q(x0.i_2.e, composer2, columnPolicy);

                M.d_2.Q(x0.i_2.d, composer2, boxLocals);

                x0.h_2 norForDesugar = x0.i_2.f;
                if (composer2.O || !G3.l_2.a(composer2.H(), annotationKey)) {
                    d.b_2.k(annotationKey, composer2, annotationKey, norForDesugar);
                }
                M.d_2.Q(x0.i_2.c, composer2, boxModifier);

                Long artTrackId2 = album2.artTrackId;
                Y.q_2 widthModifier = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                Y.q_2 boxAlignModifier = androidx.compose.foundation.layout.a_2.d(widthModifier, false);
                // Here the size argument is null and the last argument is 32, unlike the THUMB
                // size used in cases 0 and 2.
                ArtworkKt.Artwork(this.colors, artTrackId2, boxAlignModifier, 10, 34, null, composer2, 28040, 32);
                long bodyColor = ((I.I_2) composer2.k(I.K_2.a)).o;
                float titleTopModifier = 8;
                Y.q_2 gridStartModifier = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 0.0f, titleTopModifier, 0.0f, 0.0f, 13);
                I.D1_2.b(album2.album, gridStartModifier, bodyColor, android.support.v4.media.session.b_2.z(14), null, L0.k_2.l, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 199728, 3120, 120784);
                // The secondary line starts as albumArtist and gets " · " and the year only when
                // year is non-null. For example, "Band" with year 2004 gives "Band · 2004", and
                // with a null year it stays "Band"; intValue drops any fraction, so 2004.7 also
                // shows 2004.
                String albumWithYear = album2.albumArtist;
                Number year = album2.year;
                if (year != null) {
                    int number = year.intValue();
                    StringBuilder yearBuilder = new StringBuilder();
                    yearBuilder.append(albumWithYear).append(" · ").append(number);
                    String s = yearBuilder.toString();
                    if (s != null) {
                        albumWithYear = s;
                    }
                }

                long yearColor = ColorTokens.textSecondary;
                I.D1_2.b(albumWithYear, null, yearColor, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 3072, 3120, 120818);

                // p(true) closes the single layout opened by V(), and p(false) closes the group
                // begun by R(-1674000258).
                composer2.p(true);
                composer2.p(false);
            }
            return t3.z_2.a;

            case 2:
                u.c_2 $this$items3 = (u.c_2) obj;
                int i3 = ((Number) obj2).intValue();
                M.p_2 composer3 = (M.p_2) obj3;
                int changed3 = ((Number) obj4).intValue();

                if ((changed3 & 6) == 0) {
                    changed3 |= (composer3.f($this$items3) ? 4 : 2);
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= (composer3.d(i3) ? 32 : 16);
                }

                if ((changed3 & 147) == 146 && composer3.y()) {
                    composer3.M();
                } else {
                    // ArtistInfo entries get a ConnectionReaderTask built from onSelect, the value
                    // 1 and the artist as their click action, with the same reuse rule as case 0.
                    ArtistInfo artistInfo = (ArtistInfo) this.items.get(i3);
                    composer3.R(-179604611);
                    Y.q_2 baseModifier = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                    composer3.R(-837075883);
                    F3.c_2 actionCallback3 = this.onSelect;
                    boolean inputsChanged3 = composer3.f(actionCallback3) | composer3.f(artistInfo);
                    Object rememberedObj3 = composer3.H();
                    if (inputsChanged3 || rememberedObj3 == M.l_2.a) {
                        rememberedObj3 = new ConnectionReaderTask(actionCallback3, 1, artistInfo);
                        composer3.b0(rememberedObj3);
                    }
                    composer3.p(false);
                    Y.q_2 clickModifier = androidx.compose.foundation.a_2.e(baseModifier, false, null, (F3.a_2) rememberedObj3, 7);

                    // paddingValue also goes to ArtworkKt.Artwork below, so changing it
                    // changes that argument as well.
                    float paddingValue = 20;
                    float bottomPadding = 8;
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(clickModifier, paddingValue, bottomPadding);

                    t.O_2 encryptionPolicy = t.N_2.a(t.j_2.a, Y.b_2.s, composer3, 48);
                    int selectionGroup = composer3.P;
                    M.l0_2 selectionLocals = composer3.m();
                    Y.q_2 selectionKeyModifier = Y.a_2.d(composer3, rowModifier);

                    x0.j_2.h.getClass();
                    x0.n_2 function3 = x0.i_2.b;

                    composer3.V();
                    if (composer3.O) {
                        composer3.l(function3);
                    } else {
                        composer3.e0();
                    }

                    x0.h_2 setPolicy3 = x0.i_2.e;
                    M.d_2.Q(setPolicy3, composer3, encryptionPolicy);

                    x0.h_2 identificationFlags = x0.i_2.d;
                    M.d_2.Q(identificationFlags, composer3, selectionLocals);
                    x0.h_2 selectionKey = x0.i_2.f;
                    if (composer3.O || !G3.l_2.a(composer3.H(), selectionGroup)) {
                        d.b_2.k(selectionGroup, composer3, selectionGroup, selectionKey);
                    }
                    x0.h_2 selectionModifier = x0.i_2.c;
                    M.d_2.Q(selectionModifier, composer3, selectionKeyModifier);

                    Long artTrackId3 = artistInfo.artTrackId;
                    Y.q_2 sizeModifier = androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 52);
                    // The 52-unit artwork modifier is passed through T2.v_2.x with z.e_2.a before
                    // it reaches Artwork.
                    Y.q_2 circleModifier = T2.v_2.x(sizeModifier, z.e_2.a);
                    ArtworkSize artworkSize = ArtworkSize.THUMB;
                    ArtworkKt.Artwork(this.colors, artTrackId3, circleModifier, 26, (int) paddingValue, artworkSize, composer3, 224264, 0);

                    Y.q_2 infoModifier3 = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 14, 0.0f, 0.0f, 0.0f, 14);

                    t.u_2 idPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer3, 0);
                    int idCompositeKey = composer3.P;
                    M.l0_2 idCompositionLocals = composer3.m();
                    Y.q_2 idModifier = Y.a_2.d(composer3, infoModifier3);
                    composer3.V();
                    if (composer3.O) {
                        composer3.l(function3);
                    } else {
                        composer3.e0();
                    }
                    M.d_2.Q(setPolicy3, composer3, idPolicy);
                    M.d_2.Q(identificationFlags, composer3, idCompositionLocals);
                    if (composer3.O || !G3.l_2.a(composer3.H(), idCompositeKey)) {
                        d.b_2.k(idCompositeKey, composer3, idCompositeKey, selectionKey);
                    }
                    M.d_2.Q(selectionModifier, composer3, idModifier);

                    long nameColor = ((I.I_2) composer3.k(I.K_2.a)).o;
                    I.D1_2.b(artistInfo.name, null, nameColor, android.support.v4.media.session.b_2.z(15), null, L0.k_2.l, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 199680, 3120, 120786);

                    // The text begins with albumCount followed by " albums · ", and A.Z_2.i
                    // receives that builder along with trackCount and " songs" to finish it.
                    String artistDetails = A.Z_2.i(new StringBuilder().append(artistInfo.albumCount).append(" albums · "), artistInfo.trackCount, " songs");
                    long labelColor = ColorTokens.textSecondary;
                    I.D1_2.b(artistDetails, null, labelColor, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);

                    // This p(true) closes only the inner text layout, so the "›" below is placed
                    // in the outer layout after the texts; the next p(true) closes the outer
                    // layout.
                    composer3.p(true);
                    long indicatorColor = labelColor;
                    I.D1_2.b("›", null, indicatorColor, android.support.v4.media.session.b_2.z(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131058);

                    composer3.p(true);
                    composer3.p(false);
                }
                return t3.z_2.a;

            case 3:
                u.c_2 $this$items4 = (u.c_2) obj;
                int i4 = ((Number) obj2).intValue();
                M.p_2 composer4 = (M.p_2) obj3;
                int changed4 = ((Number) obj4).intValue();

                if ((changed4 & 6) == 0) {
                    changed4 |= (composer4.f($this$items4) ? 4 : 2);
                }
                if ((changed4 & 48) == 0) {
                    changed4 |= (composer4.d(i4) ? 32 : 16);
                }

                if ((changed4 & 147) == 146 && composer4.y()) {
                    composer4.M();
                } else {
                    // Catalog entries do no layout work here: only the click action is remembered,
                    // and CatalogComponents.AlbumRow draws the row.
                    CatalogAlbumDto catalogAlbum = (CatalogAlbumDto) this.items.get(i4);
                    composer4.R(-472743861);
                    composer4.R(-2093458885);
                    F3.c_2 actionCallback4 = this.onSelect;
                    boolean inputsChanged4 = composer4.f(actionCallback4) | composer4.f(catalogAlbum);
                    Object rememberedObj4 = composer4.H();
                    if (inputsChanged4 || rememberedObj4 == M.l_2.a) {
                        // AlbumClickAction gets 0 as its last argument here; the default case
                        // passes 1 with the same inputs.
                        rememberedObj4 = new AlbumClickAction((functions.ActionCallback) actionCallback4, catalogAlbum, 0);
                        composer4.b0(rememberedObj4);
                    }
                    composer4.p(false);

                    // The last argument is 0 here, while the default case passes 8.
                    CatalogComponents.AlbumRow(this.colors, catalogAlbum, (F3.a_2) rememberedObj4, composer4, 0);

                    composer4.p(false);
                }
                return t3.z_2.a;

            default:
                // Any switchId other than 0 to 3 lands here, including negative values; it matches
                // case 3 except for the value 1 given to AlbumClickAction and the 8 given to
                // AlbumRow.
                u.c_2 $this$items5 = (u.c_2) obj;
                int i5 = ((Number) obj2).intValue();
                M.p_2 composer5 = (M.p_2) obj3;
                int changed5 = ((Number) obj4).intValue();

                if ((changed5 & 6) == 0) {
                    changed5 |= (composer5.f($this$items5) ? 4 : 2);
                }
                if ((changed5 & 48) == 0) {
                    changed5 |= (composer5.d(i5) ? 32 : 16);
                }

                if ((changed5 & 147) == 146 && composer5.y()) {
                    composer5.M();
                } else {
                    CatalogAlbumDto catalogAlbum2 = (CatalogAlbumDto) this.items.get(i5);
                    composer5.R(1779224763);
                    composer5.R(1027226478);
                    F3.c_2 actionCallback5 = this.onSelect;
                    boolean inputsChanged5 = composer5.f(actionCallback5) | composer5.f(catalogAlbum2);
                    Object rememberedObj5 = composer5.H();
                    if (inputsChanged5 || rememberedObj5 == M.l_2.a) {
                        rememberedObj5 = new AlbumClickAction((functions.ActionCallback) actionCallback5, catalogAlbum2, 1);
                        composer5.b0(rememberedObj5);
                    }
                    composer5.p(false);

                    CatalogComponents.AlbumRow(this.colors, catalogAlbum2, (F3.a_2) rememberedObj5, composer5, 8);

                    composer5.p(false);
                }
                return t3.z_2.a;

        }
    }
}
