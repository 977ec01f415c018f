/*
 * Immutable data classes whose properties are all nullable, so an omitted key reads as null. Only
 * translationWithAi needs a serialized name, for the snake_case key translation_with_ai.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

/** One translation of a chat message's text as the API sends it: its name and the translated entries by key. */
data class ChatTranslationApiObject(val name: String?, val entries: Map<String, TranslationApiEntry>?) {
    data class TranslationApiEntry(
        val id: String?,
        val value: String?,
        @SerializedName("translation_with_ai") val translationWithAi: Boolean?,
    )
}
