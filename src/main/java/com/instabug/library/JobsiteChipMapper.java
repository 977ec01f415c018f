/*
 * Static helpers that convert between domain and API objects and carry out small display and
 * conversion tasks. The largest, toDto, walks a User with its nested region, settings and document
 * lists, copying each field into newly built API objects; null sub-objects map to null. Other
 * helpers build chip labels, with buildDisplayName shared by toSummaryWithName, test site
 * membership and the messaging flag, convert between Date and epoch milliseconds, resolve time
 * zones with a fallback and measure view height for a given width. The class has no fields, so its
 * methods keep no state and can be called in any order.
 */
package com.instabug.library;

import kotlin.collections.CollectionsKt;
import android.animation.ObjectAnimator;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.eltara.k.common.app.ExtensionKt;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import org.threeten.bp.ZoneId;

import retrofit2.Call;

public class JobsiteChipMapper {

    /**
     * Joins givenName and lastName with a space. When this user's id equals the comparison user's
     * id, that name is passed to the resolver's format string; otherwise it is returned plain.
     * Example: Ann Lee viewed by herself gets the formatted label, and viewed by anyone else gets
     * just "Ann Lee". A null comparison user counts as a null id, so a user whose own id is null
     * also gets the formatted label.
     */
    public static final String buildDisplayName(User user, StringResolver stringProvider, User user2) {
        String name = user.givenName + " " + user.lastName;
        return Objects.equals(user.userId, user2 == null ? null : user2.userId)
                ? stringProvider.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_myUserName, name) : name;
    }

    /**
     * Copies every field of the user into a new UserDto. The roles, site, permission and legal
     * document collections are iterated without null checks, so they must be non-null. Region,
     * preferences, settings and signaling type may be null, and each then maps to null. Every list
     * is presized with collectionSizeOrDefault, which gives the collection's size, or 10 for an
     * iterable that is not a collection.
     */
    public static final UserDto toDto(User user) {
        UserDto userDto = new UserDto();
        userDto.setUserId(user.userId);
        userDto.setExternalId(user.externalId);
        userDto.setDeviceId(user.deviceId);
        Iterable<UserPermission> list = user.roles;
        // Role entries are sent as their name() value unchanged, while the permissions and user
        // type below are lowercased.
        ArrayList<UserRoleApiObject> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UserPermission permission : list) {
            arrayList.add(new UserRoleApiObject(permission.name()));
        }
        userDto.setRoles(arrayList);
        Iterable<Jobsite> list2 = user.siteIds;
        ArrayList<JobsiteApiObject> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Jobsite jobsite : list2) {
            arrayList2.add(new JobsiteApiObject(jobsite.id));
        }
        userDto.setSiteIds(arrayList2);
        Iterable<Permission> list3 = user.permissions;
        ArrayList<String> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list3, 10));
        for (Permission role : list3) {
            // Lowercased with String.toLowerCase, so a name() of ADMIN is sent as admin.
            String lowerCase = role.name().toLowerCase();
            arrayList3.add(lowerCase);
        }
        userDto.setPermissions(arrayList3);
        String lowerCase2 = user.userType.name().toLowerCase();
        userDto.setUserType(lowerCase2);
        userDto.setGivenName(user.givenName);
        userDto.setLastName(user.lastName);
        userDto.setCompanyId(user.companyId);
        userDto.setEmail(user.email);
        userDto.setSystemId(user.systemId);
        OrderFlags projectSettings = user.region;
        RegionApiObject regionApiObject;
        if (projectSettings == null) {
            regionApiObject = null;
        } else {
            // Built from empty constructor arguments, then filled field by field by the setters
            // below.
            regionApiObject = new RegionApiObject(null, null, null, null, null, null, null, null, null, null, false, null, false, null, false,
                    false, false, null, null, null, null, 2097151);
            regionApiObject.setId(projectSettings.regionId);
            regionApiObject.setSystemId(projectSettings.systemId);
            regionApiObject.setFullName(projectSettings.fullName);
            regionApiObject.setDispatchPhoneNumber(projectSettings.dispatchPhoneNumber);
            regionApiObject.setDefaultGroutItemId(projectSettings.defaultGroutItemId);
            regionApiObject.setDefaultGroutItemExternalId(projectSettings.defaultGroutItemExternalId);
            regionApiObject.setDefaultProductItemUom(projectSettings.defaultProductItemUom);
            regionApiObject.setDefaultWaterAddedUom(projectSettings.defaultWaterAddedUom);
            regionApiObject.setDefaultDistanceUom(projectSettings.defaultDistanceUom);
            regionApiObject.setDefaultUnknownMixId(projectSettings.defaultUnknownMixId);
            regionApiObject.setShowBatchEndTimeForStartLoad(projectSettings.showBatchEndTimeForStartLoad);
            Iterable<ItemWrapper> questions = projectSettings.riskAssessmentQuestions;
            ArrayList<ItemData> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
            for (ItemWrapper itemWrapper : questions) {
                arrayList4.add(LatLngUtilsKt.toTranslation(itemWrapper));
            }
            regionApiObject.setRiskAssessmentQuestions(arrayList4);
            Boolean messagingEnabled = projectSettings.isMessagingEnabled;
            // A missing messaging flag is sent as false rather than null.
            regionApiObject.setEnableMessaging(messagingEnabled == null ? false : messagingEnabled.booleanValue());
            Map<String, DvirCategory> categories = projectSettings.dvirCategories;
            ArrayList<DvirCategoryApiObject> arrayList6;
            // A null category map gives a null list rather than an empty one. Only the map values
            // are converted, and each category's own categoryId becomes its id.
            if (categories == null) {
                arrayList6 = null;
            } else {
                arrayList6 = new ArrayList<>(categories.size());
                for (Map.Entry<String, DvirCategory> entry : categories.entrySet()) {
                    DvirCategory value = entry.getValue();
                    DvirCategoryApiObject dvirCategory2 = new DvirCategoryApiObject();
                    dvirCategory2.setId(value.categoryId);
                    dvirCategory2.setTranslationKey(value.translationKey);
                    dvirCategory2.setDefaultValue(value.defaultValue);
                    dvirCategory2.setIsActive(value.isActive);
                    Map<String, DvirDefect> defects = value.defects;
                    Iterable<DvirDefect> values;
                    ArrayList<DvirDefectApiObject> defectList;
                    // Defects follow the same rule: a null defect map leaves that category's
                    // defect list null.
                    if (defects != null && (values = defects.values()) != null) {
                        defectList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                        for (DvirDefect dvirDefect : values) {
                            DvirDefectApiObject dvirDefect2 = new DvirDefectApiObject();
                            dvirDefect2.setId(dvirDefect.id);
                            dvirDefect2.setTranslationKey(dvirDefect.translationKey);
                            dvirDefect2.setDefaultValue(dvirDefect.defaultValue);
                            dvirDefect2.setIsActive(dvirDefect.isActive);
                            dvirDefect2.setSeverity(dvirDefect.severity);
                            defectList.add(dvirDefect2);
                        }
                    } else {
                        defectList = null;
                    }
                    dvirCategory2.setDefects(defectList);
                    arrayList6.add(dvirCategory2);
                }
            }
            regionApiObject.setDvirCategories(arrayList6);
            regionApiObject.setOrderEditable(projectSettings.isStandAlone);
            regionApiObject.setEnableESignature(projectSettings.isESignatureEnabled);
            regionApiObject.setEbmRegion(projectSettings.isEuropeanBusinessModelRegion);
            Iterable<PouringMode> pourMethods = projectSettings.pourMethods;
            ArrayList<PouringModeApiObject> arrayList8 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pourMethods, 10));
            for (PouringMode pouringMode : pourMethods) {
                arrayList8.add(new PouringModeApiObject(pouringMode.id, pouringMode.name, pouringMode.value));
            }
            regionApiObject.setPourMethods(arrayList8);
            Iterable<ElementsToPour> pourElements = projectSettings.pourElements;
            ArrayList<ElementsToPourApiObject> arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pourElements, 10));
            for (ElementsToPour elementsToPour : pourElements) {
                arrayList5.add(new ElementsToPourApiObject(elementsToPour.id, elementsToPour.name, elementsToPour.value));
            }
            regionApiObject.setPourElements(arrayList5);
            regionApiObject.setDefaultPourMethod(projectSettings.defaultPourMethodKey);
            regionApiObject.setDefaultPourElement(projectSettings.defaultPourElementKey);
        }
        userDto.setRegion(regionApiObject);
        Iterable<LegalDocument> list4 = user.legalDocuments;
        ArrayList<LegalDocumentApiObject> legalDocuments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list4, 10));
        for (LegalDocument legalDocument : list4) {
            LegalDocumentApiObject legalDocumentApiObject = new LegalDocumentApiObject();
            legalDocumentApiObject.version = legalDocument.version;
            legalDocumentApiObject.accepted = legalDocument.accepted;
            legalDocuments.add(legalDocumentApiObject);
        }
        userDto.setLegalDocuments(legalDocuments);
        UserAccount userAccount = user.userPreferences;
        // Preferences convert themselves through toApiObject, while settings are rebuilt here; the
        // driver part and the customer part each stay null when they are absent in the source.
        userDto.setUserPreferences(userAccount == null ? null : userAccount.toApiObject());
        UserSettings userSettings = user.userSettings;
        SettingsHolder userSettingsApiObject;
        if (userSettings == null) {
            userSettingsApiObject = null;
        } else {
            userSettingsApiObject = new SettingsHolder();
            SettingsDriver settingsDriver = userSettings.driverSettings;
            DriverSettings driverSettingsApiObject;
            if (settingsDriver == null) {
                driverSettingsApiObject = null;
            } else {
                // Built with default constructor arguments, then every driver field is overwritten
                // from the source settings.
                driverSettingsApiObject = new DriverSettings(false, null, false, false, false, false, false, 127);
                driverSettingsApiObject.setZello(settingsDriver.zello);
                driverSettingsApiObject.setZelloNetwork(settingsDriver.zelloNetwork);
                driverSettingsApiObject.setMaps(settingsDriver.maps);
                driverSettingsApiObject.setShowHealthDialog(settingsDriver.showHealthDialog);
                driverSettingsApiObject.setDvir(settingsDriver.dvir);
                driverSettingsApiObject.setFlraOptional(settingsDriver.isFlraOptional);
                driverSettingsApiObject.setTourmaline(settingsDriver.tourmaline);
            }
            userSettingsApiObject.driver_settings = driverSettingsApiObject;
            CustomerSettings customerSettings = userSettings.customerSettings;
            CustomerSettingsApiObject customerSettingsApiObject;
            if (customerSettings == null) {
                customerSettingsApiObject = null;
            } else {
                customerSettingsApiObject = new CustomerSettingsApiObject();
                customerSettingsApiObject.slump_modify_allowed = customerSettings.slumpModifyAllowed;
            }
            userSettingsApiObject.customer_settings = customerSettingsApiObject;
        }
        userDto.setUserSettings(userSettingsApiObject);
        UserSignalingType userSignalingType = user.signalingType;
        // Sent as the name() string, or null when unset.
        userDto.setSignalingType(userSignalingType == null ? null : userSignalingType.name());
        return userDto;
    }

    /**
     * Returns null when both name parts are null, because the join is then empty. Example:
     * givenName Ann with a null lastName gives Ann, with no trailing space.
     */
    public static final String getAddressLine(User user) {
        // Joins the non-null given and last name with a space.
        String fullName = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{user == null ? null : user.givenName, user == null ? null : user.lastName}), " ", "", "", -1, "...", null);
        Boolean valueOf = Boolean.valueOf(fullName.length() > 0);
        if (valueOf.booleanValue()) {
            return valueOf.booleanValue() ? fullName : null;
        }
        return null;
    }

    /**
     * Returns null when the announcement has no image id; otherwise the id becomes the last path
     * segment of a fixed download URL.
     */
    public static final String getImageUrl(CustomerAnnouncement announcement) {
        String str = announcement.getImageId();
        if (str == null) {
            return null;
        }
        return "https://terminal.example/api/v1/messaging/announcements/image/download/" + str;
    }

    /**
     * The width spec uses the exact mode and the height spec the unspecified mode with size 0, so
     * the result is the height the view wants at that width. The measure call also leaves the
     * view's own measured size set to the values from this call.
     */
    public static final int measureHeight(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * When bit 1 of mask is set, the width argument is ignored and the view's current width is
     * used. Example: mask 1 with width 500 on a view 320 wide measures at 320, and mask 0 measures
     * at 500.
     */
    public static int measureHeightWithDefaultWidth(View view, int width, int mask) {
        if ((mask & 1) != 0) {
            width = view.getWidth();
        }
        return measureHeight(view, width);
    }

    /**
     * Returns true only when the user exists, its site list exists and some entry's id equals
     * siteId. A null user, a null or empty list, or no match gives false. Ids are compared with
     * Objects.equals, so a null siteId matches an entry whose id is null.
     */
    public static final boolean hasSite(User user, String siteId) {
        List<Jobsite> list;
        boolean result = true;
        if (user != null && (list = user.siteIds) != null) {
            boolean found = false;
            if (!list.isEmpty()) {
                Iterator<Jobsite> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (Objects.equals(it.next().id, siteId)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
                return result;
            }
        }
        result = false;
        if (!result) {
            return false;
        }
        return result;
    }

    /**
     * True only when the region exists and its messaging flag is exactly Boolean.TRUE; a null
     * user, region or flag gives false.
     */
    public static final boolean isFlagEnabled(User user) {
        OrderFlags projectSettings;
        if (user == null || (projectSettings = user.region) == null) {
            return false;
        }
        return Objects.equals(projectSettings.isMessagingEnabled, Boolean.TRUE);
    }

    /**
     * On a tie, where compareTo returns 0, the first argument is returned. a must be non-null
     * because compareTo is called on it directly.
     */
    public static final <T extends Comparable<? super T>> T maxOf(T a, T b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    /**
     * Also returns the first argument on a tie, so maxOf and minOf given equal values return the
     * same object.
     */
    public static final <T extends Comparable<? super T>> T minOf(T a, T b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    /**
     * Builds a chip from the site's id and name, with the remaining constructor arguments fixed.
     */
    public static final JobsiteChip toSummary(SiteModel siteModel) {
        return new JobsiteChip(siteModel.id, siteModel.name, false, 4);
    }

    /**
     * Same chip shape as toSummary, but labelled through buildDisplayName so the logged-in user's
     * own chip carries the formatted name.
     */
    public static final JobsiteChip toSummaryWithName(User user, StringResolver strings, User loggedInUser) {
        return new JobsiteChip(user.userId, buildDisplayName(user, strings, loggedInUser), false, 4);
    }

    /**
     * A null input gives null. Otherwise the copy keeps only the id, the two names and the user
     * type; every list field is the shared empty list and the other fields are null.
     */
    public static final User copyUser(User user) {
        User copy;
        if (user == null) {
            copy = null;
        } else {
            String str = user.userId;
            String str2 = user.givenName;
            String str3 = user.lastName;
            UserType userType = user.userType;
            EmptyList empty = EmptyList.INSTANCE;
            copy = new User(str, null, null, empty, empty, empty, userType, str2, str3, null, null, null, null, empty, null, null, null);
        }
        return copy;
    }

    /**
     * toDate and toMillis are inverses that pass null through; for example, 0L maps to the epoch
     * Date and back to 0L.
     */
    public static Date toDate(Long millis) {
        if (millis == null) {
            return null;
        }
        return new Date(millis.longValue());
    }

    /**
     * A null API object and a null foremen list both give a ForemanList with an empty list, never
     * null. Each UserDto is converted through the User constructor.
     */
    public static final ForemanList toForemanList(ForemanListApiObject foremanListApiObject) {
        List<User> arrayList = null;
        if (foremanListApiObject != null) {
            Iterable<UserDto> foremen = foremanListApiObject.foremen;
            if (foremen != null) {
                arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(foremen, 10));
                for (UserDto userDto : foremen) {
                    arrayList.add(new User(userDto));
                }
            }
        }
        List foremenList = arrayList == null ? EmptyList.INSTANCE : arrayList;
        return new ForemanList(foremenList);
    }

    public static Long toMillis(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }

    /**
     * Null or blank input, and any id that ZoneId.of rejects, fall back to defaultZoneId, and a
     * rejected id is also logged. Example: Europe/Paris returns that zone, while abc logs an error
     * and returns the default.
     */
    public static final ZoneId resolveZoneId(String str, ZoneId defaultZoneId) {
        ZoneId zoneId;
        if (!ExtensionKt.isNotNullOrBlank(str)) {
            str = null;
        }
        if (str != null) {
            try {
                zoneId = ZoneId.of(str);
            } catch (Exception e) {
                Logger.errorWithThrowable("BUSINESS", e, "Zone id not resolved, using users own timezone");
                zoneId = null;
            }
            if (zoneId != null) {
                return zoneId;
            }
        }
        return defaultZoneId;
    }

    /**
     * Looks up the provider's label key; if the resolver returns null, the provider's default
     * label is used instead.
     */
    public static final String getLocalizedLabel(LabelProvider labelProvider, StringResolver strings) {
        String label = strings.getString(labelProvider.getLabelKey());
        return label == null ? labelProvider.getDefaultLabel() : label;
    }
}
