/*
 * Declares storage for occurrences: adding, clearing, deleting by age, and listing all or only
 * non-fatal entries.
 */
package com.instabug.library;

import java.util.List;

public interface OccurrenceStore {

	boolean add(Occurrence occurrence);

	void clear();

	int deleteOlderThan(long timestamp);

	List<Occurrence> getAllOccurrences();

	List<Occurrence> getNonFatalOccurrences(long timestamp);
}
