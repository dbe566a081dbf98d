/*
 * Provides thirty small composable content slots, mostly icons and short text labels, behind a
 * single Function2, where the kind fixed at construction picks which slot invoke draws. invoke
 * receives the Composer and a Number carrying change bits. Each branch either skips its group or
 * emits exactly one Icon or Text, except kind 20, which emits a box node around its icon. Several
 * branches build a vector icon on first use and cache it in a static field of another class, so
 * later renders reuse the same ImageVector. In case 20 every node setter must stay between
 * startNode and endNode. Every branch returns Unit.
 */
package app.ui.library;

import android.support.v4.media.session.MediaSessionHelper;
import foundation.BackgroundKt;
import androidx.compose.foundation.layout.FillElement;
import layout.SizeKt;

import app.callback.Function2;
import app.collections.CollectionsKt;
import app.core.Unit;
import app.download.DownloadSection;
import app.graphics.LinearGradient;
import app.graphics.PlaybackInfo;
import app.graphics.SolidBrush;
import app.intrinsics.Intrinsics;
import app.layout.BoxKt;
import app.material.ClickFactory;
import app.material.IconKt;
import app.material.LocalContentColor;
import app.material.TextKt;
import app.measure.MeasurePolicy;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierUtils;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.path.PathBuilder;
import app.playlist.PlaylistSection;
import app.result.ResultKt;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.CompositionLocals;
import app.state.StateCollector;
import app.support.ComposeSupport;
import app.theme.ColorTokens;
import app.track.TrackSection;
import app.tracklist.TrackListPane;
import app.vector.CloseNode;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.LineToNode;
import app.vector.MoveToNode;
import app.vector.RelativeLineToNode;
import app.vector.VectorKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A Function2 whose two arguments are the Composer and the change mask. The kind field, not the
 * argument values, decides what is drawn, so one shared instance per kind is enough.
 */
public final class MusicBarContent implements Function2 {

    /**
     * Public constants give one shared instance per kind from 0 to 29. Each name matches the slot
     * its case draws, and kind 29 is served by the default branch rather than its own case.
     */
    public static final MusicBarContent BackButton = new MusicBarContent(0);
    public static final MusicBarContent HexButton = new MusicBarContent(1);
    public static final MusicBarContent NextButton = new MusicBarContent(2);
    public static final MusicBarContent PlayAllButton = new MusicBarContent(3);
    public static final MusicBarContent ShuffleAllButton = new MusicBarContent(4);
    public static final MusicBarContent SearchLibraryField = new MusicBarContent(5);
    public static final MusicBarContent ClearButton = new MusicBarContent(6);
    public static final MusicBarContent KeepInLibraryButton = new MusicBarContent(7);
    public static final MusicBarContent SearchPlaceholder = new MusicBarContent(8);
    public static final MusicBarContent LeadingIcon = new MusicBarContent(9);
    public static final MusicBarContent BackIconButton = new MusicBarContent(10);
    public static final MusicBarContent SettingsBackButton = new MusicBarContent(11);
    public static final MusicBarContent MoreButton = new MusicBarContent(12);
    public static final MusicBarContent TrackBackButton = new MusicBarContent(13);
    public static final MusicBarContent ListBackButton = new MusicBarContent(14);
    public static final MusicBarContent PlaylistBackButton = new MusicBarContent(15);
    public static final MusicBarContent AlterNameHint = new MusicBarContent(16);
    public static final MusicBarContent SearchAllMusicField = new MusicBarContent(17);
    public static final MusicBarContent PlainIcon = new MusicBarContent(18);
    public static final MusicBarContent DismissButton = new MusicBarContent(19);
    public static final MusicBarContent LibraryBooksAction = new MusicBarContent(20);
    public static final MusicBarContent MoreMenuIcon = new MusicBarContent(21);
    public static final MusicBarContent BackButtonPlain = new MusicBarContent(22);
    public static final MusicBarContent CloseIcon = new MusicBarContent(23);
    public static final MusicBarContent SkipPreviousButton = new MusicBarContent(24);
    public static final MusicBarContent SkipNextButton = new MusicBarContent(25);
    public static final MusicBarContent AudioOutputButton = new MusicBarContent(26);
    public static final MusicBarContent BackButtonNav = new MusicBarContent(27);
    public static final MusicBarContent NewChatButton = new MusicBarContent(28);
    public static final MusicBarContent DefaultMessageField = new MusicBarContent(29);
    /**
     * Chooses the switch branch in invoke. Values 0 to 28 have their own case. Any other value,
     * including 29 and any negative or larger number passed to the constructor, reaches the
     * default branch and draws the message field placeholder.
     */
    public final int kind;

    /**
     * Stores kind only. There is no range check, so an out-of-range value silently behaves like
     * kind 29.
     */
    public MusicBarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hoisted once per call so every branch can share them: modifierCompanion is the base that
        // SizeKt.size builds fixed-size modifiers on, and unit is the value most branches return.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE; Unit unit = Unit.INSTANCE;
        // Each case renders one composable slot; it is skipped when nothing changed and the composer allows skipping.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the mask equal 2 and the composer also
                // reports skipping. For example, mask 6 gives 6 & 3 = 2, so this branch may skip,
                // while mask 3 or mask 0 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    // Leaves the content already emitted for this group in place instead of
                    // emitting the icon again.
                    composer.skipToGroupEnd();
                } else {
                    // Same call, with the same trailing 3120 and 4, as TrackBackButton and
                    // PlaylistBackButton (kinds 13 and 15), so a change to one back icon may need
                    // to be repeated in the others.
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ColorTokens.muted, composer, 3120, 4);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Hex label at font size 12. SearchLibraryField (kind 5) uses the same call
                    // shape with size 14, and both pass 3078 and 131062 at the end.
                    TextKt.Text("Hex", null, 0L, MediaSessionHelper.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Next icon fixed at size 24. SkipNextButton (kind 25) draws the same icon at
                    // 38.
                    IconKt.Icon(ResultKt.nextIcon(), "Next", SizeKt.size(modifierCompanion, 24), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tinted with accent(composer) instead of the fixed muted, so the
                    // color is read from the composition each time this branch runs.
                    IconKt.Icon(DownloadSection.playIcon(), "Play all", SizeKt.size(modifierCompanion, 26), ColorTokens.accent(composer), composer, 432, 0);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shuffle icon at 22, tinted like Play all by reading accent from the composer
                    // each time this branch draws.
                    IconKt.Icon(TrackSection.shuffleIcon(), "Shuffle all", SizeKt.size(modifierCompanion, 22), ColorTokens.accent(composer), composer, 432, 0);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Search prompt at font size 14; apart from the text and size, it matches the
                    // Hex label call.
                    TextKt.Text("Search your library", null, 0L, MediaSessionHelper.fontSize(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same icon and muted tint as DismissButton (kind 19); only the content
                    // description differs, Clear here and Dismiss there.
                    IconKt.Icon(TrackListPane.clearIcon(), "Clear", null, ColorTokens.muted, composer, 48, 4);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the icon once and caches it.
                    ImageVector undoIcon = DownloadSection.undoIcon;
                    // Null until the first render of this slot builds the icon. The store at the
                    // end of this block makes every later render skip the path building.
                    if (undoIcon == null) {
                        // Declares a 24 by 24 icon with a 24 by 24 viewport. The false argument
                        // differs from case 20, which passes true for its AutoMirrored icon.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = VectorKt.DefaultTintColor;
                        SolidBrush solidBrush = new SolidBrush(PlaybackInfo.defaultFill);
                        PathBuilder pathBuilder = new PathBuilder(5);
                        // The path commands run in order from the current point, and the relative
                        // ones are offsets from where the previous command ended, so reordering or
                        // dropping a step changes the shape.
                        pathBuilder.moveTo(12.5f, 8.0f);
                        pathBuilder.relativeCurveTo(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
                        pathBuilder.lineTo(2.0f, 7.0f);
                        pathBuilder.horizontalLineTo(9.0f);
                        pathBuilder.verticalLineTo(9.0f);
                        pathBuilder.reflectiveCurveTo(-3.62f, -3.62f);
                        pathBuilder.relativeCurveTo(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
                        pathBuilder.relativeCurveTo(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
                        pathBuilder.reflectiveCurveTo(2.37f, -0.78f);
                        pathBuilder.curveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
                        pathBuilder.close();
                        // Adds the accumulated nodes as one path filled with solidBrush; build
                        // then produces the ImageVector from that single path.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush);
                        undoIcon = builder.build();
                        // Stored in a static field of DownloadSection, so any code reading that
                        // field gets the same icon once this branch has run.
                        DownloadSection.undoIcon = undoIcon;
                    }
                    // Drawn at size 22 with the muted tint and described as Keep in library.
                    IconKt.Icon(undoIcon, "Keep in library", SizeKt.size(modifierCompanion, 22), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Placeholder text that passes 0L for size as well as color, unlike the Hex
                    // and library search labels, which set a font size. It ends with 6 and 131070
                    // instead of 3078 and 131062.
                    TextKt.Text("Artists, songs, or albums", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Drawn with no content description at size 24. PlainIcon (kind 18) shows the
                    // same PlaylistSection icon without a size modifier.
                    IconKt.Icon(PlaylistSection.getIcon(), null, SizeKt.size(modifierCompanion, 24), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                // Same skip test as the other cases, stored in a flag first. result is
                // Unit.INSTANCE, the same object as unit, so the return value does not change.
                boolean skipping = (((Number) obj2).intValue() & 3) == 2 && composer.isSkipping();
                Unit result = Unit.INSTANCE;
                if (skipping) {
                    composer.skipToGroupEnd();
                } else {
                    // The tint comes from LocalContentColor, read at this point, so the icon
                    // follows the content color of its enclosing component rather than the fixed
                    // muted.
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null,
                            ((ClickFactory) composer.consume(LocalContentColor.INSTANCE)).contentColor, composer, 48, 4);
                }
                return result;
            }
            case 11: {
                Composer composer = (Composer) obj;
                // SettingsBackButton repeats BackIconButton exactly, including the
                // LocalContentColor tint, so the two stay in step only if both are edited
                // together.
                boolean skipping = (((Number) obj2).intValue() & 3) == 2 && composer.isSkipping();
                Unit result = Unit.INSTANCE;
                if (skipping) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null,
                            ((ClickFactory) composer.consume(LocalContentColor.INSTANCE)).contentColor, composer, 48, 4);
                }
                return result;
            }
            case 12: {
                Composer composer = (Composer) obj;
                // Same skip flag pattern as kinds 10 and 11.
                boolean skipping = (((Number) obj2).intValue() & 3) == 2 && composer.isSkipping();
                Unit result = Unit.INSTANCE;
                if (skipping) {
                    composer.skipToGroupEnd();
                } else {
                    // More icon with no size modifier. MoreMenuIcon (kind 21) shows the same icon
                    // at 20 with the fixed muted.
                    IconKt.Icon(ResultKt.moreIcon(), "More", null,
                            ((ClickFactory) composer.consume(LocalContentColor.INSTANCE)).contentColor, composer, 48, 4);
                }
                return result;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same as BackButton (kind 0): a fixed muted tint and the 3120 and 4
                    // arguments.
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ColorTokens.muted, composer, 3120, 4);
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                boolean skipping = (((Number) obj2).intValue() & 3) == 2 && composer.isSkipping();
                Unit result = Unit.INSTANCE;
                if (skipping) {
                    composer.skipToGroupEnd();
                } else {
                    // Matches BackButtonPlain (kind 22): a back icon, muted, with 48 and 4, and no
                    // size modifier.
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ColorTokens.muted, composer, 48, 4);
                }
                return result;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ColorTokens.muted, composer, 3120, 4);
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Hint text with the same call shape as the Artists, songs, or albums
                    // placeholder in kind 8.
                    TextKt.Text("Their name on Brightwave", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Colored with muted directly; the placeholder and hint text slots pass 0L
                    // for color.
                    TextKt.Text("Search all of music", null, ColorTokens.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The PlaylistSection icon at its natural size, muted and without a
                    // description.
                    IconKt.Icon(PlaylistSection.getIcon(), null, null, ColorTokens.muted, composer, 48, 4);
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reuses the clear icon under the description Dismiss.
                    IconKt.Icon(TrackListPane.clearIcon(), "Dismiss", null, ColorTokens.muted, composer, 48, 4);
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Box with a gradient background holding the library icon.
                    FillElement fillMaxWidth = SizeKt.FillMaxWidth;
                    // The gradient runs in list order: the current accent first, then the
                    // accent color.
                    List listOf = CollectionsKt.listOf(new PlaybackInfo[]{new PlaybackInfo(ColorTokens.accent(composer)), new PlaybackInfo(ColorTokens.accentColor)});
                    // Wraps the full-width modifier with a background painted by the linear
                    // gradient, so the gradient covers the whole box width.
                    Modifier background = BackgroundKt.background(fillMaxWidth, new LinearGradient(listOf, 0L, 9187343241974906880L, 0));
                    // Box measure policy that places the child at the top start of the box.
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(AlignmentCompanion.TopStart, false);
                    // Captured before the node opens; it is written to the node below only when it
                    // differs from what was remembered.
                    int keyHash = composer.compoundKeyHash;
                    // The locals in effect here are handed to the node through
                    // SetCompositionLocalMap once the node exists.
                    CompositionLocals locals = composer.currentCompositionLocalMap();
                    // Turns the background modifier into the form the node stores, so it can be
                    // set with SetModifier below.
                    Modifier materialized = ModifierUtils.materialize(composer, background);
                    NodeFactory factory = NodeSetters.Constructor;
                    // Opens the node. Every set call below and the icon emission target this node
                    // until endNode closes it.
                    composer.startNode();
                    // On first composition at this spot the composer is inserting and creates a
                    // new node from the factory; on later compositions it reuses the existing one.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Set calls must come after createNode or useNode, because they write to the
                    // node just opened.
                    ComposeHelpers.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    ComposeHelpers.set(NodeSetters.SetCompositionLocalMap, composer, locals);
                    NodeSetter keyHashSetter = NodeSetters.SetCompositeKeyHash;
                    // On insertion the hash is always written; otherwise it is written only if the
                    // remembered value differs. For example, a remembered 17 against a new keyHash
                    // of 23 triggers an update, while equal values skip it.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    // The materialized modifier, which carries the gradient background, is applied
                    // to the box node.
                    ComposeHelpers.set(NodeSetters.SetModifier, composer, materialized);
                    // Builds the icon once and caches it.
                    ImageVector libraryBooksIcon = StateCollector.libraryBooksIcon;
                    // Null until the first render of this slot; afterwards the cached
                    // StateCollector field is reused.
                    if (libraryBooksIcon == null) {
                        // The true argument, paired with the AutoMirrored name, is the only
                        // builder flag that differs from the other cached icons here.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.LibraryBooks", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int tint = VectorKt.DefaultTintColor;
                        SolidBrush solidBrush = new SolidBrush(PlaybackInfo.defaultFill);
                        PathBuilder pathBuilder = new PathBuilder(5);
                        // Five subpaths, each opened with moveTo and ended with close, so each
                        // shape is filled separately within the same path.
                        pathBuilder.moveTo(4.0f, 6.0f);
                        pathBuilder.lineTo(2.0f, 6.0f);
                        pathBuilder.horizontalLineTo(14.0f);
                        pathBuilder.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.verticalLineTo(14.0f);
                        pathBuilder.horizontalLineTo(-2.0f);
                        pathBuilder.lineTo(4.0f, 20.0f);
                        pathBuilder.lineTo(4.0f, 6.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(20.0f, 2.0f);
                        pathBuilder.lineTo(8.0f, 2.0f);
                        pathBuilder.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.horizontalLineTo(12.0f);
                        pathBuilder.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.verticalLineTo(12.0f);
                        pathBuilder.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 4.0f);
                        pathBuilder.relativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 11.0f);
                        pathBuilder.lineTo(9.0f, 11.0f);
                        pathBuilder.lineTo(9.0f, 9.0f);
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(15.0f, 15.0f);
                        pathBuilder.lineTo(9.0f, 15.0f);
                        pathBuilder.horizontalLineTo(-2.0f);
                        pathBuilder.verticalLineTo(6.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 7.0f);
                        pathBuilder.lineTo(9.0f, 7.0f);
                        pathBuilder.lineTo(9.0f, 5.0f);
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush);
                        libraryBooksIcon = builder.build();
                        // Cached in a static field of StateCollector, so the icon is shared with
                        // any other reader of that field.
                        StateCollector.libraryBooksIcon = libraryBooksIcon;
                    }
                    // Emitted before endNode, so the icon becomes the box's child. It is drawn at
                    // 46 with gradientIconTint instead of muted, so it stays distinct on the
                    // gradient.
                    IconKt.Icon(libraryBooksIcon, null, SizeKt.size(modifierCompanion, 46), PlaybackInfo.gradientIconTint, composer, 3504, 0);
                    // Closes the node opened by startNode; without it the following emissions
                    // would nest inside this box.
                    composer.endNode(true);
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj;
                boolean skipping = (((Number) obj2).intValue() & 3) == 2 && composer.isSkipping();
                Unit result = Unit.INSTANCE;
                if (skipping) {
                    composer.skipToGroupEnd();
                } else {
                    // More icon at 20 with the fixed muted, unlike MoreButton.
                    IconKt.Icon(ResultKt.moreIcon(), "More", SizeKt.size(modifierCompanion, 20),
                            ColorTokens.muted, composer, 432, 0);
                }
                return result;
            }
            case 22: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ColorTokens.muted, composer, 48, 4);
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the icon once and caches it.
                    ImageVector keyboardArrowDownIcon = PlaylistSection.keyboardArrowDownIcon;
                    // Null only until the first render of this slot; the store at the end of the
                    // block keeps the icon in PlaylistSection for reuse.
                    if (keyboardArrowDownIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = VectorKt.DefaultTintColor;
                        SolidBrush solidBrush = new SolidBrush(PlaybackInfo.defaultFill);
                        // Builds the node list by hand instead of through PathBuilder. 32 is only
                        // the list's starting capacity, and the order of adds is the drawing
                        // order.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new MoveToNode(7.41f, 8.59f));
                        arrayList.add(new LineToNode(12.0f, 13.17f));
                        // Relative nodes offset from the previous end point. From 12, 13.17,
                        // adding 4.59 and -4.58 reaches 16.59, 8.59.
                        arrayList.add(new RelativeLineToNode(4.59f, -4.58f));
                        arrayList.add(new LineToNode(18.0f, 10.0f));
                        arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(-6.0f, -6.0f));
                        arrayList.add(new RelativeLineToNode(1.41f, -1.41f));
                        // CloseNode ends the path by joining back to the start point at 7.41,
                        // 8.59.
                        arrayList.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(builder, arrayList, solidBrush);
                        keyboardArrowDownIcon = builder.build();
                        PlaylistSection.keyboardArrowDownIcon = keyboardArrowDownIcon;
                    }
                    // The arrow-down icon, drawn at 24 and muted, is described as Close.
                    IconKt.Icon(keyboardArrowDownIcon, "Close", SizeKt.size(modifierCompanion, 24), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the icon once and caches it.
                    ImageVector skipPreviousIcon = TrackListPane.skipPreviousIcon;
                    // Null until first use; after that, TrackListPane.skipPreviousIcon holds the
                    // built vector.
                    if (skipPreviousIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = VectorKt.DefaultTintColor;
                        SolidBrush solidBrush = new SolidBrush(PlaybackInfo.defaultFill);
                        PathBuilder pathBuilder = new PathBuilder(5);
                        // Two closed subpaths drawn in order, both filled by the same brush.
                        pathBuilder.moveTo(6.0f, 6.0f);
                        pathBuilder.verticalLineTo(2.0f);
                        pathBuilder.horizontalLineTo(12.0f);
                        pathBuilder.lineTo(6.0f, 18.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(9.5f, 12.0f);
                        pathBuilder.reflectiveCurveTo(8.5f, 6.0f);
                        pathBuilder.lineTo(18.0f, 6.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush);
                        skipPreviousIcon = builder.build();
                        // Stored in a static field of TrackListPane, where other readers of that
                        // field see the same instance.
                        TrackListPane.skipPreviousIcon = skipPreviousIcon;
                    }
                    // Size 38 matches SkipNextButton (kind 25), so the previous and next controls
                    // render at the same size.
                    IconKt.Icon(skipPreviousIcon, "Previous", SizeKt.size(modifierCompanion, 38), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same nextIcon as NextButton (kind 2), enlarged from 24 to 38.
                    IconKt.Icon(ResultKt.nextIcon(), "Next", SizeKt.size(modifierCompanion, 38), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Audio output icon at 20 with the fixed muted.
                    IconKt.Icon(StateCollector.audioOutputIcon(), "Audio output", SizeKt.size(modifierCompanion, 20), ColorTokens.muted, composer, 432, 0);
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same as BackIconButton (kind 10) but with the inline skip test and the
                    // shared unit as the return value.
                    IconKt.Icon(TrackListPane.backIcon(), "Back", null, ((ClickFactory) composer.consume(LocalContentColor.INSTANCE)).contentColor, composer, 48, 4);
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // New chat icon tinted from LocalContentColor, so it follows the surrounding
                    // content color like the back buttons in kinds 10, 11 and 27.
                    IconKt.Icon(PlaylistSection.newChatIcon(), "New chat", null, ((ClickFactory) composer.consume(LocalContentColor.INSTANCE)).contentColor, composer, 48, 4);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached by kind 29 and by any kind with no case above, such as 30 passed to
                    // the constructor. It draws the message placeholder in muted text.
                    TextKt.Text("Message Claude…", null, ColorTokens.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
        }
    }
}
