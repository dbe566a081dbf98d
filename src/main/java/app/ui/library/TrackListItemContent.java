/*
 * Draws one lazy-list item from the shared items list; variant selects both the element type and
 * the layout. Variants 0 and 3 draw a CatalogTrackDto through TrackRow, 1 draws a
 * PendingRequestDto card with two buttons, 2 draws an EnrollmentWindowDto row with one button, and
 * any other value draws a LibraryChoiceDto row. Each branch first merges the scope and index
 * change bits into the incoming flags and may skip. Otherwise it opens a replace group, emits its
 * nodes and closes every group in reverse order. Branches 1, 2 and default remember their click
 * callbacks and rebuild them only when the view model instance or the item changes.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogTrackDto;
import com.welrolia.music.data.remote.EnrollmentWindowDto;
import com.welrolia.music.data.remote.LibraryChoiceDto;
import com.welrolia.music.data.remote.PendingRequestDto;

import internal.FunctionBase;
import internal.Intrinsics;
import functions.Callback;
import functions.ContentFunction;
import lazy.LazyItemScope;
import runtime.Composer;
import runtime.ComposeHelpers;
import runtime.ComposerConstants;
import runtime.ComposerEmpty;
import runtime.CompositionLocals;
import ui.AlignmentCompanion;
import ui.ModifierCompanion;
import ui.ModifierUtils;
import ui.Modifier;
import ui.VerticalAlignment;
import composition.KeyHashHelpers;
import material.TextKt;
import material.ButtonKt;
import material.IconKt;
import material.ContentColors;
import material.ContentColorLocal;
import fonts.FontWeights;
import app.theme.ColorTokens;
import graphics.ShapeDefaults;
import draw.DrawModifiers;
import layout.Arrangements;
import layout.ButtonScope;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.RowMeasurePolicy;
import layout.RowKt;
import layout.SpacerKt;
import layout.SpacedArrangement;
import shapes.ShapeKt;
import textutil.StringConcat;
import util.ResultKt;
import core.Unit;
import node.ComposeNode;
import node.ConstructorFunction;
import node.SetterBlock;
import app.library.LibraryViewModel;

import java.util.List;

/**
 * Item content lambda for lazy list items; the variant selects which row is drawn.
 */
public final class TrackListItemContent extends FunctionBase implements ContentFunction {

    /**
     * Selects the branch in invoke. The list elements must be of the type that branch expects,
     * because items.get(index) is cast and a mismatch throws ClassCastException.
     */
    public final int variant;

    /**
     * Read by index on every call, so the index passed in must be below items.size() or List.get
     * throws IndexOutOfBoundsException.
     */
    public final List items;
    public final LibraryViewModel viewModel;

    public TrackListItemContent(int variant, LibraryViewModel viewModel, List items) {
        // The 4 is the lambda's arity: item scope, index, composer and changed flags.
        super(4);
        this.variant = variant;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int i = flags;
                // When the caller left bits 1 and 2 clear, the composer is asked about the scope,
                // and 4 (changed) or 2 (same) is stored there.
                if ((flags & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                // Bits 4 and 5 do the same for the index: 32 if it changed, 16 if not.
                if ((flags & 0x30) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }

                // Skip when neither the scope nor the index changed
                if ((i & 0x93) == 0x92 && composer.getSkipping()) {
                    // Worked example: incoming flags 0x80 with an unchanged scope and index give i
                    // = 0x80 | 2 | 16 = 0x92, so a skipping composer jumps past the group. Flags 0
                    // give 0x12 and the item always redraws, and a caller flag with bit 0 set also
                    // prevents the skip.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 0 expects CatalogTrackDto elements. It draws the row through TrackRow with
                // 0 as the last argument; case 3 passes 8 instead and uses a different group key.
                CatalogTrackDto track = (CatalogTrackDto) items.get(index);
                composer.startReplaceGroup(139667340);
                CatalogComponents.TrackRow(viewModel, track, (M.p_2) composer, 0);
                // Each startReplaceGroup must be matched by an end(false) before returning, or the
                // composer's group structure is left unbalanced.
                composer.end(false);
                return Unit.INSTANCE;

            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }

                // Skip when neither the scope nor the index changed
                if ((i & 0x93) == 0x92 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 1 builds a card for one pending request: the device name, "as" followed by
                // the username, a spacer, the code, another spacer, then a row of two buttons.
                PendingRequestDto req = (PendingRequestDto) items.get(index);
                composer.startReplaceGroup(-816290601);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier fullWidth = (Modifier) androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
                // verticalSpacing 6 and cornerRadius 12 are also used below as spacer heights, so
                // changing either alters both the card shape and the gaps between its texts.
                float verticalSpacing = 6;
                Modifier padded = (Modifier) androidx.compose.foundation.layout.a_2.l(fullWidth, 0.0F, verticalSpacing, 1);
                float cornerRadius = 12;
                Modifier card = (Modifier) androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(DrawModifiers.clip(padded,
                        ShapeKt.roundedCorner(cornerRadius)), ColorTokens.cardBackground, ShapeDefaults.RECTANGLE), 14);
                // The column node is emitted by hand. The key hash, locals and materialized
                // modifier are read first. A reusable node is then started and created when
                // inserting, or reused otherwise. Finally the policy, locals, key hash and
                // modifier are set on it.
                ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionLocals columnLocals = composer.currentCompositionLocalMap();
                Modifier columnModifier = ModifierUtils.materialize(composer, card);
                ConstructorFunction nodeConstructor = ComposeNode.constructor;
                composer.startReusableNode();
                if (composer.inserting) composer.createNode(nodeConstructor);
                else composer.useNode();
                SetterBlock setMeasurePolicy = ComposeNode.setMeasurePolicy;
                ComposeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy);
                SetterBlock setLocals = ComposeNode.setCompositionLocals;
                ComposeHelpers.setNodeValue(setLocals, composer, columnLocals);
                SetterBlock setKeyHash = ComposeNode.setCompositeKeyHash;
                // The key hash is applied only on insert or when the stored value differs, so an
                // unchanged node is not rewritten on each recomposition.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    KeyHashHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                SetterBlock setModifier = ComposeNode.setModifier;
                ComposeHelpers.setNodeValue(setModifier, composer, columnModifier);
                // The device name takes its colour from the content colour local, so it follows
                // the surrounding colours; the username line below uses the fixed secondary
                // colour.
                TextKt.text(req.getDeviceName(), null, ((ContentColors) composer.consume(ContentColorLocal.localColors)).textColor,
                        android.support.v4.media.session.b_2.z(16), null, FontWeights.medium, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131026);
                TextKt.text(StringConcat.concat("as ", req.getUsername()), null, ColorTokens.secondaryText,
                        android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, verticalSpacing));
                // The code is drawn with the accent colour read through the composer and with the
                // codeStyle token.
                TextKt.text(req.getCode(), null, ColorTokens.accent(composer), android.support.v4.media.session.b_2.z(22), null,
                        FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, ColorTokens.codeStyle, composer, 199680, 1572864,
                        65490);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, cornerRadius));
                // The button row spaces its children by 10 and opens inside the column, so it has
                // to be closed before the column is.
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(10), AlignmentCompanion.top, composer, 6);
                int rowKeyHash = composer.compoundKeyHash;
                CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ModifierUtils.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) composer.createNode(nodeConstructor);
                else composer.useNode();
                ComposeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                ComposeHelpers.setNodeValue(setLocals, composer, rowLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ComposeHelpers.setNodeValue(setModifier, composer, rowModifier);
                // Remember block for the first button. The non-short-circuit | runs both change
                // checks on every pass, so each records its value. A new PendingRequestAction with
                // variant 0 is built only when the view model instance or the request changed, or
                // nothing was stored yet.
                composer.startReplaceGroup(-1131889967);
                LibraryViewModel viewModel = this.viewModel;
                boolean invalid = composer.changedInstance(viewModel) | composer.changed(req);
                Object rememberedValue = composer.rememberedValue();
                ComposerEmpty empty = ComposerConstants.EMPTY;
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new PendingRequestAction(viewModel, req, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Callback onPrimary = (Callback) rememberedValue;
                composer.end(false);
                ButtonKt.button(onPrimary, ButtonScope.weightModifier(), false, null, null, null, null, null, null,
                        LibraryComposables.libraryFooter$lambda$125, composer, 805306368, 508);
                // Same remember pattern, with variant 1, for the outlined button. Its own group
                // key keeps its stored value apart from the first button's.
                composer.startReplaceGroup(-1131882062);
                boolean invalid2 = composer.changedInstance(viewModel) | composer.changed(req);
                Object rememberedValue2 = composer.rememberedValue();
                if (invalid2 || rememberedValue2 == empty) {
                    rememberedValue2 = new PendingRequestAction(viewModel, req, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Callback onSecondary = (Callback) rememberedValue2;
                composer.end(false);
                ButtonKt.outlinedButton(onSecondary, ButtonScope.weightModifier(), false, null, null, null, null, null, null,
                        LibraryComposables.libraryTitle$lambda$127, composer, 805306368, 508);
                // Closes the row node, then the column node, then this item's replace group, in
                // the reverse of the order they were opened.
                composer.end(true);
                composer.end(true);
                composer.end(false);
                return Unit.INSTANCE;

            }
            case 2: {
                LazyItemScope itemScope = (LazyItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }

                // Skip when neither the scope nor the index changed
                if ((i & 0x93) == 0x92 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 2 draws one EnrollmentWindowDto as a full-width, vertically centred row:
                // the username text, then an outlined button.
                EnrollmentWindowDto win = (EnrollmentWindowDto) items.get(index);
                composer.startReplaceGroup(-812900069);
                Modifier rowPadding = (Modifier) androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE,
                        1.0F), 0.0F, 8, 1);
                VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ModifierUtils.materialize(composer, rowPadding);
                ConstructorFunction rowConstructor = ComposeNode.constructor;
                composer.startReusableNode();
                if (composer.inserting) composer.createNode(rowConstructor);
                else composer.useNode();
                ComposeHelpers.setNodeValue(ComposeNode.setMeasurePolicy, composer, rowPolicy);
                ComposeHelpers.setNodeValue(ComposeNode.setCompositionLocals, composer, rowLocals);
                SetterBlock setKeyHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ComposeHelpers.setNodeValue(ComposeNode.setModifier, composer, rowModifier);
                String username = win.getUsername();
                long textColor = ((ContentColors) composer.consume(ContentColorLocal.localColors)).textColor;
                TextKt.text(username, ButtonScope.weightModifier(), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131064);
                // The button's action is a ConnectionReaderTask with variant 2 and this window. It
                // is kept until the view model instance or the window changes.
                composer.startReplaceGroup(1101071181);
                LibraryViewModel viewModel = this.viewModel;
                boolean invalid = composer.changedInstance(viewModel) | composer.changed(win);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                    rememberedValue = new ConnectionReaderTask(viewModel, 2, win);
                    composer.updateRememberedValue(rememberedValue);
                }
                Callback onClick = (Callback) rememberedValue;
                composer.end(false);
                ButtonKt.outlinedButton(onClick, null, false, null, null, null, null, null, null,
                        LibraryComposables.libraryMenu$lambda$126, composer, 805306368, 510);
                // end(true) closes the row node and end(false) closes the item's replace group.
                composer.end(true);
                composer.end(false);
                return Unit.INSTANCE;

            }
            case 3: {
                LazyItemScope itemScope = (LazyItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }

                // Skip when neither the scope nor the index changed
                if ((i & 0x93) == 0x92 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Case 3 matches case 0 except for its group key and the 8 passed as TrackRow's
                // last argument.
                CatalogTrackDto track = (CatalogTrackDto) items.get(index);
                composer.startReplaceGroup(1779508878);
                CatalogComponents.TrackRow(viewModel, track, (M.p_2) composer, 8);
                composer.end(false);
                return Unit.INSTANCE;

            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) p0;
                int index = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }

                // Skip when neither the scope nor the index changed
                if ((i & 0x93) == 0x92 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Any variant outside 0 to 3 draws a LibraryChoiceDto row. isEnabled is false for
                // the active choice, and it is passed together with onClick when the row modifier
                // is built.
                LibraryChoiceDto choice = (LibraryChoiceDto) items.get(index);
                composer.startReplaceGroup(-29742659);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier rowModifier = (Modifier) androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
                boolean isEnabled = !choice.getActive();
                // The callback is remembered before the row node opens because the row modifier
                // needs it. It is a ConnectionReaderTask with variant 5, rebuilt when the view
                // model instance or the choice changes.
                composer.startReplaceGroup(-1386429239);
                LibraryViewModel viewModel = this.viewModel;
                boolean invalid = composer.changedInstance(viewModel) | composer.changed(choice);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                    rememberedValue = new ConnectionReaderTask(viewModel, 5, choice);
                    composer.updateRememberedValue(rememberedValue);
                }
                Callback onClick = (Callback) rememberedValue;
                composer.end(false);
                Modifier clickableModifier = (Modifier) androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(rowModifier, isEnabled,
                        null, onClick, 6), 20, 14);
                VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier2 = ModifierUtils.materialize(composer, clickableModifier);
                ConstructorFunction rowConstructor = ComposeNode.constructor;
                composer.startReusableNode();
                if (composer.inserting) composer.createNode(rowConstructor);
                else composer.useNode();
                SetterBlock setMeasurePolicy = ComposeNode.setMeasurePolicy;
                ComposeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                SetterBlock setLocals = ComposeNode.setCompositionLocals;
                ComposeHelpers.setNodeValue(setLocals, composer, rowLocals);
                SetterBlock setKeyHash2 = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash2);
                }
                SetterBlock setModifier = ComposeNode.setModifier;
                ComposeHelpers.setNodeValue(setModifier, composer, rowModifier2);
                Modifier weightModifier = ButtonScope.weightModifier();
                // A column nested inside the row holds the name and the optional "Showing now"
                // label. It reuses the row's node constructor and setters.
                ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionLocals columnLocals = composer.currentCompositionLocalMap();
                Modifier columnModifier = ModifierUtils.materialize(composer, weightModifier);
                composer.startReusableNode();
                if (composer.inserting) composer.createNode(rowConstructor);
                else composer.useNode();
                ComposeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy);
                ComposeHelpers.setNodeValue(setLocals, composer, columnLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    KeyHashHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash2);
                }
                ComposeHelpers.setNodeValue(setModifier, composer, columnModifier);
                String displayName = choice.getDisplayName();
                // Falls back to the username only when the display name is null; an empty display
                // name is still shown.
                TextKt.text(displayName == null ? choice.getUsername() : displayName, null,
                        ((ContentColors) composer.consume(ContentColorLocal.localColors)).textColor,
                        android.support.v4.media.session.b_2.z(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058);
                // The label and the icon each sit in their own replace group whether or not the
                // choice is active, so the group layout stays the same when active changes.
                composer.startReplaceGroup(-1898382863);
                if (choice.getActive()) {
                    long accent = ColorTokens.accent(composer);
                    long fontSize = android.support.v4.media.session.b_2.z(12);
                    TextKt.text("Showing now",
                            androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, 2, 0.0F, 0.0F, 13), accent, fontSize, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                }
                composer.end(false);
                // The column is closed before the icon is added, so the icon becomes a child of
                // the row beside the column.
                composer.end(true);
                composer.startReplaceGroup(908711056);
                if (choice.getActive()) {
                    IconKt.icon(ResultKt.defaultIcon(), null, null, ColorTokens.accent(composer), composer, 48, 4);
                }
                composer.end(false);
                // Closes the row node, then the item's replace group.
                composer.end(true);
                composer.end(false);
                return Unit.INSTANCE;

            }
        }
    }

}
