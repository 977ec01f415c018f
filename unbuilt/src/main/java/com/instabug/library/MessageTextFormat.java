/*
 * Renders a generated message as indented text by reflection. appendMessageFields finds accessor
 * methods on the message's class, picks the fields that are set and passes each name and value to
 * appendField. appendField writes one line per value and recurses into nested messages and map
 * entries, indenting them two more spaces. Fields come out in alphabetical order of their getter
 * names, followed by unknown fields named by their field number.
 */
package com.instabug.library;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Prints generated messages as indented text, discovering their fields through accessor methods.
 */
public final class MessageTextFormat {

  /**
   * Appends one field as an indented line; lists and maps are expanded entry by entry.
   */
  public static final void appendField(final StringBuilder sb,
      final int indent, final String name, final Object value) {
    if (value instanceof List<?>) {
      for (Object o : (List<Object>) value) {
        // Every element is written under the same name and indent: a list [1, 2] named ids gives
        // the lines ids: 1 and ids: 2.
        appendField(sb, indent, name, o);
      }
    } else if (value instanceof Map<?, ?>) {
      Map<Object, Object> map = (Map<Object, Object>) value;
      for (Map.Entry<Object, Object> kv : map.entrySet()) {
        appendField(sb, indent, name, kv);
      }
    } else {
      final int initialIndent = indent;
      // Each line is opened with a newline rather than closed by one, so the text starts with a
      // line break.
      sb.append('\n');
      for (int i = 0; i < initialIndent; i++) {
        sb.append(' ');
      }
      sb.append(name);
      if (value instanceof String) {
        sb.append(": \"");
        // Ensures ByteString is initialized before the copy.
        ByteString empty = ByteString.EMPTY;
        // Strings are encoded to UTF-8 and escaped the same way as byte strings, inside double
        // quotes.
        sb.append(TextFormatEscaper.escape(new LiteralByteString(((String) value).getBytes(ProtoInternal.UTF_8))));
        sb.append('"');
      } else if (value instanceof ByteString) {
        sb.append(": \"");
        sb.append(TextFormatEscaper.escape((ByteString) value));
        sb.append('"');
      } else if (value instanceof GeneratedMessage) {
        sb.append(" {");
        GeneratedMessage msg = (GeneratedMessage) value;
        // Nested fields are indented two spaces further, and the closing brace returns to this
        // field's indent.
        appendMessageFields(msg, sb, initialIndent + 2);
        sb.append("\n");
        for (int i = 0; i < initialIndent; i++) {
          sb.append(' ');
        }
        sb.append("}");
      } else if (value instanceof Map.Entry) {
        sb.append(" {");
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) value;
        final int entryIndent = initialIndent + 2;
        // A map entry prints as a block holding a key line and a value line.
        appendField(sb, entryIndent, "key", entry.getKey());
        appendField(sb, entryIndent, "value", entry.getValue());
        sb.append("\n");
        for (int i = 0; i < initialIndent; i++) {
          sb.append(' ');
        }
        sb.append("}");
      } else {
        sb.append(": ");
        // Anything else, such as a number, boolean or enum, prints its toString after a colon.
        sb.append(value.toString());
      }
    }
  }

  /**
   * Appends every set field of the message, then its unknown fields, without surrounding braces.
   */
  public static void appendMessageFields(MessageLite message, StringBuilder sb, int indentation) {
    // nameToMethod keeps every declared method by name for the setter lookup; nameToGetter keeps
    // only the methods that take no arguments.
    Map<String, Method> nameToGetter = new HashMap<String, Method>();
    Map<String, Method> nameToMethod = new HashMap<String, Method>();

    // A sorted set, so getters are visited in alphabetical order.
    TreeSet<String> getters = new TreeSet<String>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      nameToMethod.put(method.getName(), method);

      if (method.getParameterTypes().length != 0) {
        continue;
      }

      nameToGetter.put(method.getName(), method);
      if (method.getName().startsWith("get")) {
        getters.add(method.getName());
      }
    }

    for (String name : getters) {
      String suffix = name.startsWith("get") ? name.substring("get".length()) : name;
      // A getter such as getItemsList that returns List prints as field items, one line per
      // element; OrBuilderList views are left out.
      if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
        String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 4);
        Method listMethod = nameToGetter.get(name);
        if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
          appendField(sb, indentation, toSnakeCase(fieldName), GeneratedMessage.invokeMethod(listMethod, message));
          continue;
        }
      }

      // A getter such as getLabelsMap that returns a public, non-deprecated Map prints as field
      // labels, with one block per entry.
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 3);
        Method mapMethod = nameToGetter.get(name);
        if (mapMethod != null && mapMethod.getReturnType().equals(Map.class) && !mapMethod.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapMethod.getModifiers())) {
          appendField(sb, indentation, toSnakeCase(fieldName), GeneratedMessage.invokeMethod(mapMethod, message));
          continue;
        }
      }

      // Other getters count as fields only when a matching setter exists.
      Method setter = nameToMethod.get("set" + suffix);
      if (setter == null) {
        continue;
      }

      // getNameBytes is skipped when getName exists, so a string field is not printed twice.
      if (suffix.endsWith("Bytes") && nameToGetter.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
        continue;
      }

      String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
      Method getMethod = nameToGetter.get("get" + suffix);
      Method hasMethod = nameToGetter.get("has" + suffix);

      if (getMethod == null) {
        continue;
      }

      Object value = GeneratedMessage.invokeMethod(getMethod, message);
      // Without a has-method, a field counts as set only when its value differs from the default:
      // false, zero, an empty string or empty bytes, the default instance, or the first enum
      // constant.
      if (hasMethod == null) {
        if (value instanceof Boolean) {
          if (((Boolean) value) == false) {
            continue;
          }
        } else if (value instanceof Integer) {
          if (((Integer) value).intValue() == 0) {
            continue;
          }
        } else if (value instanceof Float) {
          if (((Float) value).floatValue() == 0f) {
            continue;
          }
        } else if (value instanceof Double) {
          if (((Double) value).doubleValue() == 0.0) {
            continue;
          }
        } else if (value instanceof String) {
          if (value.equals("")) {
            continue;
          }
        } else if (value instanceof ByteString) {
          if (value.equals(ByteString.EMPTY)) {
            continue;
          }
        } else if (value instanceof MessageLite) {
          if (value == ((MessageLite) value).getDefaultInstanceForType()) {
            continue;
          }
        } else if (value instanceof Enum<?>) {
          if (((Enum<?>) value).ordinal() == 0) {
            continue;
          }
        }
      } else {
        // With a has-method, its answer alone decides.
        if (!((Boolean) GeneratedMessage.invokeMethod(hasMethod, message))) {
          continue;
        }
      }

      appendField(sb, indentation, toSnakeCase(fieldName), value);
    }

    if (message instanceof ExtendableMessage) {
      ExtendableMessage extendable = (ExtendableMessage) message;
      throw null;
    }

    // Unknown fields print under their field number, which is the tag shifted right by three: tag
    // 26 prints as 3.
    UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
    if (unknownFields != null) {
      for (int i = 0; i < unknownFields.count; i++) {
        int pos = unknownFields.tags[i];
        appendField(sb, indentation, String.valueOf(pos >>> 3), unknownFields.values[i]);
      }
    }
  }

  /**
   * Each capital gets an underscore before it and is lowercased, so itemCount becomes item_count.
   * A leading capital gives a leading underscore, so Name becomes _name.
   */
  public static final String toSnakeCase(String camelCase) {
    StringBuilder snakeCase = new StringBuilder();
    for (int i = 0; i < camelCase.length(); i++) {
      char c = camelCase.charAt(i);

      if (Character.isUpperCase(c)) {
        snakeCase.append("_");
      }
      snakeCase.append(Character.toLowerCase(c));
    }
    return snakeCase.toString();
  }
}
