package r4;

import B1.L_2;

import D1.B_2;
import D1.x_2;

import E0.t_2;

import I.D1_2;
import I.J0_2;
import I.L0_2;
import I.j1_2;
import I.u0;

import I2.O_2;

import J1.z_2;

import M.U_2;
import M.a0_2;
import M.f0_2;
import M.l0_2;
import M.q0_2;

import M0.y_2;

import S2.D_2;
import S2.w_2;

import T2.r;
import T2.v_2;

import V0.s_2;

import Y.q_2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.layout.FillElement;

import artwork.ArtworkKt;

import com.welrolia.music.data.LibraryRepositoryKt;
import com.welrolia.music.data.SearchMatchKt;
import com.welrolia.music.data.local.TrackActionFactory;
import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.PlaylistDto;
import com.welrolia.music.data.remote.QuarantineDto;
import com.welrolia.music.data.remote.QuarantineItemDto;

import components.ButtonContent;
import app.library.ui.BooleanCallbackAction;
import app.library.ui.TrackContentLambda;
import components.DevicePickerKt;
import app.library.ui.ComposableDispatchLambda;
import components.StateContent;
import app.library.StateSetter;
import app.library.ui.TrackSheetContent;
import app.library.ui.TrackInfoLambda;

import app.graphics.K_2;
import app.graphics.S_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import l0.G;

import app.library.AlbumInfo;
import app.library.ArtistInfo;
import app.library.ArtworkSize;
import library.DialogInfo;
import app.library.CatalogAlbum;
import app.library.Get;
import app.library.CatalogArtist;
import app.library.Home;
import app.library.Artist;
import app.library.Library;
import app.library.Album;
import app.library.ScreenTarget;
import app.library.LibraryViewModel;
import app.library.PlaybackController;
import app.library.Route;

import m.C_2;
import m.I_2;
import m.Q_2;

import n.n0_2;
import n.o0_2;

import q.Z_2;

import app.ui.library.ClickActionHandler;
import app.ui.library.PlayerControlAction;
import app.ui.library.SelectionHandler;
import screens.DialogContent;
import app.ui.library.ForwardingLambda;
import app.ui.library.TokenStateCoroutine;
import app.ui.library.TrackVisibilityContent;
import app.ui.library.TrackTabContent;
import screens.LibraryScreenRestart;
import app.ui.library.LifecycleStartCollector;
import app.ui.library.ComposeBridge;
import app.ui.library.TrackRowContent3;
import app.ui.library.TextLambda;
import app.ui.library.EventDispatcher;
import app.ui.library.DiscoveryWeeklyLambda;
import app.ui.library.ComposableFlagWrapper;
import app.ui.library.PlaybackIconLambda;
import app.ui.library.PlaybackProgressLoop;
import app.ui.library.TrackSelectionCoroutine;
import app.ui.library.ClampedFloatProvider;
import app.ui.library.ScreenListLambda;
import app.ui.library.RefreshCoroutine2;
import app.ui.library.ComposableSingletonsExtra;
import app.ui.library.PlaylistSectionRenderer;
import app.ui.library.NavigationEffect;
import app.ui.library.ListComposables;
import app.ui.library.LibraryContent;
import app.ui.library.CatalogSectionsLambda;
import app.ui.library.PlaylistItemLambda;
import app.ui.library.SortComparator;
import app.ui.library.StartupLoadCoroutine;
import app.ui.library.MultiTextLambda;
import app.ui.library.TrackSelectionHandler;
import app.ui.library.AlbumActionFactory;
import app.ui.library.ComposeCallWrapper;

import t.J_2;
import t.N_2;
import t.P_2;

import app.theme.ColorTokens;

import w.o_2;
import w.p_2;

public abstract class ComposeSupport {
    public static l0.f_2 primaryIcon;
    /**
     * Filled by getRefreshIcon on its first call and returned by it from then on; it stays null
     * until that method runs.
     */
    public static l0.f_2 refreshIcon;
    public static l0.f_2 secondaryIcon;
    public static Boolean cachedFlag;

    /**
     * Closes closeable when the caller may already be failing with cause. Without a cause, an
     * exception from close() leaves this method as it is; with a cause, the close exception is
     * caught and passed to I3.a_2.o together with cause, and this method returns normally so the
     * caller can still throw cause itself. A null closeable does nothing on either path.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        I3.a_2.o(cause, closeError);
                    }
                }
            }
        } catch (Throwable error) {
            // rethrow throws the caught object unchanged, so a checked IOException from close()
            // escapes even though this method declares no exceptions, and nothing wraps it.
            throw rethrow(error);
        }
    }

    /**
     * Converts value between the TimeUnits held in sourceUnit.i and targetUnit.i using double
     * arithmetic, so fractions survive. TimeUnit.convert works on whole longs and truncates, so
     * the method asks for a factor in whichever direction gives a whole number of at least 1.
     */
    public static final double convertDuration(double value, O3.c_2 sourceUnit, O3.c_2 targetUnit) {
        G3.l_2.e(targetUnit, "targetUnit");
        TimeUnit target = targetUnit.i;
        TimeUnit source = sourceUnit.i;
        // How many target units make one source unit. For SECONDS to MILLISECONDS this is 1000, so
        // 2.5 becomes 2500.0. For MILLISECONDS to SECONDS the answer truncates to 0, which selects
        // the division branch.
        long convert = target.convert(1L, source);
        if (convert > 0L) {
            return value * convert;
        }
        // Here the source unit is the finer one, so the factor is taken the other way round:
        // MILLISECONDS to SECONDS divides by MILLISECONDS.convert(1, SECONDS) = 1000, turning 2500
        // into 2.5. Equal units give 1 above and never reach this line.
        return value / source.convert(1L, target);
    }

    /**
     * Only the upper bound is tested, and strictly: toIndex equal to size is accepted, and size
     * plus one throws. Negative indices and the relation to a start index are not checked here.
     */
    public static final void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Loops over first.length entries, so second must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown; extra entries in second are ignored. Two empty
     * arrays give 0.0. solveLeastSquares uses this for every projection and every norm.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0F;
        for (int i = 0; i < length; i++) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    /**
     * Fetches url and returns the whole body as bytes, re-issuing the request against the Location
     * header when the response is HTTP 307 or 308. Each attempt gets its own D1.m_2 over the
     * shared dataSource and closes it in finally. Any Exception, a non-redirect HTTP status
     * included, is reported to the caller as z_2.
     */
    public static byte[] fetchWithRedirects(D1.h_2 dataSourceFactory, String url, byte[] body, Map headers) throws z_2 {
        B_2 dataSource = new B_2(dataSourceFactory);
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        B1.b_2.k(uri, "The uri must be set.");
        // The first request carries url and the caller's body and headers; the remaining
        // constructor arguments are fixed values. Later requests take all their fields from the
        // builder instead.
        D1.n_2 dataSpec = new D1.n_2(uri, 2, body, headers, 0L, -1L, null, 1);
        int redirectCount = 0;
        try {
            while (true) {
                // A new stream is created on every pass, because the finally block has closed the
                // previous one and a redirect has replaced dataSpec.
                D1.m_2 inputStream = new D1.m_2(dataSource, dataSpec);
                try {
                    // Success on any attempt returns straight out of the loop and the outer try,
                    // after finally has closed this stream.
                    return n3.b_2.b(inputStream);
                } catch (x_2 httpError) {
                    int responseCode = httpError.l;
                    String location = null;
                    // Follow temporary and permanent redirects up to five times.
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map responseHeaders = httpError.m;
                        if (responseHeaders != null) {
                            // The lookup uses the exact key "Location" on the response map, and
                            // only the first value of its list is used; a missing map, a missing
                            // key or an empty list leaves location null.
                            List locations = (List) responseHeaders.get("Location");
                            if (locations != null && !locations.isEmpty()) {
                                location = (String) locations.get(0);
                            }
                        }
                    }
                    // location is still null for every other status, once the redirect limit is
                    // reached, or when no usable header exists; the original x_2 is then rethrown
                    // and handled by the outer catch.
                    if (location == null) {
                        throw httpError;
                    }
                    // The count is raised only after the test above, so counts 0 to 4 pass: five
                    // redirects are followed, and a sixth 307 or 308 is handled like any other
                    // status.
                    redirectCount++;
                    // The next spec is built from the builder that dataSpec.a() returns, with only
                    // setUri called on it before its fields are read back into a new D1.n_2.
                    B2.c_2 builder = dataSpec.a();
                    builder.setUri(Uri.parse(location));
                    Uri redirectUri = (Uri) builder.e;
                    int httpMethod = builder.a;
                    byte[] httpBody = (byte[]) builder.f;
                    Map requestHeaders = (Map) builder.g;
                    long position = builder.b;
                    String key = (String) builder.h;
                    int flags = builder.d;
                    long length = builder.c;
                    dataSpec = new D1.n_2(redirectUri, httpMethod, httpBody, requestHeaders, position, length, key, flags);
                } finally {
                    int sdkInt = L_2.a_3;
                    try {
                        // Closing runs after every attempt, whether it returned, redirected or
                        // failed; an IOException from close() is dropped so it cannot replace the
                        // result or the error already being handled.
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception error) {
            // Every Exception raised in the loop reaches this handler, the rethrown x_2 included,
            // and is wrapped in z_2 after dataSource.i.d() is called. Throwables that are not
            // Exceptions pass through unwrapped.
            dataSource.k.getClass();
            dataSource.i.d();
            throw new z_2(error);
        }
    }

    /**
     * The cast truncates toward zero (125.9 becomes 125), negatives are clamped to 0, and NaN also
     * casts to 0. The result is minutes, then seconds padded to two digits: 125.9 gives "2:05",
     * and 3725 gives "62:05" because minutes are never folded into hours.
     */
    public static final String formatDuration(double seconds) {
        int total = (int) seconds;
        if (total < 0) {
            total = 0;
        }
        // No Locale is passed, so the default locale formats the numbers, unlike
        // colorToRgbaString, which fixes Locale.US.
        return String.format("%d:%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(total / 60), Integer.valueOf(total % 60)}, 2));
    }

    /**
     * Reads key from the map held in attributes.i. An absent key and a key mapped to null both
     * yield null; any other value is returned as stored.
     */
    public static final Object getValueOrNull(E0.i_2 attributes, t_2 key) {
        Object value = attributes.i.get(key);
        return value == null ? null : value;
    }

    /**
     * Returns the vector icon named "Filled.Refresh", building it only while refreshIcon is null
     * and storing the result there, so later calls return the same object without touching the
     * builder. The path coordinates below are fixed drawing data and are not computed.
     */
    public static final l0.f_2 getRefreshIcon() {
        l0.f_2 cached = refreshIcon;
        if (cached != null) {
            return cached;
        }
        l0.e_2 builder = new l0.e_2("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int vectorConstant = G.a;
        S_2 fill = new S_2(f0.t_2.b);
        O_2 path = new O_2(5);
        path.t(17.65F, 6.35F);
        path.l(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
        path.m(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
        path.v(3.57F, 8.0F, 7.99F, 8.0F);
        path.m(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
        path.q(-2.08F);
        path.m(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
        path.m(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
        path.v(2.69F, -6.0F, 6.0F, -6.0F);
        path.m(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
        path.r(13.0F, 11.0F);
        path.q(7.0F);
        path.x(4.0F);
        path.s(-2.35F, 2.35F);
        path.k();
        l0.e_2.a(builder, path.j, fill);
        // Assigns the cache and returns in one step; from then on the early return at the top of
        // the method is taken.
        return refreshIcon = builder.b();
    }

    /**
     * True only when L_2.a_3 equals 34, the error is a NoSuchMethodError, and its message contains
     * the constructor descriptor of android.media.NotProvisionedException. A null message gives
     * false before contains() runs, and any other value of L_2.a_3 gives false at once.
     */
    public static boolean isNotProvisionedError(Throwable error) {
        return L_2.a_3 == 34 && error instanceof NoSuchMethodError && error.getMessage() != null
                && error.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    /**
     * Same test as isNotProvisionedError, but it looks for android.media.ResourceBusyException in
     * the message; the two methods differ only in that class name.
     */
    public static boolean isResourceBusyError(Throwable error) {
        return L_2.a_3 == 34 && error instanceof NoSuchMethodError && error.getMessage() != null
                && error.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * True only when eight floats agree: e0.a_2.b and e0.a_2.c of each of rect.e, rect.f, rect.g
     * and rect.h must all equal e0.a_2.b(rect.e). The comparisons use ==, so a NaN anywhere gives
     * false, and values that differ only by rounding count as different.
     */
    public static final boolean isUniformCorners(e0.e_2 rect) {
        return e0.a_2.b(rect.e) == e0.a_2.c(rect.e) && e0.a_2.b(rect.e) == e0.a_2.b(rect.f) && e0.a_2.b(rect.e) == e0.a_2.c(rect.f) && e0.a_2.b(rect.e) == e0.a_2.b(rect.g) && e0.a_2.b(rect.e) == e0.a_2.c(rect.g) && e0.a_2.b(rect.e) == e0.a_2.b(rect.h) && e0.a_2.b(rect.e) == e0.a_2.c(rect.h);
    }

    /**
     * Reads the static FeatureFlags.enabled on every call; nothing here caches it.
     */
    public static boolean isFeatureEnabled() {
        return FeatureFlags.enabled;
    }

    /**
     * Returns modifier untouched when active is false. Otherwise it chains one o_2, built from
     * state, behavior, enabled, layoutInfo and interaction, onto modifier with g(). The o_2 is
     * rebuilt only when one of those five inputs is flagged; modifier itself is not among them.
     * Each branch pairs one composer.R call, with its own key, with one composer.p(false).
     */
    public static final q_2 applyMemoizedModifier(q_2 modifier, p_2 state, q.b_2 behavior, boolean enabled, S0.k_2 layoutInfo,
            Z_2 interaction, boolean active, M.p_2 composer, int changed) {
        if (!active) {
            composer.R(-1890658823);
            composer.p(false);
        } else {
            composer.R(-1890632411);
            // Each of the five inputs sets invalid when its three-bit field in changed holds one
            // exact value, or when the field allows it and the composer check on the argument
            // returns true. For state: field 0x20 forces a rebuild; 0x40 XOR 0x30 is 0x70, above
            // 32, so composer.f(state) decides; 0x30 XOR 0x30 is 0, so no check runs and state
            // counts as unchanged.
            int invalid = ((((changed & 0x70) ^ 0x30) > 32 && composer.f(state)) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((((changed & 0x380) ^ 0x180) > 256 && composer.f(behavior)) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((((changed & 0x1c00) ^ 0xc00) > 2048 && composer.g(enabled)) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((((0xe000 & changed) ^ 0x6000) > 16384 && composer.f(layoutInfo)) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((((0x70000 & changed) ^ 0x30000) <= 131072 || !composer.f(interaction)) && (changed & 0x30000) != 131072) ? 0 : 1);
            Object cached = composer.H();
            // A rebuild also happens when H() returns M.l_2.a; the new o_2 is handed to b0, and in
            // every other case the object that H() returned is used.
            if (invalid != 0 || cached == M.l_2.a) {
                cached = new o_2(state, behavior, enabled, layoutInfo, interaction);
                composer.b0(cached);
            }
            modifier = modifier.g((o_2) cached);
            composer.p(false);
        }
        return modifier;
    }

    /**
     * Replaces the "%s" markers in str with the arguments in order, without throwing over bad
     * arguments or a count mismatch. Each argument is first turned into a String and written back
     * into objArr, so the caller's array is changed. Markers left over stay literal; arguments
     * left over are listed in square brackets at the end.
     */
    public static String lenientFormat(String str, Object... objArr) {
        String str2;
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            // A null argument becomes the text "null" instead of raising a NullPointerException.
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e4) {
                    String str3 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(str3), (Throwable) e4);
                    str2 = "<" + str3 + " threw " + e4.getClass().getName() + ">";
                }
            }
            objArr[i] = str2;
        }
        // The capacity assumes 16 characters per argument; it only sizes the buffer, which grows
        // when needed.
        StringBuilder sb = new StringBuilder(str.length() + (objArr.length * 16));
        int i2 = 0;
        int i4 = 0;
        // Each pass copies the text up to the next "%s", then the argument, and moves past the two
        // marker characters. lenientFormat("a %s b %s", "x") gives "a x b %s": the loop stops when
        // arguments run out, and the tail, second marker included, is copied below.
        while (i2 < objArr.length) {
            int indexOf = str.indexOf("%s", i4);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i4, indexOf);
            sb.append(objArr[i2]);
            i4 = indexOf + 2;
            i2++;
        }
        sb.append((CharSequence) str, i4, str.length());
        // Arguments left over when the markers ran out are appended as a bracketed,
        // comma-separated list: lenientFormat("v=%s", 1, 2, 3) gives "v=1 [2, 3]".
        if (i2 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i5 = i2 + 1; i5 < objArr.length; i5++) {
                sb.append(", ");
                sb.append(objArr[i5]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Moves the androidx.work database and its companion files, one per suffix in r.b, from the
     * app's database directory into getNoBackupFilesDir(). Each move is a File.renameTo whose
     * outcome is only reported through w_2.d(); a failed rename does not throw and is not retried.
     */
    public static final void migrateWorkDatabase(Context context) {
        G3.l_2.e(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        G3.l_2.d(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        // Without the main database file the method returns before anything else, which keeps
        // repeat calls cheap once that file has been moved.
        if (!databasePath.exists()) {
            return;
        }
        w_2.d().a(r.a, "Migrating WorkDatabase to the no-backup directory");
        File databasePath2 = context.getDatabasePath("androidx.work.workdb");
        G3.l_2.d(databasePath2, "context.getDatabasePath(WORK_DATABASE_NAME)");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        G3.l_2.d(noBackupFilesDir, "context.noBackupFilesDir");
        File file = new File(noBackupFilesDir, "androidx.work.workdb");
        String[] suffixes = r.b;
        // The capacity comes from u3.x_2.W for the suffix count and is raised to at least 16; it
        // only sizes the map.
        int capacity = u3.x_2.W(suffixes.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String suffix : suffixes) {
            // Each source path is the database path plus a suffix and maps to the no-backup path
            // plus the same suffix. LinkedHashMap keeps insertion order for the loop below.
            linkedHashMap.put(new File(databasePath2.getPath() + suffix), new File(file.getPath() + suffix));
        }
        t3.j_2 databasePair = new t3.j_2(databasePath2, file);
        Map migrations;
        // With no suffixes, the map comes from u3.x_2.X for the main pair alone. Otherwise the
        // main database is put into a copy after all the suffix entries, so it is the last file
        // renamed when the map is walked.
        if (linkedHashMap.isEmpty()) {
            migrations = u3.x_2.X(databasePair);
        } else {
            LinkedHashMap withDatabase = new LinkedHashMap(linkedHashMap);
            withDatabase.put(databasePath2, file);
            migrations = withDatabase;
        }
        for (Map.Entry entry : (Set<Map.Entry>) migrations.entrySet()) {
            File file2 = (File) entry.getKey();
            File file3 = (File) entry.getValue();
            // A source that no longer exists is skipped, so files moved by an earlier, partial run
            // are left alone. An existing target is only reported, and renameTo is then attempted
            // over it.
            if (file2.exists()) {
                if (file3.exists()) {
                    w_2.d().g(r.a, "Over-writing contents of " + file3);
                }
                boolean renameTo = file2.renameTo(file3);
                String str2 = "Renaming " + file2 + " to " + file3 + " failed";
                if (renameTo) {
                    str2 = "Migrated " + file2 + "to " + file3;
                }
                w_2.d().a(r.a, str2);
            }
        }
    }

    /**
     * Maps the whole content behind uri into memory, read-only, through a file descriptor from the
     * ContentResolver. Returns null when the resolver gives no descriptor or any IOException
     * occurs, including a FileNotFoundException for an unknown uri. The buffer stays usable after
     * both try-with-resources blocks close, because a FileChannel mapping does not depend on the
     * channel staying open.
     */
    public static MappedByteBuffer mapFileUri(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                // Mapping from 0 to channel.size() covers the entire file; an empty file gives a
                // zero-length buffer.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Fits y as a polynomial in x of degree up to 2 by least squares and writes the coefficients,
     * constant term first, into coefficients. It forms the powers of x, orthonormalises them into
     * qVectors with rMatrix as the triangular factor, then back-substitutes. With the two points
     * (0,1) and (1,3) the degree drops to 1 and the result is coefficients[0]=1,
     * coefficients[1]=2. x and y need at least numPoints entries, and coefficients needs at least
     * degree entries.
     */
    public static final void solveLeastSquares(float[] x, float[] y, int numPoints, float[] coefficients) {
        // Phase 1: Validate input
        if (numPoints == 0) {
            b3.f_2.X("At least one point must be provided");
            // The message goes to b3.f_2.X, and the throw null after it means execution never
            // passes this point, even if X returns.
            throw null;
        }

        // Phase 2: Clamp polynomial order (max degree 2, or numPoints-1 if fewer)
        int order = 2;
        // order becomes min(2, numPoints - 1): 1 point fits a constant, 2 points a line, 3 or more
        // a parabola. degree is the number of coefficients, order + 1.
        if (2 >= numPoints) {
            order = numPoints - 1;
        }
        int degree = order + 1;

        // Phase 3: Build Vandermonde matrix (rows = degree, cols = numPoints)
        float[][] vandermonde = new float[degree][];
        for (int i = 0; i < degree; i++) {
            vandermonde[i] = new float[numPoints];
        }

        for (int col = 0; col < numPoints; col++) {
            vandermonde[0][col] = 1.0f;
            for (int row = 1; row < degree; row++) {
                // Row r of column col holds x[col] to the power r, made by multiplying the row
                // above by x[col], so row 0 is all ones.
                vandermonde[row][col] = vandermonde[row - 1][col] * x[col];
            }
        }

        // Phase 4: QR decomposition (Gram-Schmidt)
        float[][] qVectors = new float[degree][];
        for (int i = 0; i < degree; i++) {
            qVectors[i] = new float[numPoints];
        }

        float[][] rMatrix = new float[degree][];
        for (int i = 0; i < degree; i++) {
            rMatrix[i] = new float[degree];
        }

        for (int col = 0; col < degree; col++) {
            // Copy Vandermonde column into Q vector
            System.arraycopy(vandermonde[col], 0, qVectors[col], 0, numPoints);

            // Orthogonalize against all previous Q vectors
            for (int prev = 0; prev < col; prev++) {
                // The dot product is taken against the partly reduced vector rather than the
                // original column (the modified form of Gram-Schmidt); subtracting qVectors[prev]
                // times that dot removes the part along each earlier unit vector in turn.
                float dot = dotProduct(qVectors[col], qVectors[prev]);
                for (int i = 0; i < numPoints; i++) {
                    qVectors[col][i] -= qVectors[prev][i] * dot;
                }
            }

            // Normalize Q vector
            float magnitude = (float) Math.sqrt(dotProduct(qVectors[col], qVectors[col]));
            // Repeated x values can make a column depend on the ones before it and leave a
            // near-zero remainder; the 1e-6 floor keeps the division finite, so the tiny vector is
            // scaled up instead of becoming NaN or infinite.
            if (magnitude < 1.0E-6f) {
                magnitude = 1.0E-6f;
            }
            float invMagnitude = 1.0f / magnitude;

            for (int i = 0; i < numPoints; i++) {
                qVectors[col][i] *= invMagnitude;
            }

            // Compute R row
            for (int row = 0; row < degree; row++) {
                // Entry [i][j] holds qVectors[i] dotted with power row j when j is at least i, and
                // 0 below that; this is the upper-triangular factor that the back-substitution
                // reads as rMatrix[row][col].
                rMatrix[col][row] = (row < col) ? 0.0f : dotProduct(qVectors[col], vandermonde[row]);
            }
        }

        // Phase 5: Back-substitution for coefficients
        for (int row = order; row > -1; row--) {
            // Works from the highest power down: each coefficient is qVectors[row] dotted with y,
            // minus the already solved higher coefficients times their rMatrix entries, divided by
            // the diagonal. In the two-point example, (q1·y) / rMatrix[1][1] = (2/√2)/(1/√2) = 2,
            // then (4/√2 - (1/√2)·2) / √2 = 1.
            float residual = dotProduct(qVectors[row], y);
            for (int col = order; col > row; col--) {
                residual -= rMatrix[row][col] * coefficients[col];
            }
            coefficients[row] = residual / rMatrix[row][row];
        }
    }

    /**
     * Reduces both components that e0.a_2.b and e0.a_2.c read from size by amount, floors each at
     * zero and packs them again with a.a_2.f. Components 10 and 4 with amount 6 give 4 and 0; a
     * negative amount enlarges both.
     */
    public static final long deflateSize(float amount, long size) {
        return a.a_2.f(Math.max(0.0F, e0.a_2.b(size) - amount), Math.max(0.0F, e0.a_2.c(size) - amount));
    }

    /**
     * Runs block with receiver and coroutine and turns what it produces into the value a
     * suspending caller expects. A throw from block becomes a Q3.p_2 instead of escaping, so it
     * passes through coroutine.R like a normal result. The COROUTINE_SUSPENDED value from y3.a_2
     * is returned when block itself returns it, and also when coroutine.R answers Q3.z_2.e.
     */
    public static final Object runSuspendCatching(W3.q_2 coroutine, W3.q_2 receiver, F3.e_2 block) {
        try {
            Object result;
            try {
                G3.z_2.d(2, block);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable error) {
                // The error is wrapped rather than thrown, so the step below handles it the same
                // way as a returned value.
                result = new Q3.p_2(error, false);
            }
            Object outcome = y3.a_2.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.R(result);
                // Only a state other than Q3.z_2.e is handled here; for that one, outcome keeps
                // the COROUTINE_SUSPENDED value it started with.
                if (state != Q3.z_2.e) {
                    if (state instanceof Q3.p_2) {
                        // A Q3.p_2 coming back from coroutine.R is unwrapped and its field a is
                        // thrown; any other state goes through Q3.z_2.z to become the return
                        // value.
                        throw ((Q3.p_2) state).a;
                    }
                    outcome = Q3.z_2.z(state);
                }
            }
            return outcome;
        } catch (Throwable error) {
            // rethrow passes the Throwable on unchanged, so neither the unwrapped error nor a
            // failure inside coroutine.R is wrapped.
            throw rethrow(error);
        }
    }

    /**
     * Builds CSS-style rgba() text from an ARGB int: the three colour channels as integers from 0
     * to 255, and alpha scaled to 0 to 1 with three decimals. 0x80FF0000 gives
     * "rgba(255,0,0,0.502)", since 128 / 255 is 0.50196. Locale.US keeps the decimal separator a
     * dot whatever the default locale is.
     */
    public static String colorToRgbaString(int color) {
        Object[] components = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0};
        int sdkInt = L_2.a_3;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", components);
    }

    /**
     * Root screen. It reads a dozen view-model values through a.a_2.z; keeps a PlaybackController,
     * a back stack of Route values and several Boolean and nullable states across calls; and
     * passes the effect blocks below to M.d_2.e and M.d_2.f. It then emits a box holding a column
     * (routed content, TrackRow, BottomNavigationBar), the expanded player, the device picker and
     * the overlay. The states are shared: the sheets, the back handling and the animations all
     * read them.
     */
    public static final void NowPlayingScreen(LibraryViewModel viewModel, D2.z_2 mediaController, boolean startExpanded,
            M.p_2 composer, int changed) {
        composer.T(-1059688866);
        int dirty;
        if ((changed & 6) == 0) {
            // Each argument takes a two-bit field: 4 or 2 from the composer check on viewModel, 32
            // or 16 for mediaController, 256 or 128 for startExpanded, unless changed already
            // fills that field. With changed 0 and all three checks false, fullDirty is 2|16|128 =
            // 146, which the skip test below matches.
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(mediaController) ? 32 : 16;
        }
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.g(startExpanded) ? 256 : 128) : dirty;
        // 0x93 selects the low bits of the three fields; when they equal 146 and composer.y() is
        // true, only composer.M() runs and control goes straight to the s() block at the end.
        if ((fullDirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            // Each getter's result goes through a.a_2.z on every call of this function; the
            // holders are read later only through getValue(), and all twelve are passed to
            // LibraryContent.
            a0_2 eState = a.a_2.z(viewModel.getUiState(), composer);
            a0_2 fState = a.a_2.z(viewModel.getTracks(), composer);
            a0_2 hState = a.a_2.z(viewModel.getAlbumInfos(), composer);
            a0_2 iState = a.a_2.z(viewModel.getArtistInfos(), composer);
            a0_2 gState = a.a_2.z(viewModel.getVisibleTracks(), composer);
            a0_2 zState = a.a_2.z(viewModel.getDownloads(), composer);
            a0_2 playlistsState = a.a_2.z(viewModel.getPlaylists(), composer);
            a0_2 yState = a.a_2.z(viewModel.getHistory(), composer);
            a0_2 wState = a.a_2.z(viewModel.getPlaylistCovers(), composer);
            a0_2 mState = a.a_2.z(viewModel.getDiscoveryTracks(), composer);
            a0_2 uState = a.a_2.z(viewModel.getRecentPlaylists(), composer);
            a0_2 lState = a.a_2.z(viewModel.getRetryCount(), composer);
            // The scope from M.d_2.x is wrapped in M.x_2 and handed to b0 only when H() returns
            // M.l_2.a (empty); otherwise the wrapper that H() returned is used, and scope is read
            // from its field i.
            Object cachedScope = composer.H();
            U_2 empty = M.l_2.a;
            if (cachedScope == empty) {
                W3.c_2 newScope = M.d_2.x(composer);
                M.x_2 scopeHolder = new M.x_2(newScope);
                composer.b0(scopeHolder);
                cachedScope = scopeHolder;
            }
            W3.c_2 scope = ((M.x_2) cachedScope).i;
            composer.R(-1531398216);
            Object cachedPlayback = composer.H();
            // Unlike the effect blocks below, the controller's creation checks no argument: it is
            // built only when H() returns empty, and it captures viewModel and the scope above.
            if (cachedPlayback == empty) {
                cachedPlayback = new PlaybackController(viewModel, (Q3.x_2) scope);
                composer.b0(cachedPlayback);
            }
            PlaybackController playback = (PlaybackController) cachedPlayback;
            composer.p(false);
            composer.R(-1531395856);
            // TrackSelectionCoroutine is rebuilt when the composer check on playback or on
            // mediaController returns true, and M.d_2.e receives mediaController as its key.
            boolean bindChanged = composer.h(playback) | composer.h(mediaController);
            Object cachedBind = composer.H();
            if (bindChanged || cachedBind == empty) {
                cachedBind = new TrackSelectionCoroutine(playback, mediaController, null);
                composer.b0(cachedBind);
            }
            F3.e_2 bindEffect = (F3.e_2) cachedBind;
            composer.p(false);
            M.d_2.e(bindEffect, composer, mediaController);
            t3.z_2 unit = t3.z_2.a;
            composer.R(-1531393912);
            // PlaybackProgressLoop depends only on playback and is passed to M.d_2.e with the
            // constant t3.z_2.a as key.
            boolean tickChanged = composer.h(playback);
            Object cachedTick = composer.H();
            if (tickChanged || cachedTick == empty) {
                cachedTick = new PlaybackProgressLoop(playback, null);
                composer.b0(cachedTick);
            }
            F3.e_2 tickEffect = (F3.e_2) cachedTick;
            composer.p(false);
            M.d_2.e(tickEffect, composer, unit);
            Object[] stackInputs = new Object[0];
            composer.R(-1531379443);
            Object cachedSave = composer.H();
            if (cachedSave == empty) {
                cachedSave = new lambdas.MergedFunction2(7);
                composer.b0(cachedSave);
            }
            F3.e_2 saveStack = (F3.e_2) cachedSave;
            Object cachedRestore = A.Z_2.d(composer, false, -1531377498);
            if (cachedRestore == empty) {
                cachedRestore = new lambdas.MergedFunction1(14);
                composer.b0(cachedRestore);
            }
            F3.c_2 restoreStack = (F3.c_2) cachedRestore;
            composer.p(false);
            // stackSaver pairs the MergedFunction2(7) and MergedFunction1(14) lambdas; D_2.i0 gets
            // it with MergedFunction0(6) as the initial factory and produces backStack. All three
            // lambdas are created only when H() returns empty.
            b3.e_2 stackSaver = R2.a_2.C(saveStack, restoreStack);
            composer.R(-1531370173);
            Object cachedInitial = composer.H();
            if (cachedInitial == empty) {
                cachedInitial = new lambdas.MergedFunction0(6);
                composer.b0(cachedInitial);
            }
            F3.a_2 initialStack = (F3.a_2) cachedInitial;
            composer.p(false);
            W.t_2 backStack = (W.t_2) D_2.i0(stackInputs, stackSaver, initialStack, composer, 3072, 4);
            // currentRoute is what u3.l_2.I0 returns for backStack; it is the key of
            // NavigationEffect, half of the content key and the route given to
            // BottomNavigationBar.
            Route currentRoute = (Route) u3.l_2.I0(backStack);
            Object[] rememberedInputs = new Object[0];
            composer.R(-1531366220);
            Object cachedRememberedInit = composer.H();
            if (cachedRememberedInit == empty) {
                cachedRememberedInit = new lambdas.MergedFunction0(7);
                composer.b0(cachedRememberedInit);
            }
            F3.a_2 rememberedInit = (F3.a_2) cachedRememberedInit;
            composer.p(false);
            a0_2 rememberedValue = (a0_2) D_2.i0(rememberedInputs, null, rememberedInit, composer, 3072, 6);
            Object[] expandedInputs = new Object[0];
            composer.R(-1531363801);
            Object cachedExpandedInit = composer.H();
            if (cachedExpandedInit == empty) {
                cachedExpandedInit = new lambdas.MergedFunction0(8);
                composer.b0(cachedExpandedInit);
            }
            F3.a_2 expandedInit = (F3.a_2) cachedExpandedInit;
            composer.p(false);
            a0_2 playerExpanded = (a0_2) D_2.i0(expandedInputs, null, expandedInit, composer, 3072, 6);
            composer.R(-1531362288);
            Object cachedOverlay = composer.H();
            // overlayVisible, devicePickerVisible, playlistTarget and actionsTarget are each made
            // once through M.d_2.J with U_2.n, starting as FALSE, FALSE, null and null; each sheet
            // below appears only while its target is non-null.
            U_2 neverEqual = U_2.n;
            if (cachedOverlay == empty) {
                cachedOverlay = M.d_2.J(Boolean.FALSE, neverEqual);
                composer.b0(cachedOverlay);
            }
            a0_2 overlayVisible = (a0_2) cachedOverlay;
            Object cachedPicker = A.Z_2.d(composer, false, -1531360272);
            if (cachedPicker == empty) {
                cachedPicker = M.d_2.J(Boolean.FALSE, neverEqual);
                composer.b0(cachedPicker);
            }
            a0_2 devicePickerVisible = (a0_2) cachedPicker;
            Object cachedPlaylistTarget = A.Z_2.d(composer, false, -1531358243);
            if (cachedPlaylistTarget == empty) {
                cachedPlaylistTarget = M.d_2.J(null, neverEqual);
                composer.b0(cachedPlaylistTarget);
            }
            a0_2 playlistTarget = (a0_2) cachedPlaylistTarget;
            Object cachedActionsTarget = A.Z_2.d(composer, false, -1531356035);
            if (cachedActionsTarget == empty) {
                cachedActionsTarget = M.d_2.J(null, neverEqual);
                composer.b0(cachedActionsTarget);
            }
            a0_2 actionsTarget = (a0_2) cachedActionsTarget;
            composer.p(false);
            composer.R(-1531331621);
            boolean startupChanged = composer.h(viewModel);
            Object cachedStartup = composer.H();
            if (startupChanged || cachedStartup == empty) {
                // StartupLoadCoroutine is rebuilt when the viewModel check fires, but like the
                // progress loop it is keyed on the constant unit.
                cachedStartup = new StartupLoadCoroutine(viewModel, null);
                composer.b0(cachedStartup);
            }
            F3.e_2 startupEffect = (F3.e_2) cachedStartup;
            composer.p(false);
            M.d_2.e(startupEffect, composer, unit);
            Boolean expandKey = startExpanded;
            TrackEntity currentTrack = playback.getCurrentTrack();
            composer.R(-1531306530);
            boolean expandFlagChanged;
            // startExpanded's field in fullDirty equals 256 only when composer.g(startExpanded)
            // returned true; that case forces a new TokenStateCoroutine, as do the checks on
            // playback and playerExpanded.
            if ((fullDirty & 0x380) == 256) {
                expandFlagChanged = true;
            } else {
                expandFlagChanged = false;
            }
            boolean expandChanged = expandFlagChanged | composer.h(playback) | composer.f(playerExpanded);
            Object cachedExpand = composer.H();
            if (expandChanged || cachedExpand == empty) {
                cachedExpand = new TokenStateCoroutine(startExpanded, playback, playerExpanded, null);
                composer.b0(cachedExpand);
            }
            F3.e_2 expandEffect = (F3.e_2) cachedExpand;
            composer.p(false);
            // M.d_2.f receives two keys, startExpanded and the current track, and
            // TokenStateCoroutine also captures playerExpanded.
            M.d_2.f(expandKey, currentTrack, expandEffect, composer);
            composer.R(-1531296209);
            boolean routeChanged = composer.h(viewModel) | composer.h(currentRoute);
            Object cachedRouteEffect = composer.H();
            if (routeChanged || cachedRouteEffect == empty) {
                cachedRouteEffect = new NavigationEffect(viewModel, currentRoute, null);
                composer.b0(cachedRouteEffect);
            }
            F3.e_2 routeEffect = (F3.e_2) cachedRouteEffect;
            composer.p(false);
            M.d_2.e(routeEffect, composer, currentRoute);
            // The lifecycle owner comes from composer.k(v1.f_2.a); a different owner or viewModel
            // rebuilds the LifecycleStartCollector, which is keyed on unit.
            androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) composer.k(v1.f_2.a);
            composer.R(-1531291656);
            boolean lifecycleChanged = composer.h(lifecycleOwner) | composer.h(viewModel);
            Object cachedLifecycle = composer.H();
            if (lifecycleChanged || cachedLifecycle == empty) {
                cachedLifecycle = new LifecycleStartCollector(lifecycleOwner, viewModel, null);
                composer.b0(cachedLifecycle);
            }
            F3.e_2 lifecycleEffect = (F3.e_2) cachedLifecycle;
            composer.p(false);
            M.d_2.e(lifecycleEffect, composer, unit);
            // Back handling is on while the overlay shows, the player is expanded, or more than
            // one route is stacked: with one route and both flags false, v_2.a gets false.
            // ClickActionHandler captures all three states.
            boolean backEnabled = (Boolean) overlayVisible.getValue() || (Boolean) playerExpanded.getValue() || backStack.size() > 1;
            composer.R(-1531285027);
            boolean backChanged = composer.f(playerExpanded) | composer.f(backStack);
            Object cachedBack = composer.H();
            if (backChanged || cachedBack == empty) {
                cachedBack = new ClickActionHandler(overlayVisible, playerExpanded, backStack, 0);
                composer.b0(cachedBack);
            }
            F3.a_2 onBack = (F3.a_2) cachedBack;
            composer.p(false);
            v_2.a(backEnabled, onBack, composer, 0);
            TrackEntity actionsTrack = (TrackEntity) actionsTarget.getValue();
            composer.R(-1531279704);
            // The actions sheet exists only while actionsTarget holds a track. Its add, rate and
            // download callbacks capture that track and are rebuilt when composer.f(actionsTrack)
            // fires; the dismiss StateSetter captures only the state and is built once.
            if (actionsTrack != null) {
                composer.R(-2091224607);
                Object cachedDismiss = composer.H();
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateSetter(actionsTarget, 6);
                    composer.b0(cachedDismiss);
                }
                F3.a_2 onDismiss = (F3.a_2) cachedDismiss;
                composer.p(false);
                composer.R(-2091222935);
                boolean addChanged = composer.f(actionsTrack);
                Object cachedAdd = composer.H();
                if (addChanged || cachedAdd == empty) {
                    // MergedTwoCaptureFunction0 kind 3 captures the track and playlistTarget, the
                    // state whose non-null value shows the playlist sheet below; kind 4 further
                    // down captures viewModel and the track.
                    cachedAdd = new lambdas.MergedTwoCaptureFunction0(actionsTrack, 3, playlistTarget);
                    composer.b0(cachedAdd);
                }
                F3.a_2 onAddToPlaylist = (F3.a_2) cachedAdd;
                composer.p(false);
                composer.R(-2091221299);
                boolean rateChanged = composer.h(viewModel) | composer.f(actionsTrack);
                Object cachedRate = composer.H();
                if (rateChanged || cachedRate == empty) {
                    cachedRate = new TrackSelectionHandler(viewModel, actionsTrack, 0);
                    composer.b0(cachedRate);
                }
                F3.c_2 onRate = (F3.c_2) cachedRate;
                composer.p(false);
                composer.R(-2091219400);
                boolean downloadChanged = composer.h(viewModel) | composer.f(actionsTrack);
                Object cachedDownload = composer.H();
                if (downloadChanged || cachedDownload == empty) {
                    cachedDownload = new lambdas.MergedTwoCaptureFunction0(viewModel, 4, actionsTrack);
                    composer.b0(cachedDownload);
                }
                F3.a_2 onDownload = (F3.a_2) cachedDownload;
                composer.p(false);
                // 48 fills the onDismiss field of TrackActionsSheet's changed value, so that
                // function skips its composer check for onDismiss and checks the other four
                // arguments itself.
                TrackActionsSheet(actionsTrack, onDismiss, onAddToPlaylist, onRate, onDownload, composer, 48);
            }
            composer.p(false);
            TrackEntity playlistTrack = (TrackEntity) playlistTarget.getValue();
            composer.R(-1531267831);
            // The playlist sheet appears only while playlistTarget is non-null; it gets the track
            // title and the current playlists value, and TrackSelectionHandler kinds 1 and 2 bind
            // its add and create callbacks to this track.
            if (playlistTrack != null) {
                String title = playlistTrack.getTitle();
                List playlists = (List) playlistsState.getValue();
                composer.R(-2091210968);
                Object cachedDismiss = composer.H();
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateSetter(playlistTarget, 5);
                    composer.b0(cachedDismiss);
                }
                F3.a_2 onDismiss = (F3.a_2) cachedDismiss;
                composer.p(false);
                composer.R(-2091209375);
                boolean addChanged = composer.h(viewModel) | composer.f(playlistTrack);
                Object cachedAdd = composer.H();
                if (addChanged || cachedAdd == empty) {
                    cachedAdd = new TrackSelectionHandler(viewModel, playlistTrack, 1);
                    composer.b0(cachedAdd);
                }
                F3.c_2 onAdd = (F3.c_2) cachedAdd;
                composer.p(false);
                composer.R(-2091206721);
                boolean createChanged = composer.h(viewModel) | composer.f(playlistTrack);
                Object cachedCreate = composer.H();
                if (createChanged || cachedCreate == empty) {
                    cachedCreate = new TrackSelectionHandler(viewModel, playlistTrack, 2);
                    composer.b0(cachedCreate);
                }
                F3.c_2 onCreate = (F3.c_2) cachedCreate;
                composer.p(false);
                app.ops.ui.OpsUi.AddToPlaylistSheet(title, playlists, (functions.Callback) onDismiss,
                        (functions.ActionCallback) onAdd, (functions.ActionCallback) onCreate, composer, 384);
            }
            composer.p(false);
            // The dialog value is read on every call; when it is non-null, v_2.e gets a
            // MergedFunction0(11) dismiss lambda, built once, together with an s_2(4) and a
            // DialogContent kind 1 for that dialog.
            DialogInfo dialog = (DialogInfo) a.a_2.z(viewModel.dialog, composer).getValue();
            composer.R(-1531243655);
            if (dialog != null) {
                composer.R(-2091191889);
                Object cachedDismiss = composer.H();
                if (cachedDismiss == empty) {
                    cachedDismiss = new lambdas.MergedFunction0(11);
                    composer.b0(cachedDismiss);
                }
                F3.a_2 onDismiss = (F3.a_2) cachedDismiss;
                composer.p(false);
                v_2.e(onDismiss, new s_2(4), U.f_2.b(-972905155, new DialogContent(dialog, 1), composer), composer, 438, 0);
            }
            composer.p(false);
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            Y.i_2 boxAlignment = Y.b_2.i;
            v0.G rootPolicy = t.o_2.e(boxAlignment, false);
            int rootKeyHash = composer.P;
            l0_2 rootLocals = composer.m();
            q_2 rootModifier = Y.a_2.d(composer, fillMax);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            // Node emission, repeated for every box, row and column in this file: the key hash P
            // and locals m() are captured first, composer.O selects l(nodeFactory) or e0(), and
            // then the policy, locals and modifier go through M.d_2.Q. The key-hash setter runs
            // only when O is true or H() differs from the captured hash, so an unchanged hash is
            // not written again.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, rootPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, rootLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rootKeyHash)) {
                d.b_2.k(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, rootModifier);
            q_2 columnBase = t.c_2.e(fillMax);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnKeyHash = composer.P;
            l0_2 columnLocals = composer.m();
            q_2 columnModifier = Y.a_2.d(composer, columnBase);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, columnPolicy);
            M.d_2.Q(setLocals, composer, columnLocals);
            if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, columnModifier);
            q_2 contentBase = t.v_2.b();
            v0.G contentPolicy = t.o_2.e(boxAlignment, false);
            int contentKeyHash = composer.P;
            l0_2 contentLocals = composer.m();
            q_2 contentModifier = Y.a_2.d(composer, contentBase);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, contentPolicy);
            M.d_2.Q(setLocals, composer, contentLocals);
            if (composer.O || !G3.l_2.a(composer.H(), contentKeyHash)) {
                d.b_2.k(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, contentModifier);
            Integer stackSize = backStack.size();
            // The content key is a t3.j_2 built from currentRoute and the stack size, so the size
            // is part of the key even when the route is unchanged.
            t3.j_2 contentKey = new t3.j_2(currentRoute, stackSize);
            composer.R(2038327667);
            Object cachedTransition = composer.H();
            if (cachedTransition == empty) {
                cachedTransition = new lambdas.MergedFunction1(22);
                composer.b0(cachedTransition);
            }
            F3.c_2 transitionSpec = (F3.c_2) cachedTransition;
            composer.p(false);
            // R2.a_2.b gets that key, the MergedFunction1(22) transition lambda and the label
            // "screen"; LibraryContent captures seventeen values, all twelve holders from the top
            // among them.
            R2.a_2.b(contentKey, null, transitionSpec, null, "screen", null,
                    U.f_2.b(995317267,
                    new LibraryContent(viewModel, playback, rememberedValue, backStack, gState, fState, mState, eState, uState, yState,
                    wState, actionsTarget, lState, hState, iState, playlistsState, zState), composer), composer, 1597824);
            composer.p(true);
            TrackEntity miniTrack = playback.getCurrentTrack();
            composer.R(-1717872957);
            if (miniTrack != null) {
                boolean playing = (Boolean) playback.isPlayingState.getValue();
                f0_2 duration = playback.durationState;
                // Progress is position over duration as a float, and 0 when duration is 0 or
                // negative: position 30000 with duration 120000 gives 0.25. The guard stops a
                // missing duration from producing NaN or infinity.
                float progress = duration.j() > 0L ? (float) playback.positionState.j() / duration.j() : 0.0F;
                composer.R(2038697022);
                boolean expandClickChanged = composer.f(playerExpanded);
                Object cachedExpandClick = composer.H();
                if (expandClickChanged || cachedExpandClick == empty) {
                    cachedExpandClick = new StateSetter(playerExpanded, 8);
                    composer.b0(cachedExpandClick);
                }
                F3.a_2 onExpand = (F3.a_2) cachedExpandClick;
                composer.p(false);
                composer.R(2038698553);
                boolean toggleChanged = composer.h(playback);
                Object cachedToggle = composer.H();
                if (toggleChanged || cachedToggle == empty) {
                    // PlayerControlAction wraps playback's toggle and next by name and descriptor
                    // strings; each is rebuilt only when the composer check on playback fires.
                    cachedToggle = new PlayerControlAction(0, 0, PlaybackController.class, playback, "toggle", "toggle()Lkotlin/Unit;");
                    composer.b0(cachedToggle);
                }
                F3.a_2 onToggle = (F3.a_2) cachedToggle;
                composer.p(false);
                composer.R(2038699863);
                boolean nextChanged = composer.h(playback);
                Object cachedNext = composer.H();
                if (nextChanged || cachedNext == empty) {
                    cachedNext = new PlayerControlAction(0, 1, PlaybackController.class, playback, "next", "next()Lkotlin/Unit;");
                    composer.b0(cachedNext);
                }
                F3.a_2 onNext = (F3.a_2) cachedNext;
                composer.p(false);
                // fullDirty & 0xe passes TrackRow only viewModel's field; the other fields are
                // zero, so TrackRow runs its own checks for the rest.
                TrackRow(viewModel, miniTrack, playing, progress, onExpand, onToggle, onNext, composer, fullDirty & 0xe);
            }
            composer.p(false);
            composer.R(-1717856980);
            // The four bottom-bar callbacks are EventDispatcher kinds 1, 2, 3 and 0 over
            // backStack, each rebuilt when composer.f(backStack) fires; BottomNavigationBar takes
            // them in the order home, secondary, get, library.
            boolean homeChanged = composer.f(backStack);
            Object cachedHome = composer.H();
            if (homeChanged || cachedHome == empty) {
                cachedHome = new EventDispatcher(backStack, 1);
                composer.b0(cachedHome);
            }
            F3.a_2 onHome = (F3.a_2) cachedHome;
            composer.p(false);
            composer.R(-1717855154);
            boolean secondaryChanged = composer.f(backStack);
            Object cachedSecondary = composer.H();
            if (secondaryChanged || cachedSecondary == empty) {
                cachedSecondary = new EventDispatcher(backStack, 2);
                composer.b0(cachedSecondary);
            }
            F3.a_2 onSecondary = (F3.a_2) cachedSecondary;
            composer.p(false);
            composer.R(-1717853365);
            boolean getChanged = composer.f(backStack);
            Object cachedGet = composer.H();
            if (getChanged || cachedGet == empty) {
                cachedGet = new EventDispatcher(backStack, 3);
                composer.b0(cachedGet);
            }
            F3.a_2 onGet = (F3.a_2) cachedGet;
            composer.p(false);
            composer.R(-1717851537);
            boolean libraryChanged = composer.f(backStack);
            Object cachedLibrary = composer.H();
            if (libraryChanged || cachedLibrary == empty) {
                cachedLibrary = new EventDispatcher(backStack, 0);
                composer.b0(cachedLibrary);
            }
            F3.a_2 onLibrary = (F3.a_2) cachedLibrary;
            composer.p(false);
            BottomNavigationBar(currentRoute, onHome, onSecondary, onGet, onLibrary, composer, 0);
            composer.p(true);
            TrackEntity expandedTrack = playback.getCurrentTrack();
            // The expanded player shows only while playerExpanded is true and a current track
            // exists, so with no current track it is hidden even while the flag is still set.
            boolean showExpanded = (Boolean) playerExpanded.getValue() && expandedTrack != null;
            // Enter and exit use separate n.d_2.m specs, made with 320 and 260 here and with 300
            // and 240 for the overlay. Every slide takes its offset from a MergedFunction1(15)
            // kept in its own cache slot, and W.c_2 gets 1 for entering and 2 for exiting.
            n0_2 expandEnterSpec = n.d_2.m(320, 0, null, 6);
            composer.R(-2090691597);
            Object cachedExpandEnterOffset = composer.H();
            if (cachedExpandEnterOffset == empty) {
                cachedExpandEnterOffset = new lambdas.MergedFunction1(15);
                composer.b0(cachedExpandEnterOffset);
            }
            F3.c_2 expandEnterOffset = (F3.c_2) cachedExpandEnterOffset;
            composer.p(false);
            o0_2 defaultEasing = C_2.a_3;
            W.c_2 expandEnterSlide = new W.c_2(1, expandEnterOffset);
            m.H_2 expandEnter = new m.H_2(new Q_2(null, new m.O_2(expandEnterSlide, expandEnterSpec), null, null, false, null, 61));
            n0_2 expandExitSpec = n.d_2.m(260, 0, null, 6);
            composer.R(-2090689869);
            Object cachedExpandExitOffset = composer.H();
            if (cachedExpandExitOffset == empty) {
                cachedExpandExitOffset = new lambdas.MergedFunction1(15);
                composer.b0(cachedExpandExitOffset);
            }
            F3.c_2 expandExitOffset = (F3.c_2) cachedExpandExitOffset;
            composer.p(false);
            W.c_2 expandExitSlide = new W.c_2(2, expandExitOffset);
            // TrackVisibilityContent captures the track, viewModel, playback and the
            // playerExpanded, overlayVisible and devicePickerVisible states.
            androidx.compose.animation.a_2.b(showExpanded, null, expandEnter,
                    new I_2(new Q_2(null, new m.O_2(expandExitSlide, expandExitSpec), null, null, false, null, 61)), null,
                    U.f_2.b(1136448700, new TrackVisibilityContent(expandedTrack, viewModel, playback, playerExpanded, overlayVisible,
                    devicePickerVisible), composer), composer, 200064);
            composer.R(-2090660442);
            // The device picker is emitted only while devicePickerVisible is true; it shows
            // playback.errorState's value as the selection, and SelectionHandler kind 0 captures
            // both playback and the visibility state.
            if ((Boolean) devicePickerVisible.getValue()) {
                Integer selectedDevice = (Integer) playback.errorState.getValue();
                composer.R(-2090655553);
                boolean selectChanged = composer.h(playback);
                Object cachedSelect = composer.H();
                if (selectChanged || cachedSelect == empty) {
                    cachedSelect = new SelectionHandler(playback, devicePickerVisible, 0);
                    composer.b0(cachedSelect);
                }
                F3.c_2 onSelect = (F3.c_2) cachedSelect;
                Object cachedClose = A.Z_2.d(composer, false, -2090653143);
                if (cachedClose == empty) {
                    cachedClose = new StateSetter(devicePickerVisible, 4);
                    composer.b0(cachedClose);
                }
                F3.a_2 onClose = (F3.a_2) cachedClose;
                composer.p(false);
                DevicePickerKt.DevicePicker(selectedDevice, onSelect, onClose, composer, 384);
            }
            composer.p(false);
            boolean showOverlay = (Boolean) overlayVisible.getValue();
            n0_2 overlayEnterSpec = n.d_2.m(300, 0, null, 6);
            composer.R(-2090648493);
            Object cachedOverlayEnterOffset = composer.H();
            if (cachedOverlayEnterOffset == empty) {
                cachedOverlayEnterOffset = new lambdas.MergedFunction1(15);
                composer.b0(cachedOverlayEnterOffset);
            }
            F3.c_2 overlayEnterOffset = (F3.c_2) cachedOverlayEnterOffset;
            composer.p(false);
            W.c_2 overlayEnterSlide = new W.c_2(1, overlayEnterOffset);
            m.H_2 overlayEnter = new m.H_2(new Q_2(null, new m.O_2(overlayEnterSlide, overlayEnterSpec), null, null, false, null, 61));
            n0_2 overlayExitSpec = n.d_2.m(240, 0, null, 6);
            composer.R(-2090646765);
            Object cachedOverlayExitOffset = composer.H();
            if (cachedOverlayExitOffset == empty) {
                cachedOverlayExitOffset = new lambdas.MergedFunction1(15);
                composer.b0(cachedOverlayExitOffset);
            }
            F3.c_2 overlayExitOffset = (F3.c_2) cachedOverlayExitOffset;
            composer.p(false);
            W.c_2 overlayExitSlide = new W.c_2(2, overlayExitOffset);
            // The overlay content is DiscoveryWeeklyLambda kind 0 over viewModel, playback and
            // overlayVisible, shown while overlayVisible is true.
            androidx.compose.animation.a_2.b(showOverlay, null, overlayEnter,
                    new I_2(new Q_2(null, new m.O_2(overlayExitSlide, overlayExitSpec), null, null, false, null, 61)), null,
                    U.f_2.b(-1755991949, new DiscoveryWeeklyLambda(viewModel, playback, overlayVisible, 0), composer), composer, 200064);
            composer.p(true);
        }
        // Whether the body ran or was skipped, the ComposeBridge stored here captures the original
        // arguments and changed, not the computed fullDirty.
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeBridge(viewModel, mediaController, startExpanded, changed);
        }
    }

    /**
     * Removes an entry only when at least two are stacked, so the stack never becomes empty here;
     * with one entry the call does nothing.
     */
    public static final void popRoute(W.t_2 backStack) {
        if (backStack.size() > 1) {
            backStack.remove(u3.m_2.p0(backStack));
        }
    }

    /**
     * Leaves exactly one entry, route. The order matters: clearing after adding would leave the
     * stack empty.
     */
    public static final void resetToRoute(W.t_2 backStack, Route route) {
        backStack.clear();
        backStack.add(route);
    }

    /**
     * Bottom bar with Home, Get and Library entries. Each entry is a FilterOption whose selected
     * flag comes from the Route subtype, and the dirty field of each callback is shifted into the
     * field that FilterOption reads for onClick.
     */
    public static final void BottomNavigationBar(Route route, F3.a_2 onHome, F3.a_2 onSecondary, F3.a_2 onGet, F3.a_2 onLibrary,
            M.p_2 composer, int changed) {
        composer.T(-221526166);
        int dirty;
        if ((changed & 6) == 0) {
            // When bit 8 of changed is set, route is compared with composer.h, otherwise with
            // composer.f; either way the field gets 4 when the check returns true and 2 when it
            // returns false.
            dirty = (((changed & 8) == 0 ? composer.f(route) : composer.h(route)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onHome) ? 32 : 16;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onGet) ? 2048 : 1024;
        }
        int fullDirty = (changed & 0x6000) == 0 ? dirty | (composer.h(onLibrary) ? 16384 : 8192) : dirty;
        // 0x2413 covers the low bits of the route, onHome, onGet and onLibrary fields; 9234 is
        // 2|16|1024|8192, meaning all four checks returned false, and only then is composer.y()
        // asked.
        if ((fullDirty & 0x2413) == 9234 && composer.y()) {
            composer.M();
        } else {
            L0_2.c(null, 0.0F, ColorTokens.divider, composer, 0, 3);
            q_2 barModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                    1.0F), ColorTokens.surface, K_2.a_3), 60);
            t.O_2 rowPolicy = N_2.a(t.j_2.e, Y.b_2.s, composer, 54);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, barModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, rowPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            // The Filled.Home icon is built once and kept in the static KindHolder.homeIcon; the
            // Get and Library icons come from a.a_2.D() and R2.a_2.u() on every call.
            l0.f_2 homeIcon = KindHolder.homeIcon;
            if (homeIcon == null) {
                l0.e_2 builder = new l0.e_2("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int vectorConstant = G.a;
                S_2 fill = new S_2(f0.t_2.b);
                O_2 path = new O_2(5);
                path.t(10.0F, 20.0F);
                path.y(-6.0F);
                path.q(4.0F);
                path.y(6.0F);
                path.q(5.0F);
                path.y(-8.0F);
                path.q(3.0F);
                path.r(12.0F, 3.0F);
                path.r(2.0F, 12.0F);
                path.q(3.0F);
                path.y(8.0F);
                path.k();
                l0.e_2.a(builder, path.j, fill);
                homeIcon = builder.b();
                KindHolder.homeIcon = homeIcon;
            }
            // fullDirty << 6 moves onHome's field from 0x70 to 0x1c00, the field FilterOption
            // tests for onClick; the low 6 fills the label field, so the literal label is never
            // checked.
            FilterOption("Home", homeIcon, route instanceof Home, onHome, composer, fullDirty << 6 & 0x1c00 | 6);
            // Get and Library count as selected for their top-level, sub and detail routes alike;
            // Home matches only Home.
            FilterOption("Get", a.a_2.D(), route instanceof Get || route instanceof CatalogArtist || route instanceof CatalogAlbum, onGet, composer,
                    fullDirty & 0x1c00 | 6);
            // onGet already sits in the 0x1c00 field and passes unshifted; onLibrary's field,
            // 0xe000, is shifted right by 3 to land there.
            FilterOption("Library", R2.a_2.u(), route instanceof Library || route instanceof Album || route instanceof Artist, onLibrary, composer,
                    fullDirty >> 3 & 0x1c00 | 6);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TrackContentLambda(route, onHome, onSecondary, onGet, onLibrary, changed);
        }
    }

    /**
     * Draws p.o_2.c content only while state.a holds a p.l_2; for any other value it stores a
     * p.a_2 of kind 0 and returns without emitting anything. The p.h_2 built from v_2.W of that
     * value is reused until composer.f(value) fires.
     */
    public static final void LoadedStateContent(p.n_2 state, F3.a_2 action, q_2 modifier, A.U_2 options, M.p_2 composer, int changed) {
        composer.T(645832757);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier field is always marked 0x180, so no check runs for that argument.
        int fullDirty = ((changed & 0x30) == 0 ? dirty | (composer.h(action) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            fullDirty |= composer.h(options) ? 2048 : 1024;
        }
        q_2 usedModifier;
        if ((fullDirty & 0x493) == 1170 && composer.y()) {
            composer.M();
            usedModifier = modifier;
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            p.m_2 value = (p.m_2) state.a.getValue();
            // The early return leaves before the shared s() block at the end, which is why this
            // path stores its own p.a_2, with Y.n_2.a as the modifier.
            if (!(value instanceof p.l_2)) {
                q0_2 scopeUpdate = composer.s();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new p.a_2(state, action, defaultModifier, options, changed, 0);
                }
                return;
            }
            boolean valueChanged = composer.f(value);
            Object cached = composer.H();
            if (valueChanged || cached == M.l_2.a) {
                cached = new p.h_2(v_2.W(((p.l_2) value).a));
                composer.b0(cached);
            }
            // fullDirty & 0x1ff0 passes on the action, modifier and options fields and drops
            // state's field, because the first argument here is the p.h_2 instead.
            p.o_2.c((p.h_2) cached, action, defaultModifier, options, composer, fullDirty & 0x1ff0);
            usedModifier = (q_2) defaultModifier;
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new p.a_2(state, action, usedModifier, options, changed, 1);
        }
    }

    /**
     * A box that draws content first and then LoadedStateContent for the same state, action and
     * options. When interactive is true, the box modifier gets r0.v_2.a with p.g_2.a and a new
     * p.e_2(state); otherwise the plain Y.n_2.a is used.
     */
    public static final void LoadedStateBox(p.n_2 state, F3.a_2 action, A.U_2 options, q_2 modifier, boolean interactive, U.a_2 content,
            M.p_2 composer, int changed) {
        composer.T(-84584070);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(action) ? 32 : 16;
        }
        // The modifier field is always marked 0xc00 and never checked.
        int fullDirty = ((changed & 0x180) == 0 ? dirty | (composer.h(options) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            fullDirty |= composer.g(interactive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            fullDirty |= composer.h(content) ? 131072 : 65536;
        }
        q_2 usedModifier;
        if ((0x12493 & fullDirty) == 74898 && composer.y()) {
            composer.M();
            usedModifier = modifier;
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            q_2 boxBase = interactive ? r0.v_2.a(defaultModifier, p.g_2.a, new p.e_2(state, null)) : (q_2) defaultModifier;
            v0.G boxPolicy = t.o_2.e(Y.b_2.i, true);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, boxBase);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, boxPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            // fullDirty >> 15 & 0xe moves content's field, 0x70000, into the first slot for
            // content.invoke.
            content.invoke(composer, fullDirty >> 15 & 0xe);
            // fullDirty & 0x7e keeps the state and action fields in place, while << 3 moves
            // options from 0x380 to 0x1c00, its field in LoadedStateContent, where options is the
            // fourth argument.
            LoadedStateContent(state, action, null, options, composer, fullDirty & 0x7e | fullDirty << 3 & 0x1c00);
            composer.p(true);
            usedModifier = (q_2) defaultModifier;
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new j1_2(state, action, options, usedModifier, interactive, content, changed);
        }
    }

    /**
     * density comes from the display metrics and fontScale from the configuration.
     * T0.b_2.a(fontScale) supplies the converter when it returns one; a null result falls back to
     * an S0.l_2 built from the same fontScale.
     */
    public static final S0.d_2 createDensityFromContext(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        T0.a_2 converter = T0.b_2.a(fontScale);
        return new S0.d_2(context.getResources().getDisplayMetrics().density, fontScale,
                converter == null ? new S0.l_2(fontScale) : converter);
    }

    /**
     * Shows the text "Nothing disliked." when tracks is empty; otherwise shows a column with an
     * explanatory line above a lazy list whose items come from TrackActionFactory kind 2 over
     * tracks, viewModel and onKeep.
     */
    public static final void DislikedTracksList(LibraryViewModel viewModel, ArrayList tracks, F3.c_2 onKeep, M.p_2 composer, int changed) {
        composer.T(1412020821);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(tracks) ? 32 : 16;
        }
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.h(onKeep) ? 256 : 128) : dirty;
        if ((fullDirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            composer.R(-1994067294);
            // The empty path closes its box and the group opened just above with p(true) and
            // p(false), then returns with ForwardingLambda kind 0; the list path closes that group
            // right after the if and ends with kind 1 at the bottom.
            if (tracks.isEmpty()) {
                FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
                v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
                int keyHash = composer.P;
                l0_2 localMap = composer.m();
                q_2 materialized = Y.a_2.d(composer, fillMax);
                x0.j_2.h.getClass();
                x0.n_2 nodeFactory = x0.i_2.b;
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                M.d_2.Q(x0.i_2.e, composer, boxPolicy);
                M.d_2.Q(x0.i_2.d, composer, localMap);
                x0.h_2 setKeyHash = x0.i_2.f;
                if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                    d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                }
                M.d_2.Q(x0.i_2.c, composer, materialized);
                D1_2.b("Nothing disliked.", null, ColorTokens.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131066);
                composer.p(true);
                composer.p(false);
                q0_2 scopeUpdate = composer.s();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new ForwardingLambda(viewModel, tracks, (functions.ActionCallback) onKeep, changed, 0);
                }
                return;
            }
            composer.p(false);
            Y.n_2 defaultModifier = Y.n_2.a;
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, fillMax);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, columnPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            long mutedColor = ColorTokens.muted;
            long fontSize = android.support.v4.media.session.b_2.z(12);
            D1_2.b("Removed from your library tonight. Tap the arrow to keep one.",
                    androidx.compose.foundation.layout.a_2.k(defaultModifier, 20, 10), mutedColor, fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            composer.R(1855787478);
            // The item lambda is rebuilt when the checks on tracks or viewModel fire, or when
            // onKeep's field equals 256, that is, when composer.h(onKeep) returned true.
            boolean listChanged = composer.h(tracks) | composer.h(viewModel) | ((fullDirty & 0x380) == 256);
            Object cached = composer.H();
            if (listChanged || cached == M.l_2.a) {
                cached = new TrackActionFactory(tracks, viewModel, onKeep, 2);
                composer.b0(cached);
            }
            F3.c_2 listContent = (F3.c_2) cached;
            composer.p(false);
            a.a_2.h(fillMax, null, null, false, null, null, null, false, listContent, composer, 6, 254);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ForwardingLambda(viewModel, tracks, (functions.ActionCallback) onKeep, changed, 1);
        }
    }

    /**
     * Library tab screen: a header (title, a progress indicator while refreshing, two header
     * actions), a row of tabs, a search field with a sort button, then a refresh container whose
     * content is TrackTabContent. tracks, artists, albums and playlists are filtered by the
     * normalised query, and all but playlists are sorted by the sort state, every time the body
     * runs.
     */
    public static final void LibraryScreen(LibraryViewModel viewModel, ScreenTarget tab, F3.c_2 onTabSelected, List albums, List artists,
            List tracks, boolean refreshing, Long playingId, F3.a_2 onRefresh, F3.a_2 onSecondaryAction, F3.c_2 onAlbumClick,
            F3.c_2 onArtistClick, F3.e_2 trackAction, List playlists, F3.c_2 onPlaylistSelected, F3.c_2 onPlaylistEvent,
            F3.c_2 onPlaylistChange, F3.c_2 onTrackClick, F3.c_2 onHeaderAction, F3.e_2 playlistAction, M.p_2 composer,
            int changed, int changed1) {
        composer.T(-1885327046);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(viewModel) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(tab) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onTabSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(albums) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(artists) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(tracks) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(refreshing) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(playingId) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onRefresh) ? 67108864 : 33554432;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onAlbumClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onArtistClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(trackAction) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(playlists) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onPlaylistSelected) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.h(onPlaylistEvent) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.h(onPlaylistChange) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.h(onTrackClick) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.h(onHeaderAction) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.h(playlistAction) ? 536870912 : 268435456;
        }
        // A skip needs both words to agree: all nine fields of dirty and all ten fields of dirty1
        // must show the false result of their check (2 shifted into each field), and then
        // composer.y() must return true.
        if ((dirty & 0x2492493) == 38347922 && (dirty1 & 0x12492493) == 306783378 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnKeyHash = composer.P;
            l0_2 columnLocals = composer.m();
            q_2 columnModifier = Y.a_2.d(composer, fillMax);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnModifier);
            q_2 headerBase = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F);
            float smallSpacing = 8;
            float mediumSpacing = 10;
            q_2 headerModifier = androidx.compose.foundation.layout.a_2.n(headerBase, 20, mediumSpacing, smallSpacing, 0.0F, 8);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 headerPolicy = N_2.a(t.j_2.a, centerVertically, composer, 48);
            int headerKeyHash = composer.P;
            l0_2 headerLocals = composer.m();
            q_2 headerMaterialized = Y.a_2.d(composer, headerModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, headerPolicy);
            M.d_2.Q(setLocals, composer, headerLocals);
            if (composer.O || !G3.l_2.a(composer.H(), headerKeyHash)) {
                d.b_2.k(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, headerMaterialized);
            long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
            long titleSize = android.support.v4.media.session.b_2.z(24);
            L0.k_2 bold = L0.k_2.n;
            D1_2.b("Your Library", P_2.a(), titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131024);
            composer.R(1543088589);
            // The progress indicator is emitted only while refreshing is true, inside its own R
            // group.
            if (refreshing) {
                J0_2.b(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.i(defaultModifier, 18), 0.0F,
                        0.0F, smallSpacing, 0.0F, 11), 0L, 2, 0L, 0, composer, 390, 26);
            }
            composer.p(false);
            composer.R(1543098870);
            // Both header actions test onHeaderAction's field in dirty1; 67108864 is 0x4000000,
            // the value set when composer.h(onHeaderAction) returned true. BooleanCallbackAction
            // kinds 1 and 2 bind the two buttons to that same callback.
            int headerActionBits = dirty1 & 0xe000000;
            int firstActionChanged = headerActionBits == 67108864 ? 1 : 0;
            Object cachedFirstAction = composer.H();
            U_2 empty = M.l_2.a;
            if (firstActionChanged != 0 || cachedFirstAction == empty) {
                cachedFirstAction = new BooleanCallbackAction(1, onHeaderAction);
                composer.b0(cachedFirstAction);
            }
            F3.a_2 firstAction = (F3.a_2) cachedFirstAction;
            composer.p(false);
            L0_2.d(firstAction, null, false, null, null, ListComposables.albumRow$lambda$37, composer, 196608, 30);
            composer.R(1543104533);
            int secondActionChanged = headerActionBits == 67108864 ? 1 : 0;
            Object cachedSecondAction = composer.H();
            if (secondActionChanged != 0 || cachedSecondAction == empty) {
                cachedSecondAction = new BooleanCallbackAction(2, onHeaderAction);
                composer.b0(cachedSecondAction);
            }
            F3.a_2 secondAction = (F3.a_2) cachedSecondAction;
            composer.p(false);
            L0_2.d(secondAction, null, false, null, null, ListComposables.artistRow$lambda$38, composer, 196608, 30);
            composer.p(true);
            q_2 tabsModifier = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F);
            float horizontalPadding = 16;
            J_2 tabsPadding = new J_2(horizontalPadding, mediumSpacing, horizontalPadding, mediumSpacing);
            t.g_2 tabsArrangement = new t.g_2(smallSpacing);
            composer.R(-916942151);
            // The tab row lambda is rebuilt when tab's field shows 32 or onTabSelected's field
            // shows 256, the true results of their checks.
            int tabsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object cachedTabs = composer.H();
            if (tabsChanged != 0 || cachedTabs == empty) {
                cachedTabs = new lambdas.MergedTwoCaptureFunction1(tab, 2, onTabSelected);
                composer.b0(cachedTabs);
            }
            F3.c_2 tabsContent = (F3.c_2) cachedTabs;
            composer.p(false);
            a.a_2.i(tabsModifier, null, tabsPadding, false, tabsArrangement, null, null, false, tabsContent, composer, 24966, 234);
            Object[] queryInputs = new Object[0];
            composer.R(-916928935);
            Object cachedQueryInit = composer.H();
            if (cachedQueryInit == empty) {
                cachedQueryInit = new lambdas.MergedFunction0(9);
                composer.b0(cachedQueryInit);
            }
            F3.a_2 queryInit = (F3.a_2) cachedQueryInit;
            composer.p(false);
            // queryState and sortState come from D_2.i0 with MergedFunction0(9) and (10) as
            // initial factories and no saver; they belong to this screen, and the caller never
            // supplies them.
            a0_2 queryState = (a0_2) D_2.i0(queryInputs, null, queryInit, composer, 3072, 6);
            Object[] sortInputs = new Object[0];
            composer.R(-916926885);
            Object cachedSortInit = composer.H();
            if (cachedSortInit == empty) {
                cachedSortInit = new lambdas.MergedFunction0(10);
                composer.b0(cachedSortInit);
            }
            F3.a_2 sortInit = (F3.a_2) cachedSortInit;
            composer.p(false);
            a0_2 sortState = (a0_2) D_2.i0(sortInputs, null, sortInit, composer, 3072, 6);
            q_2 searchRowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F), horizontalPadding,
                    0.0F, 2);
            t.O_2 searchRowPolicy = N_2.a(new t.g_2(smallSpacing), centerVertically, composer, 54);
            int searchRowKeyHash = composer.P;
            l0_2 searchRowLocals = composer.m();
            q_2 searchRowMaterialized = Y.a_2.d(composer, searchRowModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, searchRowPolicy);
            M.d_2.Q(setLocals, composer, searchRowLocals);
            if (composer.O || !G3.l_2.a(composer.H(), searchRowKeyHash)) {
                d.b_2.k(searchRowKeyHash, composer, searchRowKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, searchRowMaterialized);
            // The field reads queryState's value and gets StateSetter kind 2 over queryState as
            // its change callback; the sort button gets StateSetter kind 7 over sortState as its
            // onClick.
            String query = (String) queryState.getValue();
            q_2 fieldModifier = P_2.a();
            z.d_2 fieldShape = z.e_2.a(24);
            composer.R(1543144208);
            boolean queryChanged = composer.f(queryState);
            Object cachedQuerySetter = composer.H();
            if (queryChanged || cachedQuerySetter == empty) {
                cachedQuerySetter = new StateSetter(queryState, 2);
                composer.b0(cachedQuerySetter);
            }
            F3.c_2 onQueryChange = (F3.c_2) cachedQuerySetter;
            composer.p(false);
            u0.a(query, onQueryChange, fieldModifier, false, false, null, null, ListComposables.trackHeader$lambda$45, null,
                    U.f_2.b(-689370318, new StateContent(queryState, 2), composer), null, null, null, false, null, null, null, true, 0, 0,
                    null, fieldShape, null, composer, 817889280, 12582912, 0, 6159736);
            composer.R(1543164158);
            boolean sortChanged = composer.f(sortState);
            Object cachedSortToggle = composer.H();
            if (sortChanged || cachedSortToggle == empty) {
                cachedSortToggle = new StateSetter(sortState, 7);
                composer.b0(cachedSortToggle);
            }
            F3.a_2 onSortClick = (F3.a_2) cachedSortToggle;
            composer.p(false);
            I.H_2.a(false, onSortClick, U.f_2.b(1362512502, new StateContent(sortState, 3), composer), null, false, null, null, null, null, null,
                    null, null, composer, 390, 0);
            composer.p(true);
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(defaultModifier, 6));
            // An empty normalised query lets every item through; otherwise
            // SearchMatchKt.matchesAllTokens decides against normalised fields: tracks on title,
            // artist, album artist and album; artists on name; albums on album and album artist;
            // playlists on name.
            String normalizedQuery = LibraryRepositoryKt.normalize((String) queryState.getValue());
            ArrayList filteredTracks = new ArrayList<>();
            for (Object item : tracks) {
                TrackEntity track = (TrackEntity) item;
                if (normalizedQuery.length() == 0 || SearchMatchKt.matchesAllTokens(normalizedQuery,
                        LibraryRepositoryKt.normalize(track.getTitle()),
                        LibraryRepositoryKt.normalize(track.getArtist()),
                        LibraryRepositoryKt.normalize(track.getAlbumArtist()),
                        LibraryRepositoryKt.normalize(track.getAlbum()))) {
                    filteredTracks.add(item);
                }
            }
            String sortOrder = (String) sortState.getValue();
            // The sort value "az" picks SortComparator 0, "za" picks 1, and any other value picks
            // 2; artists and albums only tell "za" (4 and 6) apart from the rest (3 and 5).
            // Playlists are filtered but keep their given order.
            List sortedTracks = G3.l_2.a(sortOrder, "az") ? u3.l_2.N0(filteredTracks, new SortComparator(0))
                    : G3.l_2.a(sortOrder, "za") ? u3.l_2.N0(filteredTracks, new SortComparator(1)) : u3.l_2.N0(filteredTracks, new SortComparator(2));
            ArrayList filteredArtists = new ArrayList<>();
            for (Object item : artists) {
                ArtistInfo artist = (ArtistInfo) item;
                if (normalizedQuery.length() == 0 || SearchMatchKt.matchesAllTokens(normalizedQuery, LibraryRepositoryKt.normalize(artist.name))) {
                    filteredArtists.add(item);
                }
            }
            List sortedArtists = G3.l_2.a((String) sortState.getValue(), "za") ? u3.l_2.N0(filteredArtists, new SortComparator(4))
                    : u3.l_2.N0(filteredArtists, new SortComparator(3));
            ArrayList filteredAlbums = new ArrayList<>();
            for (Object item : albums) {
                AlbumInfo album = (AlbumInfo) item;
                if (normalizedQuery.length() == 0 || SearchMatchKt.matchesAllTokens(normalizedQuery, LibraryRepositoryKt.normalize(album.album),
                        LibraryRepositoryKt.normalize(album.albumArtist))) {
                    filteredAlbums.add(item);
                }
            }
            List sortedAlbums = G3.l_2.a((String) sortState.getValue(), "za") ? u3.l_2.N0(filteredAlbums, new SortComparator(6))
                    : u3.l_2.N0(filteredAlbums, new SortComparator(5));
            ArrayList filteredPlaylists = new ArrayList<>();
            for (Object item : playlists) {
                PlaylistDto playlist = (PlaylistDto) item;
                if (normalizedQuery.length() == 0 || SearchMatchKt.matchesAllTokens(normalizedQuery, LibraryRepositoryKt.normalize(playlist.getName()))) {
                    filteredPlaylists.add(item);
                }
            }
            float refreshDefault = K.h_2.a;
            K.s_2 refreshState = (K.s_2) D_2.i0(new Object[0], K.s_2.b, K.g_2.j, composer, 3072, 4);
            // The final int shifts refreshing's field (0x380000) down by 18 and onRefresh's field
            // (0xe000000) down by 21 into the first two slots, and sets the fixed bits 0x180180
            // for the rest.
            K.h_2.a(refreshing, onRefresh, androidx.compose.foundation.layout.c_2.c, refreshState, null, null,
                    U.f_2.b(-807366294,
                    new TrackTabContent(tab, viewModel, sortedAlbums, onAlbumClick, sortedArtists, onArtistClick, sortedTracks, playingId,
                    onTrackClick, onHeaderAction, trackAction, filteredPlaylists, onPlaylistSelected, onPlaylistEvent, onPlaylistChange,
                    playlistAction), composer),
                    composer, dirty >> 18 & 0xe | 0x180180 | dirty >> 21 & 0x70);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new LibraryScreenRestart(viewModel, tab, onTabSelected, albums, artists, tracks, refreshing, playingId,
                    onRefresh, onSecondaryAction, onAlbumClick, onArtistClick, trackAction, playlists, onPlaylistSelected,
                    onPlaylistEvent, onPlaylistChange, onTrackClick, onHeaderAction, playlistAction, changed, changed1);
        }
    }

    /**
     * A full-width clickable row with an icon and a text. Without a tint, the icon uses
     * ColorTokens.muted and the text uses the o colour from I.K_2.a; with a tint, both use tint.a.
     */
    public static final void IconTextRow(l0.f_2 icon, String text, f0.t_2 tint, F3.a_2 onClick, M.p_2 composer, int changed, int defaults) {
        composer.T(-610427030);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        // Bit 4 of defaults marks tint as defaulted: its field is filled with 0x180 so no check
        // runs, and the body then sets usedTint to null, whatever value was passed.
        int tintDefault = defaults & 4;
        f0.t_2 usedTint;
        if (tintDefault != 0) {
            dirty |= 0x180;
            usedTint = tint;
        } else if ((changed & 0x180) == 0) {
            usedTint = tint;
            dirty |= composer.f(tint) ? 256 : 128;
        } else {
            usedTint = tint;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            if (tintDefault != 0) {
                usedTint = null;
            }
            Y.n_2 defaultModifier = Y.n_2.a;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(defaultModifier,
                    1.0F), false, null, onClick, 7), 0.0F, 13, 1);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = N_2.a(t.j_2.a, centerVertically, composer, 48);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, rowPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            long iconColor = usedTint != null ? usedTint.a : ColorTokens.muted;
            I.Z_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(defaultModifier, 20), iconColor, composer, dirty & 0xe | 0x1b0, 0);
            composer.R(-1263182561);
            long textColor = usedTint == null ? ((I.I_2) composer.k(I.K_2.a)).o : usedTint.a;
            composer.p(false);
            long fontSize = android.support.v4.media.session.b_2.z(15);
            D1_2.b(text, androidx.compose.foundation.layout.a_2.n(defaultModifier, 14, 0.0F, 0.0F, 0.0F, 14), textColor, fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xe & dirty >> 3 | 0xc30, 0, 131056);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            // The defaults bits are stored along with usedTint, so a defaulted tint is set to null
            // again the next time the body runs.
            scopeUpdate.d = new app.library.ui.TextLambda(icon, text, usedTint, onClick, changed, defaults, 0);
        }
    }

    /**
     * A column with a progress indicator fed by ClampedFloatProvider(progress), followed by a
     * clickable row of artwork, the track's title and artist, an onToggle button whose icon
     * depends on playing, and an onNext button. NowPlayingScreen calls it while a current track
     * exists.
     */
    public static final void TrackRow(LibraryViewModel viewModel, TrackEntity track, boolean playing, float progress, F3.a_2 onClick,
            F3.a_2 onToggle, F3.a_2 onNext, M.p_2 composer, int changed) {
        composer.T(1324320343);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(track) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(playing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.c(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(onToggle) ? 131072 : 65536;
        }
        int fullDirty = (0x180000 & changed) == 0 ? dirty | (composer.h(onNext) ? 1048576 : 524288) : dirty;
        if ((0x92493 & fullDirty) == 599186 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            q_2 containerModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F), ColorTokens.surface,
                    K_2.a_3);
            t.d_2 verticalTop = t.j_2.c;
            Y.g_2 startAlignment = Y.b_2.u;
            t.u_2 columnPolicy = t.s_2.a(verticalTop, startAlignment, composer, 0);
            int columnKeyHash = composer.P;
            l0_2 columnLocals = composer.m();
            q_2 columnMaterialized = Y.a_2.d(composer, containerModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnMaterialized);
            composer.R(1007180883);
            // The progress field equals 2048 only when composer.c(progress) returned true, which
            // forces a new ClampedFloatProvider; otherwise the provider that H() returned is used.
            int progressChanged = (fullDirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedProgress = composer.H();
            U_2 empty = M.l_2.a;
            if (progressChanged != 0 || cachedProgress == empty) {
                cachedProgress = new ClampedFloatProvider(progress);
                composer.b0(cachedProgress);
            }
            F3.a_2 progressProvider = (F3.a_2) cachedProgress;
            composer.p(false);
            q_2 progressModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F), 2);
            long accentColor = ColorTokens.accent(composer);
            long trackColor = ColorTokens.divider;
            composer.R(1007186712);
            Object cachedDrawStop = composer.H();
            if (cachedDrawStop == empty) {
                cachedDrawStop = new lambdas.MergedFunction1(16);
                composer.b0(cachedDrawStop);
            }
            F3.c_2 drawStop = (F3.c_2) cachedDrawStop;
            composer.p(false);
            J0_2.c(progressProvider, progressModifier, accentColor, trackColor, 0, 0.0F, drawStop, composer, 1572912, 48);
            q_2 rowBase = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(defaultModifier,
                    1.0F), 62), false, null, onClick, 7);
            float horizontalPadding = 12;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(rowBase, horizontalPadding, 0.0F, 2);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = N_2.a(t.j_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            l0_2 rowLocals = composer.m();
            q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, rowPolicy);
            M.d_2.Q(setLocals, composer, rowLocals);
            if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, rowMaterialized);
            ArtworkKt.Artwork(viewModel, track.getId(), androidx.compose.foundation.layout.c_2.i(defaultModifier, 44), 6, 18, ArtworkSize.THUMB, composer,
                    fullDirty & 0xe | 0x36d80, 0);
            q_2 textsModifier = androidx.compose.foundation.layout.a_2.n(P_2.a(), horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            t.u_2 textsPolicy = t.s_2.a(verticalTop, startAlignment, composer, 0);
            int textsKeyHash = composer.P;
            l0_2 textsLocals = composer.m();
            q_2 textsMaterialized = Y.a_2.d(composer, textsModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, textsPolicy);
            M.d_2.Q(setLocals, composer, textsLocals);
            if (composer.O || !G3.l_2.a(composer.H(), textsKeyHash)) {
                d.b_2.k(textsKeyHash, composer, textsKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, textsMaterialized);
            String title = track.getTitle();
            long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
            L0.k_2 titleWeight = L0.k_2.l;
            D1_2.b(title, null, titleColor, android.support.v4.media.session.b_2.z(14), null, titleWeight, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, null, composer, 199680, 3120, 120786);
            D1_2.b(track.getArtist(), null, ColorTokens.muted, android.support.v4.media.session.b_2.z(12), null, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.p(true);
            // onToggle's field, 0x70000, shifts right by 15 and onNext's, 0x380000, by 18, so each
            // lands in the first slot of its L0_2.d call.
            L0_2.d(onToggle, null, false, null, null, U.f_2.b(-1352100914, new PlaybackIconLambda(0, playing), composer), composer,
                    fullDirty >> 15 & 0xe | 0x30000, 30);
            L0_2.d(onNext, null, false, null, null, ListComposables.playlistRow$lambda$36, composer, 0xe & fullDirty >> 18 | 0x30000, 30);
            composer.p(true);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TrackRowContent3(viewModel, track, playing, progress, onClick, onToggle, onNext, changed);
        }
    }

    /**
     * One bottom-bar entry: a clickable column holding an icon and a label, both drawn in
     * ColorTokens.accent when selected and in ColorTokens.muted otherwise. The label is also
     * passed as the icon's second argument to I.Z_2.a.
     */
    public static final void FilterOption(String label, l0.f_2 icon, boolean selected, F3.a_2 onClick, M.p_2 composer, int changed) {
        composer.T(751114885);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selected) ? 256 : 128;
        }
        int fullDirty = (changed & 0xc00) == 0 ? dirty | (composer.h(onClick) ? 2048 : 1024) : dirty;
        if ((fullDirty & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            q_2 itemModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(defaultModifier, false, null, onClick, 7),
                    20, 6);
            Y.g_2 centerHorizontally = Y.b_2.v;
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, centerHorizontally, composer, 48);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, itemModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, columnPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            composer.R(-950770567);
            long iconColor = selected ? ColorTokens.accent(composer) : ColorTokens.muted;
            composer.p(false);
            // Icon and label swap places in I.Z_2.a's argument list, so their fields swap as well:
            // icon's 0x70 moves right by 3 to 0xe, and label's 0xe moves left by 3 to 0x70.
            I.Z_2.a(icon, label, androidx.compose.foundation.layout.c_2.i(defaultModifier, 22), iconColor, composer,
                    fullDirty >> 3 & 0xe | 0x180 | fullDirty << 3 & 0x70, 0);
            composer.R(-950765927);
            long textColor = selected ? ColorTokens.accent(composer) : ColorTokens.muted;
            composer.p(false);
            long fontSize = android.support.v4.media.session.b_2.z(10);
            D1_2.b(label, androidx.compose.foundation.layout.a_2.n(defaultModifier, 0.0F, 2, 0.0F, 0.0F, 13), textColor, fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, fullDirty & 0xe | 0xc30, 0, 131056);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TextLambda(label, icon, selected, onClick, changed);
        }
    }

    /**
     * A pill: text in textColor over background, shaped through v_2.x with z.e_2.a(18), with
     * onClick on the whole box. QuarantineItemRow uses it for its Keep and Remove actions.
     */
    public static final void CaptionText(String text, long background, long textColor, F3.a_2 onClick, M.p_2 composer, int changed) {
        composer.T(144303017);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(background) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(textColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            q_2 pillModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(v_2.x(Y.n_2.a,
                    z.e_2.a(18)), background, K_2.a_3), false, null, onClick, 7), 16, 8);
            v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            q_2 materialized = Y.a_2.d(composer, pillModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, boxPolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                d.b_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);
            // dirty & 0xe and dirty & 0x380 pass the text and textColor fields straight to the
            // text call; background's field is not passed, because the background is drawn by the
            // box modifier.
            D1_2.b(text, null, textColor, android.support.v4.media.session.b_2.z(13), null, L0.k_2.m, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00 | dirty & 0x380, 0, 131026);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableFlagWrapper(text, background, textColor, onClick, changed);
        }
    }

    /**
     * One review row: a column with title and artist, then a Keep pill in ColorTokens.success and
     * a Remove pill in ColorTokens.error. Each pill's background is f0.t_2.b(0.18F, ...) of the
     * colour its text uses.
     */
    public static final void QuarantineItemRow(QuarantineItemDto item, F3.a_2 onKeep, F3.a_2 onRemove, M.p_2 composer, int changed) {
        composer.T(839731163);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onKeep) ? 32 : 16;
        }
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.h(onRemove) ? 256 : 128) : dirty;
        if ((fullDirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            q_2 rowBase = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F);
            float smallSpacing = 8;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(rowBase, 20, smallSpacing);
            Y.h_2 centerVertically = Y.b_2.s;
            t.b_2 startArrangement = t.j_2.a;
            t.O_2 rowPolicy = N_2.a(startArrangement, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            l0_2 rowLocals = composer.m();
            q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, rowPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, rowLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, rowMaterialized);
            q_2 textsModifier = P_2.a();
            t.u_2 textsPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int textsKeyHash = composer.P;
            l0_2 textsLocals = composer.m();
            q_2 textsMaterialized = Y.a_2.d(composer, textsModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, textsPolicy);
            M.d_2.Q(setLocals, composer, textsLocals);
            if (composer.O || !G3.l_2.a(composer.H(), textsKeyHash)) {
                d.b_2.k(textsKeyHash, composer, textsKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, textsMaterialized);
            D1_2.b(item.getTitle(), null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            D1_2.b(item.getArtist(), null, ColorTokens.muted, android.support.v4.media.session.b_2.z(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.p(true);
            long positiveColor = ColorTokens.success;
            // onKeep's field, 0x70, shifts left by 6 to 0x1c00, CaptionText's onClick field; 0x1b6
            // fills the text, background and colour fields with fixed bits, since those arguments
            // are literals here.
            CaptionText("Keep", f0.t_2.b(0.18F, positiveColor), positiveColor, onKeep, composer, fullDirty << 6 & 0x1c00 | 0x1b6);
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(defaultModifier, 0));
            q_2 removeModifier = androidx.compose.foundation.layout.a_2.n(defaultModifier, smallSpacing, 0.0F, 0.0F, 0.0F, 14);
            t.O_2 removePolicy = N_2.a(startArrangement, Y.b_2.r, composer, 0);
            int removeKeyHash = composer.P;
            l0_2 removeLocals = composer.m();
            q_2 removeMaterialized = Y.a_2.d(composer, removeModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, removePolicy);
            M.d_2.Q(setLocals, composer, removeLocals);
            if (composer.O || !G3.l_2.a(composer.H(), removeKeyHash)) {
                d.b_2.k(removeKeyHash, composer, removeKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, removeMaterialized);
            long negativeColor = ColorTokens.error;
            // onRemove sits one field higher, at 0x380, so it shifts by 3 instead of 6 to reach
            // the same 0x1c00.
            CaptionText("Remove", f0.t_2.b(0.18F, negativeColor), negativeColor, onRemove, composer, fullDirty << 3 & 0x1c00 | 0x1b6);
            composer.p(true);
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableDispatchLambda(item, (t3.e_2) onKeep, (t3.e_2) onRemove, changed, 5);
        }
    }

    /**
     * Review screen for quarantined items. RefreshCoroutine2 goes to M.d_2.e with unit as key; a
     * header row holds a back button, the title and an item count; the body is either an
     * empty-state text or a lazy list from ScreenListLambda kind 3.
     */
    public static final void ReviewScreen(LibraryViewModel viewModel, F3.a_2 onBack, M.p_2 composer, int changed) {
        G3.l_2.e(onBack, "onBack");
        composer.T(750381028);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onBack) ? 32 : 16;
        }
        // 0x13 covers the low bits of the viewModel and onBack fields; 18 is 2|16, meaning both
        // checks returned false.
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            a0_2 quarantineState = a.a_2.z(viewModel.getQuarantine(), composer);
            t3.z_2 unit = t3.z_2.a;
            composer.R(1089608922);
            boolean loadChanged = composer.h(viewModel);
            Object cachedLoad = composer.H();
            U_2 empty = M.l_2.a;
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = new RefreshCoroutine2(viewModel, null);
                composer.b0(cachedLoad);
            }
            F3.e_2 loadEffect = (F3.e_2) cachedLoad;
            composer.p(false);
            M.d_2.e(loadEffect, composer, unit);
            Y.n_2 defaultModifier = Y.n_2.a;
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            q_2 columnBase = t.c_2.e(fillMax);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnKeyHash = composer.P;
            l0_2 columnLocals = composer.m();
            q_2 columnMaterialized = Y.a_2.d(composer, columnBase);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnMaterialized);
            composer.R(-506841226);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 headerPolicy = N_2.a(t.j_2.a, centerVertically, composer, 48);
            int headerKeyHash = composer.P;
            l0_2 headerLocals = composer.m();
            q_2 headerMaterialized = Y.a_2.d(composer, defaultModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, headerPolicy);
            M.d_2.Q(setLocals, composer, headerLocals);
            if (composer.O || !G3.l_2.a(composer.H(), headerKeyHash)) {
                d.b_2.k(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, headerMaterialized);
            L0_2.d(onBack, null, false, null, null, ComposableSingletonsExtra.deviceSettingsContent, composer, dirty >> 3 & 0xe | 0x30000, 30);
            long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
            long titleSize = android.support.v4.media.session.b_2.z(22);
            L0.k_2 bold = L0.k_2.n;
            D1_2.b("Review", P_2.a(), titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131024);
            composer.R(1862224677);
            // The count appears only when items exist, and three items give "3 left". getItems()
            // is read again each time, here and in the test below.
            if (!((QuarantineDto) quarantineState.getValue()).getItems().isEmpty()) {
                String remaining = ((QuarantineDto) quarantineState.getValue()).getItems().size() + " left";
                long mutedColor = ColorTokens.muted;
                long fontSize = android.support.v4.media.session.b_2.z(13);
                D1_2.b(remaining, androidx.compose.foundation.layout.a_2.n(defaultModifier, 0.0F, 0.0F, 16, 0.0F, 11), mutedColor, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            }
            composer.p(false);
            composer.p(true);
            composer.R(-2094538431);
            // An empty item list shows the fixed message; otherwise ScreenListLambda kind 3 over
            // quarantineState and viewModel supplies the items and is rebuilt when either check
            // fires.
            if (((QuarantineDto) quarantineState.getValue()).getItems().isEmpty()) {
                v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
                int boxKeyHash = composer.P;
                l0_2 boxLocals = composer.m();
                q_2 boxMaterialized = Y.a_2.d(composer, fillMax);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                M.d_2.Q(setPolicy, composer, boxPolicy);
                M.d_2.Q(setLocals, composer, boxLocals);
                if (composer.O || !G3.l_2.a(composer.H(), boxKeyHash)) {
                    d.b_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                M.d_2.Q(setModifier, composer, boxMaterialized);
                D1_2.b("Nothing to review. All caught up.", null, ColorTokens.muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 131066);
                composer.p(true);
                composer.p(false);
                composer.p(false);
            } else {
                composer.p(false);
                composer.R(-2094527924);
                boolean listChanged = composer.f(quarantineState) | composer.h(viewModel);
                Object cachedList = composer.H();
                if (listChanged || cachedList == empty) {
                    cachedList = new ScreenListLambda(3, quarantineState, viewModel);
                    composer.b0(cachedList);
                }
                F3.c_2 listContent = (F3.c_2) cachedList;
                composer.p(false);
                a.a_2.h(fillMax, null, null, false, null, null, null, false, listContent, composer, 6, 254);
                composer.p(false);
            }
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PlaylistSectionRenderer(viewModel, onBack, changed, 2);
        }
    }

    /**
     * Search screen: a query field wired to onQueryChange, then either a prompt while
     * N3.j_2.p0(query) is true or a lazy list from CatalogSectionsLambda over the grouped and flat
     * results. Unlike LibraryScreen, the caller owns the query and no filtering happens here.
     */
    public static final void SearchResults(LibraryViewModel viewModel, String query, List results, ArrayList groupedResults, Long playingId,
            F3.c_2 onQueryChange, F3.c_2 onItemClick, F3.c_2 onItemAction, F3.c_2 onItemMenu, M.p_2 composer, int changed) {
        composer.T(14276524);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(query) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(results) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(groupedResults) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(playingId) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onQueryChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onItemClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onItemAction) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onItemMenu) ? 67108864 : 33554432;
        }
        if ((dirty & 0x2492493) == 38347922 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 defaultModifier = Y.n_2.a;
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnKeyHash = composer.P;
            l0_2 columnLocals = composer.m();
            q_2 columnMaterialized = Y.a_2.d(composer, fillMax);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnMaterialized);
            composer.R(26149920);
            z.d_2 fieldShape = z.e_2.a(24);
            // The field's flags move query's field (0x70) down by 3 into the first slot and
            // onQueryChange's field (0x70000) down by 12 into the second.
            u0.a(query, onQueryChange,
                    androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0F), 16, 10),
                    false, false, null, null, ListComposables.searchBar$lambda$41, ListComposables.sectionTitle$lambda$40, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, fieldShape, null, composer, dirty >> 3 & 0xe | 0x6c00180 | dirty >> 12 & 0x70, 12582912, 0, 6159992);
            composer.R(1386329685);
            if (N3.j_2.p0(query)) {
                v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
                int boxKeyHash = composer.P;
                l0_2 boxLocals = composer.m();
                q_2 boxMaterialized = Y.a_2.d(composer, fillMax);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                M.d_2.Q(setPolicy, composer, boxPolicy);
                M.d_2.Q(setLocals, composer, boxLocals);
                if (composer.O || !G3.l_2.a(composer.H(), boxKeyHash)) {
                    d.b_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                M.d_2.Q(setModifier, composer, boxMaterialized);
                D1_2.b("Start typing to search your library.", null, ColorTokens.muted, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
                composer.p(true);
                composer.p(false);
                composer.p(false);
            } else {
                composer.p(false);
                composer.R(1386340551);
                // The list lambda is rebuilt when the groupedResults, viewModel or results checks
                // fire, or when the fields of onItemAction (0x1c00000), playingId (0xe000),
                // onItemMenu (0xe000000) or onItemClick (0x380000) show their true values.
                boolean listChanged = composer.h(groupedResults) | ((0x1c00000 & dirty) == 8388608) | composer.h(viewModel) | composer.h(results)
                        | ((0xe000 & dirty) == 16384) | ((0xe000000 & dirty) == 67108864) | ((dirty & 0x380000) == 1048576);
                Object cachedList = composer.H();
                if (listChanged || cachedList == M.l_2.a) {
                    CatalogSectionsLambda listContent = new CatalogSectionsLambda(groupedResults, results, onItemAction, viewModel, playingId, onItemMenu, onItemClick);
                    composer.b0(listContent);
                    cachedList = listContent;
                }
                F3.c_2 listContent = (F3.c_2) cachedList;
                composer.p(false);
                a.a_2.h(fillMax, null, null, false, null, null, null, false, listContent, composer, 6, 254);
                composer.p(false);
            }
            composer.p(true);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PlaylistItemLambda(viewModel, query, results, groupedResults, playingId, onQueryChange, onItemClick,
                    onItemAction, onItemMenu, changed);
        }
    }

    /**
     * A single heading text with fixed padding, in the o colour of I.K_2.a; dirty & 3 equal to 2
     * means the one check, on text, returned false.
     */
    public static final void SearchHint(String text, M.p_2 composer, int changed) {
        composer.T(628099702);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            long textColor = ((I.I_2) composer.k(I.K_2.a)).o;
            long fontSize = android.support.v4.media.session.b_2.z(16);
            L0.k_2 weight = L0.k_2.m;
            D1_2.b(text, androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 20, 14, 0.0F, 8, 4), textColor, fontSize, null, weight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c30, 0, 131024);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new MultiTextLambda(changed, 0, text);
        }
    }

    /**
     * Lazy list of tracks through AlbumActionFactory kind 1, which captures tracks, viewModel,
     * playingId and trackAction and is rebuilt when any of them is flagged.
     */
    public static final void TrackList(LibraryViewModel viewModel, List tracks, Long playingId, F3.c_2 onTrackClick, F3.c_2 onTrackMenu,
            F3.e_2 trackAction, M.p_2 composer, int changed) {
        composer.T(1662304752);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(tracks) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(playingId) ? 256 : 128;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(trackAction) ? 131072 : 65536;
        }
        // 0x10093 covers the low bits of the viewModel, tracks, playingId and trackAction fields;
        // 65682 is 2|16|128|65536, meaning all four checks returned false.
        if ((0x10093 & dirty) == 65682 && composer.y()) {
            composer.M();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            composer.R(1616748757);
            boolean listChanged = composer.h(tracks) | composer.h(viewModel) | ((dirty & 0x380) == 256) | ((dirty & 0x70000) == 131072);
            Object cachedList = composer.H();
            if (listChanged || cachedList == M.l_2.a) {
                AlbumActionFactory listContent = new AlbumActionFactory(tracks, viewModel, playingId, trackAction, 1);
                composer.b0(listContent);
                cachedList = listContent;
            }
            F3.c_2 listContent = (F3.c_2) cachedList;
            composer.p(false);
            a.a_2.h(fillMax, null, null, false, null, null, null, false, listContent, composer, 6, 254);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeCallWrapper(viewModel, tracks, playingId, (functions.ActionCallback) onTrackClick, (functions.ActionCallback) onTrackMenu, (functions.Function2) trackAction, changed);
        }
    }

    /**
     * Sheet for one track: L0_2.a gets onDismiss, a ButtonContent kind 2 over onDismiss, the
     * TrackInfoLambda header, and TrackSheetContent with the add, rate and download callbacks.
     * fullDirty >> 3 & 0xe moves onDismiss's field into L0_2.a's first slot.
     */
    public static final void TrackActionsSheet(TrackEntity track, F3.a_2 onDismiss, F3.a_2 onAddToPlaylist, F3.c_2 onRate, F3.a_2 onDownload,
            M.p_2 composer, int changed) {
        G3.l_2.e(onDismiss, "onDismiss");
        G3.l_2.e(onAddToPlaylist, "onAddToPlaylist");
        G3.l_2.e(onRate, "onRate");
        G3.l_2.e(onDownload, "onDownload");
        composer.T(95609395);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onAddToPlaylist) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onRate) ? 2048 : 1024;
        }
        int fullDirty = (changed & 0x6000) == 0 ? dirty | (composer.h(onDownload) ? 16384 : 8192) : dirty;
        if ((fullDirty & 0x2493) == 9362 && composer.y()) {
            composer.M();
        } else {
            L0_2.a(onDismiss, U.f_2.b(-1253609237, new ButtonContent(2, onDismiss), composer), null, null, null,
                    U.f_2.b(1195023207, new TrackInfoLambda(track, 0), composer),
                    U.f_2.b(-1414044154, new TrackSheetContent(onAddToPlaylist, onDismiss, track, onRate, onDownload), composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                    composer, fullDirty >> 3 & 0xe | 0x1b0030, 0, 16284);
        }
        q0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TrackContentLambda(track, onDismiss, onAddToPlaylist, onRate, onDownload, changed);
        }
    }

    /**
     * The pool size is the processor count minus one, clamped to the range 2 to 4: 1 or 2
     * processors give 2, 4 give 3, and 5 or more give 4. newFixedThreadPool queues extra tasks in
     * an unbounded queue, and S2.b_2(z) makes the threads.
     */
    public static final ExecutorService createWorkerExecutor(boolean z) {
        S2.b_2 threadFactory = new S2.b_2(z);
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory);
        G3.l_2.d(newFixedThreadPool, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return newFixedThreadPool;
    }

    /**
     * Reports the editor content as a full-text snapshot for the input method: the whole string
     * from offset 0, with partialStartOffset set to -1 and partialEndOffset to the text length.
     * The selection bounds come from the packed long value.b through G0.I_2.e and G0.I_2.d.
     */
    public static final ExtractedText toExtractedText(y_2 value) {
        ExtractedText extractedText = new ExtractedText();
        String text = value.a.a;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = value.b;
        extractedText.selectionStart = G0.I_2.e(selection);
        extractedText.selectionEnd = G0.I_2.d(selection);
        // flags becomes 1, ExtractedText.FLAG_SINGLE_LINE, only when N3.j_2.f0 returns false for
        // the text and '\n'; otherwise it is 0.
        extractedText.flags = !N3.j_2.f0(value.a.a, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Feeds a pointer change into the two trackers inside tracker. A change for which r0.p_2.a is
     * true first clears both trackers and the stored time. Unless r0.p_2.c is true, the historical
     * samples (a null history is read as u3.t_2.i) and then the current position are added with
     * their uptimes: e0.c_2.d of each position goes to tracker.a and e0.c_2.e to tracker.b.
     */
    public static final void updateSelectionState(s0.c_2 tracker, r0.r change) {
        boolean isDown = r0.p_2.a(change);
        s0.b_2 yTracker = tracker.b;
        s0.b_2 xTracker = tracker.a;
        if (isDown) {
            u3.k_2.n0(xTracker.d, null);
            xTracker.e = 0;
            u3.k_2.n0(yTracker.d, null);
            yTracker.e = 0;
            tracker.c = 0L;
        }
        boolean isUp = r0.p_2.c(change);
        long uptime = change.b;
        if (!isUp) {
            List history = change.k;
            if (history == null) {
                history = u3.t_2.i;
            }
            int size = history.size();
            for (int i = 0; i < size; i++) {
                r0.d_2 historical = (r0.d_2) history.get(i);
                long historicalUptime = historical.a;
                long historicalPosition = historical.c;
                xTracker.a(e0.c_2.d(historicalPosition), historicalUptime);
                yTracker.a(e0.c_2.e(historicalPosition), historicalUptime);
            }
            long position = change.l;
            xTracker.a(e0.c_2.d(position), uptime);
            yTracker.a(e0.c_2.e(position), uptime);
        }
        // Reset when the pointer was lifted after a pause of more than 40 ms.
        if (r0.p_2.c(change) && uptime - tracker.c > 40L) {
            u3.k_2.n0(xTracker.d, null);
            xTracker.e = 0;
            u3.k_2.n0(yTracker.d, null);
            yTracker.e = 0;
            tracker.c = 0L;
        }
        // tracker.c always ends as this change's uptime, so the gap tested above is measured from
        // the previous change: a previous time of 1000 and a current one of 1050 give 50, which is
        // over 40, so both trackers are cleared.
        tracker.c = uptime;
    }

    /**
     * Builds a descriptor of kind c4.j_2.d: builderAction fills a fresh c4.a_2, and the element
     * count passed on is the size of builder.b after it ran. A name for which N3.j_2.p0 is true
     * throws IllegalArgumentException before builderAction is called.
     */
    public static final c4.h_2 createSerialDescriptor(String serialName, c4.g_2[] typeParameters, F3.c_2 builderAction) {
        if (N3.j_2.p0(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        c4.a_2 builder = new c4.a_2(serialName);
        builderAction.invoke(builder);
        return new c4.h_2(serialName, c4.j_2.d, builder.b.size(), u3.k_2.s0(typeParameters), builder);
    }

    /**
     * Same construction with a kind chosen by the caller, except that a kind equal to c4.j_2.d,
     * the one createSerialDescriptor uses, is refused. builder runs once on a fresh c4.a_2, and
     * the size of its b list becomes the element count.
     */
    public static final c4.h_2 createStructureDescriptor(String serialName, KindHolder kind, c4.g_2[] typeParameters, F3.c_2 builder) {
        G3.l_2.e(serialName, "serialName");
        G3.l_2.e(builder, "builder");
        if (N3.j_2.p0(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind.equals(c4.j_2.d)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        c4.a_2 descriptorBuilder = new c4.a_2(serialName);
        builder.invoke(descriptorBuilder);
        return new c4.h_2(serialName, kind, descriptorBuilder.b.size(), u3.k_2.s0(typeParameters), descriptorBuilder);
    }

    /**
     * The same as createStructureDescriptor, with lambdas.MergedFunction1(1) as the builder action.
     */
    public static c4.h_2 createDefaultDescriptor(String serialName, KindHolder kind, c4.g_2[] typeParameters) {
        // The two rejections in createStructureDescriptor, for a name p0 flags and for kind
        // c4.j_2.d, reach the caller unchanged.
        return createStructureDescriptor(serialName, kind, typeParameters, new lambdas.MergedFunction1(1));
    }

    /**
     * A subclass must supply these seven operations on q3.o_2, q3.n_2 and q3.c_2 values; no static
     * method of this class calls them, and every field the class declares is static.
     */
    public abstract boolean compareAndSetValue(q3.o_2 future, Object expected, Object update);

    public abstract boolean compareAndSetNodes(q3.o_2 future, q3.n_2 expected, q3.n_2 update);

    public abstract q3.c_2 getSiblingLink(q3.o_2 future);

    public abstract q3.n_2 getNodeOf(q3.o_2 future);

    public abstract void linkNodes(q3.n_2 node, q3.n_2 next);

    public abstract void setWaiter(q3.n_2 node, Thread thread);

    public abstract boolean compareAndSetFlags(q3.o_2 future, q3.c_2 expected, q3.c_2 update);

    /**
     * Throws error unchanged while the compiler treats it as type T, so a checked exception can
     * leave a method that does not declare it. The declared RuntimeException return value is never
     * produced; it lets callers write throw rethrow(e) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /** PlaybackLambda kind 0's cache of the Filled.Headphones icon it builds (read and set there). */
    public static l0.f_2 headphonesIcon;
}
