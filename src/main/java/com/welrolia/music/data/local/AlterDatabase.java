package com.welrolia.music.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Room database of the local library; {@link AlterDatabase_Impl} is its generated implementation. */
public abstract class AlterDatabase extends RoomDatabase {
    /** File name of the database in the app's database directory. */
    public static final String NAME = "alter.db";

    /**
     * The generated implementation caches one DAO instance and returns it from every call.
     */
    public abstract LibraryDao libraryDao();

    /**
     * Opens the database file NAME, upgrading an older version through ALTER_MIGRATIONS. Each call
     * builds a new instance; the caller keeps one for the app's lifetime.
     */
    public static AlterDatabase open(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AlterDatabase.class, NAME)
                .addMigrations(MigrationsKt.getALTER_MIGRATIONS())
                .build();
    }
}
