/*
 * One action object whose behaviour is chosen by caseId. The cases cover list item mapping,
 * failure handling under a lock, node placement, size-transform spec lookup, channel cleanup,
 * effect registration with matching disposal, path drawing, fling velocity tracking and scroll
 * deltas. The constructor stores two untyped references, callback and items, and each case casts
 * them and the argument to the types it needs, so the caseId given at construction must agree with
 * what is stored. Each call runs exactly one case and returns the callback's result, a disposal
 * object, a spec or Unit.
 */
package app.ui.library;

import animation.SizeAnimationState;
import animation.SizeTransformHolder;
import animation.SizeTransformSpec;
import animation.ZIndexSource;
import arrays.ArrayOps;
import channels.BufferedChannel;
import channels.ChannelResults;
import channels.EventSink;
import collection.StateMap;
import core.Unit;
import coroutines.IndexedItemMapper;
import coroutines.ItemMapper;
import coroutines.Launcher;
import coroutines.StartMode;
import drawing.DrawOps;
import effects.DisposeAction;
import effects.ErrorCallback;
import failure.FailureHandler;
import geometry.Offsets;
import gestures.FlingEvent;
import gestures.FlingNode;
import gestures.Orientation;
import gestures.ScrollConfig;
import gestures.ScrollDefaults;
import gestures.ScrollDelta;
import gestures.ScrollRequest;
import gestures.ScrollRequests;
import gestures.ScrollableNode;
import graphics.GraphicsPath;
import graphics.PathOutline;
import graphics.SolidBrush;
import handlers.ElementHandlers;
import interaction.Interaction;
import interaction.InteractionTracker;
import layout.Placeable;
import layout.PlacementScope;
import list.TrackListPane;
import material.ScrollConsumer;
import node.DrawingScope;
import node.NodeLocals;
import ops.ChannelHolder;
import app.ops.ui.OpsUi;
import platform.PlatformLocals;
import platform.ViewSettings;
import pointer.PointerChange;
import runtime.ComposeMutableState;
import runtime.EffectScope;
import runtime.ProvidableLocal;
import scopes.LaunchScope;
import selection.VelocityTracking;
import sync.SharedLock;
import transition.AnimationEntry;
import transition.AnimationRegistry;
import transition.FiniteSpec;
import transition.NoOpDisposal;
import transition.NodeAnimation;
import transition.NodeState;
import transition.SpecDefaults;
import transition.TransitionNode;
import transition.TransitionNodeJob;
import transition.TransitionSegment;
import unit.IntOffsets;
import unit.PackedSize;
import unit.Velocities;
import vectors.EntryVector;
import velocity.AxisVelocityTracker;
import velocity.PlanarVelocityTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CompositeLambda extends internal.FunctionBase implements functions.ActionCallback {
    /**
     * Selects the switch branch: values 0 to 28 have explicit cases, and any other value is
     * handled as a scroll delta.
     */
    public final int caseId;
    public final Object callback;
    public final Object items;

    /**
     * The listener becomes callback and ctx becomes items; super(1) declares the single argument
     * that invoke takes.
     */
    public CompositeLambda(Object listener, int position, Object ctx) {
        super(1);
        this.caseId = position;
        this.callback = listener;
        this.items = ctx;
    }

    @Override
    public final Object invoke(Object id) {
        // Defaults to 0, so a missing initial size in case 17 is passed on as a zero packed size.
        long firstSize = 0;
        float delta = 0.0f;
        switch (this.caseId) {
            case 0: {
                // Index-based cases treat the argument as a Number index into items and pass that
                // element to callback; an index out of range throws from get.
                int i = ((Number) id).intValue();
                Object item = ((List)this.items).get(i);
                return ((ItemMapper)this.callback).invoke(item);
            }
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12: {
                int i = ((Number) id).intValue();
                Object item = ((List)this.items).get(i);
                return ((ItemKeySelector)this.callback).invoke(item);
            }
            case 2:
            case 3:
            case 4: {
                int i = ((Number) id).intValue();
                Integer index = i;
                Object item = ((List)this.items).get(i);
                return ((IndexedItemMapper)this.callback).invoke(index, item);
            }
            case 5: {
                // Differs from cases 2 to 4 only in casting items to ArrayList, so here items must
                // be an ArrayList rather than any List.
                int i = ((Number) id).intValue();
                Integer index = i;
                Object item = ((ArrayList)this.items).get(i);
                return ((IndexedItemMapper)this.callback).invoke(index, item);
            }
            case 10:
            case 13: {
                int i = ((Number) id).intValue();
                Object item = ((ArrayList)this.items).get(i);
                return ((ItemKeySelector)this.callback).invoke(item);
            }
            case 14: {
                int i = ((Number) id).intValue();
                Object item = ((List)this.items).get(i);
                return ((ItemKeySelector)this.callback).invoke(item);
            }
            case 15: {
                // The IOException is only null-checked; the handler runs while holding the lock,
                // so it cannot overlap other code synchronized on the same lock.
                internal.Intrinsics.checkNotNullParameter(((IOException)id), "it");
                SharedLock lock = (SharedLock)this.callback;
                FailureHandler handler = (FailureHandler)this.items;
                synchronized(lock) {
                    handler.onFailure();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Places the placeable at its own offset from the origin, with the z-index read
                // from the state at placement time, so a changed z-index applies on the next
                // placement pass.
                PlacementScope scope = (PlacementScope)id;
                float zIndex = ((ZIndexSource)this.items).zIndexState.getFloatValue();
                Placeable placeable = (Placeable)this.callback;
                scope.getClass();
                long origin = TrackListPane.offsetOf(0, 0);
                PlacementScope.prepare(scope, placeable);
                placeable.placeAt(IntOffsets.plus(origin, placeable.offset), zIndex, null);
                return Unit.INSTANCE;
            }
            case 17: {
                // Looks up the sizes recorded for the segment's initial and target states; a state
                // with no entry counts as size 0.
                TransitionSegment segment = (TransitionSegment)id;
                SizeAnimationState animationState = (SizeAnimationState)this.callback;
                Object initial = segment.initialState();
                StateMap sizes = animationState.targetSizes;
                ComposeMutableState initialSize = (ComposeMutableState)sizes.get(initial);
                if(initialSize != null) {
                    firstSize = ((PackedSize)initialSize.getValue()).packed;
                }
                Object target = segment.targetState();
                ComposeMutableState targetSize = (ComposeMutableState)sizes.get(target);
                long secondSize = targetSize == null ? 0L : ((PackedSize)targetSize.getValue()).packed;
                SizeTransformHolder holder = (SizeTransformHolder)this.items;
                SizeTransformSpec transform = (SizeTransformSpec)holder.sizeTransform.getValue();
                FiniteSpec spec = transform == null ? null : ((FiniteSpec)transform.specFactory.invoke(new PackedSize(firstSize), new PackedSize(secondSize)));
                // Falls back to the default spring when no size transform is set or its factory
                // returns null.
                return spec == null ? SpecDefaults.springDefault(0.0f, 7, null) : spec;
            }
            case 18: {
                // Reports the error, closes the channel with it, then drains the channel, passing
                // each element still buffered to the undelivered handler together with the error.
                Throwable error = (Throwable)id;
                ((ErrorCallback)this.callback).invoke(error);
                ChannelHolder holder = (ChannelHolder)this.items;
                ((BufferedChannel)holder.channel).close(error, false);
                Unit unit;
                Unit handled;
                // Hand every element still in the channel to the undelivered-element handler
                do {
                    // A null from getOrNull ends the loop, so the drain stops as soon as no
                    // element is returned.
                    Object element = ChannelResults.getOrNull(((BufferedChannel)holder.channel).tryReceive());
                    unit = Unit.INSTANCE;
                    if(element != null) {
                        ElementHandlers.undeliveredHandler.invoke(element, error);
                        handled = unit;
                    }
                    else {
                        handled = null;
                    }
                }
                while(handled != null);
                return unit;
            }
            case 19: {
                // Registers the entry and marks the registry active; the returned DisposeAction,
                // tagged 1, carries the registry and entry back for disposal.
                EffectScope scope = (EffectScope)id;
                AnimationRegistry registry = (AnimationRegistry)this.callback;
                EntryVector entries = registry.entries;
                AnimationEntry entry = (AnimationEntry)this.items;
                entries.add(entry);
                registry.active.setValue(Boolean.TRUE);
                return new DisposeAction(registry, 1, entry);
            }
            case 20: {
                EffectScope scope = (EffectScope)id;
                // Starts the node's job undispatched in the scope held by callback; nothing is
                // held for cleanup, so a no-op disposal is returned.
                StartMode start = StartMode.UNDISPATCHED;
                TransitionNode node = (TransitionNode)this.items;
                TransitionNodeJob job = new TransitionNodeJob(node, null);
                Launcher.launch(((LaunchScope)this.callback), null, start, job, 1);
                return new NoOpDisposal();
            }
            case 21: {
                // Cases 21 to 23 pair a registration on the parent node with a DisposeAction
                // holding the parent and the registered object, and tags 2, 3 and 4 tell them
                // apart. Case 22 adds nothing itself and only returns the disposal for its
                // animation.
                EffectScope scope = (EffectScope)id;
                TransitionNode parent = (TransitionNode)this.callback;
                parent.children.add(((TransitionNode)this.items));
                return new DisposeAction(parent, 2, ((TransitionNode)this.items));
            }
            case 22: {
                EffectScope scope = (EffectScope)id;
                TransitionNode parent = (TransitionNode)this.callback;
                return new DisposeAction(parent, 3, ((NodeAnimation)this.items));
            }
            case 23: {
                EffectScope scope = (EffectScope)id;
                TransitionNode parent = (TransitionNode)this.callback;
                parent.states.add(((NodeState)this.items));
                return new DisposeAction(parent, 4, ((NodeState)this.items));
            }
            case 24: {
                // The node's own content is drawn first, so the path filled with the solid brush
                // paints on top of it. Case 25 differs only in taking the path directly rather
                // than from an outline.
                DrawingScope drawingScope = (DrawingScope)id;
                drawingScope.drawContent();
                DrawOps.drawPath(drawingScope, ((PathOutline)this.callback).path, ((SolidBrush)this.items), 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 25: {
                DrawingScope drawingScope = (DrawingScope)id;
                drawingScope.drawContent();
                DrawOps.drawPath(drawingScope, ((GraphicsPath)this.callback), ((SolidBrush)this.items), 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 26: {
                // Completion handlers: the throwable is ignored, and the stored interaction or
                // scroll request is removed whatever the outcome.
                Throwable error = (Throwable)id;
                ((InteractionTracker)this.callback).remove(((Interaction)this.items));
                return Unit.INSTANCE;
            }
            case 27: {
                Throwable error = (Throwable)id;
                ((ScrollRequests)this.callback).queue.remove(((ScrollRequest)this.items));
                return Unit.INSTANCE;
            }
            case 28: {
                // Adds the change to the tracker, then reads each axis velocity, passing that axis
                // the platform's maximum fling velocity.
                PointerChange change = (PointerChange)id;
                PlanarVelocityTracker tracker = (PlanarVelocityTracker)this.callback;
                VelocityTracking.addPointerChange(tracker, change);
                ProvidableLocal configLocal = PlatformLocals.viewConfiguration;
                float maxFling = ((ViewSettings)NodeLocals.currentValueOf(((FlingNode)this.items), configLocal)).maximumFlingVelocity();
                long maxVelocity = OpsUi.packCoordinates(maxFling, maxFling);
                float yVelocity = 0.0f;
                // The same maximum is used on both axes, so it must be positive. Zero, a negative
                // value or NaN fails the comparison and throws via throwIllegalState.
                if(!(Velocities.x(maxVelocity) > 0.0f && Velocities.y(maxVelocity) > 0.0f)) {
                    OpsUi.throwIllegalState("maximumVelocity should be a positive value. You specified=" + Velocities.describe(maxVelocity));
                    throw null;
                }
                long velocity = OpsUi.packCoordinates(tracker.xTracker.velocity(Velocities.x(maxVelocity)), tracker.yTracker.velocity(Velocities.y(maxVelocity)));
                // After reading, clears both axis sample buffers, their indices and the last event
                // time, so the next gesture's velocity does not mix in this gesture's samples.
                AxisVelocityTracker xTracker = tracker.xTracker;
                ArrayOps.fill(xTracker.samples, null);
                xTracker.sampleIndex = 0;
                ArrayOps.fill(tracker.yTracker.samples, null);
                tracker.yTracker.sampleIndex = 0;
                tracker.lastEventTime = 0L;
                EventSink sink = ((FlingNode)this.items).flingEvents;
                // The fling event is offered only when a sink exists. NaN components are replaced
                // by 0, so no NaN reaches the sink; for example, (NaN, 120) becomes (0, 120).
                if(sink != null) {
                    ScrollConfig config = ScrollDefaults.config;
                    float xVelocity = Float.isNaN(Velocities.x(velocity)) ? 0.0f : Velocities.x(velocity);
                    if(!Float.isNaN(Velocities.y(velocity))) {
                        yVelocity = Velocities.y(velocity);
                    }
                    sink.offer(new FlingEvent(OpsUi.packCoordinates(xVelocity, yVelocity)));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Flips the delta when reverseDirection is set and keeps only the component along
                // the node's orientation. For offset (3, -5), reversed gives (-3, 5): vertical
                // consumes 5 and horizontal consumes -3.
                long offset = ((ScrollDelta)id).offset;
                ScrollableNode node = (ScrollableNode)this.items;
                long scaled = Offsets.times(node.reverseDirection ? -1.0f : 1.0f, offset);
                Orientation orientation = node.orientation;
                ScrollConfig config = ScrollDefaults.config;
                if(orientation == Orientation.Vertical) {
                    delta = Offsets.y(scaled);
                }
                else {
                    delta = Offsets.x(scaled);
                }
                ((ScrollConsumer)this.callback).delegate.consume(delta);
                return Unit.INSTANCE;
            }
        }
    }
}
