/*
 * Maps one API chat message into the app's form, keeping every field and turning user type,
 * message type and translations into typed values.
 */
package com.instabug.library

/** One chat message of an order, as the app keeps it. */
data class OrderMessage(
    val id: String?,
    val name: String?,
    val nameTranslationKey: String?,
    val userId: String?,
    val userType: UserType?,
    val orderId: String?,
    val siteId: String?,
    val orderedByUserId: String?,
    val title: String?,
    val message: String?,
    /** Translation name -> its entries by key. */
    val chatMessageTranslations: Map<String, Map<String, ChatTranslationApiObject.TranslationApiEntry>>?,
    val createdAt: String?,
    val messageType: MessageType?,
    val userCompanyName: String?,
) {
    /**
     * Translations are keyed by name: a missing name is keyed as an empty string, and a later
     * duplicate name replaces the earlier one. The message type matches enum names ignoring case,
     * and unknown text gives null.
     */
    constructor(event: ChatMessageApiObject) : this(
        event.id, event.name, event.name_translation_key, event.user_id,
        event.user_type?.let { UserType.Companion(null).fromName(it) }, event.order_id, event.site_id,
        event.ordered_by_user_id, event.title, event.message,
        event.chat_message_translations?.associate { it.name.orEmpty() to it.entries.orEmpty() }, event.created_at,
        MessageType.values().firstOrNull { it.name.equals(event.message_type, true) }, event.user_company_name,
    )
}

enum class MessageType { CHAT }
