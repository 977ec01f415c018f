/*
 * Gives default query, range and get behaviour for date-time accessors. Zone, chronology and
 * precision queries answer null, and every other query is handed back to the query itself. A
 * ChronoFieldType field uses its own range, but only if the field is supported. Other fields
 * refine their range against this accessor, and get checks getLong's value against that range.
 */
package com.instabug.library;

public abstract class AbstractTemporalAccessor implements DateTimeAccessor {
    @Override
    public <R> R query(DateTimeQuery<R> query) {
        if (query == DateTimeQueries.zoneId || query == DateTimeQueries.chronology || query == DateTimeQueries.precision) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public FieldValueRange range(DateTimeField field) {
        if (field instanceof ChronoFieldType) {
            if (!isSupported(field)) {
                // Unsupported built-in fields fail here before any value is read.
                throw new SimpleMessageException(ObjectConcat.concat("Unsupported field: ", field));
            }
            return field.range();
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(DateTimeField field) {
        // get narrows getLong's value to an int only after checkValidIntValue checks it against
        // range(field).
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
