/*
 * Value object pairing an agreement id with a document version, built from a
 * LegalAgreementResponse or from a defaults mask. Equality and hashing use both fields
 * null-safely, so two instances match only when id and version both match.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class LegalAgreement {
    public final String documentVersion;
    public final String id;

    public LegalAgreement() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegalAgreement)) {
            return false;
        }
        LegalAgreement legalAgreement = (LegalAgreement) other;
        // areEqual treats two nulls as equal, so two agreements with all-null fields compare
        // equal.
        return Intrinsics.areEqual(this.id, legalAgreement.id) && Intrinsics.areEqual(this.documentVersion, legalAgreement.documentVersion);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null field hashes as 0; with both fields null the result is 0*31 + 0 = 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String version = this.documentVersion;
        return result + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LegalAgreement(id=" + ((Object) this.id) + ", documentVersion=" + this.documentVersion + ')';
    }

    public LegalAgreement(LegalAgreementResponse response) {
        String id = response.id;
        String version = response.document_version;
        this.id = id;
        this.documentVersion = version;
    }

    public LegalAgreement(String id, String documentVersion, int defaults) {
        // The 2 bit of defaults forces documentVersion to null; the no-arg constructor passes 3,
        // so it ends with both fields null.
        String version = (defaults & 2) != 0 ? null : documentVersion;
        this.id = null;
        this.documentVersion = version;
    }
}
