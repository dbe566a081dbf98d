package com.welrolia.music.data.local;

import androidx.room.RoomDatabase;

/** Room database of the local library; {@link AlterDatabase_Impl} is its generated implementation. */
public abstract class AlterDatabase extends RoomDatabase {
    /**
     * The generated implementation caches one DAO instance and returns it from every call.
     */
    public abstract LibraryDao libraryDao();
}
