/*
 * Replays a DislikedTracksList call with the captured view model, list and select callback when
 * invoked with a composer as its first argument. Both kind branches make the same call.
 */
package app.ui.library;

import java.util.ArrayList;

import core.Unit;
import functions.ActionCallback;
import functions.Function2;
import runtime.ComposeHelpers;
import runtime.Composer;
import app.library.LibraryViewModel;
import r4.ComposeSupport;

public final class ForwardingLambda implements Function2 {
	public final LibraryViewModel viewModel;

	public final ArrayList items;

	public final ActionCallback onSelect;

	public final int changedFlags;

	public final int kind;

	public ForwardingLambda(LibraryViewModel viewModel, ArrayList items, ActionCallback onSelect, int changedFlags, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.items = items;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) p0;
				// Setting bit 0 of the saved flags makes the replayed call fail its skip test, so
				// it recomposes instead of reusing earlier output.
				int changed = ComposeHelpers.updateChangedFlags(changedFlags | 1);
				ComposeSupport.DislikedTracksList(viewModel, items, (F3.c_2) onSelect, (M.p_2) composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) p0;
				int changed = ComposeHelpers.updateChangedFlags(changedFlags | 1);
				ComposeSupport.DislikedTracksList(viewModel, items, (F3.c_2) onSelect, (M.p_2) composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
