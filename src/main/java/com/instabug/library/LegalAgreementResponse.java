/*
 * Holds the id and document version the server returns for an accepted agreement.
 */
package com.instabug.library;

/** The accepted legal agreement, as the server answers it. */
public final class LegalAgreementResponse {
    public String id;
    public String document_version;
}
