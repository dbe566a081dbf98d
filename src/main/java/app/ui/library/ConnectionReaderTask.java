/*
 * When b() is called, runs one of several deferred actions chosen by kind. Kinds 0, 1 and 3 hand
 * the stored source to a callback held in target. Kinds 2 and 5 launch a CloseEnrollment or
 * SwitchLibrary job for the LibraryViewModel in target. Kind 4 writes a playlist into a state
 * holder, and any other kind drives a read loop over a connection. What target and source hold
 * depends wholly on kind, so a mismatched pair fails with ClassCastException when b() runs, not at
 * construction.
 */
package app.ui.library;

import app.library.ArtistInfo;
import app.library.CloseEnrollment;
import app.library.LibraryViewModel;
import app.library.ScreenTarget;
import app.library.SwitchLibrary;
import com.welrolia.music.data.remote.CatalogArtistDto;
import com.welrolia.music.data.remote.EnrollmentWindowDto;
import com.welrolia.music.data.remote.LibraryChoiceDto;
import com.welrolia.music.data.remote.PlaylistDto;

import java.io.IOException;

public final class ConnectionReaderTask implements F3.a_2 {
    public final Object target;
    public final int kind;
    public final Object source;

    /**
     * kind picks the branch in b(). A kind outside 0 to 5 falls through to the read loop, which
     * then casts source to p4.n_2 and target to p4.r.
     */
    public ConnectionReaderTask(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public ConnectionReaderTask(p4.n_2 connection, p4.r reader) {
        this.kind = 6;
        this.source = connection;
        this.target = reader;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                ((F3.c_2) this.target).invoke((ScreenTarget) this.source);
                return t3.z_2.a;
            }
            case 1: {
                ((F3.c_2) this.target).invoke((ArtistInfo) this.source);
                return t3.z_2.a;
            }
            case 2: {
                long id = ((EnrollmentWindowDto) this.source).getId();
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new CloseEnrollment(libraryViewModel, id, null), 3);
                return t3.z_2.a;
            }
            case 3: {
                ((F3.e_2) this.target).invoke(((CatalogArtistDto) this.source).getDeezerId(), ((CatalogArtistDto) this.source).getName());
                return t3.z_2.a;
            }
            case 4: {
                ((M.a0_2) this.source).setValue((PlaylistDto) this.target);
                return t3.z_2.a;
            }
            case 5: {
                long userId = ((LibraryChoiceDto) this.source).getUserId();
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new SwitchLibrary(libraryViewModel, userId, null), 3);
                return t3.z_2.a;
            }
            default: {
                p4.n_2 connection = (p4.n_2) this.source;
                p4.r reader = (p4.r) this.target;
                try {
                    // The first read passes true and must return true. A false result throws an
                    // IOException, which the catch below handles like any other read failure, so a
                    // missing preface also reports 2, 2 with that exception.
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Later reads pass false and repeat until one returns false.
                    while (reader.a(false, this)) {
                    }
                } catch (IOException e) {
                    connection.a(2, 2, e);
                    j4.b_2.d(reader);
                    return t3.z_2.a;
                } catch (Throwable th) {
                    // Any non-IO failure reports 3, 3 with no exception, and is rethrown after
                    // j4.b_2.d(reader) runs.
                    connection.a(3, 3, (IOException) null);
                    j4.b_2.d(reader);
                    throw th;
                }
                // A normal end of the loop reports 1, 9. Each of the three exits passes reader to
                // j4.b_2.d exactly once.
                connection.a(1, 9, (IOException) null);
                j4.b_2.d(reader);
                return t3.z_2.a;
            }
        }
    }
}
