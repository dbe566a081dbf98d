/*
 * Holds the arguments for one of two section composables and calls it when invoked with a
 * composer. The constructor overload fixes mode. The overload taking ArtistInfo and two lists sets
 * 0, which later calls SelectionSections.artistSection. The overload taking seven F3.a_2 callbacks
 * sets 1, which calls PlaylistSection.playlistSection. Both overloads share the loosely typed
 * slots first to fifth, and invoke casts them back to what its overload stored.
 */
package app.ui.library;

import app.library.ArtistInfo;
import app.library.LibraryViewModel;
import app.ui.playlists.PlaylistSection;
import r4.SelectionSections;

import java.util.ArrayList;

public final class ComposableThunk implements F3.e_2 {
    public final int mode;
    public final LibraryViewModel viewModel;
    public final F3.a_2 action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final t3.e_2 fourth;
    public final t3.e_2 fifth;
    public final int changedBits;

    /**
     * action is kept in its own field, but artistSection receives it between the two lists and the
     * two F3.c_2 handlers.
     */
    public ComposableThunk(LibraryViewModel viewModel, ArtistInfo first, ArrayList second, ArrayList third, F3.a_2 action, F3.c_2 fourth, F3.c_2 fifth, int changedBits) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    public ComposableThunk(LibraryViewModel viewModel, F3.a_2 action, F3.a_2 first, F3.a_2 second, F3.a_2 third, F3.a_2 fourth, F3.a_2 fifth, int changedBits) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch's casts match only the types its own constructor stored, so mode and slot
        // contents must stay paired; both branches send changedBits with bit 0 set through M.d_2.U
        // and ignore the incoming changed value.
        switch (this.mode) {
            case 0:
                M.p_2 composer = (M.p_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = M.d_2.U(this.changedBits | 1);
                LibraryViewModel libraryViewModel = this.viewModel;
                ArtistInfo artistInfo = (ArtistInfo) this.first;
                ArrayList firstList = (ArrayList) this.second;
                ArrayList secondList = (ArrayList) this.third;
                F3.c_2 firstHandler = (F3.c_2) this.fourth;
                F3.c_2 secondHandler = (F3.c_2) this.fifth;
                SelectionSections.artistSection(libraryViewModel, artistInfo, firstList, secondList, this.action, firstHandler, secondHandler, composer, updatedFlags);
                break;
            default:
                M.p_2 composer2 = (M.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = M.d_2.U(this.changedBits | 1);
                PlaylistSection.playlistSection(this.viewModel, this.action, (F3.a_2) this.first, (F3.a_2) this.second, (F3.a_2) this.third, (F3.a_2) this.fourth, (F3.a_2) this.fifth, composer2, updatedFlags2);
                break;
        }
        return t3.z_2.a;
    }
}
