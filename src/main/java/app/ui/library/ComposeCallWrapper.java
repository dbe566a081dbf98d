/*
 * Holds the arguments of one of two composable calls so the call can be replayed later with a
 * composer. Kind 0 replays TrackList and kind 1 replays SelectionSection. The three generic slots
 * and content change meaning with kind, which is set by whichever constructor ran. invoke takes
 * the composer as its first argument and does not read the second.
 */
package app.ui.library;

import java.util.List;

import core.Function;
import core.Unit;
import functions.ActionCallback;
import functions.Callback;
import functions.Function2;
import runtime.ComposeHelpers;
import runtime.Composer;
import app.library.LibraryViewModel;
import r4.ComposeSupport;
import r4.SelectionSections;

public final class ComposeCallWrapper implements Function2 {
	public final ActionCallback firstBuilder;
	public final Function content;
	public final int flags;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final ActionCallback secondBuilder;

	public final int kind;

	/**
	 * Slots for TrackList: firstArg holds the view model, secondArg the items, thirdArg the
	 * selected id. The content lambda must also implement Function, or the cast throws
	 * ClassCastException.
	 */
	public ComposeCallWrapper(LibraryViewModel viewModel, List items, Long selectedId, ActionCallback firstBuilder, ActionCallback secondBuilder, Function2 content, int flags) {
		this.kind = 0;
		this.firstArg = viewModel;
		this.secondArg = items;
		this.thirdArg = selectedId;
		this.firstBuilder = firstBuilder;
		this.secondBuilder = secondBuilder;
		this.content = (Function) content;
		this.flags = flags;
	}

	/**
	 * Slots for SelectionSection: the first action goes in thirdArg and the second in content, so
	 * the second action must also implement Function.
	 */
	public ComposeCallWrapper(String title, String subtitle, ActionCallback firstBuilder, ActionCallback secondBuilder, Callback firstAction, Callback secondAction, int flags) {
		this.kind = 1;
		this.firstArg = title;
		this.secondArg = subtitle;
		this.firstBuilder = firstBuilder;
		this.secondBuilder = secondBuilder;
		this.thirdArg = firstAction;
		this.content = (Function) secondAction;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) p0;
				// Bit 0 is ORed into the saved flags. With that bit set, a skip test such as the
				// one in TrackListItemContent cannot pass, so the replayed call redraws.
				int changed = ComposeHelpers.updateChangedFlags(flags | 1);
				ComposeSupport.TrackList((LibraryViewModel) firstArg, (List) secondArg, (Long) thirdArg, (F3.c_2) firstBuilder, (F3.c_2) secondBuilder, (F3.e_2) content, (M.p_2) composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) p0;
				int changed = ComposeHelpers.updateChangedFlags(flags | 1);
				SelectionSections.SelectionSection((String) firstArg, (String) secondArg, firstBuilder, secondBuilder, (Callback) thirdArg, (Callback) content, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
