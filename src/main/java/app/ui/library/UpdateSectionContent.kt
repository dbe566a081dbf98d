/*
 * Renders three lazy-list item bodies for the library screen's update section, picked by the mode
 * fixed at construction. Mode 0 shows a card with a version name, its notes and a dismiss button,
 * but only while the view model's errorMessage flow holds an AppVersionDto. Mode 1 builds a row
 * showing the installed version, a status line derived from three collected flows, and a trailing
 * spinner or "Update" label, followed by a divider. Any other mode emits a "Sync now" row bound to
 * LibraryViewModel.sync, followed by a divider. Each branch reads its remembered slots in a fixed
 * order, which the composer needs to match them across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.library

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.browse.Callback
import app.browse.Function3
import app.base.BoundMethod
import app.library.DownloadingState
import app.library.InstallingState
import app.library.LibraryViewModel
import app.library.UpdateState
import app.theme.ColorTokens
import com.welrolia.music.data.remote.AppVersionDto
import common.ComposeUtil
import composeutil.KeyHashUpdater
import graphics.GraphicsShapes
import kotlin.reflect.KFunction
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeModifiers
import lazy.ItemScope
import material.ColorPalette
import material.MaterialWidgets
import material.PaletteLocals
import material.ProgressIndicators
import material.Texts
import node.NodeSetters
import runtime.GroupComposer
import runtime.RememberMarker
import runtime.RuntimeUtils
import shapes.RoundedShapes
import text.FontWeights
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import widgets.LibraryWidgets

/**
 * All displayed state comes from view model flows collected during invoke; the instance itself
 * holds only the mode and the view model.
 */
class UpdateSectionContent(
    viewModel: LibraryViewModel,
    mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    // 0: "what's new" card, 1: version and update row, other: sync row
    @JvmField val mode: Int = mode
    /**
     * Every remembered click handler is keyed on this instance, so passing a different view model
     * rebuilds them.
     */
    @JvmField val viewModel: LibraryViewModel = viewModel

    /**
     * p1 is an ItemScope, p2 the GroupComposer and p3 the changed flags; only mode 1 also checks
     * the item scope itself before deciding to skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                p1 as ItemScope
                val composer = p2 as GroupComposer
                val changedFlags = (p3 as Number).toInt()
                // Skips the whole card when the flags report no change and the composer allows
                // skipping.
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = this.viewModel
                    // The errorMessage flow is read as an optional AppVersionDto; a null value
                    // emits nothing, so the item then has no layout node at all.
                    val value = ComposeUtil.collectState(viewModel.errorMessage, composer).value as AppVersionDto?
                    if (value != null) {
                        val base = BaseModifier.instance
                        val cardPadding = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c(base, 1.0f), 20f, 6f)
                        val corner = 14f
                        // The padded modifier is clipped to a rounded shape of corner 14, then
                        // passed with ColorTokens.surface and a rectangle shape into the outer
                        // chain, which takes the same corner value again.
                        val cardModifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.b(LibraryWidgets.clipTo(cardPadding, RoundedShapes.rounded(corner)),
                                ColorTokens.surface, GraphicsShapes.rectangle), corner)
                        val centerVertically = Alignments.centerVertically
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocalMap()
                        val rowModifierNode = ModifierMaterializer.materialize(composer, cardModifier)
                        val factory = NodeSetters.factory
                        // The row node is emitted first and the column inside it next; both follow
                        // the same create-or-reuse step, then measure policy, locals, key hash and
                        // modifier.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        RuntimeUtils.set(setMeasurePolicy, composer, rowPolicy)
                        val setLocals = NodeSetters.setLocals
                        RuntimeUtils.set(setLocals, composer, rowLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.setModifier
                        RuntimeUtils.set(setModifier, composer, rowModifierNode)
                        val columnModifier = RowScopeModifiers.weightedFill()
                        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentLocalMap()
                        val columnModifierNode = ModifierMaterializer.materialize(composer, columnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeUtils.set(setMeasurePolicy, composer, columnPolicy)
                        RuntimeUtils.set(setLocals, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        RuntimeUtils.set(setModifier, composer, columnModifierNode)
                        // The title uses the palette text color at size 14 with titleWeight, and
                        // the notes below it use ColorTokens.muted at size 12.
                        Texts.text("What's new in ${value.versionName}", null,
                            (composer.consume(PaletteLocals.localPalette) as ColorPalette).textColor,
                            android.support.v4.media.session.b_2.z(14), null, FontWeights.titleWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                        val notes = value.notes
                        val notesColor = ColorTokens.muted
                        val notesSize = android.support.v4.media.session.b_2.z(12)
                        Texts.text(notes, androidx.compose.foundation.layout.a_2.n(base, 0.0f, 4f, 0.0f, 0.0f, 13), notesColor,
                            notesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                            131056)
                        // Closes the column, so the dismiss button becomes the row's second child,
                        // after the text.
                        composer.endGroup(true)
                        composer.startReplaceGroup(-555416828)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var dismissHandler = composer.rememberedValue()
                        // ViewModelAction(viewModel, 1) is rebuilt only when the view model
                        // instance changes.
                        if (viewModelChanged || dismissHandler === RememberMarker.EMPTY) {
                            dismissHandler = ViewModelAction(viewModel, 1)
                            composer.updateRememberedValue(dismissHandler)
                        }
                        val onDismiss = dismissHandler as Callback
                        composer.endGroup(false)
                        MaterialWidgets.iconButton(onDismiss, null, false, null, null, ComposableLambdaHolderA.dismissButtonLambda,
                            composer, 196608, 30)
                        // Closes the card's row node.
                        composer.endGroup(true)
                    }
                }
                return
            }
            1 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as GroupComposer
                val changedFlags = (p3 as Number).toInt()
                // If the caller's flags do not already settle whether itemScope changed, the
                // composer is asked and the result is ORed into dirty, so the skip test below also
                // covers the item scope.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = this.viewModel
                    // playerError is read as an optional AppVersionDto naming an available update,
                    // and busy as a Boolean in-progress flag.
                    val availableUpdate = ComposeUtil.collectState(viewModel.playerError, composer)
                    val updating = ComposeUtil.collectState(viewModel.busy, composer)
                    val context = composer.consume(LocalContext) as Context
                    composer.startReplaceGroup(-1386173347)
                    // The installed version is looked up once and kept in a remembered slot with
                    // no key, so it is not read again while this slot stays in composition. Any
                    // exception from the package manager, or a null versionName, yields "?".
                    var cachedVersion = composer.rememberedValue()
                    val emptyMarker = RememberMarker.EMPTY
                    if (cachedVersion === emptyMarker) {
                        val installed = runCatching {
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        }.getOrNull()
                        cachedVersion = installed ?: "?"
                        composer.updateRememberedValue(cachedVersion)
                    }
                    val installedVersion = cachedVersion as String
                    composer.endGroup(false)
                    val update = availableUpdate.value as AppVersionDto?
                    val base = BaseModifier.instance
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    // The row accepts taps only when an update is available and nothing is in
                    // progress; for example, an update that is present while busy is true leaves
                    // the row disabled.
                    val clickable = update != null && !(updating.value as Boolean)
                    composer.startReplaceGroup(-1386160684)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var installHandler = composer.rememberedValue()
                    // ViewModelAction(viewModel, 3) becomes the row's click handler and is rebuilt
                    // only when the view model instance changes.
                    if (viewModelChanged || installHandler === emptyMarker) {
                        installHandler = ViewModelAction(viewModel, 3)
                        composer.updateRememberedValue(installHandler)
                    }
                    val onInstall = installHandler as Callback
                    composer.endGroup(false)
                    // Both clickable and onInstall go into the row's modifier chain, so the tap
                    // target covers the whole row.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.e(fillWidth, clickable, null, onInstall, 6), 20f, 14f)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifierNode = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeUtils.set(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = NodeSetters.setLocals
                    RuntimeUtils.set(setLocals, composer, rowLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeUtils.set(setModifier, composer, rowModifierNode)
                    val columnModifier = RowScopeModifiers.weightedFill()
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifierNode = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.set(setMeasurePolicy, composer, columnPolicy)
                    RuntimeUtils.set(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeUtils.set(setModifier, composer, columnModifierNode)
                    // Example: versionName "2.1" gives "Version 2.1", and a failed lookup gives
                    // "Version ?".
                    val versionLabel = "Version " + installedVersion
                    val paletteLocal = PaletteLocals.localPalette
                    Texts.text(versionLabel, null, (composer.consume(paletteLocal) as ColorPalette).textColor,
                        android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131058)
                    // pendingDelete is read as an optional UpdateState; its DownloadingState and
                    // InstallingState subtypes take priority over both the busy flag and the
                    // available update.
                    val updateStage = ComposeUtil.collectState(viewModel.pendingDelete, composer)
                    val status: String
                    // The cases are tested in this order: downloading with a percent, installing,
                    // busy without a stage, update available, then up to date. For example,
                    // DownloadingState with percent 42 gives "Downloading update… 42%"; no stage,
                    // busy false and an update "3.0" with blank notes gives "Update to 3.0 — tap
                    // to install". Non-blank notes are appended after a line break.
                    if ((updateStage.value as UpdateState?) is DownloadingState) {
                        val downloading = updateStage.value as DownloadingState
                        status = "Downloading update\u2026 ${downloading.percent}%"
                    } else {
                        status = if ((updateStage.value as UpdateState?) is InstallingState)
                            "Installing \u2014 the app restarts itself"
                        else if (updating.value as Boolean) "Downloading update\u2026"
                        else if (update != null)
                            "Update to " + update.versionName + " \u2014 tap to install" +
                                (if (!update.notes.isBlank()) "\n" + update.notes else "")
                        else "Up to date"
                    }
                    composer.startReplaceGroup(-1898081810)
                    val statusColor: Long
                    // The color depends only on update, so an available update keeps the accent
                    // color even while downloading or installing.
                    if (update != null) {
                        statusColor = (composer.consume(paletteLocal) as ColorPalette).accentColor
                    } else {
                        statusColor = ColorTokens.muted
                    }
                    composer.endGroup(false)
                    Texts.text(status, null, statusColor, android.support.v4.media.session.b_2.z(12), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // Closes the column; the trailing indicator below is placed in the row after
                    // it.
                    composer.endGroup(true)
                    // busy takes precedence, so a circular progress indicator replaces the
                    // "Update" label while work is in progress, even when an update is available.
                    if (updating.value as Boolean) {
                        composer.startReplaceGroup(-1885545297)
                        ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 4f, 0.0f, 11), 18f), 0L, 2f, 0L, 0,
                            composer, 390, 26)
                        composer.endGroup(false)
                    } else if (update != null) {
                        composer.startReplaceGroup(-1885321043)
                        Texts.text("Update", null, (composer.consume(paletteLocal) as ColorPalette).accentColor,
                            android.support.v4.media.session.b_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131058)
                        composer.endGroup(false)
                    } else {
                        // The empty group gives the third case its own key like the other two, so
                        // switching among them replaces only this trailing slot.
                        composer.startReplaceGroup(-1885187464)
                        composer.endGroup(false)
                    }
                    // Closes the row; the divider is then emitted after it as the item's second
                    // top-level element.
                    composer.endGroup(true)
                    MaterialWidgets.divider(null, 0.0f, ColorTokens.divider, composer, 0, 3)
                }
                return
            }
            else -> {
                p1 as ItemScope
                val composer = p2 as GroupComposer
                val changedFlags = (p3 as Number).toInt()
                // Same skip rule as mode 0.
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(BaseModifier.instance, 1.0f)
                    composer.startReplaceGroup(-1386078982)
                    val viewModel = this.viewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var syncHandler = composer.rememberedValue()
                    if (viewModelChanged || syncHandler === RememberMarker.EMPTY) {
                        // A bound reference to sync on this view model, rebuilt only when the
                        // instance changes; it is passed into the row's modifier chain as a
                        // Callback.
                        syncHandler = BoundMethod(0, viewModel, LibraryViewModel::class.java, "sync", "sync()V", 0, 4)
                        composer.updateRememberedValue(syncHandler)
                    }
                    val onSync = syncHandler as KFunction<*>
                    composer.endGroup(false)
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.e(fillWidth, false, null, onSync as Callback, 7), 20f, 15f)
                    // This row aligns to the top and has no inner column; the single text is its
                    // only child.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifierNode = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                    RuntimeUtils.set(NodeSetters.setLocals, composer, rowLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeUtils.set(NodeSetters.setModifier, composer, rowModifierNode)
                    Texts.text("Sync now", null, (composer.consume(PaletteLocals.localPalette) as ColorPalette).accentColor,
                        android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131058)
                    composer.endGroup(true)
                    // The divider follows the row, matching the separator at the end of mode 1.
                    MaterialWidgets.divider(null, 0.0f, ColorTokens.divider, composer, 0, 3)
                }
                return
            }
        }
    }
}
