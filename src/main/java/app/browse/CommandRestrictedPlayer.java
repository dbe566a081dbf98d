package app.browse;

import flags.FlagSetBuilder;

import media.CommandSet;
import media.PlayerControl;

import players.PlayerCore;

/**
 * Forwarding player that always offers next/previous navigation: commands 6
 * to 9 are added to the wrapped player's available commands, skipping ahead
 * only happens when the wrapped player has a next item, and skipping back
 * without a previous item seeks to the start.
 */
public final class CommandRestrictedPlayer extends PlayerCore {
    public CommandRestrictedPlayer(int i, Object obj) {
        super((PlayerControl) obj);
    }

    @Override
    public final void skipToNext() {
        // Skipping ahead is a no-op when the wrapped player has no next item.
        if (((PlayerControl) this.wrappedPlayer).hasNextItem()) {
            super.skipToNext();
        }
    }

    @Override
    public final CommandSet availableCommands() {
        // getClass() throws if the wrapped player returned null commands.
        CommandSet commands = ((PlayerControl) this.wrappedPlayer).availableCommands();
        commands.getClass();
        FlagSetBuilder builder = new FlagSetBuilder();
        builder.addAll(commands.flags);
        // Commands 6 to 9 are added whatever the wrapped player reports.
        builder.add(9, 8, 7, 6);
        return new CommandSet(builder.build());
    }

    @Override
    public final void skipToNextItem() {
        if (((PlayerControl) this.wrappedPlayer).hasNextItem()) {
            super.skipToNextItem();
        }
    }

    @Override
    public final void skipToPrevious() {
        // At the first item, skipping back restarts the current item at position 0.
        if (((PlayerControl) this.wrappedPlayer).hasPreviousItem()) {
            super.skipToPrevious();
        } else {
            seekTo(0L);
        }
    }

    @Override
    public final boolean hasNextItem() {
        // Reports true whatever the wrapped player says; the skip methods check the wrapped player
        // themselves.
        return true;
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        // Goes through availableCommands, so commands 6 to 9 always report as available.
        return availableCommands().contains(command);
    }

    @Override
    public final void skipToPreviousItem() {
        if (((PlayerControl) this.wrappedPlayer).hasPreviousItem()) {
            super.skipToPreviousItem();
        } else {
            seekTo(0L);
        }
    }

    @Override
    public final boolean hasPreviousItem() {
        return true;
    }
}
