/*
 * Plain mutable holder with one public, unchecked list of SiteApi entries.
 */
package com.instabug.library;

import java.util.List;

public class JobSiteHolder {
    public List<SiteApi> sites;
}
