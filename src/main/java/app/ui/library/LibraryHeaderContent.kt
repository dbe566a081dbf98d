/*
 * Renders one of two lazy-list item bodies for the library screen, picked by the mode field that
 * each constructor fixes. Mode 0 lays out a row with three parts: a time-of-day greeting with an
 * optional subtitle, a badge button shown only when index is positive, and an avatar button
 * labelled with one uppercase initial. In mode 0 a remembered boolean state also decides whether
 * the library picker is composed. Mode 1 emits a lazy column whose content is a remembered
 * TracksLazyRowBuilder built from every captured value. invoke expects an ItemScope, a
 * GroupComposer and an Int of changed flags, and it must read its remembered slots in the same
 * order on each recomposition because the composer matches them by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.library

import app.browse.ActionCallback
import app.browse.Callback
import app.browse.Function3
import app.library.LibraryViewModel
import app.library.StateSetter
import callbacks.StateActionLambda
import com.welrolia.music.data.remote.LibraryChoiceDto
import common.ComposeUtil
import composable.ComposableLambdas
import composeutil.KeyHashUpdater
import java.time.LocalTime
import java.util.Locale
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetValues
import layout.RowPolicies
import layout.RowScopeModifiers
import layout.SpacedArrangement
import lazy.ItemScope
import material.ColorPalette
import material.MaterialWidgets
import material.PaletteLocals
import material.Texts
import node.NodeSetters
import runtime.GroupComposer
import runtime.MutableValue
import runtime.RememberMarker
import runtime.RuntimeConstant
import runtime.RuntimeUtils
import support.GroupHelpers
import text.FontWeights
import app.theme.ColorTokens as AppColors
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import widgets.LibraryWidgets

/**
 * Each instance is one of the two variants; the fields are set once at construction and read on
 * every invoke, so changing any of them needs a new instance.
 */
class LibraryHeaderContent : Function3<Any?, Any?, Any?, Unit> {
    // 0: greeting header row, 1: library list
    @JvmField val mode: Int
    /**
     * In mode 0 a positive value shows the badge button built from NotificationBadgeLambda(index);
     * in mode 1 it is both a change key and a TracksLazyRowBuilder argument.
     */
    @JvmField val index: Int
    /**
     * Click handler of the badge button in mode 0; in mode 1 it is a change key and is forwarded
     * to the list content.
     */
    @JvmField val onAction: Callback
    /**
     * Mode 0 casts entries to LibraryChoiceDto while searching for the active one and hands the
     * list to the picker; a size above 1 switches the avatar to the active library's initial.
     */
    @JvmField val libraries: List<*>
    /**
     * Typed as a plain Function because mode 1 stores an ActionCallback and mode 0 a Callback;
     * each branch casts it back to its own type, so a value of the other type throws
     * ClassCastException.
     */
    @JvmField val onSelect: Function<*>
    // subtitle text in mode 0, map handed to the list content in mode 1
    @JvmField val payload: Any?
    @JvmField val viewModel: LibraryViewModel

    /**
     * Builds the list variant (mode 1). The payload map is handed unchanged to TracksLazyRowBuilder
     * together with the other captured values.
     */
    constructor(
        index: Int,
        onAction: Callback,
        onSelect: ActionCallback,
        viewModel: LibraryViewModel,
        libraries: List<*>,
        payload: Map<*, *>,
    ) {
        // Fixing mode to 1 routes invoke into its else branch, the lazy column.
        mode = 1
        this.index = index
        this.onAction = onAction
        this.libraries = libraries
        this.onSelect = onSelect
        this.payload = payload
        this.viewModel = viewModel
    }

    /**
     * Builds the header variant (mode 0): payload is the optional subtitle, and it also supplies
     * the avatar initial when there is at most one library.
     */
    constructor(
        index: Int,
        onAction: Callback,
        libraries: List<*>,
        payload: String?,
        onSelect: Callback,
        viewModel: LibraryViewModel,
    ) {
        mode = 0
        this.index = index
        this.onAction = onAction
        this.libraries = libraries
        this.payload = payload
        this.onSelect = onSelect
        this.viewModel = viewModel
    }

    /**
     * p1 is only cast and its value is not used in either branch; p3 carries the flags that decide
     * whether the body can be skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val emptyMarker = RememberMarker.EMPTY
        val index = this.index
        val payload = this.payload
        val onSelect = this.onSelect
        when (mode) {
            0 -> {
                p1 as ItemScope
                val composer = p2 as GroupComposer
                val changedFlags = (p3 as Number).toInt()
                // The body runs unless the flags report no change and the composer is skipping; in
                // that case skipToGroupEnd at the bottom keeps the previous output.
                if ((changedFlags and 0x11) != 16 || !composer.isSkipping()) {
                    val base = BaseModifier.instance
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val gap = 12f
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, 0.0f, 0.0f, gap, 0.0f, 11)
                    val centerVertically = Alignments.centerVertically
                    // row: greeting column, optional badge button, avatar button
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifierNode = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    // Emits the row node, creating one when inserting and reusing the existing one
                    // otherwise, then sets its measure policy, locals, key hash and modifier in
                    // that order.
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
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which saves a node update on every other recomposition.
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
                    // The greeting column is a child of the row and stays open until
                    // endGroup(true) after the subtitle.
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
                    // Read from the device clock during composition, so the text changes only when
                    // something else triggers recomposition. Examples: hour 4 gives "Late night",
                    // 11 gives "Good morning", 17 gives "Good afternoon", and 18 or later gives
                    // "Good evening".
                    val hour = LocalTime.now().hour
                    val greeting = if (hour < 5) "Late night"
                    else if (hour < 12) "Good morning" else if (hour < 18) "Good afternoon" else "Good evening"
                    val textColor = (composer.consume(PaletteLocals.localPalette) as ColorPalette).textColor
                    val greetingSize = android.support.v4.media.session.b_2.z(26)
                    val greetingWeight = FontWeights.headingWeight
                    val start = 20f
                    Texts.text(greeting, androidx.compose.foundation.layout.a_2.n(base, start, gap, 0.0f, 4f, 4), textColor,
                        greetingSize, null, greetingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199728, 0, 131024)
                    var firstActive: Any? = null
                    // A null or blank payload yields no subtitle: "   " hides the line, while "
                    // Jazz" is shown as is, untrimmed.
                    val subtitleSource = payload as String?
                    val subtitle: String?
                    if (subtitleSource != null && !subtitleSource.isBlank()) {
                        subtitle = subtitleSource
                    } else {
                        subtitle = null
                    }
                    // The replace group wraps the optional subtitle, so showing or hiding it does
                    // not shift the slots read after it.
                    composer.startReplaceGroup(-555664019)
                    if (subtitle != null) {
                        val subtitleColor = AppColors.mutedText
                        val subtitleSize = android.support.v4.media.session.b_2.z(13)
                        Texts.text(subtitle, androidx.compose.foundation.layout.a_2.n(base, start, 0.0f, 0.0f, gap, 6),
                            subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3120, 0, 131056)
                    }
                    composer.endGroup(false)
                    // Closes the column node, so the badge and avatar buttons that follow become
                    // its siblings inside the row.
                    composer.endGroup(true)
                    composer.startReplaceGroup(863936897)
                    // A zero or negative index omits the badge button entirely.
                    if (index > 0) {
                        val badge = ComposableLambdas.remember(2007885923, NotificationBadgeLambda(index), composer)
                        MaterialWidgets.iconButton(onAction, null, false, null, null, badge, composer, 196608, 30)
                    }
                    // Remembered once per slot and starting false; this code only reads it, while
                    // the click and picker handlers below receive the same state object.
                    var pickerState = GroupHelpers.nextGroup(composer, false, 863973189)
                    if (pickerState === emptyMarker) {
                        pickerState = RuntimeUtils.mutableStateOf(false, RuntimeConstant.defaultPolicy)
                        composer.updateRememberedValue(pickerState)
                    }
                    val showPicker = pickerState as MutableValue
                    composer.endGroup(false)
                    val libraries = this.libraries
                    val multiple: Boolean
                    // With more than one library the avatar shows the active library's initial;
                    // with one or none it uses the subtitle text.
                    if (libraries.size > 1) {
                        multiple = true
                    } else {
                        multiple = false
                    }
                    // Stops at the first entry whose active flag is set, and only entries up to
                    // that one are cast, so each of them must be a LibraryChoiceDto; with no
                    // active entry, firstActive stays null.
                    for (candidate in libraries) {
                        if ((candidate as LibraryChoiceDto).active) {
                            firstActive = candidate
                            break
                        }
                    }
                    val active = firstActive as LibraryChoiceDto?
                    var initial = "?"
                    // The initial is derived by taking displayName, else username, trimming it,
                    // keeping the first character and uppercasing it with Locale.ROOT. For
                    // example, two libraries whose active displayName is " jazz" give "J"; a blank
                    // name or no active entry leaves "?".
                    if (multiple) {
                        if (active != null) {
                            var displayName = active.displayName
                            if (displayName == null) {
                                displayName = active.username
                            }
                            if (displayName != null) {
                                val trimmed = displayName.trim().toString()
                                val firstChar = trimmed.firstOrNull()
                                if (firstChar != null) {
                                    initial = firstChar.toString().uppercase(Locale.ROOT)
                                }
                            }
                        }
                    } else if (subtitleSource != null) {
                        // Uses the raw payload rather than subtitle, so a blank payload trims to
                        // empty and keeps "?", and a null payload skips this and also leaves "?".
                        val trimmed = subtitleSource.trim().toString()
                        val firstChar = trimmed.firstOrNull()
                        if (firstChar != null) {
                            initial = firstChar.toString().uppercase(Locale.ROOT)
                        }
                    }
                    composer.startReplaceGroup(863989671)
                    // The click handler is rebuilt only when multiple or onSelect changes; `or`
                    // evaluates both changed calls so each one records its comparison.
                    val multipleChanged = composer.changedBoolean(multiple)
                    val onSelectCallback = onSelect as Callback
                    val clickInvalid = multipleChanged or composer.changed(onSelectCallback)
                    var clickHandler = composer.rememberedValue()
                    if (clickInvalid || clickHandler === emptyMarker) {
                        clickHandler = ConditionalAction(multiple, showPicker as M.a0_2, onSelectCallback as F3.a_2)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onAvatarClick = clickHandler as Callback
                    composer.endGroup(false)
                    MaterialWidgets.iconButton(onAvatarClick, null, false, null, null,
                        ComposableLambdas.remember(1351273800, TextContentComposable(1, initial), composer), composer, 196608, 30)
                    composer.startReplaceGroup(864018175)
                    // The picker and its three remembered handlers exist only while the flag is
                    // true; the surrounding replace group keeps later slots stable when the flag
                    // toggles.
                    if (showPicker.value as Boolean) {
                        composer.startReplaceGroup(864022478)
                        val viewModel = this.viewModel
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var selectHandler = composer.rememberedValue()
                        // Rebuilt when the view model instance changes; it captures the picker
                        // state together with the view model.
                        if (viewModelChanged || selectHandler === emptyMarker) {
                            selectHandler = ScreenListLambda(2, showPicker as M.a0_2, viewModel)
                            composer.updateRememberedValue(selectHandler)
                        }
                        val onLibrarySelected = selectHandler as ActionCallback
                        composer.endGroup(false)
                        composer.startReplaceGroup(864027988)
                        val callbackChanged = composer.changed(onSelectCallback)
                        var manageHandler = composer.rememberedValue()
                        // Keyed on onSelect, so a new callback from the caller produces a new
                        // handler.
                        if (callbackChanged || manageHandler === emptyMarker) {
                            manageHandler = StateActionLambda(showPicker, 6, onSelectCallback)
                            composer.updateRememberedValue(manageHandler)
                        }
                        val onManage = manageHandler as Callback
                        // Depends only on the picker state object, whose identity never changes
                        // once remembered, so it is created a single time.
                        var dismissHandler = GroupHelpers.nextGroup(composer, false, 864030658)
                        if (dismissHandler === emptyMarker) {
                            dismissHandler = StateSetter(showPicker as M.a0_2, 17)
                            composer.updateRememberedValue(dismissHandler)
                        }
                        val onDismiss = dismissHandler as Callback
                        composer.endGroup(false)
                        // All three handlers share showPicker, the same state that gates this
                        // call.
                        LibraryWidgets.libraryPicker(libraries, onLibrarySelected, onManage, onDismiss, composer, 3072)
                    }
                    composer.endGroup(false)
                    // Closes the row node opened at the start of this branch.
                    composer.endGroup(true)
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            else -> {
                p1 as ItemScope
                val composer = p2 as GroupComposer
                val changedFlags = (p3 as Number).toInt()
                // Same skip rule as mode 0, written as the inverse condition.
                if ((changedFlags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = 20f
                    val vertical = 4f
                    // Padding of 20 at the sides and 4 at top and bottom, with 14 between items.
                    val contentPadding = InsetValues(horizontal, vertical, horizontal, vertical)
                    val arrangement = Arrangements.start
                    val spacing = SpacedArrangement(14f)
                    composer.startReplaceGroup(1533637172)
                    // `or` rather than `||` runs every changed call, so each input's slot is
                    // updated even after an earlier one reports a change; a change in any of the
                    // six captured values rebuilds the content lambda.
                    val inputsChanged = composer.changedInt(index) or composer.changed(onAction) or
                        composer.changedInstance(this.libraries) or composer.changed(onSelect as ActionCallback) or
                        composer.changedInstance(payload as Map<*, *>)
                    val viewModel = this.viewModel
                    val anyChanged = inputsChanged or composer.changedInstance(viewModel)
                    var listContent = composer.rememberedValue()
                    if (anyChanged || listContent === emptyMarker) {
                        val onActionCallback = onAction
                        val onSelectCallback = onSelect as ActionCallback
                        val libraries = this.libraries
                        val currentIndex = this.index
                        val map = payload as Map<*, *>
                        listContent = TracksLazyRowBuilder(currentIndex, onActionCallback as functions.Callback,
                            onSelectCallback as functions.ActionCallback, viewModel, libraries, map)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as ActionCallback
                    composer.endGroup(false)
                    // The lazy column gets the remembered builder as its content, so while no
                    // input changes it receives the same instance as on the previous pass.
                    ComposeUtil.lazyColumn(null, null, contentPadding, false, spacing, null, null, false, content, composer,
                        24960, 235)
                }
                return
            }
        }
    }
}
