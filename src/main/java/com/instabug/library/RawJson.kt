/*
 * Wraps a JSON value as text and parses that text again whenever the value is needed; subclasses
 * read fields through member and string. Gson reaches the wrapper only through Adapter. Adapter
 * writes the parsed element back out, and it builds a subclass from the element it reads through a
 * constructor taking one String.
 */
package com.instabug.library

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * A part of a payload record kept just as the server sent it (its whole JSON text), so it survives
 * the disk cache, a Parcel and the upload unchanged. Subclasses name [Adapter] in their own @JsonAdapter.
 */
open class RawJson(@JvmField val text: String) : Serializable {
    /**
     * Parses text on every access and keeps nothing, so each member or string call parses again.
     * Text that is not valid JSON throws here.
     */
    val json: JsonElement get() = JsonParser().parse(text)

    /** The member [key] of this JSON object, or null when it is absent or JSON null. */
    protected fun member(key: String): JsonElement? = json.asJsonObject.get(key)?.takeUnless { it.isJsonNull }

    /**
     * Gives a primitive's string form, so the JSON number 5 reads as "5". The asJsonObject call in
     * member fails when text is not a JSON object.
     */
    protected fun string(key: String): String? = member(key)?.asString

    /**
     * Equality needs the exact text and the exact runtime class, so the same object written with
     * other spacing or key order counts as different.
     */
    override fun equals(other: Any?) = other?.javaClass == javaClass && (other as RawJson).text == text
    override fun hashCode() = text.hashCode()
    override fun toString() = text

    class Adapter : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
            // Any class this factory handles needs a public constructor taking one String. If it
            // is missing, getConstructor throws while the adapter is being created.
            val make = type.rawType.getConstructor(String::class.java)
            val elements = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    // A null value is written as JSON null. Otherwise the text is parsed and
                    // written through Gson's element adapter.
                    if (value == null) out.nullValue() else elements.write(out, (value as RawJson).json)
                }

                // Reading gives null for JSON null. Any other element is turned back into compact
                // text with toString, so the stored text may differ in spacing from what was
                // received.
                @Suppress("UNCHECKED_CAST")
                override fun read(reader: JsonReader): T? =
                    elements.read(reader).takeUnless { it.isJsonNull }?.let { make.newInstance(it.toString()) as T }
            }
        }
    }
}
