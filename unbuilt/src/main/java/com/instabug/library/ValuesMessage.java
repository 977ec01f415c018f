/*
 * A protocol buffer lite message with one repeated field of Value items, field number 1, that
 * relies on the generated-message base class for parsing, building and defaults. A shared default
 * instance is registered once at class load, and builders start from it and copy on write. The
 * static mutators make the element list a modifiable copy before changing it, so the default empty
 * list is never altered.
 */
package com.instabug.library;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ValuesMessage extends GeneratedMessageLite<ValuesMessage, ValuesMessage.ValuesBuilder> implements ValuesListOwner {
    public static final int VALUES_FIELD_NUMBER = 1;
    private static final ValuesMessage DEFAULT_INSTANCE;
    private static volatile Parser<ValuesMessage> PARSER;
    /**
     * Starts as the library's shared empty list, which is not modifiable.
     */
    private Internal.ProtobufList<Value> values_ = emptyProtobufList();

    public static final class ValuesBuilder extends GeneratedMessageLite.Builder<ValuesMessage, ValuesBuilder> implements ValuesListOwner {
        public ValuesBuilder() {
            super(ValuesMessage.getDefaultInstance());
        }

        @Override
        public List<Value> getValuesList() {
            // Reading through the builder gives a read-only view of the current instance's list.
            return Collections.unmodifiableList(((ValuesMessage) instance).getValuesList());
        }

        public ValuesBuilder addValues(Value value) {
            // copyOnWrite separates the builder's instance from any message already built, before
            // the add.
            copyOnWrite();
            ValuesMessage.addValues((ValuesMessage) instance, value);
            return this;
        }
    }

    static {
        ValuesMessage valuesMessage = new ValuesMessage();
        DEFAULT_INSTANCE = valuesMessage;
        GeneratedMessageLite.registerDefaultInstance(ValuesMessage.class, valuesMessage);
    }

    public static void addValues(ValuesMessage valuesMessage, Value value) {
        Objects.requireNonNull(valuesMessage);
        // Null values are rejected before the list is touched.
        Objects.requireNonNull(value);
        valuesMessage.ensureValuesMutable();
        valuesMessage.values_.add(value);
    }

    public final void ensureValuesMutable() {
        Internal.ProtobufList<Value> values = this.values_;
        if (values.isModifiable()) {
            return;
        }
        // Replaces the list with a modifiable copy, so later calls find it modifiable and do
        // nothing.
        this.values_ = GeneratedMessageLite.mutableCopy(values);
    }

    public static ValuesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Value getValues(int i) {
        return this.values_.get(i);
    }

    public int getValuesCount() {
        return this.values_.size();
    }

    @Override
    public List<Value> getValuesList() {
        // Returns the backing list itself, without a read-only wrapper.
        return this.values_;
    }

    public static ValuesBuilder createBuilder() {
        return (ValuesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValuesMessage();
            case NEW_BUILDER:
                return new ValuesBuilder();
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"values_", Value.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked lazy creation: the volatile field plus the class lock
                // mean only one parser is ever stored, even when threads race.
                Parser<ValuesMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ValuesMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning the message counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void addAllValues(ValuesMessage valuesMessage, Iterable iterable) {
        valuesMessage.ensureValuesMutable();
        // Appends each element once the list has been made modifiable.
        AbstractMessageLite.addAll(iterable, valuesMessage.values_);
    }

    public static void removeValues(ValuesMessage valuesMessage, int i) {
        valuesMessage.ensureValuesMutable();
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
        valuesMessage.values_.remove(i);
    }

    public static ValuesMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
