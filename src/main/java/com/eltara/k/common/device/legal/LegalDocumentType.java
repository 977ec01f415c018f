/*
 * Kinds of legal document; LegalAgreementsFragment.E1 relies on their ordinal order.
 */
package com.eltara.k.common.device.legal;

public enum LegalDocumentType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    COOKIE_POLICY,
    ELECTRONIC_SIGNATURE,
    DISCLAIMER
}
