/*
 * An Organization whose client id is always null. equals holds for itself and for any Organization
 * whose getClsId returns null, and hashCode is the constant 0.
 */
package com.instabug.library;

public final class NullOrganization extends Report.Session.Application.Organization {

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Report.Session.Application.Organization) {
            // Equal to any other Organization whose client id is also null.
            return ((Report.Session.Application.Organization) other).getClsId() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String getClsId() {
        return null;
    }

    @Override
    public String toString() {
        return "Organization{clsId=null}";
    }
}
