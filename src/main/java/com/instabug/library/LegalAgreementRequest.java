/*
 * Holds the id and document version of the accepted agreement, under the field names the request
 * body uses.
 */
package com.instabug.library;

/** The legal agreement the user accepts, as sent to the server. */
public final class LegalAgreementRequest {
    public String id;
    public String document_version;
}
