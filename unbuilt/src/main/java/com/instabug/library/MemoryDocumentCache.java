/*
 * Keeps documents in memory, in a persistent sorted map from DocumentEntry to the document paired
 * with its read time. Every mutation reassigns the field to the map that the operation returns.
 * add also registers the document's parent path in the persistence store's index manager. Reads
 * hand out clones, and a query scans keys in sorted order starting from its collection path.
 */
package com.instabug.library;

import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MemoryDocumentCache implements DocumentCache {

    public final PersistenceStore persistence;

    public PersistentSortedMap<DocumentEntry, Pair<StoredDocument, VersionStamp>> documents;

    public MemoryDocumentCache(PersistenceStore persistence) {
        SortedKeySet<DocumentEntry> emptyKeys = DocumentEntry.EMPTY_KEYS;
        KeyComparator comparator = KeyComparator.INSTANCE;
        this.documents = new ArraySortedMap<>(comparator);
        this.persistence = persistence;
    }

    @Override
    public void remove(DocumentEntry documentKey) {
        // The map is persistent, so the result must be reassigned or the removal has no effect.
        documents = documents.remove(documentKey);
    }


    @Override
    public void add(StoredDocument document, VersionStamp readTime) {
        // A read time equal to VersionStamp.NONE is rejected before anything is stored.
        ViewFinder.checkState(
                !readTime.equals(VersionStamp.NONE),
                "Cannot add document to the RemoteDocumentCache with a read time of zero");

        documents =
                documents.insert(
                        document.key, new Pair<>(document.clone(), readTime));

        IndexTracker indexManager = persistence.indexManager;
        // popLast drops the last segment of the document's path, and the resulting parent path is
        // added to the index manager's parent index.
        DocumentPath parentPath = (DocumentPath) document.key.path.popLast();
        indexManager.parentIndex.add(parentPath);
    }

    @Override
    public StoredDocument get(DocumentEntry documentKey) {
        Pair<StoredDocument, VersionStamp> entry = documents.get(documentKey);
        // An absent key yields a newMissing document for that key, never null.
        return entry != null ? entry.first.clone() : StoredDocument.newMissing(documentKey);
    }

    @Override
    public Map<DocumentEntry, StoredDocument> getAll(Iterable<DocumentEntry> documentKeys) {
        Map<DocumentEntry, StoredDocument> results = new HashMap<>();
        for (DocumentEntry documentKey : documentKeys) {
            // Repeated keys in the input collapse into a single map entry.
            results.put(documentKey, get(documentKey));
        }
        return results;
    }

    @Override
    public PersistentSortedMap<DocumentEntry, StoredDocument> getAllMatching(
            com.google.firebase.firestore.core.Query query, VersionStamp sinceReadTime) {
        // Collection group queries are rejected; only queries over one collection path are handled
        // here.
        ViewFinder.checkState(
                !query.isCollectionGroupQuery(),
                "CollectionGroup queries should be handled in LocalDocumentsView");
        PersistentSortedMap<DocumentEntry, StoredDocument> result = DocumentMaps.EMPTY;
        PathBase prefix = query.path;
        // Appending an empty segment gives a key at the start of the collection's range. The scan
        // begins there and stops at the first key outside the prefix, which relies on the map's
        // sort order.
        DocumentEntry prefixKey = new DocumentEntry((DocumentPath) prefix.append(""));
        Iterator<Map.Entry<DocumentEntry, Pair<StoredDocument, VersionStamp>>> iterator =
                documents.iteratorFrom(prefixKey);
        while (iterator.hasNext()) {
            Map.Entry<DocumentEntry, Pair<StoredDocument, VersionStamp>> entry =
                    iterator.next();
            if (!prefix.isPrefixOf(entry.getKey().path)) {
                break;
            }
            StoredDocument document = entry.getValue().first;
            // A document is kept only if it is found, its read time is strictly later than
            // sinceReadTime, and it matches the query.
            if (document.isFoundDocument()
                    && entry.getValue().second.timestamp.compareTo(sinceReadTime.timestamp) > 0
                    && query.matches(document)) {
                result = result.insert(document.key, document.clone());
            }
        }
        return result;
    }

}
