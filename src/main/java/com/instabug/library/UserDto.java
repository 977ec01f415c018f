/*
 * Gson reads and writes each field under the JSON key in its @SerializedName, not under the Java
 * field name. A field can therefore be renamed in code freely, but changing a key changes what is
 * exchanged with the API. No field is initialised and there is only the default constructor, so
 * any key missing from the JSON leaves its field null, lists included. Getters and setters pass
 * references straight through: a list returned by a getter is the very list this object holds.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A user in the API's form: sent and received by the user calls and stored as the signed-in user. */
public final class UserDto {
    /**
     * Filled from the API's "id" key. externalId, deviceId and systemId are separate keys and are
     * never filled from it.
     */
    @SerializedName("id")
    private String userId;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("device_id")
    private String deviceId;
    /**
     * Each entry wraps one role string, and entries compare by that string alone, so the list can
     * hold equal duplicates.
     */
    @SerializedName("roles")
    private List<UserRoleApiObject> roles;
    /**
     * Despite its name, it holds whole JobsiteApiObject entries read from the "sites" key, not
     * plain ids.
     */
    @SerializedName("sites")
    private List<JobsiteApiObject> siteIds;
    @SerializedName("permissions")
    private List<String> permissions;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("given_name")
    private String givenName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("email")
    private String email;
    @SerializedName("system_id")
    private String systemId;
    @SerializedName("region")
    private RegionApiObject region;
    @SerializedName("legal_documents")
    private List<LegalDocumentApiObject> legalDocuments;
    @SerializedName("user_preferences")
    private UserPreferencesApiObject userPreferences;
    /**
     * The raw holder; UserSettings(SettingsHolder) turns it into driver and customer settings, and
     * keeps a block null when the server leaves it out.
     */
    @SerializedName("user_settings")
    private SettingsHolder userSettings;
    /**
     * Held as a plain string, so any value the server sends is kept as it is.
     */
    @SerializedName("signaling_type")
    private String signalingType;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getExternalId() { return externalId; }
    public void setExternalId(String externalId) { this.externalId = externalId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public List<UserRoleApiObject> getRoles() { return roles; }
    public void setRoles(List<UserRoleApiObject> roles) { this.roles = roles; }
    public List<JobsiteApiObject> getSiteIds() { return siteIds; }
    public void setSiteIds(List<JobsiteApiObject> siteIds) { this.siteIds = siteIds; }
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getGivenName() { return givenName; }
    public void setGivenName(String givenName) { this.givenName = givenName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSystemId() { return systemId; }
    public void setSystemId(String systemId) { this.systemId = systemId; }
    public RegionApiObject getRegion() { return region; }
    public void setRegion(RegionApiObject region) { this.region = region; }
    public List<LegalDocumentApiObject> getLegalDocuments() { return legalDocuments; }
    public void setLegalDocuments(List<LegalDocumentApiObject> legalDocuments) { this.legalDocuments = legalDocuments; }
    public UserPreferencesApiObject getUserPreferences() { return userPreferences; }
    public void setUserPreferences(UserPreferencesApiObject userPreferences) { this.userPreferences = userPreferences; }
    public SettingsHolder getUserSettings() { return userSettings; }
    public void setUserSettings(SettingsHolder userSettings) { this.userSettings = userSettings; }
    public String getSignalingType() { return signalingType; }
    public void setSignalingType(String signalingType) { this.signalingType = signalingType; }
}
