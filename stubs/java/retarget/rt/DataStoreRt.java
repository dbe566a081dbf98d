package retarget.rt;

import java.util.List;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.InterProcessCoordinatorKt;
import androidx.datastore.core.Storage;
import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferencesSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okio.FileSystem;

/** Static factories for the DataStore constructors R8 inlined into SettingsKt.getDataStore (the
 *  preferencesDataStore delegate), where R8 folded constant arguments away. Real types only. */
public final class DataStoreRt {
    private DataStoreRt() { }

    /** o1.f_2(fs, producePath) = OkioStorage(fs, PreferencesSerializer, the default single-process
     *  coordinator, producePath). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static OkioStorage okioStorage(FileSystem fs, Function0 producePath) {
        Function2 coordinator = (path, fileSystem) ->
                InterProcessCoordinatorKt.createSingleProcessCoordinator(((okio.Path) path).normalized().toString());
        return new OkioStorage(fs, PreferencesSerializer.INSTANCE, coordinator, producePath);
    }

    /** m1.d_2(migrations, null) = the initializer that runs the migrations. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2 migrationInitializer(List migrations) {
        return DataMigrationInitializer.Companion.getInitializer(migrations);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DataStoreImpl dataStoreImpl(Storage storage, List initTasks, CorruptionHandler handler, CoroutineScope scope) {
        return new DataStoreImpl(storage, initTasks, handler, scope);
    }

    /** S1.d_2(28, delegate): R8's merged class with id 28 is PreferenceDataStore. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static PreferenceDataStore preferenceDataStore(DataStore delegate) {
        return new PreferenceDataStore(delegate);
    }
}
