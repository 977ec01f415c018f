/*
 * The field name matches the JSON key as written, access_id.
 */
package com.instabug.library;

/** Body of POST v1/report/access: the access id of the report file (read by ReportAccess). */
public class ReportAccessResponse {
    public String access_id;
}
