/*
 * Collects stateless helpers and the Compose UI functions of an ops chat screen and an
 * add-to-playlist dialog. The Compose functions open a restart group, fold each parameter's change
 * state into a dirty bit set, skip when the composer allows it and nothing changed, otherwise read
 * remembered slots in a fixed order and emit layout nodes, then register a restart lambda that
 * replays their arguments. The other static methods stand alone: packed-float and packed-range
 * arithmetic, overflow-aware long math, index checks, subtitle cue window emission, lazily cached
 * vector icons, and Parcel and network-request helpers. The queue-music and thumb-up icon fields
 * act as caches that their getters fill on first call.
 */
package app.ops.ui;

import foundation.BackgroundKt;
import androidx.compose.foundation.layout.FillElement;
import layout.PaddingKt;
import layout.SizeKt;

import android.content.Context;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import animation.DecaySpec;

import base.Unit;

import box.BoxRestart;
import box.EmptyBoxPolicy;

import checks.MathChecks;

import com.welrolia.music.data.local.TrackActionFactory;
import com.welrolia.music.data.remote.OpsKeyDto;

import common.CueSink;
import common.PlatformLoader;

import composables.ComposableBody;
import composables.ComposableLambdas;

import concurrent.CancellationFloor;
import concurrent.FutureCompleter;
import concurrent.FutureResolver;
import concurrent.SafeFuture;

import density.ScreenDensity;

import fling.DecayFling;

import flows.StateCollector;

import fonts.FontResolver;
import fonts.FontWeights;
import fonts.ResolveInterceptor;
import fonts.WeightAdjustment;

import functions.ActionCallback;
import functions.BiCallback;
import functions.Callback;

import geometry.Offsets;
import geometry.Rect;

import app.graphics.PlaybackInfo;
import graphics.SolidFill;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import jvm.Intrinsics;
import jvm.Supplier;

import layout.Alignment;
import layout.BoxDefaults;
import layout.BoxLayout;
import layout.ButtonScope;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.PaddingValuesSpec;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SpacedBy;
import layout.Spacers;
import layout.VerticalArrangement;
import layout.swipeComponentDefaults;

import lazy.LazyListStates;
import lazy.ListScrollState;

import app.library.LibraryActions;
import app.library.LibraryViewModel;
import app.library.OpsMessage;
import app.library.StateSetter;

import logging.Logger;

import material.AddFactory;
import material.ColorScheme;
import material.MaterialControls;
import material.ProgressIndicators;
import material.TextFields;
import material.TextKt;

import math.PlaylistSection;

import measure.Coordinates;
import measure.MeasurePolicy;

import network.RequestSpec;

import node.ComposeUiNode;
import node.LayoutCoordinator;
import node.NodeFactory;
import node.NodeLookup;
import node.NodeSetter;
import node.NodeSetters;

import nodes.NodeHandle;

import paragraph.InclusionStrategies;
import paragraph.MultiParagraph;
import paragraph.TextLayout;
import paragraph.TextRanges;

import physics.SplineDecay;

import platform.PlatformLocals;
import platform.TouchConfig;

import playlists.CloseHandler;
import playlists.DialogBody;
import app.library.ui.PlaylistDialogLambdas;
import playlists.SheetUpdate;
import playlists.StateToggle;
import playlists.TextUpdater;
import app.library.ui.TrackSheetContent;

import queue.QueueItem;

import ranges.RangePacker;

import recycler.EdgeHelper;
import recycler.ItemLayoutParams;
import recycler.ListLayoutManager;
import recycler.ListState;
import recycler.RemoveFactory;

import runtime.ComposeCompat;
import runtime.ComposeHelpers;
import runtime.ComposeMutableState;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocals;
import runtime.IntState;
import runtime.LocalKey;
import runtime.RecomposeScope;

import app.ui.library.AutoScrollCoroutine;
import app.ui.library.ComposableDelegate;
import app.ui.library.ComposableLambdaHolderD;
import app.ui.library.ContentWrapperLambda;
import app.ui.library.CounterTicker;
import app.ui.library.DialogContent;
import app.ui.library.PlaylistSectionRenderer;
import app.ui.library.TextSubmitAction;
import app.ui.library.SendButtonContent;

import scroll.FlingDefaults;

import shapes.CornerShape;
import shapes.CornerSize;
import shapes.RoundedShapes;

import strings.StringsKt;

import subtitle.CueTimeline;
import subtitle.CuesWithTiming;
import subtitle.OutputOptions;

import support.IntLabelFormatter;
import support.SyncFunction;

import textfield.RememberHelper;
import textfield.SelectionManager;
import textfield.TextLayoutHolder;

import app.theme.ColorTokens;

import tls.TlsProtocol;

import ui.AlignmentCompanion;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.ModifierNode;
import ui.VerticalAlignment;

import vector.PathFills;
import vector.VectorIcon;
import vector.VectorIconBuilder;

import lambdas.ReorderFactory;

/**
 * Shared helpers and the Compose pieces of the ops chat screen and the add-to-playlist dialog.
 */
public abstract class OpsUi {
    /**
     * Cache for getQueueMusicIcon: null until its first call builds the icon, then returned as is
     * by later calls.
     */
    public static VectorIcon queueMusicIcon;
    public static VectorIcon auxIcon;
    public static VectorIcon altIcon;
    /**
     * Cache for getThumbUpIcon, filled the same way on its first call.
     */
    public static VectorIcon thumbUpIcon;

    /**
     * Null-safe equality: true for the same reference, two nulls included; otherwise it delegates
     * to first.equals, so a null first with a non-null second gives false without throwing.
     */
    public static boolean equal(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static final boolean sameValue(int first, int second) {
        return first == second;
    }

    /**
     * Builds a decay fling for the current screen density and keeps it across recompositions in
     * two consecutive remembered slots: the DecaySpec is rebuilt only when the density value
     * changes, and the DecayFling only when that spec instance changes. The two rememberedValue
     * reads must stay in this order because the composer hands slots out by position; swapping
     * them would cast the stored fling to DecaySpec on the next pass.
     */
    public static DecayFling rememberLocalState(Composer composer) {
        float flingValue = FlingDefaults.value;
        ScreenDensity density = (ScreenDensity) composer.consume(PlatformLocals.density);
        boolean densityChanged = composer.changed(density.getDensity());
        Object rememberedSpec = composer.rememberedValue();
        ComposerEmpty empty = ComposeCompat.empty;
        // ComposeCompat.empty marks a slot that was never written, so the first composition always
        // builds the spec.
        if (densityChanged || rememberedSpec == empty) {
            SplineDecay decay = new SplineDecay(density);
            rememberedSpec = new DecaySpec(decay);
            composer.updateRememberedValue(rememberedSpec);
        }
        DecaySpec spec = (DecaySpec) rememberedSpec;
        boolean specChanged = composer.changed(spec);
        Object rememberedFling = composer.rememberedValue();
        if (specChanged || rememberedFling == empty) {
            rememberedFling = new DecayFling(spec);
            composer.updateRememberedValue(rememberedFling);
        }
        return (DecayFling) rememberedFling;
    }

    /**
     * Maps a protocol name such as "TLSv1.2" to TlsProtocol. The code dispatches on
     * String.hashCode and then confirms with equals, so a different name that shares a hash still
     * falls through to the exception. Only the five exact, case-sensitive names are accepted;
     * "tlsv1.2" or "TLSv1.4" throw IllegalArgumentException.
     */
    public static TlsProtocol tlsVersionForJavaName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        int hashCode = javaName.hashCode();
        TlsProtocol version;
        // The two outer hash tests lead to the "SSLv3" and "TLSv1" checks; the switch covers the
        // three dotted names.
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            version = TlsProtocol.TLS_1_1;
                            return version;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            version = TlsProtocol.TLS_1_2;
                            return version;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            version = TlsProtocol.TLS_1_3;
                            return version;
                        }
                        break;
                    default:
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                version = TlsProtocol.TLS_1_0;
                return version;
            }
        } else if (javaName.equals("SSLv3")) {
            version = TlsProtocol.SSL_3_0;
            return version;
        }
        // Reached for any unmatched name, including one whose hash matched but whose equals check
        // failed.
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /** Binary greatest common divisor of two non-negative values. */
    public static long gcd(long first, long second) {
        // Negative inputs are rejected before any work. A zero operand returns the other one, so
        // gcd(0, 7) is 7 and gcd(0, 0) is 0.
        MathChecks.checkNonNegative("a", first);
        MathChecks.checkNonNegative("b", second);
        if (first == 0L) {
            return second;
        }
        if (second == 0L) {
            return first;
        }
        // Common factors of two are removed first: each operand is shifted right by its
        // trailing-zero count, and the smaller of the two counts is shifted back in on return.
        int firstZeros = Long.numberOfTrailingZeros(first);
        long odd = first >> firstZeros;
        int secondZeros = Long.numberOfTrailingZeros(second);
        long minDelta;
        long absDelta;
        // Each step makes other the smaller of the two odd values and odd the odd part of their
        // difference, until both match. Trace gcd(12, 18): odd = 3 (two zeros), other = 9 (one
        // zero); delta = -6, so other becomes 3 and odd becomes 6 >> 1 = 3; they match, and the
        // result is 3 << min(2, 1) = 6.
        for (long other = second >> secondZeros; odd != other; other += minDelta, odd = absDelta >> Long.numberOfTrailingZeros(absDelta)) {
            long delta = odd - other;
            // Branch-free min(delta, 0): the arithmetic shift gives all ones for a negative delta
            // and zero otherwise, so minDelta is delta or 0, and absDelta = delta - 2 * minDelta
            // is the absolute difference.
            minDelta = delta >> 63 & delta;
            absDelta = delta - minDelta - minDelta;
        }
        return odd << Math.min(firstZeros, secondZeros);
    }

    /**
     * Creates a SafeFuture and hands its completer to the resolver. The completer is linked to the
     * future and given a cancellation floor before attachCompleter runs, so the resolver may
     * complete it at once. The tag starts as the resolver's class and is replaced by any non-null
     * value attachCompleter returns. An exception thrown by attachCompleter is stored on the
     * future's delegate instead of propagating, so the caller still gets the future back.
     */
    public static SafeFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFloor = new CancellationFloor();
        SafeFuture future = new SafeFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Returns the index of the line under position, or -1 when the point lies outside that line's
     * box widened by the touch slop on every side. A null touchConfig means zero slop. With slop 8
     * and a paragraph 200 wide, x = -5 still hits and x = 209 misses. The value is a line index
     * from getLineForVerticalPosition, not a character offset.
     */
    public static final int hitTestOffset(MultiParagraph paragraph, long position, TouchConfig touchConfig) {
        float slop;
        if (touchConfig != null) {
            slop = touchConfig.getTouchSlop();
        } else {
            slop = 0.0F;
        }
        int line = paragraph.getLineForVerticalPosition(Offsets.y(position));
        if (!(Offsets.y(position) < paragraph.getLineTop(line) - slop) && !(Offsets.y(position) > paragraph.getLineBottom(line) + slop) && !(Offsets.x(position) < -slop)
                && !(Offsets.x(position) > paragraph.width + slop)) {
            return line;
        }
        return -1;
    }

    /**
     * Builds the icon once and stores it in queueMusicIcon. The 24 by 24 path has three filled
     * bars, two running from x 3 to 15 at y 6 and y 10 and a shorter one from x 3 to 11 spanning y
     * 14 to 16, plus a note whose stem starts at (17, 6) and whose round head comes from the curve
     * commands.
     */
    public static final VectorIcon getQueueMusicIcon() {
        VectorIcon cached = OpsUi.queueMusicIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.QueueMusic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int fillType = PathFills.defaultFillType;
        SolidFill fill = new SolidFill(PlaybackInfo.black);
        RemoveFactory path = new RemoveFactory(5);
        // Each bar is one closed subpath: absolute move to its right end, horizontal line to x 3,
        // down 2, right 12, then back to the starting y.
        path.moveTo(15.0F, 6.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(12.0F);
        path.verticalLineTo(6.0F);
        path.close();
        path.moveTo(15.0F, 10.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(12.0F);
        path.verticalLineTo(10.0F);
        path.close();
        path.moveTo(3.0F, 16.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineTo(16.0F);
        path.close();
        path.moveTo(17.0F, 6.0F);
        path.verticalLineToRelative(8.18F);
        path.curveTo(16.69F, 14.07F, 16.35F, 14.0F, 16.0F, 14.0F);
        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        // A reflective curve mirrors the previous control point, as in SVG path commands, so these
        // two calls finish the round note head without repeating control points.
        path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
        path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineTo(6.0F);
        path.horizontalLineTo(17.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, fill);
        return OpsUi.queueMusicIcon = (VectorIcon) builder.build();
    }

    /**
     * Asks the current text layout for the character range covered by rect at the given
     * granularity. The rect is first translated by the offset that coordinates.toWindow returns
     * for the origin. With no layout holder or no coordinates the result is TextRanges.zero.
     */
    public static final long rangeInRect(SelectionManager manager, Rect rect, int granularity) {
        TextLayoutHolder holder = manager.getLayoutHolder();
        MultiParagraph paragraph;
        if (holder != null) {
            paragraph = holder.value.multiParagraph;
        } else {
            paragraph = null;
        }
        Coordinates coordinates = manager.getCoordinates();
        QueueItem strategy = InclusionStrategies.defaultStrategy;
        return paragraph != null && coordinates != null ? paragraph.getRangeForRect(rect.translate(coordinates.toWindow(0L)), granularity, strategy) : TextRanges.zero;
    }

    /**
     * Same lazy caching as getQueueMusicIcon, stored in thumbUpIcon. The path has two closed
     * subpaths: a bar from (1, 9) to (5, 21) and the hand shape starting at (23, 10), whose
     * rounded corners come from the relative curves.
     */
    public static final VectorIcon getThumbUpIcon() {
        VectorIcon cached = OpsUi.thumbUpIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.ThumbUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathFills.defaultFillType;
        SolidFill fill = new SolidFill(PlaybackInfo.black);
        RemoveFactory path = new RemoveFactory(5);
        path.moveTo(1.0F, 21.0F);
        path.horizontalLineToRelative(4.0F);
        path.lineTo(5.0F, 9.0F);
        path.lineTo(1.0F, 9.0F);
        path.verticalLineToRelative(12.0F);
        path.close();
        path.moveTo(23.0F, 10.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.horizontalLineToRelative(-6.31F);
        path.lineToRelative(0.95F, -4.57F);
        path.lineToRelative(0.03F, -0.32F);
        path.curveToRelative(0.0F, -0.41F, -0.17F, -0.79F, -0.44F, -1.06F);
        path.lineTo(14.17F, 1.0F);
        path.lineTo(7.59F, 7.59F);
        path.curveTo(7.22F, 7.95F, 7.0F, 8.45F, 7.0F, 9.0F);
        path.verticalLineToRelative(10.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(9.0F);
        path.curveToRelative(0.83F, 0.0F, 1.54F, -0.5F, 1.84F, -1.22F);
        path.lineToRelative(3.02F, -7.05F);
        path.curveToRelative(0.09F, -0.23F, 0.14F, -0.47F, 0.14F, -0.73F);
        path.verticalLineToRelative(-2.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, fill);
        return OpsUi.thumbUpIcon = (VectorIcon) builder.build();
    }

    /** True when both floats packed in the value are finite. */
    public static final boolean isPackedFinite(long packed) {
        // The mask keeps the eight exponent bits of each 32-bit float; XOR with the same mask
        // turns a half into zero exactly when its exponent bits are all ones, which in IEEE 754
        // means infinity or NaN.
        long exponents = packed & 0x7f8000007f800000L ^ 0x7f8000007f800000L;
        // Zero-half test on the two 32-bit lanes: 4294967297 is one in each half, and subtracting
        // it sets a lane's top bit only when that lane was zero, while ~exponents keeps that bit
        // because masked values never have it. Example: packing 1.0F with positive infinity leaves
        // the low lane zero, the expression is non-zero, and the method returns false.
        return (~exponents & exponents - 4294967297L & 0x8000000080000000L) == 0L;
    }

    /**
     * True when Character.getType reports one of seven general-category codes; any other category
     * returns false.
     */
    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Clears the sign bit of both 32-bit halves and compares with one fixed pattern, so two values
     * that differ only in those sign bits give the same answer. isUnspecified is its exact
     * negation.
     */
    public static final boolean isSpecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * Widens Character.isWhitespace by also accepting code point 160.
     */
    public static final boolean isSpaceChar(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    /**
     * Starts from isSpaceChar, then excludes code point 10 and the general categories 13 and 14;
     * only the remaining space characters return true.
     */
    public static final boolean isVisibleWhitespace(int codePoint) {
        if (isSpaceChar(codePoint)) {
            int type = Character.getType(codePoint);
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Interpolates two packed float pairs lane by lane: the high 32 bits of start and stop are
     * read as floats and combined by PlaylistSection.lerp with fraction, then the low 32 bits the
     * same way, and the results are packed back high then low.
     */
    public static final long lerpFloatPair(long start, long stop, float fraction) {
        float first = PlaylistSection.lerp(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (stop >> 32)), fraction);
        float second = PlaylistSection.lerp(Float.intBitsToFloat((int) (start & 0xffffffffL)),
                Float.intBitsToFloat((int) (stop & 0xffffffffL)), fraction);
        // The low half is masked to 32 bits before the OR: a negative float's int has its sign bit
        // set, and without the mask sign extension of, say, -1.0F would fill the high half with
        // ones and overwrite the first component.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Multiplies the color's current alpha by alpha. NaN, or any alpha of 1 or more, returns color
     * unchanged, so the alpha is never raised this way; alpha 0.5 on a color whose alpha is 0.8
     * passes 0.4 to withAlpha.
     */
    public static final long scaleAlpha(float alpha, long color) {
        return !Float.isNaN(alpha) && !(alpha >= 1.0F) ? PlaybackInfo.withAlpha(PlaybackInfo.alpha(color) * alpha, color) : color;
    }

    /**
     * Sends the cues active from event index up to event index + 1 as one CuesWithTiming. The
     * emptiness check runs first, so an event with no cues, even the last one, sends nothing; the
     * last event with cues throws IllegalStateException, since no later event ends its window.
     * Zero-length windows are dropped. Example: events at 0, 1000 and 3000 with cues at 1000 give
     * a window starting at 1000 lasting 2000.
     */
    public static void emitItemRange(CueTimeline timeline, int index, CueSink sink) {
        long startTime = timeline.getEventTime(index);
        List cues = timeline.getCues(startTime);
        if (cues.isEmpty()) {
            return;
        }
        if (index == timeline.getEventTimeCount() - 1) {
            throw new IllegalStateException();
        }
        long duration = timeline.getEventTime(index + 1) - timeline.getEventTime(index);
        if (duration > 0L) {
            sink.accept(new CuesWithTiming(cues, startTime, duration));
        }
    }

    /**
     * Only the exact, case-sensitive strings "GET" and "HEAD" return false; any other name, "get"
     * included, returns true.
     */
    public static final boolean permitsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Multiplies with saturation: an overflowing product is clamped to Long.MAX_VALUE when the
     * operands' signs agree and to Long.MIN_VALUE when they differ.
     */
    public static long saturatedMultiply(long first, long second) {
        // The summed leading-zero counts of both operands and their complements bound how many
        // bits the product needs: above 65 it cannot overflow, below 64 it surely does. Example:
        // Long.MAX_VALUE times 2 gives 1 + 0 + 62 + 0 = 63, so the limit is returned without
        // multiplying.
        int firstLeading = Long.numberOfLeadingZeros(first);
        int leadingSum = Long.numberOfLeadingZeros(~first) + firstLeading;
        int leadingSum2 = Long.numberOfLeadingZeros(second) + leadingSum;
        int leadingZeros = Long.numberOfLeadingZeros(~second) + leadingSum2;
        if (leadingZeros > 65) {
            return first * second;
        }
        // (first ^ second) >>> 63 is 1 for opposite signs, which wraps the limit from
        // Long.MAX_VALUE to Long.MIN_VALUE.
        long limit = ((first ^ second) >>> 63) + Long.MAX_VALUE;
        // A Long.MIN_VALUE second with a negative first is also sent to the limit: with first = -1
        // the count is exactly 65, yet the true product is too large.
        if (((leadingZeros < 64 ? 1 : 0) | (second == Long.MIN_VALUE ? 1 : 0) & (first < 0L ? 1 : 0)) != 0) {
            return limit;
        }
        // In the remaining borderline cases the product is computed and checked by dividing back;
        // a mismatch means it wrapped. The first != 0 test keeps the check from dividing by zero.
        long product = first * second;
        if (first != 0L && product / first != second) {
            return limit;
        }
        return product;
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws the same exception type as throwIllegalState, with the given message.
     */
    public static final void throwIllegalStateError(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Shows one of two alert dialogs, switched by a remembered creating flag: the add-to-playlist
     * list for trackTitle, or a new-playlist dialog with a name field. Both the flag and the typed
     * name live in remembered mutable state, so they persist across recompositions of this call.
     * trackTitle is compared by value and the other parameters by instance. Each return path ends
     * the restart group and registers a SheetUpdate replaying the same arguments, with 0 on the
     * new-playlist path and 1 on the list path.
     */
    public static final void AddToPlaylistSheet(String trackTitle, List playlists, Callback onDismiss, ActionCallback onAdd, ActionCallback onCreateAndAdd, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(trackTitle, "trackTitle");
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onAdd, "onAdd");
        Intrinsics.checkNotNullParameter(onCreateAndAdd, "onCreateAndAdd");
        composer.startRestartGroup(-1551783109);
        int dirty;
        // Each parameter owns a 3-bit slot in changed: 0x6 for the first, then 0x30, 0x180, 0xc00
        // and 0x6000. A zero slot means the caller did not know, so the composer is asked and the
        // slot gets its "different" bit (4, 32, 256, ...) or its "same" bit (2, 16, 128, ...).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(trackTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(playlists) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAdd) ? 2048 : 1024;
        }
        int allDirty = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onCreateAndAdd) ? 16384 : 8192) : dirty;
        // 0x2493 keeps each slot's "same" bit plus bit 0; equality with 9362 means every parameter
        // is unchanged and bit 0 is clear, and only then, when the composer is skipping, is the
        // body skipped.
        if ((allDirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1929080552);
            // Two slots are read in fixed order: the creating flag, which starts false, then the
            // typed playlist name, which starts as an empty string and is read through
            // RememberHelper.nextRemembered.
            Object creatingValue = composer.rememberedValue();
            ComposerEmpty empty = ComposeCompat.empty;
            ComposerEmpty policy = ComposerEmpty.structuralPolicy;
            if (creatingValue == empty) {
                creatingValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(creatingValue);
            }
            ComposeState creating = (ComposeState) creatingValue;
            Object nameValue = RememberHelper.nextRemembered(composer, false, -1929078923);
            if (nameValue == empty) {
                nameValue = ComposeHelpers.mutableStateOf("", policy);
                composer.updateRememberedValue(nameValue);
            }
            ComposeState newName = (ComposeState) nameValue;
            // Closes the replace group around the two remembered states before the branch.
            composer.end(false);
            composer.startReplaceGroup(-1929076842);
            // New-playlist mode: the dismiss callback is remembered once and bound to creating,
            // and the dialog body gets onCreateAndAdd, onDismiss and both states.
            if ((Boolean) creating.getValue()) {
                composer.startReplaceGroup(-1929075574);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateSetter(creating, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                Callback dismissCreate = (Callback) dismissValue;
                composer.end(false);
                MaterialControls.alertDialog(dismissCreate, ComposableLambdas.rememberLambda(-1218480242, new DialogBody(onCreateAndAdd, onDismiss, newName, creating), composer), null,
                        ComposableLambdas.rememberLambda(1351878732, new StateToggle(creating, 0), composer), null, PlaylistDialogLambdas.newPlaylistTitle,
                        ComposableLambdas.rememberLambda(-1235033751, new StateToggle(newName, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0,
                        16276);
                // This path closes its replace group and the restart group itself and returns
                // early, so the shared ending below does not run a second time.
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new SheetUpdate(trackTitle, playlists, onDismiss, onAdd, onCreateAndAdd, changed, 0);
                }
                return;
            }
            composer.end(false);
            // List mode: onDismiss closes the dialog, and TrackSheetContent receives the title,
            // playlists, both callbacks and the creating state. allDirty >> 6 & 0xe moves
            // onDismiss's slot (0x180) down to the first slot, handing its change state to
            // alertDialog's first parameter, with fixed bits ORed on.
            MaterialControls.alertDialog(onDismiss, ComposableLambdas.rememberLambda(1145052659, new CloseHandler(0, onDismiss), composer), null, null, null, PlaylistDialogLambdas.addToPlaylistTitle,
                    ComposableLambdas.rememberLambda(-383119986, new TrackSheetContent(trackTitle, playlists, (F3.c_2) onAdd, (F3.a_2) onDismiss, creating), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                    allDirty >> 6 & 0xe | 0x1b0030, 0, 16284);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SheetUpdate(trackTitle, playlists, onDismiss, onAdd, onCreateAndAdd, changed, 1);
        }
    }

    /**
     * Emits every cue window of timeline from options.startTimeUs onward, and with outputAllCues
     * also those before it. The sentinel start value means no start time: emission begins at index
     * 0 and nothing is split. Otherwise a window straddling the start time is split: the part from
     * the start time to the next event goes out first, and with outputAllCues its earlier part
     * goes out last, after the other earlier windows.
     */
    public static void emitVisibleRange(CueTimeline timeline, OutputOptions options, CueSink sink) {
        long startTime = options.startTimeUs;
        int earlierIndex = 0;
        int startIndex;
        if (startTime == -9223372036854775807L) {
            startIndex = 0;
        } else {
            // A -1 from getNextEventTimeIndex maps to the event count, so the main loop emits
            // nothing; if the event just before startIndex sits exactly at startTime, startIndex
            // steps back so that event's window is emitted whole.
            startIndex = timeline.getNextEventTimeIndex(startTime);
            if (startIndex == -1) {
                startIndex = timeline.getEventTimeCount();
            }
            if (startIndex > 0 && timeline.getEventTime(startIndex - 1) == startTime) {
                startIndex--;
            }
        }
        int emittedPartial;
        // Split window: cues active at startTime are sent from startTime until the event at
        // startIndex, and emittedPartial records that this happened.
        if (startTime != -9223372036854775807L && startIndex < timeline.getEventTimeCount()) {
            List cues = timeline.getCues(startTime);
            long nextTime = timeline.getEventTime(startIndex);
            if (!cues.isEmpty()) {
                long optionsStart = options.startTimeUs;
                if (optionsStart < nextTime) {
                    sink.accept(new CuesWithTiming(cues, optionsStart, nextTime - optionsStart));
                    emittedPartial = 1;
                } else {
                    emittedPartial = 0;
                }
            } else {
                emittedPartial = 0;
            }
        } else {
            emittedPartial = 0;
        }
        // Full windows from startIndex to the last event, each sent through emitItemRange.
        for (int index = startIndex; index < timeline.getEventTimeCount(); index++) {
            emitItemRange(timeline, index, sink);
        }
        // Trace: events at 0, 1000 and 3000 with startTime 1500 and cues active, where startIndex
        // comes out as 2. The split sends 1500 lasting 1500, then index 2 is handled; with
        // outputAllCues startIndex drops to 1, index 0 sends 0 lasting 1000, and the final call
        // sends the cues at 1500 from 1000 lasting 500.
        if (options.outputAllCues) {
            if (emittedPartial != 0) {
                // Stepping back keeps the straddling window out of the earlier loop, since its
                // first part is sent separately below.
                startIndex--;
            }
            for (; earlierIndex < startIndex; earlierIndex++) {
                emitItemRange(timeline, earlierIndex, sink);
            }
            if (emittedPartial != 0) {
                sink.accept(new CuesWithTiming(timeline.getCues(startTime), timeline.getEventTime(startIndex), startTime - timeline.getEventTime(startIndex)));
            }
        }
    }

    /**
     * A full-width card: outer padding 16 and 8 is applied before the rounded cardBackground and
     * inner padding 14 after it, so the background is inset from the screen edge and the text from
     * the background. The title is semibold at 15 and the body muted at 13 below it.
     */
    public static final void MessageCard(String title, String body, Composer composer, int changed) {
        composer.startRestartGroup(-2029719543);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Title and body are compared by value; skipping needs both slots to read "same" (18 = 2 |
        // 16) with bit 0 clear.
        int allDirty = (changed & 0x30) == 0 ? dirty | (composer.changed(body) ? 32 : 16) : dirty;
        if ((allDirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier cardModifier = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion,
                    1.0F), 16, 8), ColorTokens.cardBackground, RoundedShapes.rounded(12)), 14);
            ColumnPolicy columnPolicy = BoxDefaults.columnPolicy(Alignment.top, AlignmentCompanion.start, composer, 0);
            // Node setup: the key hash and locals are captured before the node starts, and the
            // key-hash setter runs only when inserting or when the remembered hash differs, which
            // avoids rewriting an unchanged hash.
            int keyHash = composer.compoundKeyHash;
            CompositionLocals locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(NodeSetters.setModifier, composer, materialized);
            // allDirty & 0xe passes the title's slot to text as its first parameter's change
            // state.
            TextKt.text(title, null, ((ColorScheme) composer.consume(AddFactory.colorScheme)).onSurface, android.support.v4.media.session.b_2.z(15), null, FontWeights.semiBold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, allDirty & 0xe | 0x30c00, 0, 131026);
            long mutedColor = ColorTokens.mutedText;
            long bodySize = android.support.v4.media.session.b_2.z(13);
            // allDirty >> 3 & 0xe moves the body's slot (0x30) down to the first slot for this
            // text call.
            TextKt.text(body, PaddingKt.padding(modifierCompanion, 0.0F, 4, 0.0F, 0.0F, 13), mutedColor, bodySize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, allDirty >> 3 & 0xe | 0xc30, 0, 131056);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DialogContent(changed, 0, title, body);
        }
    }

    /** One chat bubble: user messages sit at the end, others at the start; errors get a red tint. */
    public static final void OpsBubble(OpsMessage message, Composer composer, int changed) {
        composer.startRestartGroup(-1017156683);
        // With one parameter, the skip test looks only at its slot and bit 0: (dirty & 3) == 2
        // means message is unchanged and the call is not forced.
        if ((((changed & 6) == 0 ? (composer.changed(message) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only role "user" counts as the user's side; any other role, "error" included, is
            // laid out at the start.
            boolean fromUser = Intrinsics.areEqual(message.role, "user");
            Modifier rowModifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            RowPolicy rowPolicy = RowLayout.rowPolicy(fromUser ? Alignment.end : Alignment.start, AlignmentCompanion.top, composer, 0);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocals rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeHelpers.updateNode(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setCompositionLocals;
            ComposeHelpers.updateNode(setLocals, composer, rowLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeHelpers.updateNode(setModifier, composer, rowMaterialized);
            Modifier bubbleWidth = SizeKt.widthIn(320);
            composer.startReplaceGroup(2002361397);
            String role = message.role;
            // Background choice: the scheme's primary at 0.18 alpha for the user, errorRed at 0.12
            // alpha for role "error", and cardBackground otherwise.
            long bubbleColor = fromUser ? PlaybackInfo.withAlpha(0.18F, ((ColorScheme) composer.consume(AddFactory.colorScheme)).primary)
                    : Intrinsics.areEqual(role, "error") ? PlaybackInfo.withAlpha(0.12F, ColorTokens.errorRed) : ColorTokens.cardBackground;
            composer.end(false);
            // Both top corners use 16; on the bottom, bottomEndRadius is 4 for the user and
            // bottomStartRadius is 4 for everyone else, so the sharp corner sits on the sender's
            // side.
            float largeRadius = 16;
            float bottomStartRadius = fromUser ? largeRadius : 4;
            float bottomEndRadius = fromUser ? 4 : largeRadius;
            CornerShape defaultShape = RoundedShapes.defaultShape;
            Modifier bubbleModifier = PaddingKt.padding(BackgroundKt.background(bubbleWidth, bubbleColor,
                    new CornerShape(new CornerSize(largeRadius), new CornerSize(largeRadius), new CornerSize(bottomEndRadius), new CornerSize(bottomStartRadius))), 14, 10);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(AlignmentCompanion.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            CompositionLocals boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, bubbleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, boxPolicy);
            ComposeHelpers.updateNode(setLocals, composer, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, boxMaterialized);
            composer.startReplaceGroup(1693862418);
            // Text color is errorRed for errors and the scheme's onSurface otherwise, at size 14
            // with line height 20.
            long textColor = Intrinsics.areEqual(role, "error") ? ColorTokens.errorRed : ((ColorScheme) composer.consume(AddFactory.colorScheme)).onSurface;
            composer.end(false);
            long fontSize = android.support.v4.media.session.b_2.z(14);
            long lineHeight = android.support.v4.media.session.b_2.z(20);
            TextKt.text(message.text, null, textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6,
                    130034);
            // The two ends close the inner box node and then the row node, in reverse of their
            // opening.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ContentWrapperLambda(changed, 0, message);
        }
    }

    /**
     * x goes in the high 32 bits and y in the low 32 bits as raw float bits; the mask keeps a
     * negative y from sign-extending over x. The layout matches packFloats.
     */
    public static final long packCoordinates(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    /** The ops chat screen: header, status cards, key requests, the transcript and the composer row. */
    public static final void OpsScreen(LibraryViewModel viewModel, Callback onBack, Composer composer, int changed) {
        // viewModel and onBack are both compared by instance when the dirty bits are built.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer.startRestartGroup(1911929626);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Five view-model flows are collected into state: transcript list, syncing flag, last
            // sync error string, pending key requests and a stale-server-time flag; reading them
            // below ties this function's recomposition to their changes.
            ComposeState messages = StateCollector.collectAsState(viewModel.getTranscript(), composer);
            ComposeState busy = StateCollector.collectAsState(viewModel.isSyncing(), composer);
            ComposeMutableState status = StateCollector.collectAsState(viewModel.getLastSyncError(), composer);
            ComposeMutableState keyRequests = StateCollector.collectAsState(viewModel.getOpsKeys(), composer);
            ComposeMutableState clockOff = StateCollector.collectAsState(viewModel.getServerTimeStale(), composer);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-526272627);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object effectValue = composer.rememberedValue();
            ComposerEmpty empty = ComposeCompat.empty;
            // The effect callback is remembered per view model instance and passed to
            // disposableEffect with Unit as its key.
            if (viewModelChanged || effectValue == empty) {
                effectValue = new LibraryActions(viewModel, 4);
                composer.updateRememberedValue(effectValue);
            }
            ActionCallback screenEffect = (ActionCallback) effectValue;
            composer.end(false);
            ComposeHelpers.disposableEffect(unit, screenEffect, composer);
            composer.startReplaceGroup(-526269570);
            Object draftValue = composer.rememberedValue();
            // Draft text of the input field, remembered once and shared by the field's change
            // callback and the send action.
            if (draftValue == empty) {
                draftValue = ComposeHelpers.mutableStateOf("", ComposerEmpty.structuralPolicy);
                composer.updateRememberedValue(draftValue);
            }
            ComposeState draft = (ComposeState) draftValue;
            composer.end(false);
            ListScrollState listState = LazyListStates.rememberListState(composer);
            // Message count and busy flag are the keys of the auto-scroll effect, so it relaunches
            // when the transcript length changes or busy toggles.
            Integer messageCount = ((List) messages.getValue()).size();
            Boolean isBusy = getBooleanValue(busy);
            composer.startReplaceGroup(-526265721);
            // The coroutine block is rebuilt when the messages, list or busy state objects change;
            // it is handed those state objects rather than their current values.
            boolean scrollChanged = composer.changed(messages) | composer.changed(listState) | composer.changed(busy);
            Object scrollValue = composer.rememberedValue();
            if (scrollChanged || scrollValue == empty) {
                scrollValue = new AutoScrollCoroutine(listState, messages, busy, null);
                composer.updateRememberedValue(scrollValue);
            }
            BiCallback autoScroll = (BiCallback) scrollValue;
            composer.end(false);
            ComposeHelpers.launchedEffectFor(messageCount, isBusy, autoScroll, composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            VerticalArrangement top = Alignment.top;
            HorizontalAlignment start = AlignmentCompanion.start;
            ColumnPolicy screenPolicy = BoxDefaults.columnPolicy(top, start, composer, 0);
            int screenKeyHash = composer.compoundKeyHash;
            CompositionLocals screenLocals = composer.currentCompositionLocalMap();
            Modifier screenModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            ComposeMutableState messagesState = messages;
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeHelpers.updateNode(setMeasurePolicy, composer, screenPolicy);
            NodeSetter setLocals = NodeSetters.setCompositionLocals;
            ComposeHelpers.updateNode(setLocals, composer, screenLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), screenKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeHelpers.updateNode(setModifier, composer, screenModifier);
            Modifier headerWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float gap = 8;
            float smallGap;
            float inset = smallGap = 6;
            Modifier headerModifier = PaddingKt.padding(headerWidth, 0.0F, smallGap, gap, 0.0F, 9);
            VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
            HorizontalArrangement rowStart = Alignment.start;
            RowPolicy headerPolicy = RowLayout.rowPolicy(rowStart, centerVertically, composer, 48);
            int headerKeyHash = composer.compoundKeyHash;
            CompositionLocals headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, headerPolicy);
            ComposeHelpers.updateNode(setLocals, composer, headerLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, headerMaterialized);
            // dirty >> 3 & 0xe passes onBack's change state as the button's first parameter.
            MaterialControls.iconButton(onBack, null, false, null, null, ComposableLambdaHolderD.backButtonNavLambda, composer, dirty >> 3 & 0xe | 0x30000, 30);
            // The title column takes the row's spare width through weight, leaving the buttons at
            // their own size.
            Modifier titleModifier = ButtonScope.weight();
            ColumnPolicy titlePolicy = BoxDefaults.columnPolicy(top, start, composer, 0);
            int titleKeyHash = composer.compoundKeyHash;
            CompositionLocals titleLocals = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, titlePolicy);
            ComposeHelpers.updateNode(setLocals, composer, titleLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, titleMaterialized);
            LocalKey colorSchemeKey = AddFactory.colorScheme;
            TextKt.text("Claude", null, ((ColorScheme) composer.consume(colorSchemeKey)).onSurface, android.support.v4.media.session.b_2.z(22), null, FontWeights.bold,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            long mutedColor = ColorTokens.mutedText;
            TextKt.text("The ops line to the server", null, mutedColor, android.support.v4.media.session.b_2.z(12), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.end(true);
            composer.startReplaceGroup(1799846926);
            // The new-chat button appears only when the transcript is not empty and no sync is
            // running.
            if (!((List) messagesState.getValue()).isEmpty() && !getBooleanValue(busy)) {
                composer.startReplaceGroup(1799849042);
                boolean newChatChanged = composer.changedInstance(viewModel);
                Object newChatValue = composer.rememberedValue();
                if (newChatChanged || newChatValue == empty) {
                    // SyncFunction wraps the view model's opsNewChat method by name and JVM
                    // signature; it is remembered per view model instance.
                    newChatValue = new SyncFunction(0, viewModel, LibraryViewModel.class, "opsNewChat", "opsNewChat()V", 0, 8);
                    composer.updateRememberedValue(newChatValue);
                }
                Supplier onNewChat = (Supplier) newChatValue;
                composer.end(false);
                MaterialControls.iconButton((Callback) onNewChat, null, false, null, null, ComposableLambdaHolderD.newChatButtonLambda, composer, 196608, 30);
            }
            composer.end(false);
            composer.end(true);
            composer.startReplaceGroup(1581858703);
            // The clock card shows whenever the stale-time flag is true, independent of the status
            // card chosen below.
            if ((Boolean) clockOff.getValue()) {
                MessageCard("Your phone's clock is off",
                        "Signed requests are rejected when the time is more than a few minutes out. Turn on automatic date & time, then reopen this.",
                        composer, 54);
            }
            composer.end(false);
            // Status dispatch compares hashCode first and confirms with equals. Every other path,
            // null and any unlisted string included, opens and closes an empty group with key
            // 1794894564, so the composer sees a group at this position whichever branch ran.
            String statusValue = (String) status.getValue();
            if (statusValue != null) {
                switch (statusValue.hashCode()) {
                    case -682587753:
                        if (statusValue.equals("pending")) {
                            composer.startReplaceGroup(1581871490);
                            MessageCard("Waiting for your other phone",
                                    "This phone's key needs approval. Open the Claude screen on the phone that already has access and approve it there.",
                                    composer, 54);
                            composer.end(false);
                            break;
                        }
                        composer.startReplaceGroup(1794894564);
                        composer.end(false);
                        break;
                    case 96784904:
                        if (statusValue.equals("error")) {
                            composer.startReplaceGroup(1581888228);
                            // Inline error card: a title, then a row holding a hint that takes the
                            // spare width and a text button bound to opsRetry, with the column's
                            // items spaced 2 apart.
                            Modifier errorModifier = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion,
                                    1.0F), 16, gap), ColorTokens.cardBackground, RoundedShapes.rounded(12)), 14, inset, inset, inset);
                            ColumnPolicy errorPolicy = BoxDefaults.columnPolicy(new SpacedBy(2), start, composer, 6);
                            int errorKeyHash = composer.compoundKeyHash;
                            CompositionLocals errorLocals = composer.currentCompositionLocalMap();
                            Modifier errorMaterialized = ModifierMaterializer.materialize(composer, errorModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelpers.updateNode(setMeasurePolicy, composer, errorPolicy);
                            ComposeHelpers.updateNode(setLocals, composer, errorLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), errorKeyHash)) {
                                IntLabelFormatter.updateCompoundKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash);
                            }
                            ComposeHelpers.updateNode(setModifier, composer, errorMaterialized);
                            TextKt.text("Couldn't set up secure access", null, ((ColorScheme) composer.consume(colorSchemeKey)).onSurface,
                                    android.support.v4.media.session.b_2.z(15), null, FontWeights.semiBold, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 199686, 0, 131026);
                            RowPolicy retryPolicy = RowLayout.rowPolicy(rowStart, centerVertically, composer, 48);
                            int retryKeyHash = composer.compoundKeyHash;
                            CompositionLocals retryLocals = composer.currentCompositionLocalMap();
                            Modifier retryMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelpers.updateNode(setMeasurePolicy, composer, retryPolicy);
                            ComposeHelpers.updateNode(setLocals, composer, retryLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), retryKeyHash)) {
                                IntLabelFormatter.updateCompoundKeyHash(retryKeyHash, composer, retryKeyHash, setKeyHash);
                            }
                            ComposeHelpers.updateNode(setModifier, composer, retryMaterialized);
                            long hintSize = android.support.v4.media.session.b_2.z(13);
                            TextKt.text("Check your connection and try again.", ButtonScope.weight(), mutedColor, hintSize, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                            composer.startReplaceGroup(-1370202225);
                            boolean retryChanged = composer.changedInstance(viewModel);
                            Object retryValue = composer.rememberedValue();
                            if (retryChanged || retryValue == empty) {
                                // The retry callback wraps opsRetry by name and is rebuilt only
                                // for a new view model instance.
                                SyncFunction retryFunction = new SyncFunction(0, viewModel, LibraryViewModel.class, "opsRetry", "opsRetry()V", 0, 9);
                                composer.updateRememberedValue(retryFunction);
                                retryValue = retryFunction;
                            }
                            Supplier onRetry = (Supplier) retryValue;
                            composer.end(false);
                            MaterialControls.textButton((Callback) onRetry, null, false, null, null, null, null, null, null, ComposableLambdaHolderD.retryButtonLambda, composer, 805306368,
                                    510);
                            // Closes, in order, the button row node, the card column node and the
                            // error replace group.
                            composer.end(true);
                            composer.end(true);
                            composer.end(false);
                            break;
                        }
                        composer.startReplaceGroup(1794894564);
                        composer.end(false);
                        break;
                    case 1100137118:
                        if (statusValue.equals("revoked")) {
                            composer.startReplaceGroup(1581879610);
                            MessageCard("This phone's access was turned off",
                                    "Its key was revoked. Approve it again from another phone that has access, or re-enable it at the PC.",
                                    composer, 54);
                            composer.end(false);
                            break;
                        }
                        composer.startReplaceGroup(1794894564);
                        composer.end(false);
                        break;
                    default:
                        composer.startReplaceGroup(1794894564);
                        composer.end(false);
                        break;
                }
            } else {
                composer.startReplaceGroup(1794894564);
                composer.end(false);
            }
            composer.startReplaceGroup(1581924523);
            // One row per pending key request, emitted in list order.
            for (OpsKeyDto dto : (List<OpsKeyDto>) keyRequests.getValue()) {
                Modifier requestModifier = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion,
                        1.0F), 16, 4), ColorTokens.cardBackground, RoundedShapes.rounded(12)), 14, inset, inset, inset);
                RowPolicy requestPolicy = RowLayout.rowPolicy(Alignment.start, centerVertically, composer, 48);
                int requestKeyHash = composer.compoundKeyHash;
                CompositionLocals requestLocals = composer.currentCompositionLocalMap();
                Modifier requestMaterialized = ModifierMaterializer.materialize(composer, requestModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory requestFactory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(requestFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, requestPolicy);
                ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, composer, requestLocals);
                NodeSetter requestSetKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), requestKeyHash)) {
                    IntLabelFormatter.updateCompoundKeyHash(requestKeyHash, composer, requestKeyHash, requestSetKeyHash);
                }
                ComposeHelpers.updateNode(NodeSetters.setModifier, composer, requestMaterialized);
                // The DTO name is wrapped in curly quotes, so a name Desk reads “Desk” is asking
                // for access.
                String requestText = RememberHelper.concat("\u201c", dto.getName(), "\u201d is asking for access");
                long requestColor = ((ColorScheme) composer.consume(AddFactory.colorScheme)).onSurface;
                long requestSize = android.support.v4.media.session.b_2.z(13);
                TextKt.text(requestText, ButtonScope.weight(), requestColor, requestSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131056);
                composer.startReplaceGroup(-1370171806);
                // The button callback is remembered per view model instance and per DTO value, so
                // each row keeps a callback bound to its own request.
                boolean approveChanged = composer.changedInstance(viewModel) | composer.changed(dto);
                Object approveValue = composer.rememberedValue();
                if (approveChanged || approveValue == empty) {
                    approveValue = new ReorderFactory(viewModel, 8, dto);
                    composer.updateRememberedValue(approveValue);
                }
                Callback onApprove = (Callback) approveValue;
                composer.end(false);
                MaterialControls.textButton(onApprove, null, false, null, null, null, null, null, null, ComposableLambdaHolderD.approveTextLambda, composer, 805306368, 510);
                composer.end(true);
            }
            composer.end(false);
            Modifier listModifier = SizeKt.fillMaxWidth(swipeComponentDefaults.weight(), 1.0F);
            float horizontalPadding = 14;
            float verticalPadding = 10;
            // The list has 14 horizontal and 10 vertical content padding, and its items are spaced
            // by the same 8 used as the header gap.
            PaddingValuesSpec contentPadding = new PaddingValuesSpec(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            HorizontalArrangement listStart = Alignment.start;
            float itemGap;
            SpacedBy itemSpacing = new SpacedBy(itemGap = gap);
            composer.startReplaceGroup(1581963237);
            boolean contentChanged = composer.changed(messagesState) | composer.changed(status) | composer.changed(busy);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                // List content is rebuilt when the messages, status or busy states change;
                // TrackActionFactory receives the three state objects.
                contentValue = new TrackActionFactory(messagesState, status, busy, 6);
                composer.updateRememberedValue(contentValue);
            }
            ActionCallback listContent = (ActionCallback) contentValue;
            composer.end(false);
            StateCollector.lazyColumn(listModifier, listState, contentPadding, false, itemSpacing, null, null, false, listContent, composer, 24960, 232);
            boolean canSend;
            // Sending needs status exactly "active" and a clock that is not off; a null status
            // also disables it.
            if (Intrinsics.areEqual((String) status.getValue(), "active") && !(Boolean) clockOff.getValue()) {
                canSend = true;
            } else {
                canSend = false;
            }
            Modifier inputRowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 12,
                    2, inset, itemGap);
            VerticalAlignment bottom = AlignmentCompanion.bottom;
            RowPolicy inputPolicy = RowLayout.rowPolicy(Alignment.start, bottom, composer, 48);
            int inputKeyHash = composer.compoundKeyHash;
            CompositionLocals inputLocals = composer.currentCompositionLocalMap();
            Modifier inputMaterialized = ModifierMaterializer.materialize(composer, inputRowModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory inputFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(inputFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, inputPolicy);
            ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, composer, inputLocals);
            NodeSetter inputSetKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), inputKeyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(inputKeyHash, composer, inputKeyHash, inputSetKeyHash);
            }
            ComposeHelpers.updateNode(NodeSetters.setModifier, composer, inputMaterialized);
            String draftText = (String) draft.getValue();
            Modifier fieldModifier = ButtonScope.weight();
            CornerShape fieldShape = RoundedShapes.rounded(22);
            composer.startReplaceGroup(1799998443);
            Object changeValue = composer.rememberedValue();
            ComposeState draftRef;
            // The change callback is remembered once with no keys; draft is itself remembered
            // once, so the state it updates never changes.
            if (changeValue == empty) {
                changeValue = new TextUpdater(draftRef = draft, 11);
                composer.updateRememberedValue(changeValue);
            } else {
                draftRef = draft;
            }
            ActionCallback onDraftChange = (ActionCallback) changeValue;
            composer.end(false);
            // The field is disabled unless canSend holds, and it uses a 22 corner radius.
            TextFields.outlinedTextField(draftText, onDraftChange, fieldModifier, canSend, false, null, null, ComposableLambdaHolderD.defaultMessageFieldLambda, null, null, null, null, null, false, null, null,
                    null, false, 5, 0, null, fieldShape, null, composer, 12582960, 100663296, 0, 6029168);
            composer.startReplaceGroup(1800008828);
            boolean sendChanged = composer.changedInstance(viewModel);
            Object sendValue = composer.rememberedValue();
            if (sendChanged || sendValue == empty) {
                // The send action is keyed only on the view model; it holds the draft state
                // object, so it reads the current text when invoked.
                sendValue = new TextSubmitAction(1, draftRef, viewModel);
                composer.updateRememberedValue(sendValue);
            }
            Callback onSend = (Callback) sendValue;
            composer.end(false);
            // Send is enabled only when sending is allowed, no sync is running and the draft has
            // non-whitespace text; a draft of three spaces keeps it disabled.
            MaterialControls.iconButton(onSend, null, canSend && !getBooleanValue(busy) && !StringsKt.isBlank((String) draftRef.getValue()), null, null,
                    ComposableLambdas.rememberLambda(-160396408, new SendButtonContent(canSend, busy, draftRef), composer), composer, 196608, 26);
            // Closes the input row, then the screen column opened at the top.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays viewModel and onBack with the caller's original changed
            // bits.
            scope.updateScope = new PlaylistSectionRenderer(viewModel, onBack, changed, 1);
        }
    }

    public static final boolean getBooleanValue(ComposeState state) {
        // Unboxes the state's value: a null value throws NullPointerException and a non-Boolean
        // value throws ClassCastException.
        return (Boolean) state.getValue();
    }

    /**
     * Wraps content in one layout node measured by EmptyBoxPolicy and styled by modifier; content
     * is invoked inside that node, so whatever it emits becomes the node's children.
     */
    public static final void ContentContainer(Modifier modifier, ComposableBody content, Composer composer, int changed) {
        composer.startRestartGroup(-2105228848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyBoxPolicy policy = EmptyBoxPolicy.INSTANCE;
            int keyHash = composer.compoundKeyHash;
            CompositionLocals locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            // The bit shuffling reduces to the content parameter's own slot, dirty >> 3 & 0xe,
            // shifted up 6 and back down at the call. Example: dirty 0x12 (both parameters
            // unchanged) gives contentChanged 0x86, and content is invoked with 2, its "same"
            // value.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, policy);
            ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(NodeSetters.setModifier, composer, materialized);
            content.invoke(composer, contentChanged >> 6 & 0xe);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // BoxRestart replays modifier and content with the caller's changed bits.
            scope.updateScope = new BoxRestart(modifier, content, changed, 0);
        }
    }

    /**
     * Same layout as packCoordinates: first in the high half, second masked into the low half,
     * which is the layout lerpFloatPair and isPackedFinite read.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /** Spinner row with the elapsed time while a request is in flight. */
    public static final void WorkingIndicator(int changed, Composer composer) {
        composer.startRestartGroup(1471144310);
        // Skips only when changed is 0 and the composer is skipping; there are no other parameters
        // to compare.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1816326409);
            // Elapsed seconds live in a remembered int state starting at 0; CounterTicker is built
            // once around that state and launched with Unit as its key, so the count carries
            // across recompositions.
            Object secondsValue = composer.rememberedValue();
            ComposerEmpty empty = ComposeCompat.empty;
            if (secondsValue == empty) {
                secondsValue = ComposeHelpers.mutableIntStateOf(0);
                composer.updateRememberedValue(secondsValue);
            }
            IntState seconds = (IntState) secondsValue;
            composer.end(false);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1816328373);
            Object tickerValue = composer.rememberedValue();
            if (tickerValue == empty) {
                tickerValue = new CounterTicker(seconds, null);
                composer.updateRememberedValue(tickerValue);
            }
            BiCallback ticker = (BiCallback) tickerValue;
            composer.end(false);
            ComposeHelpers.launchedEffect(ticker, composer, unit);
            VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            RowPolicy rowPolicy = RowLayout.rowPolicy(Alignment.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocals locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                IntLabelFormatter.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.updateNode(NodeSetters.setModifier, composer, materialized);
            ProgressIndicators.circular(SizeKt.size(modifierCompanion, 14), ((ColorScheme) composer.consume(AddFactory.colorScheme)).primary, 2, 0L, 0, composer, 390, 24);
            // The label is minutes, a colon and two-digit seconds: 75 seconds reads 1:15 and 9
            // seconds reads 0:09. Minutes are not capped, so 3600 seconds reads 60:00.
            String label = "Claude is working\u2026 " + seconds.getIntValue() / 60 + ":"
                    + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds.getIntValue() % 60)}, 1));
            long mutedColor = ColorTokens.mutedText;
            long labelSize = android.support.v4.media.session.b_2.z(13);
            TextKt.text(label, PaddingKt.padding(modifierCompanion, 10, 0.0F, 0.0F, 0.0F, 14), mutedColor, labelSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            // A weighted spacer after the label takes up the row's spare width.
            Spacers.spacer(composer, ButtonScope.weight());
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposableDelegate(changed, 2);
        }
    }

    /**
     * Reads the int marker written by writeNullableParcelable: any non-zero value means a payload
     * follows and creator builds it, zero yields null. Both methods must be used as a pair at the
     * same position in the parcel.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        // Writes 1 and then the object with flags 0, or only 0 for null.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final void checkElementIndex(List list, int index) {
        // Accepts 0 through size - 1: for a 3-element list index 3 fails with a message naming
        // both index and size, and an empty list rejects every index.
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    public static final void checkRangeIndices(int fromIndex, int toIndex, List list) {
        // Order is checked before bounds, so (5, 3) throws IllegalArgumentException even when 5 is
        // past the end; toIndex may equal size, as an exclusive end.
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(IntLabelFormatter.wrapInt(fromIndex, "fromIndex (", ") is less than 0."));
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * Hit test in root coordinates: the node and its outer coordinator's tail must both be
     * attached, and position is compared with the box from the coordinator's root-space origin to
     * that origin plus its size. Size holds width in its high 32 bits and height in its low 32
     * bits as ints. Bounds are inclusive: with origin (10, 20) and size 100 by 50, x from 10 to
     * 110 and y from 20 to 70 are inside.
     */
    public static final boolean containsPoint(NodeHandle node, long position) {
        boolean attached = ((ModifierNode) node).node.isAttached;
        boolean inside = false;
        if (attached) {
            LayoutCoordinator coordinator = (LayoutCoordinator) NodeLookup.requireLayoutNode(node).nodes.outerCoordinator;
            if (coordinator.tail.isAttached) {
                long size = coordinator.size;
                long topLeft = coordinator.localToRoot(0L);
                float left = Offsets.x(topLeft);
                float top = Offsets.y(topLeft);
                float bottom = (int) (size & 0xffffffffL) + top;
                float x = Offsets.x(position);
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Offsets.y(position);
                    if (top <= y && y <= bottom) {
                        inside = true;
                    }
                }
            }
        }
        return inside;
    }

    /**
     * Combines the text ranges under two rects. The end rect is queried only when the start rect's
     * range is not collapsed, and either collapsed range makes the result TextRanges.zero.
     * Example: ranges 4..9 and 2..6 give 2..9.
     */
    public static final long rangeBetween(SelectionManager manager, Rect startRect, Rect endRect, int granularity) {
        long startRange = rangeInRect(manager, startRect, granularity);
        long result;
        if (TextRanges.isCollapsed(startRange)) {
            result = TextRanges.zero;
        } else {
            long endRange = rangeInRect(manager, endRect, granularity);
            if (TextRanges.isCollapsed(endRange)) {
                result = TextRanges.zero;
            } else {
                // The result runs from the smaller start to the larger end of the two rects'
                // ranges.
                int start = (int) (startRange >> 32);
                int min = Math.min(start, (int) (endRange >> 32));
                int end = (int) (endRange & 0xffffffffL);
                result = RangePacker.pack(min, Math.max(end, (int) (startRange & 0xffffffffL)));
            }
        }
        return result;
    }

    /**
     * Compares bidi directions: inside a line, true when offset and offset - 1 lie in runs of
     * different direction; at a line's start or end, true when the run at offset differs from the
     * paragraph direction.
     */
    public static final boolean isWordBoundary(TextLayout layout, int offset) {
        int line = layout.getLineForOffset(offset);
        return offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false) ? layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
                : layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset);
    }

    public static final void checkIndex(int index, int size) {
        // Valid range is 0 through size - 1; with size 4, index 4 fails here but passes
        // checkPosition.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(RememberHelper.joinInts(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkPosition(int index, int size) {
        // Also accepts index == size, as an end position.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(RememberHelper.joinInts(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, the reverse of checkRangeIndices: (3, 2) with size 1
        // throws IndexOutOfBoundsException here, while checkRangeIndices throws
        // IllegalArgumentException for the same indices; with size 4, (3, 2) throws
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(RememberHelper.joinInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Overflow is possible only when both operands share a sign and the sum's sign differs from
     * theirs; the flags test exactly that. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE,
     * the operands' signs agree and first ^ sum is negative, so ArithmeticException is thrown
     * naming both operands.
     */
    public static long checkedAdd(long first, long second) {
        long sum = first + second;
        if ((((first ^ second) < 0L ? 1 : 0) | ((first ^ sum) >= 0L ? 1 : 0)) == 0) {
            throw new ArithmeticException("overflow: checkedAdd(" + first + ", " + second + ")");
        }
        return sum;
    }

    /**
     * Returns 0 when there are no laid-out children, no items, or either child is null. With
     * smoothScrollbar the extent is the pixel span from startChild's decorated start to endChild's
     * decorated end, capped at the helper's total space.
     */
    public static int computeScrollExtent(ListState state, EdgeHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                ((ItemLayoutParams) startChild.getLayoutParams()).getClass();
                throw null;
            }
            int extent = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
            return Math.min(helper.getTotalSpace(), extent);
        }
        return 0;
    }

    /**
     * The same empty cases return 0; without smoothScrollbar the range is the item count, so the
     * scrollbar moves in item units.
     */
    public static int computeScrollRange(ListState state, EdgeHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (smoothScrollbar) {
                helper.getDecoratedEnd(endChild);
                helper.getDecoratedStart(startChild);
                ((ItemLayoutParams) startChild.getLayoutParams()).getClass();
                throw null;
            }
            return state.getItemCount();
        }
        return 0;
    }

    /**
     * Combines a PlatformLoader for context with an interceptor carrying a font-weight adjustment,
     * which is read from WeightAdjustment only on API level 31 and above and is 0 on older
     * releases.
     */
    public static final FontResolver createFontResolver(Context context) {
        PlatformLoader loader = new PlatformLoader(context);
        context.getApplicationContext();
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? WeightAdjustment.INSTANCE.adjustmentFor(context) : 0;
        ResolveInterceptor interceptor = new ResolveInterceptor(weightAdjustment);
        return new FontResolver(loader, interceptor);
    }

    /**
     * Builds a platform NetworkRequest from capability and transport constants. A capability the
     * builder rejects with IllegalArgumentException is logged and skipped, so the request is built
     * without it; transports have no such guard, and an exception there propagates.
     */
    public static RequestSpec buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger logger = Logger.get();
                String tag = RequestSpec.TAG;
                String logTag = RequestSpec.TAG;
                String message = "Ignoring adding capability '" + capability + "'";
                // The warning goes to Log.w only when the logger's minimum level is 5 or lower.
                if (logger.minLevel <= 5) {
                    Log.w(logTag, message, e);
                }
            }
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        NetworkRequest request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "networkRequest.build()");
        return new RequestSpec(request);
    }

    /**
     * Divides with java.math.RoundingMode semantics. Java's / truncates toward zero, and an exact
     * division returns at once; otherwise sign, the sign of the exact quotient, is added when the
     * mode needs the result moved one step away from zero. A null mode throws at mode.getClass(),
     * and a zero divisor throws ArithmeticException at the division.
     */
    public static long divide(long dividend, long divisor, RoundingMode mode) {
        mode.getClass();
        long quotient = dividend / divisor;
        long remainder = dividend - divisor * quotient;
        if (remainder == 0L) {
            return quotient;
        }
        // (dividend ^ divisor) >> 63 is -1 for opposite signs and 0 otherwise, and OR 1 maps that
        // to -1 or +1. Example: divide(-7, 2, FLOOR) has quotient -3, remainder -1 and sign -1, so
        // FLOOR steps to -4.
        int sign = (int) ((dividend ^ divisor) >> 63) | 1;
        switch (mode) {
            case UNNECESSARY:
                // The remainder is non-zero whenever this case is reached, since exact divisions
                // returned earlier, so UNNECESSARY throws here.
                if (remainder != 0L) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (sign < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (sign > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                {
                    long absRemainder = Math.abs(remainder);
                    // Compares the remainder with half the divisor without dividing: the value is
                    // negative, zero or positive as the remainder is below, at or above one half.
                    // Example: divide(7, 2, HALF_EVEN) has quotient 3 and remainder 1, giving 1 -
                    // (2 - 1) = 0, a tie; 3 is odd, so the result becomes 4.
                    long cmpRemHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (cmpRemHalfDivisor == 0L ? mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L & quotient) != 0L
                            : cmpRemHalfDivisor > 0L) {
                        break;
                    }
                    return quotient;
                }
            default:
                // Reached by no RoundingMode constant, since all eight have a case above.
                throw new AssertionError();
        }
        // Shared exit for the modes that move away from the truncated quotient.
        quotient += (long) sign;
        return quotient;
    }

    /**
     * Declared for subclasses; no method in this class calls it.
     */
    public abstract void onPrimaryToggle(boolean enabled);

    public abstract void onSecondaryToggle(boolean enabled);

    public abstract List filterByQuery(String query, List itemsToFilter);

    /** PlaybackLambda kind 0's cache of the Filled.PhoneAndroid icon it builds (read and set there). */
    public static l0.f_2 phoneAndroidIcon;
}
