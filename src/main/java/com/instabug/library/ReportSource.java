/*
 * Source of reports that names itself and accepts registered resource handles.
 */
package com.instabug.library;

public interface ReportSource {
	String getSource();
	void register(ResourceHandle message);
}
