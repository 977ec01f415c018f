/*
 * Inserts entities through one reusable compiled statement: subclasses bind an entity's values,
 * and the insert methods acquire the statement, execute the insert and release the statement in a
 * finally block, so it returns to the holder even when binding or inserting throws.
 */
package com.instabug.library;

public abstract class EntityInserter<T> extends ReusableStatementHolder {
    public EntityInserter(LocalDatabase database) {
        super(database);
    }

    public abstract void bind(CompiledStatement statement, T entity);

    public final void insert(T entity) {
        CompiledStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }

    /**
     * One acquired statement is bound and executed once per entity; an exception stops the loop at
     * that entity.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        CompiledStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.delegate.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
