/*
 * Composable content for playback controls: variant picks a play/pause icon at size 28 or 48, a
 * Follow/Unfollow label, a shuffle icon or a repeat icon. Active selects the state-dependent icon,
 * text or tint. Every variant first checks the change flags and skips its whole group when their
 * low two bits equal 2 and the composer allows skipping. The repeat icon is built on first use and
 * stored in a shared static slot, so later calls and other instances reuse the same vector.
 */
package app.ui.library;

import android.support.v4.media.session.PlaybackIcons;
import layout.SizeKt;
import core.Unit;
import download.DownloadSection;
import graphics.Palette;
import graphics.SolidBrush;
import material.IconKt;
import material.TextKt;
import modifier.ModifierCompanion;
import paths.IconPathBuilder;
import runtime.Composer;
import r4.SelectionSections;
import shuffle.ShuffleIcons;
import app.theme.ColorTokens;
import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

public final class PlaybackIconLambda implements functions.Function2 {
    /**
     * Values 0 to 3 have their own cases; any other value renders the repeat icon.
     */
    public final int variant;

    public PlaybackIconLambda(int variant, boolean active) {
        this.variant = variant;
        this.active = active;
    }

    /**
     * True shows pause, Unfollow or the active tint; false shows play, Follow or the standard icon
     * colour.
     */
    public final boolean active;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ModifierCompanion modifier = ModifierCompanion.instance;
        Unit unit = Unit.INSTANCE;
        boolean active = this.active;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Active playback shows the pause icon labelled "Pause"; otherwise it shows
                    // the play icon labelled "Play". Both use the fixed icon colour.
                    VectorIcon icon = active ? PlaybackIcons.pause() : DownloadSection.playIcon();
                    String s = active ? "Pause" : "Play";
                    long tint = ColorTokens.iconColor;
                    IconKt.Icon(icon, s, SizeKt.size(modifier, 28), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Only the label text is supplied; every other text argument is passed as
                    // null, zero or false.
                    TextKt.Text(active ? "Unfollow" : "Follow", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Same as variant 0, but drawn at size 48.
                    VectorIcon icon = active ? PlaybackIcons.pause() : DownloadSection.playIcon();
                    String s = active ? "Pause" : "Play";
                    long tint = ColorTokens.iconColor;
                    IconKt.Icon(icon, s, SizeKt.size(modifier, 48), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    VectorIcon icon = ShuffleIcons.shuffleIcon();
                    // The active colour is looked up through the composer only when active, so
                    // that conditional call is wrapped in its own replace group whether or not it
                    // runs.
                    composer.startReplaceGroup(823074347);
                    long tint = active ? ColorTokens.activeColor(composer) : ColorTokens.iconColor;
                    composer.endGroup(false);
                    IconKt.Icon(icon, "Shuffle", SizeKt.size(modifier, 20), tint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    VectorIcon icon = (VectorIcon) SelectionSections.repeatIcon;
                    // Build the repeat icon once and cache it
                    if (icon == null) {
                        // The path is drawn in a 24 by 24 viewport as two closed subpaths filled
                        // with the icon fill colour, each begun with moveTo and finished with
                        // close.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Repeat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Palette.iconFill);
                        IconPathBuilder path = new IconPathBuilder(5);
                        path.moveTo(7.0f, 7.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.verticalLineToRelative(3.0f);
                        path.lineToRelative(4.0f, -4.0f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.verticalLineToRelative(3.0f);
                        path.lineTo(5.0f, 5.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(7.0f, 7.0f);
                        path.close();
                        path.moveTo(17.0f, 17.0f);
                        path.lineTo(7.0f, 17.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.lineToRelative(4.0f, 4.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = (VectorIcon) builder.build();
                        // Because the built vector is stored here, the builder runs only while the
                        // slot is null, and every later render reuses the cached instance.
                        SelectionSections.repeatIcon = icon;
                    }
                    composer.startReplaceGroup(823098157);
                    // Same group wrapping and tinting as the shuffle variant, with size 20 and the
                    // label "Repeat".
                    long tint = active ? ColorTokens.activeColor(composer) : ColorTokens.iconColor;
                    composer.endGroup(false);
                    IconKt.Icon(icon, "Repeat", SizeKt.size(modifier, 20), tint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
