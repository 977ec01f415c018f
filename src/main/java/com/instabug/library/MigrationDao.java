/*
 * Declares each data step of the app migrations as a separate call with no arguments and no
 * result, so the caller decides which steps run and in what order.
 */
package com.instabug.library;

/**
 * The data steps of the app migrations, one per app version that needed one (BusinessMigration
 * runs them in version order).
 */
public interface MigrationDao {
    void migrateTo1_23();

    void extraMigrationFirst();

    void extraMigrationSecond();

    void extraMigrationThird();

    void extraMigrationFourth();

    void extraMigrationFifth();

    void deleteLegacyFiles();

    void setMigrationFlag();

    void migrateTo1_49();

    void migrateTo1_53();
}
