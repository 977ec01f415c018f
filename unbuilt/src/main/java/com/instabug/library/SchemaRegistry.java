/*
 * Builds and caches protobuf message schemas per class, through one shared instance. On a cache
 * miss, schemaFor checks the class, gets its message info from the factory registry, and picks one
 * of six builds. The choice rests on whether the message uses the MessageSet wire format and
 * whether it is a lite generated class, and for normal messages also on its syntax value. The
 * result is published with putIfAbsent, so callers racing on the same class all end up with the
 * first stored schema.
 */
package com.instabug.library;

import com.google.protobuf.ExtensionSchema;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ListFieldSchema;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageSchema;
import com.google.protobuf.MessageSetSchema;
import com.google.protobuf.Schema;
import com.google.protobuf.SchemaUtil;
import com.google.protobuf.UnknownFieldSchema;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry of Schema's corresponding to message classes.
 */
public final class SchemaRegistry {

  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  /**
   * Thread-safe cache keyed by message class. This class only adds entries and never removes them.
   */
  public final ConcurrentMap<Class<?>, Schema<?>> schemaCache =
      new ConcurrentHashMap<Class<?>, Schema<?>>();
  public final FactoryProvider factoryProvider;

  public SchemaRegistry() {
    this.factoryProvider = new MessageInfoFactoryRegistry();
  }

  /** Returns the schema for the given message class. */
  public <T> Schema<T> schemaFor(Class<T> messageType) {
    Internal.checkNotNull(messageType, "messageType");
    Schema schema = schemaCache.get(messageType);
    if (schema == null) {
      // factoryProvider is cast to the concrete registry, so the message-info delegate can be
      // reached directly.
      MessageInfoFactoryRegistry registry = (MessageInfoFactoryRegistry) factoryProvider;
      Objects.requireNonNull(registry);
      // Lite classes always pass. Other classes are checked against SchemaUtil.a only when that
      // value is non-null, and any class passes this check when it is null.
      if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
        Class generatedMessageClass = SchemaUtil.a;
        if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
          throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
      }
      MessageInfo messageInfo = registry.delegate.messageInfoFor(messageType);

      // MessageSet-format messages get a MessageSetSchema built from the unknown-field schema, the
      // extension schema and the default instance, matched to lite or full.
      if (messageInfo.isMessageSetWireFormat()) {
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          UnknownFieldSchema unknownFieldSchema = SchemaUtil.d;
          ExtensionSchema extensionSchema = ExtensionSchemas.LITE_SCHEMA;
          MessageLite defaultInstance = messageInfo.getDefaultInstance();
          schema = new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
        } else {
          UnknownFieldSchema unknownFieldSchema = SchemaUtil.b;
          ExtensionSchema extensionSchema = ExtensionSchemas.FULL_SCHEMA;
          // A null full extension schema stops the build with IllegalStateException instead of
          // building a schema without it.
          if (extensionSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          MessageLite defaultInstance = messageInfo.getDefaultInstance();
          schema = new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
        }
      } else {
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          // Syntax value 1 passes the lite extension schema; any other syntax passes null in its
          // place.
          if (messageInfo.getSyntax() == 1) {
            schema = MessageSchema.B(
                messageInfo,
                NewInstanceSchemas.LITE_SCHEMA,
                ListFieldSchema.b,
                SchemaUtil.d,
                ExtensionSchemas.LITE_SCHEMA,
                MapFieldSchemas.LITE_SCHEMA);
          } else {
            schema = MessageSchema.B(
                messageInfo,
                NewInstanceSchemas.LITE_SCHEMA,
                ListFieldSchema.b,
                SchemaUtil.d,
                null,
                MapFieldSchemas.LITE_SCHEMA);
          }
        } else {
          // Full classes follow the same syntax split. Syntax 1 also needs the full extension
          // schema and uses SchemaUtil.b, while other syntax values pass null and use
          // SchemaUtil.c.
          if (messageInfo.getSyntax() == 1) {
            ExtensionSchema extensionSchema = ExtensionSchemas.FULL_SCHEMA;
            if (extensionSchema == null) {
              throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
            schema = MessageSchema.B(
                messageInfo,
                NewInstanceSchemas.FULL_SCHEMA,
                ListFieldSchema.a,
                SchemaUtil.b,
                extensionSchema,
                MapFieldSchemas.FULL_SCHEMA);
          } else {
            schema = MessageSchema.B(
                messageInfo,
                NewInstanceSchemas.FULL_SCHEMA,
                ListFieldSchema.a,
                SchemaUtil.c,
                null,
                MapFieldSchemas.FULL_SCHEMA);
          }
        }
      }

      Internal.checkNotNull(messageType, "messageType");
      Internal.checkNotNull(schema, "schema");
      // putIfAbsent keeps the first schema stored for the class. If another thread stored one
      // first, that one is returned and this build is dropped.
      Schema previous = schemaCache.putIfAbsent(messageType, schema);
      if (previous != null) {
        schema = previous;
      }
    }
    return schema;
  }

  /**
   * Returns the schema for the given message.
   */
  public <T> Schema<T> schemaForInstance(T instance) {
    // Looks up by the instance's runtime class, so a subclass instance gets its own schema; a null
    // instance throws NullPointerException from getClass.
    return schemaFor((Class<T>) instance.getClass());
  }

}
