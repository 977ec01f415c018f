/*
 * Swaps every byte array inside a JSON value for a small placeholder object and collects the bytes
 * in a side list, then puts them back. extractBinaries builds new arrays and objects, so the input
 * tree is left as it was. restoreBinaries rewrites arrays and objects in place and returns the
 * same tree. Each placeholder holds the list index of its bytes, so restoration needs the same
 * list, in the same order.
 */
package com.instabug.library;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAttachmentCodec {

  public static final Logger LOGGER = Logger.getLogger(JsonAttachmentCodec.class.getName());

  /**
   * Numbering continues from the list's current size, so a non-empty list gives placeholders that
   * start past zero. Within an object, numbering follows the order of its keys() iterator.
   */
  public static Object extractBinaries(Object value, List<byte[]> binaries) {
    if (value == null)
      return null;

    if (value instanceof byte[]) {
      JSONObject result = new JSONObject();
      try {
        result.put("_placeholder", true);
        // This is read before the add below, so num equals the index the bytes will take: with
        // three entries already stored, this array gets num 3.
        result.put("num", binaries.size());
      } catch (JSONException e) {
        LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
        return null;
      }

      // store binary data
      binaries.add((byte[]) value);
      return result;
    } else if (value instanceof JSONArray) {
      JSONArray json = new JSONArray();
      JSONArray jsonArray = (JSONArray) value;
      for (int i = 0, l = jsonArray.length(); i < l; i++) {
        try {
          json.put(i, extractBinaries(jsonArray.get(i), binaries));
        } catch (JSONException e) {
          LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
          return null;
        }
      }
      return json;
    } else if (value instanceof JSONObject) {
      JSONObject json = new JSONObject();
      JSONObject jsonObject = (JSONObject) value;

      for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
        String key = (String) iterator.next();

        try {
          json.put(key, extractBinaries(jsonObject.get(key), binaries));
        } catch (JSONException e) {
          LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
          return null;
        }
      }
      return json;
    }
    // Strings, numbers, booleans and any other value pass through as the same object.
    return value;
  }

  public static Object restoreBinaries(Object value, byte[][] binaries) {
    if (value instanceof JSONArray) {
      JSONArray jsonArray = (JSONArray)value;
      for (int i = 0, l = jsonArray.length(); i < l; i++) {
        try {
          jsonArray.put(i, restoreBinaries(jsonArray.get(i), binaries));
        } catch (JSONException e) {
          LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
          return null;
        }
      }
    } else if (value instanceof JSONObject) {
      JSONObject jsonObject = (JSONObject) value;
      // optBoolean gives false when the key is absent, so only objects holding _placeholder set to
      // true are swapped.
      if (jsonObject.optBoolean("_placeholder")) {

        int num = jsonObject.optInt("num", -1);
        // A missing num reads as -1 and becomes null, as does an index past the end: num 2 with
        // two binaries gives null.
        return num >= 0 && num < binaries.length ? binaries[num] : null;
      } else {
        for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
          String key = (String) iterator.next();

          try {
            jsonObject.put(key, restoreBinaries(jsonObject.get(key), binaries));
          } catch (JSONException e) {
            LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
            return null;
          }
        }
      }
    }
    return value;
  }
}
