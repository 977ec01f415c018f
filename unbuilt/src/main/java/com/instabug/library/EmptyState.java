/*
 * Node-free state with only an active flag; getList always returns null, and toString prints
 * Empty{Active} or Empty{New}.
 */
package com.instabug.library;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    @Override
    public NodeList getList() {
        return null;
    }

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        return new StringBuilder("Empty{").append(this.active ? "Active" : "New").append('}').toString();
    }
}
