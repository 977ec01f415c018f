/*
 * Collects eight migration instances into one fixed array whose index order is the order in which
 * they are listed.
 */
package com.instabug.library;

import com.instabug.library.migration.AbstractMigration;

public final class MigrationRegistry {

    /**
     * The array is public and static, so callers share one set of migration objects.
     */
    public static final AbstractMigration[] MIGRATIONS = new AbstractMigration[] {
            new FirstMigration(),
            new SecondMigration(),
            new ThirdMigration(),
            new FourthMigration(),
            new FifthMigration(),
            new SixthMigration(),
            new SeventhMigration(),
            new EighthMigration(),
    };
}
