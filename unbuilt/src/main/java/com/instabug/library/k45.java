package com.instabug.library;

import com.instabug.library.util.FileUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class k45 extends r55<d35> {

    public k45(e23 cacheStore) {
        super(cacheStore);
    }

    @Override
    public Collection<mc5> a() {
        LinkedList<mc5> collectFilesAfterCached = new LinkedList<>();
        d35 cacheStrategy = ((e23) a).B();

        Collection<d35> recentCacheStrategies = cacheStrategy == null ? Collections.<d35>emptyList() :
                Collections.singleton(cacheStrategy);

        for (d35 recentCacheStrategy : recentCacheStrategies) {
            y75 fileCarrier = recentCacheStrategy.p();
            m05 pressure = recentCacheStrategy.b();
            Collection<h75> protectedFiles = recentCacheStrategy.o();
            x75 directoryCarrier = (x75) fileCarrier;
            y75.a logTag = directoryCarrier.b;
            String directoryPath = directoryCarrier.a;
            Objects.requireNonNull(logTag);

            List<s55> availableFiles = new LinkedList<>();
            try {
                File directory = new File(directoryPath);
                // listFiles returns null for a missing or unreadable directory, so that case
                // leaves the list empty rather than failing.
                File[] files = directory.listFiles();
                if (directory.exists() && files != null) {
                    for (File child : files) {
                        availableFiles.add(new fa5(child));
                    }
                }
            } catch (Exception e) {
                // Listing errors are logged and treated as an empty directory.
                InstabugSDKLogger.e(logTag, e.getMessage(), e);
            }

            Collection<mc5> wrappers;

            // When pressure.d() holds, every listed file is selected, ignoring protection and size
            // limits.
            if (pressure.d()) {
                wrappers = c(availableFiles);
            } else {
                y75.a sizeLogTag = directoryCarrier.b;
                String sizePath = directoryCarrier.a;
                Objects.requireNonNull(sizeLogTag);
                long cacheSize;
                try {
                    cacheSize = FileUtils.getSize(new File(sizePath));
                } catch (Exception e) {
                    InstabugSDKLogger.e(sizeLogTag, e.getMessage(), e);
                    // A failed size read counts as zero, so the size-based pass is skipped and
                    // only the threshold pass can select files.
                    cacheSize = 0L;
                }
                long threshold = pressure.b();
                long sizeLimit = pressure.c();

                // Keep adding files to the deletion queue until the cache size <= sizeLimit
                Set<s55> deletionQueue = new HashSet<>();
                if (cacheSize > sizeLimit) {
                    // Files are taken in f45 order, so that comparator decides which go first when
                    // shrinking; e.g. size 120, limit 100, files of 15 and 10 in order: both are
                    // queued, reaching 95.
                    Collections.sort(availableFiles, new f45());
                    List<s55> queue = new ArrayList<>(availableFiles.size());
                    for (s55 file : availableFiles) {
                        if (cacheSize <= sizeLimit) {
                            break; // Terminate the loop if the cache is under the limit
                        }
                        // Protected files are skipped and do not reduce the running size, so the
                        // loop can end still above the limit.
                        if (!b(file, protectedFiles)) {
                            queue.add(file);
                            cacheSize -= file.a.length();
                        }
                    }
                    deletionQueue.addAll(queue);
                }
                // Add unprotected files whose value exceeds the pressure threshold
                List<s55> deletionQueue2 = new LinkedList<>();
                for (s55 availableFile : availableFiles) {
                    // Selected independently of the size pass; the set removes files chosen by
                    // both.
                    if (availableFile.a() > threshold && !b(availableFile, protectedFiles)) {
                        deletionQueue2.add(availableFile);
                    }
                }
                deletionQueue.addAll(deletionQueue2);

                wrappers = c(deletionQueue);
            }

            collectFilesAfterCached.addAll(wrappers);
        }

        return collectFilesAfterCached;
    }

    /**
     * Check if a given file is protected by any of the given carriers.
     *
     * @param file           given file
     * @param protectedFiles carriers to check the given file against
     * @return {@code true} if the file is protected, {@code false} otherwise.
     */
    public boolean b(s55 file, Collection<h75> protectedFiles) {
        // An empty collection protects nothing.
        for (h75 fileCarrier : protectedFiles) {
            if (fileCarrier.a(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wrap each file in the given collection in a {@link n25}
     *
     * @param files the given collection
     * @return a wrapped result.
     */
    public Collection<mc5> c(Collection<s55> files) {
        LinkedList<mc5> queue = new LinkedList<>();
        for (s55 file : files) {
            queue.add(new n25(file));
        }
        return queue;
    }
}
