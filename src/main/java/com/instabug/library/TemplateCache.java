/*
 * Static holders with no initialiser: both lists stay null until something assigns them.
 */
package com.instabug.library;

import java.util.List;

/** The square and circle templates, made once. */
public final class TemplateCache {
    public static List<Template> squares;
    public static List<Template> circles;

    private TemplateCache() {
    }
}
