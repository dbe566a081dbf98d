package recycler;

/**
 * Stand-in for androidx.recyclerview's RecyclerView.State, which the build lacks (the app has no
 * RecyclerView; OpsUi holds recyclerview's ScrollbarHelper, computeScrollExtent/Range, merged in by R8):
 * the one member that code reads, the number of items the list lays out.
 */
public abstract class ListState {
    public abstract int getItemCount();
}
