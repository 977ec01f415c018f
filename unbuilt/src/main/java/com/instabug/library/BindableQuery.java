/*
 * Pairs an SQL string with optional positional arguments and, in register, binds each argument
 * into the statement of the given handle according to its Java type. getSource returns the SQL
 * text unchanged. Binding follows array order, one placeholder per element.
 */
package com.instabug.library;

public final class BindableQuery implements ReportSource {
    public final String sql;
    /**
     * Null with the one-argument constructor, in which case register binds nothing.
     */
    public final Object[] bindArgs;


    @Override
    public String getSource() {
        return sql;
    }

    @Override
    public void register(final ResourceHandle handle) {
        // The handle must be a SqlProgramHandle, or the cast throws once there is an argument to
        // bind.
        if (bindArgs != null) {
            int size = bindArgs.length;
            for (int i = 0; i < size; i++) {
                Object arg = bindArgs[i];
                // bind indexes are 1-based
                final int index = i + 1;
                // null binds SQL NULL, byte[] a blob, Float and Double a double, Long, Integer,
                // Short and Byte a long, String a string, and Boolean a long of 1 or 0; for
                // example {"a", 2, true} binds "a" at 1, 2 at 2 and 1 at 3.
                if (arg == null) {
                    ((SqlProgramHandle) handle).statement.bindNull(index);
                } else if (arg instanceof byte[]) {
                    ((SqlProgramHandle) handle).statement.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    ((SqlProgramHandle) handle).statement.bindDouble(index, (Float) arg);
                } else if (arg instanceof Double) {
                    ((SqlProgramHandle) handle).statement.bindDouble(index, (Double) arg);
                } else if (arg instanceof Long) {
                    ((SqlProgramHandle) handle).statement.bindLong(index, (Long) arg);
                } else if (arg instanceof Integer) {
                    ((SqlProgramHandle) handle).statement.bindLong(index, (Integer) arg);
                } else if (arg instanceof Short) {
                    ((SqlProgramHandle) handle).statement.bindLong(index, (Short) arg);
                } else if (arg instanceof Byte) {
                    ((SqlProgramHandle) handle).statement.bindLong(index, (Byte) arg);
                } else if (arg instanceof String) {
                    ((SqlProgramHandle) handle).statement.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    ((SqlProgramHandle) handle).statement.bindLong(index, (Boolean) arg ? 1 : 0);
                } else {
                    // Any other type, such as a Character, throws here, and the arguments before
                    // it stay bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " " +
                            "Supported types: null, byte[], float, double, long, int, short, byte," +
                            " string");
                }
            }
        }
    }


    /**
     * The array reference is stored as given, not copied.
     */
    public BindableQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public BindableQuery(String sql) {
        this.sql = sql;
        this.bindArgs = null;
    }
}
