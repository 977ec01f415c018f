/*
 * Declares the stored preference keys the migrations use. Each key has a name, a default returned
 * when nothing is stored and the Java type the stored value is read as.
 */
package com.instabug.library

import com.google.gson.reflect.TypeToken

/** Stored preferences that the app migrations read and write (BusinessMigration). */
object MigrationVersionKey : PreferenceKey<Int>("migration_version", 0, Int::class.javaObjectType)

/**
 * The null default means an absent value reads as null.
 */
object LegacyUserDataKey : PreferenceKey<String?>("legacy_user_data", null, String::class.java)

/**
 * List types go through TypeToken so the String element type survives erasure when the value is
 * read back.
 */
object SiteIdsKey : PreferenceKey<List<String>>("site_ids", emptyList(), TypeToken.getParameterized(List::class.java, String::class.java).type)

object UserPermissionsKey : PreferenceKey<List<String>>("user_permissions", emptyList(), TypeToken.getParameterized(List::class.java, String::class.java).type)

/**
 * Int and Boolean keys pass the boxed class (javaObjectType), because a stored value is an object,
 * never a primitive.
 */
object IncludeUnknownProfilesKey : PreferenceKey<Boolean>("include_unknown_profiles", false, Boolean::class.javaObjectType)

object LegacyToggleKey : PreferenceKey<Boolean>("legacy_toggle", false, Boolean::class.javaObjectType)

object PostMigrationFlagKey : PreferenceKey<Boolean>("post_migration_flag", false, Boolean::class.javaObjectType)

object PostMigrationValueKey : PreferenceKey<String?>("post_migration_value", null, String::class.java)
