/*
 * Declares two methods that each accept a list of strings.
 */
package com.instabug.library;

import java.util.List;

public interface vi4
{
    void d(List<String> values);

    void e(List<String> values);
}
