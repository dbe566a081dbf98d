/*
 * Defines the three manual steps that bring an older file up to the schema AlterDatabase_Impl
 * creates, exposed as one array for AlterDatabase.open. Each step only adds tables or nullable
 * columns, so existing rows survive; a version 2 file, for example, runs MIGRATION_2_3 and then
 * MIGRATION_3_4.
 */
package com.welrolia.music.data.local;

/** Schema migrations of the on-device database, from version 1 up to version 4. */
public final class MigrationsKt {
    private static final J2.a_2 MIGRATION_1_2 = new J2.a_2(1, 2) {
        @Override
        public void migrate(M2.a_2 db) {
            // Same DDL as createAllTables, so migrated downloads and offline_marks tables pass
            // validation.
            db.l("CREATE TABLE IF NOT EXISTS `downloads` (`track_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `local_path` TEXT, `size_bytes` INTEGER NOT NULL, `requested_at` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`track_id`))");
            db.l("CREATE TABLE IF NOT EXISTS `offline_marks` (`key` TEXT NOT NULL, `target_type` TEXT NOT NULL, `target_id` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`key`))");
        }
    };

    private static final J2.a_2 MIGRATION_2_3 = new J2.a_2(2, 3) {
        @Override
        public void migrate(M2.a_2 db) {
            db.l("ALTER TABLE `pending_plays` ADD COLUMN `context_id` TEXT");
        }
    };

    private static final J2.a_2 MIGRATION_3_4 = new J2.a_2(3, 4) {
        @Override
        public void migrate(M2.a_2 db) {
            db.l("ALTER TABLE `tracks` ADD COLUMN `origin` TEXT");
        }
    };

    /**
     * getALTER_MIGRATIONS returns this array itself rather than a copy, so a change a caller makes
     * to it is seen by every later caller.
     */
    private static final J2.a_2[] ALTER_MIGRATIONS = {MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4};

    public static final J2.a_2[] getALTER_MIGRATIONS() {
        return ALTER_MIGRATIONS;
    }

    public static final J2.a_2 getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final J2.a_2 getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public static final J2.a_2 getMIGRATION_3_4() {
        return MIGRATION_3_4;
    }
}
