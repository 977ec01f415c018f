package com.instabug.library;

/**
 * Organization value whose client id is always null.
 */
public final class NullOrganization extends Report.Session.Application.Organization {

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Report.Session.Application.Organization) {
            ((Report.Session.Application.Organization) other).getClsId();
            // Comparison with any other Organization always throws, as does hashCode below.
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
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
