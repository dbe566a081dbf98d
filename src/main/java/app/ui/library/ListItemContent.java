/*
 * Renders one row of a lazy list as a four-argument function. The row is built from the list
 * scope, the item index, the composer and the change flags. The kind set by the chosen constructor
 * fixes the layout: kind 0 draws a playlist row, kind 1 a notification row, and any other kind a
 * track row. Each branch reads the item at the index and remembers a click callback keyed on that
 * item and the stored callback. It then emits its nodes between paired start and end calls on the
 * composer. Every group or node it opens must be closed before returning.
 */
package app.ui.library;

import android.support.v4.media.session.TextUnits;
import androidx.compose.foundation.FoundationModifiers;
import layout.PaddingKt;
import layout.SizeKt;
import artwork.ArtworkKt;
import base.Function;
import base.Unit;
import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.NotificationDto;
import com.welrolia.music.data.remote.PlaylistDto;
import app.home.TrackListPane;
import font.FontWeight;
import r4.ComposeSupport;
import functions.ActionCallback;
import functions.Callback;
import functions.ContentFunction;
import app.graphics.PlaybackInfo;
import graphics.ShapeDefaults;
import helpers.IntLabelFormatter;
import jvm.FunctionBase;
import jvm.Intrinsics;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.RowScopeModifiers;
import lazy.LazyItemScope;
import app.library.ArtworkSize;
import app.library.LibraryViewModel;
import material.TextKt;
import material.ThemeColors;
import material.ThemeLocals;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;
import runtime.ComposeCompat;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.CompositionLocals;
import shapes.RoundShapes;
import text.TextStyle;
import app.theme.ColorTokens;
import uicore.AlignmentCompanion;
import uicore.Modifier;
import uicore.ModifierCompanion;
import uicore.ModifierUtils;
import app.library.ui.PlaybackLambda;

import java.util.List;
import java.util.Map;

public final class ListItemContent extends FunctionBase implements ContentFunction {
    /**
     * Set only by the constructors, to 0, 1 or 2, and never changed afterwards; it picks the
     * branch of invoke that runs.
     */
    public final int kind;
    /**
     * Element type depends on kind: PlaylistDto for 0, NotificationDto for 1, TrackEntity for 2. A
     * mismatched element fails the cast in invoke, and an index past the end fails in get.
     */
    public final List items;
    /** Click callback for kinds 0 and 2; first notification callback for kind 1. */
    public final Function callback;
    /**
     * Passed to PlaybackLambda for kind 0 and to NotificationHandler for kind 1, and it feeds
     * Artwork for kind 2.
     */
    public final LibraryViewModel viewModel;
    /** Map for kind 0, second notification callback for kind 1, id of the highlighted track for kind 2. */
    public final Object extra;

    /**
     * Playlist-row constructor; the map is only handed on to PlaybackLambda when each row's
     * trailing content is built.
     */
    public ListItemContent(List items, ActionCallback callback, Map extra, LibraryViewModel viewModel) {
        // Declares an arity of four, matching the four arguments that invoke unpacks.
        super(4);
        this.kind = 0;
        this.items = items;
        this.callback = (Function) callback;
        this.extra = extra;
        this.viewModel = viewModel;
    }

    /**
     * Notification-row constructor; both callbacks end up inside the remembered
     * NotificationHandler.
     */
    public ListItemContent(List items, LibraryViewModel viewModel, Callback onDeviceRequest, Callback onAppUpdate) {
        super(4);
        this.kind = 1;
        this.items = items;
        this.viewModel = viewModel;
        this.callback = (Function) onDeviceRequest;
        this.extra = onAppUpdate;
    }

    /**
     * Track-row constructor; a null currentId means no row's title is drawn in the accent colour.
     */
    public ListItemContent(List items, ActionCallback onTrackAction, LibraryViewModel viewModel, Long currentId) {
        super(4);
        this.kind = 2;
        this.items = items;
        this.callback = (Function) onTrackAction;
        this.viewModel = viewModel;
        this.extra = currentId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The default branch covers kind 2, the only other value the constructors assign.
        switch (kind) {
            case 0:
                LazyItemScope LazyColumn = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int n = ((Number) obj4).intValue();
                if ((n & 6) == 0) {
                    n |= composer.changed(LazyColumn) ? 4 : 2;
                }
                if ((n & 48) == 0) {
                    n |= composer.changedInt(i) ? 32 : 16;
                }
                // Skip when neither the scope nor the index changed.
                if ((n & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PlaylistDto playlist = (PlaylistDto) this.items.get(i);
                    composer.startReplaceGroup(2143203523);
                    String name = playlist.getName();
                    // Builds the subtitle by plain concatenation, so a playlist holding 12 tracks
                    // reads "12 songs".
                    String trackCount = playlist.getTrackCount() + " songs";
                    composer.startReplaceGroup(-1454881476);
                    // The non-short-circuit | makes both changed() calls run on every pass, so
                    // each records its current value even when the first one already reports a
                    // change.
                    boolean z = composer.changed(this.callback) | composer.changed(playlist);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only on first composition (the EMPTY slot) or when
                    // the callback or the playlist changed. Otherwise the same instance is reused
                    // across recompositions.
                    if (z || remembered == ComposeCompat.EMPTY) {
                        remembered = new PlaylistInvoker((ActionCallback) this.callback, playlist, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback callback = (Callback) remembered;
                    // Closes the remember group opened just above; the outer playlist group is
                    // closed after the row is emitted.
                    composer.end(false);

                    int i2 = 3072;
                    // The trailing slot of the row is a remembered composable lambda built from
                    // the extra map, the playlist and the view model.
                    TrackListPane.row(name, trackCount, callback, ComposableLambdas.composableLambda(-2136134023, new PlaybackLambda((Map) extra, playlist, viewModel, 1), composer), composer, i2);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope LazyColumn2 = (LazyItemScope) obj;
                int i3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int n2 = ((Number) obj4).intValue();
                if ((n2 & 6) == 0) {
                    n2 |= composer2.changed(LazyColumn2) ? 4 : 2;
                }
                if ((n2 & 48) == 0) {
                    n2 |= composer2.changedInt(i3) ? 32 : 16;
                }
                if ((n2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    NotificationDto notification = (NotificationDto) this.items.get(i3);
                    composer2.startReplaceGroup(-135708435);
                    // Counts as unread only if the notification is neither read nor resolved. For
                    // example, read=false with resolved=true gives false, so the dot is
                    // transparent and the title is regular weight.
                    boolean unread = !notification.getRead() && !notification.getResolved();
                    Modifier fillMaxWidth = (Modifier) SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                    composer2.startReplaceGroup(1658194559);
                    // The view model is compared by identity through changedInstance, while the
                    // notification and both callbacks use changed. Any of them differing rebuilds
                    // the handler.
                    boolean z2 = composer2.changedInstance(viewModel) | composer2.changed(notification) | composer2.changed(this.callback) | composer2.changed(extra);
                    Object remembered2 = composer2.rememberedValue();
                    if (z2 || remembered2 == ComposeCompat.EMPTY) {
                        remembered2 = new NotificationHandler(viewModel, notification, (F3.a_2) this.callback, (F3.a_2) extra);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Callback notificationHandler = (Callback) remembered2;
                    composer2.end(false);
                    // The clickable modifier is applied before the padding, so the touch target
                    // covers the padded area as well as the content.
                    Modifier paddedModifier = PaddingKt.paddingSymmetric(FoundationModifiers.clickable(fillMaxWidth, false, null, notificationHandler, 7), 20, 14);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, AlignmentCompanion.top, composer2, 48);
                    // The key hash and the local map are read before the node starts, so they
                    // describe this row's position in the composition.
                    int compositeKeyHash = composer2.compositeKeyHash;
                    CompositionLocals m = composer2.currentCompositionLocalMap();
                    Modifier materializedNodeModifier = ModifierUtils.materialize(composer2, paddedModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory constructor = NodeSetters.constructor;
                    // Starts the row node. It is created when the composer is inserting and reused
                    // otherwise, and it must exist before any of the setters below run.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter v = NodeSetters.setMeasurePolicy;
                    ComposeHelpers.updateNode(v, composer2, rowPolicy);
                    NodeSetter v2 = NodeSetters.setCompositionLocalMap;
                    ComposeHelpers.updateNode(v2, composer2, m);
                    NodeSetter v3 = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids redundant updates on recomposition.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                        IntLabelFormatter.applyKeyHash(compositeKeyHash, composer2, compositeKeyHash, v3);
                    }
                    NodeSetter v4 = NodeSetters.setModifier;
                    ComposeHelpers.updateNode(v4, composer2, materializedNodeModifier);

                    // The dot is an 8-unit circle clip. The modifier is emitted even for read
                    // items, so the text column keeps the same offset whether or not the dot
                    // shows.
                    Modifier dotModifier = (Modifier) TrackListPane.clip(SizeKt.size(PaddingKt.paddingSides(ModifierCompanion.INSTANCE, 0.0f, 6, 12, 0.0f, 9), 8), RoundShapes.circle);
                    composer2.startReplaceGroup(-1066009896);
                    // The colour choice has its own replace group around the accent lookup, which
                    // reads composition state.
                    long dotColor = unread ? ColorTokens.accent(composer2) : PlaybackInfo.transparent;
                    composer2.end(false);
                    BoxLayout.box(FoundationModifiers.background(dotModifier, dotColor, ShapeDefaults.defaultShape), composer2, 0);

                    // The column takes the row's remaining width through the weight modifier,
                    // after the fixed-size dot.
                    Modifier columnModifier = RowScopeModifiers.fillWeight();
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer2, 0);
                    int compositeKeyHash2 = composer2.compositeKeyHash;
                    CompositionLocals m2 = composer2.currentCompositionLocalMap();
                    Modifier materializedNodeModifier2 = ModifierUtils.materialize(composer2, columnModifier);
                    // Starts the column node nested inside the row node. It reuses the same
                    // constructor and setters as the row, so it follows the same create-or-reuse
                    // and setter order.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.updateNode(v, composer2, columnPolicy);
                    ComposeHelpers.updateNode(v2, composer2, m2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash2)) {
                        IntLabelFormatter.applyKeyHash(compositeKeyHash2, composer2, compositeKeyHash2, v3);
                    }
                    ComposeHelpers.updateNode(v4, composer2, materializedNodeModifier2);

                    String title = notification.getTitle();
                    // Title colour comes from the theme's text colour; only the font weight
                    // reflects the unread state.
                    long large = ((ThemeColors) composer2.consume(ThemeLocals.colors)).textColor;
                    long fontSize = TextUnits.sp(15);
                    FontWeight weight = unread ? FontWeight.emphasized : FontWeight.regular;
                    int i4 = 0;
                    int i5 = 0;
                    boolean z3 = false;
                    int i6 = 0;
                    int i7 = 3072;
                    int i8 = 0;
                    TextKt.text(title, null, large, fontSize, null, weight, null, 0L, null, null, 0L, i4, z3, i5, i6, null, null, composer2, i7, i8, 131026);

                    String body = notification.getBody();
                    long j4 = ColorTokens.muted;
                    long fontSize2 = TextUnits.sp(13);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    long j5 = 0;
                    int i9 = 3120;
                    int i10 = 131056;
                    TextKt.text(body, PaddingKt.paddingSides(companion, 0.0f, 2, 0.0f, 0.0f, 13), j4, fontSize2, null, null, null, j5, null, null, j5, i4, z3, i5, i6, null, null, composer2, i9, i8, i10);
                    composer2.startReplaceGroup(-325189291);
                    // The "Handled" caption appears only for resolved notifications. Its own
                    // replace group lets the composer track the caption appearing or disappearing
                    // without disturbing its siblings.
                    if (notification.getResolved()) {
                        long fontSize3 = TextUnits.sp(11);
                        TextStyle captionStyle = (TextStyle) ColorTokens.caption;
                        Modifier padding = PaddingKt.paddingSides(companion, 0.0f, 4, 0.0f, 0.0f, 13);
                        int i11 = 3126;
                        int i12 = 0;
                        TextKt.text("Handled", padding, j4, fontSize3, null, null, null, j5, null, null, j5, i12, false, 0, 0, null, captionStyle, composer2, i11, 0, 65520);
                    }
                    composer2.end(false);
                    // Closes the column node, then the row node, then the notification group, in
                    // reverse of the order they were opened.
                    composer2.end(true);
                    composer2.end(true);
                    composer2.end(false);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope LazyColumn3 = (LazyItemScope) obj;
                int i13 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int n3 = ((Number) obj4).intValue();
                if ((n3 & 6) == 0) {
                    n3 |= composer3.changed(LazyColumn3) ? 4 : 2;
                }
                if ((n3 & 48) == 0) {
                    n3 |= composer3.changedInt(i13) ? 32 : 16;
                }
                if ((n3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Each track row is clickable across its full width, and the remembered action
                    // is rebuilt only when the callback or the track changes.
                    TrackEntity track = (TrackEntity) this.items.get(i13);
                    composer3.startReplaceGroup(1057770123);
                    Modifier fillMaxWidth2 = (Modifier) SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                    composer3.startReplaceGroup(-797159942);
                    boolean z4 = composer3.changed(this.callback) | composer3.changed(track);
                    Object remembered3 = composer3.rememberedValue();
                    if (z4 || remembered3 == ComposeCompat.EMPTY) {
                        // Wraps the track-action callback with this track; the trailing argument
                        // is passed through unchanged.
                        remembered3 = new TrackClickAction((ActionCallback) this.callback, track, 8);
                        composer3.updateRememberedValue(remembered3);
                    }
                    Callback trackInvoker = (Callback) remembered3;
                    composer3.end(false);
                    Modifier modifier = PaddingKt.paddingSymmetric(FoundationModifiers.clickable(fillMaxWidth2, false, null, trackInvoker, 7), 20, 8);
                    // Children are centred vertically, so the artwork, the two-line text column
                    // and the duration line up on one axis.
                    RowMeasurePolicy rowPolicy3 = RowLayout.measurePolicy(Arrangements.start, AlignmentCompanion.centerVertically, composer3, 48);
                    int compositeKeyHash3 = composer3.compositeKeyHash;
                    CompositionLocals m3 = composer3.currentCompositionLocalMap();
                    Modifier materializedNodeModifier3 = ModifierUtils.materialize(composer3, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory constructor2 = NodeSetters.constructor;
                    // Opens the row node for the track; the artwork, info column and duration
                    // below are its children in that order.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter v5 = NodeSetters.setMeasurePolicy;
                    ComposeHelpers.updateNode(v5, composer3, rowPolicy3);
                    NodeSetter v6 = NodeSetters.setCompositionLocalMap;
                    ComposeHelpers.updateNode(v6, composer3, m3);
                    NodeSetter v7 = NodeSetters.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash3)) {
                        IntLabelFormatter.applyKeyHash(compositeKeyHash3, composer3, compositeKeyHash3, v7);
                    }
                    NodeSetter v8 = NodeSetters.setModifier;
                    ComposeHelpers.updateNode(v8, composer3, materializedNodeModifier3);
                    // Art
                    ArtworkKt.Artwork(viewModel, track.getId(), SizeKt.size(ModifierCompanion.INSTANCE, 42), 6, 16, ArtworkSize.THUMB, composer3, 224640, 0);
                    // Info
                    Modifier columnModifier3 = PaddingKt.paddingSides(RowScopeModifiers.fillWeight(), 12, 0.0f, 0.0f, 0.0f, 14);
                    ColumnMeasurePolicy columnPolicy3 = ColumnLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer3, 0);
                    int compositeKeyHash4 = composer3.compositeKeyHash;
                    CompositionLocals m4 = composer3.currentCompositionLocalMap();
                    Modifier materializedNodeModifier4 = ModifierUtils.materialize(composer3, columnModifier3);
                    // Opens the info column node inside the row; it stays open until both texts
                    // are emitted.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.updateNode(v5, composer3, columnPolicy3);
                    ComposeHelpers.updateNode(v6, composer3, m4);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash4)) {
                        IntLabelFormatter.applyKeyHash(compositeKeyHash4, composer3, compositeKeyHash4, v7);
                    }
                    ComposeHelpers.updateNode(v8, composer3, materializedNodeModifier4);
                    String title2 = track.getTitle();
                    long id = track.getId();
                    // Highlighting compares the stored id with this track's id. With currentId 42,
                    // a track with id 42 gets the accent colour; any other id, or a null
                    // currentId, takes the theme text colour.
                    Long currentId2 = (Long) extra;
                    long titleColor;
                    if (currentId2 == null || id != currentId2.longValue()) {
                        // The two branches use different replace-group keys, so switching between
                        // the highlighted and plain state swaps groups instead of mixing their
                        // slots.
                        composer3.startReplaceGroup(348856371);
                        titleColor = ((ThemeColors) composer3.consume(ThemeLocals.colors)).textColor;
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(348854253);
                        titleColor = ColorTokens.accent(composer3);
                        composer3.end(false);
                    }
                    long fontSize4 = TextUnits.sp(14);
                    // Both title and artist are limited to this many lines.
                    int maxLines = 2;
                    int i15 = 3120;
                    long j12 = 0;
                    int i16 = 120818;
                    TextKt.text(title2, null, titleColor, fontSize4, null, null, null, j12, null, null, j12, maxLines, false, 1, 0, null, null, composer3, 3072, i15, i16);

                    // The muted colour is shared by the artist line and the duration text.
                    long composerColor = ColorTokens.muted;
                    long artistFontSize = TextUnits.sp(12);

                    TextKt.text(track.getArtist(), null, composerColor, artistFontSize, null, null, null, j12, null, null, j12, maxLines, false, 1, 0, null, null, composer3, 3072, i15, i16);

                    // Closes the info column before the duration, so the duration becomes the
                    // row's last child rather than a third line in the column.
                    composer3.end(true);

                    // Duration
                    TextKt.text(ComposeSupport.formatDuration(track.getDurationSec()), null, composerColor, TextUnits.sp(11), null, null, null, j12, null, null, j12, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);

                    // Closes the row node, then the track group opened at the start of this
                    // branch.
                    composer3.end(true);
                    composer3.end(false);
                }
                return Unit.INSTANCE;
        }
    }
}
