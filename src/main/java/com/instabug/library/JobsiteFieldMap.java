/*
 * Wraps a map from text keys to SiteCustomOrderField values, read through the public field.
 */
package com.instabug.library;

import java.util.Map;

/**
 * A job site's custom order fields by their label (the site's custom_order_fields): what the order form's fields
 * step asks for. Written from its callers (the fields screen, its model and the summary).
 */
public final class JobsiteFieldMap {
    public final Map<String, SiteCustomOrderField> fieldsById;

    /**
     * The constructor keeps the given map itself rather than a copy, so later changes the caller
     * makes to it show here.
     */
    public JobsiteFieldMap(Map<String, SiteCustomOrderField> fieldsById) {
        this.fieldsById = fieldsById;
    }
}
