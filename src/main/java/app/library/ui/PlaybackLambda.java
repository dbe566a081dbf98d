package app.library.ui;

import I.L0_2;
import I.Z_2;

import I2.O_2;

import M.U_2;
import M.a0_2;
import M.l0_2;

import android.media.AudioDeviceInfo;

import androidx.compose.foundation.layout.FillElement;

import actions.ReorderFactory;

import app.library.LibraryViewModel;
import app.ops.ui.OpsUi;
import app.ui.library.ComposableSingletons;
import app.ui.library.LibraryChoiceCallback;

import com.welrolia.music.data.remote.PlaylistDto;

import common.StateCollector;

import r4.ComposeSupport;

import downloads.DownloadSection;

import app.graphics.K_2;
import app.graphics.S_2;

import java.util.List;
import java.util.Map;

import l0.G;

import app.theme.ColorTokens;

/**
 * One class backs four composable bodies, and kind picks which one runs. Kind 0 lists audio
 * outputs. Kind 1 shows a playlist's download row or a placeholder box. Kind 2 builds a button
 * enabled by the text in selection. Any other value builds a playlist button. The type of source,
 * selection and state depends on kind, and each branch casts them without checking.
 */
public final class PlaybackLambda implements F3.e_2 {
    public final int kind;

    public final Object source;

    public final Object selection;

    public final Object state;

    /**
     * Arguments arrive as source, selection, state. The other constructor takes selection first,
     * so mixing the two swaps the fields and fails at the casts in invoke.
     */
    public PlaybackLambda(F3.c_2 source, Object selection, a0_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.selection = selection;
        this.state = state;
    }

    /**
     * Selection comes before source here, unlike the constructor above.
     */
    public PlaybackLambda(Object selection, Object source, Object state, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Y.n_2 modifierCompanion = Y.n_2.a;
        U_2 empty = M.l_2.a;
        t3.z_2 unit = t3.z_2.a;
        switch (this.kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    // The content is left out only when the low two bits of o1 equal 2 and y()
                    // holds. Any other value, such as 0 or 3, runs the else branch. Every branch
                    // in this file uses the same test.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                        int keyHash = composer.P;
                        l0_2 locals = composer.m();
                        Y.q_2 modifier = Y.a_2.d(composer, modifierCompanion);
                        x0.n_2 constructor = x0.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.e0();
                        }
                        M.d_2.Q(x0.i_2.e, composer, columnPolicy);
                        M.d_2.Q(x0.i_2.d, composer, locals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                            d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                        }
                        M.d_2.Q(x0.i_2.c, composer, modifier);
                        l0.f_2 autoIcon = StateCollector.autoRouteIcon();
                        Integer activeId = (Integer) this.selection;
                        // A null selection means no device is chosen, so the Automatic row is
                        // marked selected. An Integer marks the device whose id matches it
                        // instead.
                        boolean routed = activeId == null;
                        composer.R(-2069257371);
                        F3.c_2 onSelect = (F3.c_2) this.source;
                        boolean changed = composer.f(onSelect);
                        Object remembered = composer.H();
                        // A new BooleanCallbackAction is stored only when f reports true for
                        // onSelect or the slot still holds the empty marker. Otherwise the stored
                        // instance is reused on later passes.
                        if (changed || remembered == empty) {
                            remembered = new BooleanCallbackAction(0, onSelect);
                            composer.b0(remembered);
                        }
                        F3.a_2 onAutomatic = (F3.a_2) remembered;
                        composer.p(false);
                        AudioDevicePicker.listItem("Automatic", "Follow the phone's routing", autoIcon, routed, onAutomatic,
                                composer, 54);
                        composer.R(-2069255746);
                        // state must be a List of AudioDeviceInfo. An empty list leaves only the
                        // Automatic row.
                        for (AudioDeviceInfo device : (List<AudioDeviceInfo>) this.state) {
                            // The built-in speaker is shown as the phone; other devices use their product name
                            // unless it is blank.
                            String name;
                            // Type 2 always gets "This phone", even if it has a product name.
                            // Otherwise a product name such as "Desk" is used as is. A null name,
                            // or one for which p0 is true, falls back to deviceTypeLabel.
                            if (device.getType() == 2) {
                                name = "This phone";
                            } else {
                                CharSequence productName = device.getProductName();
                                if (productName != null) {
                                    name = productName.toString();
                                    if (name != null) {
                                        if (N3.j_2.p0(name)) {
                                            name = null;
                                        }
                                        if (name == null) {
                                            name = AudioDevicePicker.deviceTypeLabel(device.getType());
                                        }
                                    } else {
                                        name = AudioDevicePicker.deviceTypeLabel(device.getType());
                                    }
                                } else {
                                    name = AudioDevicePicker.deviceTypeLabel(device.getType());
                                }
                            }
                            // The second line is always the type label, so a device without a
                            // usable product name shows the same text twice.
                            String typeLabel = AudioDevicePicker.deviceTypeLabel(device.getType());
                            int type = device.getType();
                            l0.f_2 deviceIcon;
                            if (type != 2) {
                                // Types 3, 4, 8 and 26 are Android's wired headset, wired
                                // headphones, Bluetooth A2DP and BLE headset. Every other type
                                // except 2 shares the Automatic icon.
                                if (type != 3 && type != 4 && type != 8 && type != 26) {
                                    deviceIcon = StateCollector.autoRouteIcon();
                                } else {
                                    // Headphone-like outputs; the icon is built once and cached.
                                    deviceIcon = ComposeSupport.headphonesIcon;
                                    if (deviceIcon == null) {
                                        l0.e_2 builder = new l0.e_2("Filled.Headphones", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                                0, false, 96);
                                        int fillType = G.a;
                                        S_2 fill = new S_2(f0.t_2.b);
                                        O_2 path = new O_2(5);
                                        path.t(12.0F, 3.0F);
                                        path.m(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                                        path.y(7.0F);
                                        path.m(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                        path.q(4.0F);
                                        path.y(-8.0F);
                                        path.p(5.0F);
                                        path.y(-1.0F);
                                        path.m(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                                        path.v(7.0F, 3.13F, 7.0F, 7.0F);
                                        path.y(1.0F);
                                        path.q(-4.0F);
                                        path.y(8.0F);
                                        path.q(4.0F);
                                        path.m(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                        path.y(-7.0F);
                                        path.l(21.0F, 7.03F, 16.97F, 3.0F, 12.0F, 3.0F);
                                        path.k();
                                        l0.e_2.a(builder, path.j, fill);
                                        deviceIcon = builder.b();
                                        ComposeSupport.headphonesIcon = deviceIcon;
                                    }
                                }
                            } else {
                                // Built-in speaker; the icon is built once and cached.
                                deviceIcon = OpsUi.phoneAndroidIcon;
                                if (deviceIcon == null) {
                                    l0.e_2 builder = new l0.e_2("Filled.PhoneAndroid", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                            false, 96);
                                    int fillType = G.a;
                                    S_2 fill = new S_2(f0.t_2.b);
                                    O_2 path = new O_2(5);
                                    path.t(16.0F, 1.0F);
                                    path.r(8.0F, 1.0F);
                                    path.l(6.34F, 1.0F, 5.0F, 2.34F, 5.0F, 4.0F);
                                    path.y(16.0F);
                                    path.m(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                    path.q(8.0F);
                                    path.m(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                                    path.r(19.0F, 4.0F);
                                    path.m(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                    path.k();
                                    path.t(14.0F, 21.0F);
                                    path.q(-4.0F);
                                    path.y(-1.0F);
                                    path.q(4.0F);
                                    path.y(1.0F);
                                    path.k();
                                    path.t(17.25F, 18.0F);
                                    path.r(6.75F, 18.0F);
                                    path.r(6.75F, 4.0F);
                                    path.q(10.5F);
                                    path.y(14.0F);
                                    path.k();
                                    l0.e_2.a(builder, path.j, fill);
                                    deviceIcon = builder.b();
                                    OpsUi.phoneAndroidIcon = deviceIcon;
                                }
                            }
                            int id = device.getId();
                            // For example, selection 7 marks only the device with id 7, and a null
                            // selection marks no device.
                            boolean selected = activeId != null && activeId.intValue() == id;
                            composer.R(-12925111);
                            // The non-short-circuit | makes both f and h run on every pass. With
                            // || the h call would be skipped whenever f reports true.
                            boolean deviceChanged = composer.f(onSelect) | composer.h(device);
                            Object rememberedDevice = composer.H();
                            if (deviceChanged || rememberedDevice == empty) {
                                // Each device gets its own ReorderFactory holding that device. It
                                // is rebuilt when either onSelect or the device is reported
                                // changed.
                                rememberedDevice = new ReorderFactory(onSelect, 2, device);
                                composer.b0(rememberedDevice);
                            }
                            F3.a_2 onDevice = (F3.a_2) rememberedDevice;
                            composer.p(false);
                            AudioDevicePicker.listItem(name, typeLabel, deviceIcon, selected, onDevice, composer, 0);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        Long playlistId = ((PlaylistDto) this.source).getId();
                        // selection maps playlist ids to Long values. For example, {5=12} with
                        // playlist id 5 passes 12 to DownloadSectionRow. A missing id or a null
                        // value shows the placeholder box instead.
                        Long downloaded = (Long) ((Map) this.selection).get(playlistId);
                        if (downloaded != null) {
                            composer.R(1010625642);
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.c;
                            DownloadSection.DownloadSectionRow((LibraryViewModel) this.state, downloaded, fillWidth, 10,
                                    32, null, composer, 28040, 32);
                            composer.p(false);
                        } else {
                            composer.R(1011008492);
                            Y.q_2 background = androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.c_2.c, ColorTokens.surface, K_2.a_3);
                            v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
                            int keyHash = composer.P;
                            l0_2 locals = composer.m();
                            Y.q_2 modifier = Y.a_2.d(composer, background);
                            x0.n_2 constructor = x0.i_2.b;
                            composer.V();
                            if (composer.O) {
                                composer.l(constructor);
                            } else {
                                composer.e0();
                            }
                            M.d_2.Q(x0.i_2.e, composer, boxPolicy);
                            M.d_2.Q(x0.i_2.d, composer, locals);
                            x0.h_2 setKeyHash = x0.i_2.f;
                            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                            }
                            M.d_2.Q(x0.i_2.c, composer, modifier);
                            l0.f_2 queueMusicIcon = OpsUi.getQueueMusicIcon();
                            long tint = ColorTokens.onSurface;
                            Z_2.a(queueMusicIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 30),
                                    tint, composer, 432, 0);
                            composer.p(true);
                            composer.p(false);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        composer.R(1011904053);
                        F3.c_2 onConfirm = (F3.c_2) this.source;
                        boolean changed = composer.f(onConfirm);
                        Object remembered = composer.H();
                        a0_2 text = (a0_2) this.selection;
                        // Only a change reported for onConfirm rebuilds the callback. selection
                        // and state are captured when it is first built and are not compared
                        // later, so they must stay the same holders.
                        if (changed || remembered == empty) {
                            remembered = new LibraryChoiceCallback(onConfirm, text, (a0_2) this.state, 3);
                            composer.b0(remembered);
                        }
                        F3.a_2 onClick = (F3.a_2) remembered;
                        composer.p(false);
                        // The button is enabled only while p0 is false for the current text value,
                        // which is read on each pass.
                        L0_2.f(onClick, null, !N3.j_2.p0((String) text.getValue()), null, null, null, null, null, null,
                                ComposableSingletons.libraryAppBarContent, composer, 805306368, 506);
                    }
                    return unit;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        composer.R(-1486121127);
                        F3.c_2 onChoose = (F3.c_2) this.source;
                        boolean changed = composer.f(onChoose);
                        PlaylistDto playlist = (PlaylistDto) this.selection;
                        // Because of |, both f calls always run, and a change to either onChoose
                        // or the playlist rebuilds the callback.
                        boolean anyChanged = changed | composer.f(playlist);
                        Object remembered = composer.H();
                        if (anyChanged || remembered == empty) {
                            remembered = new LibraryChoiceCallback(onChoose, playlist, (a0_2) this.state);
                            composer.b0(remembered);
                        }
                        F3.a_2 onClick = (F3.a_2) remembered;
                        composer.p(false);
                        // Unlike kind 2, the third argument here is always false.
                        L0_2.f(onClick, null, false, null, null, null, null, null, null,
                                ComposableSingletons.trackRowContent, composer, 805306368, 510);
                    }
                    return unit;
                }
        }
    }
}
