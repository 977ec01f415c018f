/*
 * Builds the legal-links menu and chooses country-specific URLs and labels for it. Every choice
 * reads the current value of the user live data at call time. The country checks scan legal
 * document versions, and the maps entry depends on the driver settings. URL entries get a
 * UrlClickListener that also receives this object, the URL and the label id, while the maps entry
 * opens a fragment.
 */
package com.instabug.library

import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.legalagreement.ui.HereMapsPolicyFragment
import com.eltara.k.customer.standalone.R

/**
 * Builds the legal-links menu. The country is taken from the versions of the user's legal documents,
 * not from the device locale.
 */
class LegalAgreementItems(
    @JvmField val strings: StringResolver,
    private val userRepository: UserRepository
) {
    /**
     * The order is fixed: terms, the impressum only for Germany, privacy, cookies, then electronic
     * signatures and the maps policy when they apply. For example, a driver whose only version is
     * "us_de" and whose maps setting is true gets six items.
     */
    fun buildLegalItems(fragment: BaseFragment, isDriver: Boolean): Array<zv> =
        buildList {
            add(createUrlItem(getTermsAndConditionsUrl(isDriver), R.string.kMapp_listElement_termsAndConditions, fragment))
            if (isGermany) add(createUrlItem(strings.formatString(R.string.common_legalAgreements_impressum_url_de), R.string.common_legalAgreements_impressum, fragment))
            add(createUrlItem(getPrivacyPolicyUrl(), R.string.kMapp_listElement_privacyPolicy, fragment))
            add(createUrlItem(getCookiesPolicyUrl(), R.string.kMapp_listElement_cookiePolicy, fragment))
        }
            .toTypedArray()
            .plus(getElectronicSignatures(fragment))
            .plus(getHereMapsPolicy(isDriver))

    private fun getElectronicSignatures(fragment: BaseFragment) =
        userRepository.getUserLiveData().value?.legalDocuments?.any {
            // Any document version that contains "us", ignoring case, adds the electronic signatures
            // entry.
            it.version.orEmpty().lowercase().contains("us")
        }
            .let {
                // A missing user or document list makes any() unreachable, so it is null, and null
                // falls to the empty array just as false does.
                if (it == true) arrayOf(createUrlItem(strings.formatString(R.string.kMCapp_legalAgreements_electronicSignatures_url), R.string.kMCapp_electronicSignatures_title, fragment))
                else emptyArray()
            }

    private fun getHereMapsPolicy(isDriver: Boolean) = when {
        // Only drivers whose maps setting is exactly true get the entry. A null anywhere in the
        // user, settings or maps chain yields an empty array.
        isDriver && userRepository.getUserLiveData().value?.userSettings?.driverSettings?.maps == true ->
            createFragmentItem(R.string.kMDapp_listElement_hereMapsPolicy, HereMapsPolicyFragment())
                .let { arrayOf(it) }

        else -> emptyArray()
    }

    /**
     * The United Kingdom and Germany share the "terms of sale" label. Every other case, Mexico
     * included, gets the "conditions of sale" label.
     */
    fun getSaleTermsLabel() =
        if (isUnitedKingdom || isGermany) {
            strings.formatString(R.string.kMapp_payloadDetail_listElement_legalSectionGeneralTermsOfSale)
        } else {
            strings.formatString(R.string.kMapp_payloadDetail_listElement_legalSectionGeneralConditionsOfSale)
        }

    /**
     * Countries are tested in the order Mexico, United Kingdom, Germany, as in the privacy and
     * cookie lookups. So versions matching several countries, such as "mx_uk", pick Mexico, and no
     * match falls to the default resource.
     */
    fun getTermsAndConditionsUrl(isDriver: Boolean) =
        when {
            isDriver -> strings.formatString(
                when {
                    isMexico -> R.string.kMDapp_legalAgreements_termsAndConditions_url_mx
                    isUnitedKingdom -> R.string.kMDapp_legalAgreements_termsAndConditions_url_uk
                    isGermany -> R.string.common_legalAgreements_driverTermsAndConditions_url_de
                    else -> R.string.kMDapp_legalAgreements_termsAndConditions_url
                }
            )

            else -> strings.formatString(
                when {
                    isMexico -> R.string.kMCapp_legalAgreements_termsAndConditions_url_mx
                    isUnitedKingdom -> R.string.kMCapp_legalAgreements_termsAndConditions_url_uk
                    isGermany -> R.string.common_legalAgreements_termsAndConditions_url_de
                    else -> R.string.kMCapp_legalAgreements_termsAndConditions_url
                }
            )
        }

    fun getPrivacyPolicyUrl() =
        strings.formatString(
            when {
                isMexico -> R.string.common_legalAgreements_privacyPolicy_url_mx
                isUnitedKingdom -> R.string.common_legalAgreements_privacyPolicy_url_uk
                isGermany -> R.string.common_legalAgreements_privacyPolicy_url_de
                else -> R.string.common_legalAgreements_privacyPolicy_url
            }
        )

    fun getCookiesPolicyUrl() =
        strings.formatString(
            when {
                isMexico -> R.string.common_legalAgreements_cookiesPolicy_url_mx
                isUnitedKingdom -> R.string.common_legalAgreements_cookiesPolicy_url_uk
                isGermany -> R.string.common_legalAgreements_cookiesPolicy_url_de
                else -> R.string.common_legalAgreements_cookiesPolicy_url
            }
        )

    /**
     * Each URL item shows the resolved label text and passes true as its last argument.
     */
    fun createUrlItem(url: String, labelResId: Int, fragment: BaseFragment) =
        zv(strings.formatString(labelResId), UrlClickListener(fragment, this, url, labelResId), true)

    /**
     * The listener keeps this one fragment instance, so every click shows the same object.
     */
    fun createFragmentItem(labelResId: Int, fragment: BaseFragment) =
        zv(strings.formatString(labelResId), FragmentOpenClickListener(fragment), true)

    /**
     * Substring match on lowercased versions, e.g. "DE_terms" becomes "de_terms" and matches "de".
     * Returns false when there is no user or no document list.
     */
    val isMexico: Boolean
        get() = userRepository.getUserLiveData().value
            ?.legalDocuments
            ?.any { it.version.orEmpty().lowercase().contains("mx") }
            ?: false

    /**
     * Each getter reads the live data and scans the documents again, so one menu build runs
     * several independent scans.
     */
    val isUnitedKingdom: Boolean
        get() = userRepository.getUserLiveData().value
            ?.legalDocuments
            ?.any { it.version.orEmpty().lowercase().contains("uk") }
            ?: false

    val isGermany: Boolean
        get() = userRepository.getUserLiveData().value
            ?.legalDocuments
            ?.any { it.version.orEmpty().lowercase().contains("de") }
            ?: false
}
