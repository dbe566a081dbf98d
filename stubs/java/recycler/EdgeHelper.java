package recycler;

import android.view.View;

/**
 * Stand-in for androidx.recyclerview's OrientationHelper, which the build lacks (see ListState): the
 * members OpsUi's computeScrollExtent/Range read, a child's decorated start and end along the list's
 * axis and the space the list has for its children.
 */
public abstract class EdgeHelper {
    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getTotalSpace();
}
