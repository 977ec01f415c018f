/*
 * Declares a store that returns Counter objects by key and accepts an int per key at eight
 * numbered levels, with calls to clear levels, reset, flush and sync.
 */
package com.instabug.library;

public interface CounterStore {
    void clearLevels();

    void flush();

    Counter getCounter(String key);

    void reset();

    void setLevelEight(String key, int value);

    void setLevelFive(String key, int value);

    void setLevelFour(String key, int value);

    void setLevelOne(String key, int value);

    void setLevelSeven(String key, int value);

    void setLevelSix(String key, int value);

    void setLevelThree(String key, int value);

    void setLevelTwo(String key, int value);

    void sync();
}
