/*
 * Brings stored app data up to the version that this step is built with. migrate reads the last
 * migrated version code from shared preferences, where it is stored as Gson JSON, and returns at
 * once when that code already equals targetVersion. Otherwise it runs, in ascending order, each
 * upgrade whose threshold is above the stored code. Most upgrades are database changes made
 * through the MigrationDao from databaseProvider, and one rebuilds the user record from legacy
 * preference keys. It then sets two post-migration entries in userSettings' preferences and stores
 * targetVersion last, so later calls return early.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BusinessMigration implements MigrationStep {
  /**
   * Most steps read and write this store: its sharedPreferences hold raw JSON strings, which its
   * gson decodes.
   */
  public final PreferencesManager preferences;
  /**
   * Each database step that runs calls get() on this provider to obtain a MigrationDao.
   */
  public final LazyProvider<MigrationDao> databaseProvider;
  public final SessionSettings userSettings;
  /**
   * This version code is written after all steps, and a stored value equal to it skips the whole
   * migration.
   */
  public final int targetVersion;

  public BusinessMigration(PreferencesManager preferences, LazyProvider<MigrationDao> databaseProvider, SessionSettings userSettings, int targetVersion) {
    this.preferences = preferences;
    this.databaseProvider = databaseProvider;
    this.userSettings = userSettings;
    this.targetVersion = targetVersion;
  }

  @Override
  public void migrate() {
    PreferenceKey versionKey = MigrationVersionKey.INSTANCE;
    String versionJson = this.preferences.sharedPreferences.getString(versionKey.key, null);
    Object storedVersion = this.preferences.gson.fromJson(versionJson, Integer.class);
    // Gson returns null for a null JSON string, so a missing key falls back to the key's
    // defaultValue.
    int intValue = ((Number) (storedVersion == null ? versionKey.defaultValue : storedVersion)).intValue();
    boolean needsMigrationTo183 = false;
    // Only exact equality returns early, so any other code, including one above every threshold,
    // still reaches the final writes.
    if (intValue == this.targetVersion) {
      Logger.warn("BUSINESS", "No migration needed");
      return;
    }
    // Each step runs when the stored version code is below the one that introduced it.
    if (1 <= intValue && intValue < 487) {
      Logger.warn("BUSINESS", "Migrating to 1.23");
      this.databaseProvider.get().migrateTo1_23();
    }
    if (1 <= intValue && intValue < 625) {
      Logger.warn("BUSINESS", "Migrating to 1.47");
      // Writes null under LegacyUserDataKey before the user is rebuilt from the separate legacy
      // keys.
      this.preferences.put(LegacyUserDataKey.INSTANCE, null);
      String userIdJson = this.preferences.sharedPreferences.getString("user_id", null);
      Object userIdValue = this.preferences.gson.fromJson(userIdJson, String.class);
      String userId = (String) (userIdValue == null ? null : userIdValue);
      User user;
      // Without a stored user_id, no User is built and nothing is written under UserKey, though
      // extraMigrationFirst still runs afterwards.
      if (userId == null) {
        user = null;
      } else {
        String deviceIdJson = this.preferences.sharedPreferences.getString("device_id", null);
        Object deviceIdValue = this.preferences.gson.fromJson(deviceIdJson, String.class);
        String deviceId = (String) (deviceIdValue == null ? null : deviceIdValue);
        SiteIdsKey siteIdsKey = SiteIdsKey.INSTANCE;
        String siteIdsJson = this.preferences.sharedPreferences.getString("site_ids", null);
        Object siteIdsValue = this.preferences.gson.fromJson(siteIdsJson, List.class);
        // A missing site list becomes empty, which gives a user with no Jobsites, and each stored
        // id becomes a Jobsite with a null second field.
        Iterable iterable = (Iterable) (siteIdsValue == null ? EmptyList.INSTANCE : siteIdsValue);
        ArrayList<Jobsite> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String siteId : (Iterable<String>) iterable) {
          arrayList.add(new Jobsite(siteId, null));
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        UserPermissionsKey permissionsKey = UserPermissionsKey.INSTANCE;
        String permissionsJson = this.preferences.sharedPreferences.getString("user_permissions", null);
        Object permissionsValue = this.preferences.gson.fromJson(permissionsJson, List.class);
        Iterable iterable2 = (Iterable) (permissionsValue == null ? emptyList : permissionsValue);
        ArrayList arrayList2 = new ArrayList();
        // Each permission name is uppercased with Locale.ROOT, so the result does not depend on
        // the device locale, and is then matched against the UserPermission constants. Names that
        // the isNotNullOrBlank check rejects, or that match no constant (valueOf throws), are
        // dropped, so the list keeps only known permissions in stored order.
        for (Object obj : iterable2) {
          UserPermission permission = null;
          String name = (String) obj;
          String candidate = ExtensionKt.isNotNullOrBlank(name) ? name : null;
          if (candidate != null) {
            try {
              String upperCase = candidate.toUpperCase(Locale.ROOT);
              Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
              permission = UserPermission.valueOf(upperCase);
            } catch (Exception ignored) {
              permission = null;
            }
          }
          if (permission != null) {
            arrayList2.add(permission);
          }
        }
        UserType.Companion companion = UserType.Companion;
        String userTypeJson = this.preferences.sharedPreferences.getString("user_type", null);
        Object userTypeValue = this.preferences.gson.fromJson(userTypeJson, String.class);
        UserType fromName = companion.fromName((String) (userTypeValue == null ? null : userTypeValue));
        String firstNameJson = this.preferences.sharedPreferences.getString("user_first_name", null);
        Object firstNameValue = this.preferences.gson.fromJson(firstNameJson, String.class);
        String firstName = (String) (firstNameValue == null ? null : firstNameValue);
        String lastNameJson = this.preferences.sharedPreferences.getString("user_last_name", null);
        Object lastNameValue = this.preferences.gson.fromJson(lastNameJson, String.class);
        String lastName = (String) (lastNameValue == null ? null : lastNameValue);
        String companyIdJson = this.preferences.sharedPreferences.getString("company_id", null);
        Object companyIdValue = this.preferences.gson.fromJson(companyIdJson, String.class);
        String companyId = (String) (companyIdValue == null ? null : companyIdValue);
        String emailJson = this.preferences.sharedPreferences.getString("email", null);
        Object emailValue = this.preferences.gson.fromJson(emailJson, String.class);
        String email = (String) (emailValue == null ? null : emailValue);
        String systemIdJson = this.preferences.sharedPreferences.getString("system_id", null);
        Object systemIdValue = this.preferences.gson.fromJson(systemIdJson, String.class);
        String systemId = (String) (systemIdValue == null ? null : systemIdValue);
        String regionJson = this.preferences.sharedPreferences.getString("region", null);
        Object regionValue = this.preferences.gson.fromJson(regionJson, RegionApiObject.class);
        RegionApiObject regionApiObject = (RegionApiObject) (regionValue == null ? null : regionValue);
        // Region stays null when absent; otherwise the decoded RegionApiObject is wrapped in
        // OrderFlags.
        OrderFlags region = regionApiObject == null ? null : new OrderFlags(regionApiObject);
        String termsJson = this.preferences.sharedPreferences.getString("last_accepted_terms_and_conditions_version", null);
        Object termsValue = this.preferences.gson.fromJson(termsJson, String.class);
        String termsVersion = (String) (termsValue == null ? null : termsValue);
        List acceptedTerms;
        // A stored terms version becomes a single LegalDocument marked true, and no stored version
        // gives an empty list.
        if (termsVersion == null) {
          acceptedTerms = null;
        } else {
          acceptedTerms = CollectionsKt.listOf(new LegalDocument(termsVersion, true));
        }
        List q = acceptedTerms == null ? EmptyList.INSTANCE : acceptedTerms;
        SelectedSiteIdsKey selectedSiteIdsKey = SelectedSiteIdsKey.instance;
        String selectedSiteIdsJson = this.preferences.sharedPreferences.getString("selected_site_ids", null);
        Object selectedSiteIdsValue = this.preferences.gson.fromJson(selectedSiteIdsJson, List.class);
        List list = (List) (selectedSiteIdsValue == null ? EmptyList.INSTANCE : selectedSiteIdsValue);
        EmptyList noExtraSites = EmptyList.INSTANCE;
        // The account role is not read from storage, so every migrated user gets these fixed
        // notification settings.
        AccountRole accountRole = new AccountRole(true, new OrderNotificationSettings(true, true, true, new OrderDeliveryFlags(true, false, true)), new OrderNotificationSettings(false, false, false, new OrderDeliveryFlags(false, false, true)));
        IncludeUnknownProfilesKey includeUnknownProfilesKey = IncludeUnknownProfilesKey.INSTANCE;
        String includeUnknownJson = this.preferences.sharedPreferences.getString("include_unknown_profiles", null);
        Object includeUnknownValue = this.preferences.gson.fromJson(includeUnknownJson, Boolean.class);
        // Defaults to false when the key is missing.
        boolean includeUnknownProfiles = (Boolean) (includeUnknownValue == null ? Boolean.FALSE : includeUnknownValue);
        UserAccount userAccount = new UserAccount(list, noExtraSites, accountRole, includeUnknownProfiles);
        // Fields that the legacy keys do not hold are passed as null, and the fifth argument is
        // always an empty list.
        user = new User(userId, null, deviceId, arrayList, emptyList, arrayList2, fromName, firstName, lastName, companyId, email, systemId, region, q, userAccount, null, null);
      }
      if (user != null) {
        // Stores the user in the DTO form produced by JobsiteChipMapper.toDto.
        this.preferences.put(UserKey.INSTANCE, JobsiteChipMapper.toDto(user));
      }
      // Runs for every code in range, whether or not a user was found.
      this.databaseProvider.get().extraMigrationFirst();
    }
    if (1 <= intValue && intValue < 640) {
      Logger.warn("BUSINESS", "Migrating to 1.49");
      this.databaseProvider.get().migrateTo1_49();
    }
    if (1 <= intValue && intValue < 673) {
      Logger.warn("BUSINESS", "Migrating to 1.53");
      this.databaseProvider.get().migrateTo1_53();
    }
    if (1 <= intValue && intValue < 717) {
      Logger.warn("BUSINESS", "Migrating to 1.57");
      this.databaseProvider.get().extraMigrationSecond();
    }
    if (1 <= intValue && intValue < 722) {
      Logger.warn("BUSINESS", "Migrating to 1.58");
      this.databaseProvider.get().extraMigrationThird();
    }
    if (1 <= intValue && intValue < 755) {
      Logger.warn("BUSINESS", "Migrating to 1.60");
      this.databaseProvider.get().extraMigrationFourth();
    }
    if (1 <= intValue && intValue < 839) {
      Logger.warn("BUSINESS", "Migrating to 1.73");
      this.databaseProvider.get().extraMigrationFifth();
    }
    if (1 <= intValue && intValue < 883) {
      Logger.warn("BUSINESS", "Migrating to 1.79");
      this.databaseProvider.get().deleteLegacyFiles();
    }
    if (1 <= intValue && intValue < 906) {
      Logger.warn("BUSINESS", "Migrating to 1.81");
      this.preferences.put(LegacyToggleKey.INSTANCE, Boolean.FALSE);
    }
    if (1 <= intValue && intValue < 917) {
      // Set only for codes 1 to 916, and the 1.83 step below runs on this flag.
      needsMigrationTo183 = true;
    }
    if (needsMigrationTo183) {
      Logger.warn("BUSINESS", "Migrating to 1.83");
      this.databaseProvider.get().setMigrationFlag();
    }
    // These writes, and the version write below, run on every pass that isn't skipped, including
    // codes below 1 that ran no step.
    this.userSettings.preferences.put(PostMigrationFlagKey.INSTANCE, Boolean.TRUE);
    this.userSettings.preferences.put(PostMigrationValueKey.INSTANCE, null);
    // Written last, so an exception in any earlier step leaves the old code stored and the next
    // migrate call repeats the steps from it.
    this.preferences.put(MigrationVersionKey.INSTANCE, this.targetVersion);
  }
}
