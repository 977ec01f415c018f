/*
 * Compiled regex finding "screenshot", "screenshots" or "screenshot " before a slash.
 */
package com.instabug.library;

import java.util.regex.Pattern;

public class ScreenshotPathMatcher {

    public static final Pattern SCREENSHOT_PATTERN = Pattern.compile("screenshot(s?| |$)\\/");

}
