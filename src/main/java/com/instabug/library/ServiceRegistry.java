/*
 * Contract for storing items and retrieving or removing them by integer key and class.
 */
package com.instabug.library;

public interface ServiceRegistry {

    void clear();

    void removeEntry(int key);

    <T> T findItem(int key, Class<T> cls);

    <T> T getItem(int key, Class<T> cls);

    <T> void put(T item);
}
