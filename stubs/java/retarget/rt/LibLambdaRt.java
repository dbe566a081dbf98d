package retarget.rt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DraggableNode;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers for the library lambdas R8 merged into app.ui.library.CompositeLambda (its cases 15 to 29):
 * the private fields and package-private classes of Compose, DataStore and Material3 those bodies reach,
 * read and written through reflection (see stubs/mapping.txt, section "closure composite"). Real types only.
 */
public final class LibLambdaRt {
    private LibLambdaRt() { }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    private static Object read(Class<?> owner, String name, Object receiver) {
        try {
            return field(owner, name).get(receiver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** AnimatedContent's placement: the state behind ContentTransform.targetContentZIndex. */
    public static MutableFloatState targetContentZIndexState(ContentTransform transform) {
        return (MutableFloatState) read(ContentTransform.class, "targetContentZIndex$delegate", transform);
    }

    /** InfiniteTransition.addAnimation: its private list of animations. */
    public static MutableVector infiniteTransitionAnimations(InfiniteTransition transition) {
        return (MutableVector) read(InfiniteTransition.class, "_animations", transition);
    }

    /** InfiniteTransition.addAnimation: the state behind its private refreshChildNeeded. */
    public static MutableState infiniteTransitionRefreshChildNeeded(InfiniteTransition transition) {
        return (MutableState) read(InfiniteTransition.class, "refreshChildNeeded$delegate", transition);
    }

    /** Transition.addTransition: its private list of child transitions. */
    public static List transitionChildren(Transition transition) {
        return (List) read(Transition.class, "_transitions", transition);
    }

    /** Transition.addAnimation: its private list of animations. */
    public static List transitionAnimations(Transition transition) {
        return (List) read(Transition.class, "_animations", transition);
    }

    /** Transition.animateTo's frame loop (the package-private suspend lambda it launches undispatched). */
    public static Function2 transitionFrameLoop(Transition transition, Continuation completion) {
        try {
            Constructor<?> c = Class.forName("androidx.compose.animation.core.Transition$animateTo$1$1$1", true,
                    Transition.class.getClassLoader()).getDeclaredConstructor(Transition.class, Continuation.class);
            c.setAccessible(true);
            return (Function2) c.newInstance(transition, completion);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DataStoreImpl's write actor: the handler for messages left in its queue (the lambda's singleton). */
    public static Function2 undeliveredUpdateHandler() {
        try {
            Class<?> c = Class.forName("androidx.datastore.core.DataStoreImpl$writeActor$2", true,
                    androidx.datastore.core.SimpleActor.class.getClassLoader());
            return (Function2) read(c, "INSTANCE", null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** VelocityTracker's private per-axis trackers. */
    public static VelocityTracker1D xVelocityTracker(VelocityTracker tracker) {
        return (VelocityTracker1D) read(VelocityTracker.class, "xVelocityTracker", tracker);
    }

    public static VelocityTracker1D yVelocityTracker(VelocityTracker tracker) {
        return (VelocityTracker1D) read(VelocityTracker.class, "yVelocityTracker", tracker);
    }

    /** VelocityTracker1D.resetTracking's pieces: its private samples and their index. */
    public static Object[] velocitySamples(VelocityTracker1D tracker) {
        return (Object[]) read(VelocityTracker1D.class, "samples", tracker);
    }

    public static void setVelocityIndex(VelocityTracker1D tracker, int index) {
        try {
            field(VelocityTracker1D.class, "index").setInt(tracker, index);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DragGestureNode's drag end: DragEvent.DragStopped(velocity) (its constructor is private). */
    public static DragEvent.DragStopped dragStopped(long velocity) {
        try {
            Constructor<DragEvent.DragStopped> c = DragEvent.DragStopped.class.getDeclaredConstructor(long.class);
            c.setAccessible(true);
            return c.newInstance(velocity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DraggableNode.drag: its private reverseDirection. */
    public static boolean reverseDirection(DraggableNode node) {
        return (Boolean) read(DraggableNode.class, "reverseDirection", node);
    }

    /** SliderState's drag scope: the slider it dispatches to (its package-private this$0). */
    public static SliderState sliderOf(Object dragScope) {
        return (SliderState) read(dragScope.getClass(), "this$0", dragScope);
    }
}
