/*
 * Reads message-set items, each a group holding a type id and a payload, and resolves them through
 * the extension schema. mergeFrom with a reader walks the tags and sends items with a registered
 * type to the extension set, the rest to the unknown-field container. It stores that container
 * back on the message when it stops. The other operations work on the unknown fields of one or two
 * messages, and also on their extensions when the type has any.
 */
package com.instabug.library;

import java.io.IOException;

/**
 * {@link Schema} for message-set encoded messages whose items are resolved through the
 * extension schema.
 *
 * @param <T> the type of message this schema supports.
 */
public final class MessageSchema<T> implements Schema<T> {
  public final UnknownFieldSetSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;
  public final ProtoMessage messageInfo;

  public MessageSchema(
      UnknownFieldSetSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      ProtoMessage messageInfo) {

    this.unknownFieldSchema = unknownFieldSchema;
    // Computed once here; later operations consult this flag instead of asking the extension
    // schema again.
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @Override
  public final T newInstance() {
    return (T) ((ProtoBuilder) messageInfo.newBuilderForType()).buildPartial();
  }

  @Override
  public final void mergeFrom(
      T targetMessage,
      byte[] data,
      int position,
      int limit,
      ParseState registers)
      throws IOException {
    LiteGeneratedMessage message = (LiteGeneratedMessage) targetMessage;
    // The default unknown-field set is a shared instance, so it is replaced with a fresh one
    // before anything could be merged into it.
    if (message.unknownFields == UnknownFieldSets.DEFAULT_INSTANCE) {
      message.unknownFields = UnknownFieldSets.newInstance();
    }
    GeneratedMessageBuilder extensions = (GeneratedMessageBuilder) targetMessage;
    throw null;
  }

  @Override
  public final void mergeFrom(T message, CodedReader reader, Registry extensionRegistry)
      throws IOException {
    UnknownFieldSetSchema unknownFieldSchema = this.unknownFieldSchema;
    ExtensionSchema<?> extensionSchema = this.extensionSchema;

    Object unknownFields = unknownFieldSchema.getUnknownFields(message);
    FieldSet<?> extensions = extensionSchema.getMutableExtensions(message);
    try {
      while (true) {
        final int number = reader.getFieldNumber();
        // Integer.MAX_VALUE from getFieldNumber marks the end of input.
        if (number == Integer.MAX_VALUE) {
          return;
        }

        Object extension;
        // Despite its name, wireType holds the whole tag the reader read last.
        int wireType = reader.tag;
        // Start of a message-set item group.
        if (wireType == 11) {
          // Per-item state, reset for each group; typeId stays 0 if the item carries no type id.
          int typeId = 0;
          Object extensionClass = null;
          Payload rawBytes = null;
          while (true) {
            // Capture the type id and the item bytes; bytes that arrive before the type id
            // are kept raw and resolved once the group has ended.
            final int fieldNumber = reader.getFieldNumber();
            if (fieldNumber == Integer.MAX_VALUE) {
              break;
            }

            wireType = reader.tag;
            // Tag 16 carries the item's type id and tag 26 its payload. The extension lookup
            // returns null when no extension is registered for that id.
            if (wireType == 16) {
              typeId = reader.readInt32();
              extensionClass = extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, typeId);
            } else if (wireType == 26) {
              if (extensionClass != null) {
                // The type is already known, so parse directly from the reader.
                extensionSchema.parseLengthPrefixedElement(reader, extensionClass, extensionRegistry, extensions);
              } else {
                // The type is not known yet; keep the raw bytes.
                rawBytes = reader.readBytes();
              }
            } else if (!reader.skipField()) {
              // Mismatched end group.
              break;
            }
          }

          // The item has to close with its end-group tag.
          if (reader.tag != 12) {
            throw InvalidProtocolBufferException.invalidEndTag();
          }

          // Payload bytes read before the type id are parsed now if that id resolved to an
          // extension, for example a payload followed by a registered type id.
          if (rawBytes != null) {
            if (extensionClass != null) {
              extensionSchema.parseElementFromBytes(rawBytes, extensionClass, extensionRegistry, extensions);
              continue;
            }
            // The message set extension was not found.  Treat the whole item as an unknown field.
            unknownFieldSchema.addLengthDelimited(unknownFields, typeId, rawBytes);
          }
          // An item with no stored bytes adds nothing further here.
          continue;
        }

        // The low three bits of a tag give its wire type and the rest the field number: tag 26 is
        // field 3, wire type 2, which is length-delimited.
        if ((wireType & 7) == 2) {
          extension = extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, wireType >>> 3);
          if (extension != null) {
            extensionSchema.parseLengthPrefixedElement(reader, extension, extensionRegistry, extensions);
            continue;
          }
          // An unregistered length-delimited field goes to the unknown set; a false result stops
          // parsing.
          if (!unknownFieldSchema.mergeOneFieldFrom(unknownFields, reader)) {
            return;
          }
          continue;
        }
        // Fields of other wire types are skipped; a false result from skipField ends the merge.
        if (!reader.skipField()) {
          return;
        }
      }
    } finally {
      // Runs on return and on exceptions, so fields gathered before a parse error stay on the
      // message.
      unknownFieldSchema.setUnknownFields(message, unknownFields);
    }
  }

  @Override
  public final void mergeFrom(T message, T other) {
    UnknownFieldSetSchema unknownFieldSchema = this.unknownFieldSchema;
    Class<?> protos = Protos.CLASS;
    // Merges the unknown fields of other into those of message and stores the result on message.
    Object merged = unknownFieldSchema.merge(unknownFieldSchema.toFields(message), unknownFieldSchema.toFields(other));
    unknownFieldSchema.setMergedFields(message, merged);

    if (hasExtensions) {
      extensionSchema.getExtensions(other);
      throw null;
    }
  }

  @Override
  public final void writeTo(T message, FieldWriter writer) throws IOException {
    extensionSchema.getExtensions(message);
    throw null;
  }

  @Override
  public final boolean equals(T message, T other) {
    // Unknown fields are compared first; a mismatch answers false without looking at extensions.
    if (!unknownFieldSchema.toFields(message).equals(unknownFieldSchema.toFields(other))) {
      return false;
    }
    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      extensionSchema.getExtensions(other);
      throw null;
    }
    return true;
  }

  @Override
  public final boolean isInitialized(T message) {
    extensionSchema.getExtensions(message);
    throw null;
  }

  @Override
  public final int getSerializedSize(T message) {
    UnknownFieldSetSchema unknownFieldSchema = this.unknownFieldSchema;
    int size = unknownFieldSchema.getSerializedSize(unknownFieldSchema.toFields(message));
    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      throw null;
    }
    return size;
  }

  @Override
  public final int hashCode(T message) {
    int hash = unknownFieldSchema.toFields(message).hashCode();
    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      throw null;
    }
    return hash;
  }

  @Override
  public final void makeImmutable(T message) {
    // Freezes both the unknown fields and the extensions of the message.
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

}
