package app.ui.library;

import com.welrolia.music.data.Quality;

import app.library.LibraryActionsRef;
import app.library.LibraryViewModel;
import app.library.StateSetter;
import app.ui.refs.MemberReference;
import app.sections.PlaylistSection;
import app.theme.ColorTokens;

/**
 * List items by mode. Mode 0 is the username row plus a hint. Modes 1 and 2 are the Wi-Fi and
 * cellular quality rows. Every other mode is the data saver switch. state must hold a String, a
 * Quality or a Boolean to match the mode.
 */
public final class QualitySettingsItem implements F3.f_2 {
    public final int mode;
    public final M.a0_2 state;
    public final LibraryViewModel viewModel;
    public QualitySettingsItem(int mode, M.a0_2 state, LibraryViewModel viewModel) { this.mode = mode; this.state = state; this.viewModel = viewModel; }
    @Override
    public Object c(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                u.c_2 $this$item = (u.c_2) p0; M.p_2 $composer = (M.p_2) p1; int $changed = ((Number) p2).intValue();
                G3.l_2.e($this$item, "$this$item");
                // The item is skipped only when the change flags mask to 16 and y() is true.
                if (($changed & 17) == 16 && $composer.y()) { $composer.M(); }
                else {
                    // Row with the username field and the submit button
                    Y.h_2 verticalAlignment = Y.b_2.s;
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, $composer, 48);
                    int compositeKeyHash = $composer.P;
                    M.l0_2 localMap = $composer.m();
                    Y.q_2 rowModifier = Y.a_2.d($composer, modifierCompanion);
                    x0.n_2 factory = x0.i_2.b;
                    $composer.V();
                    if ($composer.O) {
                        $composer.l(factory);
                    } else {
                        $composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, $composer, rowPolicy);
                    M.d_2.Q(x0.i_2.d, $composer, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if ($composer.O || !G3.l_2.a($composer.H(), compositeKeyHash)) {
                        d.b_2.k(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.Q(x0.i_2.c, $composer, rowModifier);
                    M.a0_2 username = this.state;
                    String value = (String) username.getValue();
                    Y.q_2 fieldModifier = t.P_2.a();
                    // The setter is cached with no key. It stays bound to the first username state
                    // even if this.state is replaced later.
                    $composer.R(1101019254);
                    Object rememberedSetter = $composer.H();
                    if (rememberedSetter == M.l_2.a) {
                        rememberedSetter = new StateSetter(username, 8);
                        $composer.b0(rememberedSetter);
                    }
                    F3.c_2 onValueChange = (F3.c_2) rememberedSetter;
                    $composer.p(false);
                    I.u0.a(value, onValueChange, fieldModifier, false, false, null, LibraryComposables.libraryDivider$lambda$129, null, null, null, null, null, null, false,
                            null, null, null, true, 0, 0, null, null, null, $composer, 1572912, 12582912, 0, 8257464);
                    t.c_2.a($composer, androidx.compose.foundation.layout.c_2.m(10));
                    $composer.R(1101029520);
                    LibraryViewModel viewModel = this.viewModel;
                    boolean changedViewModel = $composer.h(viewModel);
                    Object rememberedSubmit = $composer.H();
                    // Only viewModel is checked. A different username state alone does not rebuild
                    // the submit action.
                    if (changedViewModel || rememberedSubmit == M.l_2.a) {
                        rememberedSubmit = new TextSubmitAction(0, username, viewModel);
                        $composer.b0(rememberedSubmit);
                    }
                    F3.a_2 onSubmit = (F3.a_2) rememberedSubmit;
                    $composer.p(false);
                    // The enabled argument is recomputed from the current text on every pass.
                    I.L0_2.b(onSubmit, null, !N3.j_2.p0((String) username.getValue()), null, null, null, null, null, null,
                            LibraryComposables.libraryChip$lambda$130, $composer, 805306368, 506);
                    // Closes the row, so the hint below is laid out outside it.
                    $composer.p(true);
                    long hintColor = ColorTokens.textMuted;
                    long hintSize = android.support.v4.media.session.b_2.z(12);
                    I.D1_2.b("Closes itself after 30 minutes. Until then, that person can ask from a new device.",
                            androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, 6, 0.0F, 4, 5), hintColor, hintSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3510, 0, 131056);
                }
                return t3.z_2.a;
            }
            case 1: {
                u.c_2 $this$item = (u.c_2) p0; M.p_2 $composer = (M.p_2) p1; int $changed = ((Number) p2).intValue();
                G3.l_2.e($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.y()) { $composer.M(); }
                else {
                    Quality quality = (Quality) this.state.getValue();
                    $composer.R(-1386335952);
                    LibraryViewModel viewModel = this.viewModel;
                    boolean changedViewModel = $composer.h(viewModel);
                    Object value = $composer.H();
                    if (changedViewModel || value == M.l_2.a) {
                        // The 5 here and the 6 in case 2 are the only difference between the two
                        // rows' handlers. Swapping them swaps what each row changes.
                        value = new LibraryActionsRef(viewModel, 5);
                        $composer.b0(value);
                    }
                    F3.c_2 onQualityChange = (F3.c_2) value;
                    $composer.p(false);
                    PlaylistSection.QualityRow("On Wi-Fi", "Lossless costs nothing at home", quality, onQualityChange, $composer, 54);
                }
                return t3.z_2.a;
            }
            case 2: {
                u.c_2 $this$item = (u.c_2) p0; M.p_2 $composer = (M.p_2) p1; int $changed = ((Number) p2).intValue();
                G3.l_2.e($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.y()) { $composer.M(); }
                else {
                    Quality quality = (Quality) this.state.getValue();
                    $composer.R(-1386327884);
                    LibraryViewModel viewModel = this.viewModel;
                    boolean changedViewModel = $composer.h(viewModel);
                    Object value = $composer.H();
                    if (changedViewModel || value == M.l_2.a) {
                        value = new LibraryActionsRef(viewModel, 6);
                        $composer.b0(value);
                    }
                    F3.c_2 onQualityChange = (F3.c_2) value;
                    $composer.p(false);
                    PlaylistSection.QualityRow("On cellular", "A compressed tier saves data while streaming", quality, onQualityChange, $composer, 54);
                }
                return t3.z_2.a;
            }
            default: {
                u.c_2 $this$item = (u.c_2) p0; M.p_2 $composer = (M.p_2) p1; int $changed = ((Number) p2).intValue();
                G3.l_2.e($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.y()) { $composer.M(); }
                else {
                    // Data saver row: labels on the left, switch on the right, divider below
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                            1.0F), 20, 14);
                    Y.h_2 verticalAlignment = Y.b_2.s;
                    t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, $composer, 48);
                    int rowKeyHash = $composer.P;
                    M.l0_2 rowLocalMap = $composer.m();
                    Y.q_2 rowMaterialized = Y.a_2.d($composer, rowModifier);
                    x0.n_2 factory = x0.i_2.b;
                    $composer.V();
                    if ($composer.O) {
                        $composer.l(factory);
                    } else {
                        $composer.e0();
                    }
                    x0.h_2 setMeasurePolicy = x0.i_2.e;
                    M.d_2.Q(setMeasurePolicy, $composer, rowPolicy);
                    x0.h_2 setLocalMap = x0.i_2.d;
                    M.d_2.Q(setLocalMap, $composer, rowLocalMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if ($composer.O || !G3.l_2.a($composer.H(), rowKeyHash)) {
                        d.b_2.k(rowKeyHash, $composer, rowKeyHash, setCompositeKeyHash);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    M.d_2.Q(setModifier, $composer, rowMaterialized);
                    // A column nested inside the row. It reuses the row's factory and setter
                    // objects.
                    Y.q_2 columnModifier = t.P_2.a();
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, $composer, 0);
                    int columnKeyHash = $composer.P;
                    M.l0_2 columnLocalMap = $composer.m();
                    Y.q_2 columnMaterialized = Y.a_2.d($composer, columnModifier);
                    $composer.V();
                    if ($composer.O) {
                        $composer.l(factory);
                    } else {
                        $composer.e0();
                    }
                    M.d_2.Q(setMeasurePolicy, $composer, columnPolicy);
                    M.d_2.Q(setLocalMap, $composer, columnLocalMap);
                    if ($composer.O || !G3.l_2.a($composer.H(), columnKeyHash)) {
                        d.b_2.k(columnKeyHash, $composer, columnKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.Q(setModifier, $composer, columnMaterialized);
                    I.D1_2.b("Data saver", null, ((I.I_2) $composer.k(I.K_2.a)).o,
                            android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, $composer, 3078, 0, 131058);
                    I.D1_2.b("Force the low tier everywhere", null, ColorTokens.textMuted,
                            android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, $composer, 3078, 0, 131058);
                    // Closes the label column. The switch that follows is still inside the row.
                    $composer.p(true);
                    // Unboxing throws if the state holds null.
                    boolean dataSaver = (Boolean) this.state.getValue();
                    $composer.R(908868289);
                    LibraryViewModel viewModel = this.viewModel;
                    boolean changedViewModel = $composer.h(viewModel);
                    Object value = $composer.H();
                    if (changedViewModel || value == M.l_2.a) {
                        // The name and signature strings describe
                        // LibraryViewModel.setDataSaver(boolean). Keep them in step if that method
                        // changes.
                        value = new MemberReference(1, viewModel, LibraryViewModel.class, "setDataSaver", "setDataSaver(Z)V", 0, 5);
                        $composer.b0(value);
                    }
                    G3.j_2 setDataSaver = (G3.j_2) value;
                    $composer.p(false);
                    androidx.compose.material3.a_2.a(dataSaver, (F3.c_2) setDataSaver, null, null, false, null, null, $composer,
                            0);
                    // Closes the row, so the divider is drawn beneath it rather than beside the
                    // switch.
                    $composer.p(true);
                    I.L0_2.c(null, 0.0F, ColorTokens.divider, $composer, 0, 3);
                }
                return t3.z_2.a;
            }
        }
    }
}
