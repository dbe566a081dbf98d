package app.ui.actions;

import java.util.List;

/**
 * Missing from the first commit: a one-argument action over a list fixed when it is made, as
 * TrackTabContent remembers it for the favourites tab (kind 3): the value it gets (the shuffle flag
 * of "Shuffle") goes to the play action with the list, as (list, value).
 */
public final class ListAction implements F3.c_2 {
    public final F3.e_2 action;
    public final int kind;
    public final List items;

    public ListAction(F3.e_2 action, int kind, List items) {
        this.action = action;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        return action.invoke(items, value);
    }
}
