/*
 * Pairs a gRPC connectivity state with a Status, rejecting null for either, and compares, hashes
 * and prints instances by both fields. forState builds instances whose status is Status.OK.
 */
package com.instabug.library;

import com.google.common.base.Preconditions;

import io.grpc.ConnectivityState;
import io.grpc.Status;

public final class ConnectivityStateInfo {
    public final ConnectivityState state;

    public final Status status;

    public ConnectivityStateInfo(ConnectivityState state, Status status) {
        Preconditions.checkNotNull(state, "state is null");
        this.state = state;
        Preconditions.checkNotNull(status, "status is null");
        this.status = status;
    }

    /**
     * Returns a {@link ConnectivityStateInfo} with a state other than TRANSIENT_FAILURE.
     */
    public static ConnectivityStateInfo forState(ConnectivityState state) {
        // TRANSIENT_FAILURE throws IllegalArgumentException here, so every instance from this
        // factory carries Status.OK.
        Preconditions.checkArgument(state != ConnectivityState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
        return new ConnectivityStateInfo(state, Status.OK);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectivityStateInfo)) {
            return false;
        }
        ConnectivityStateInfo that = (ConnectivityStateInfo) o;
        return state.equals(that.state) && status.equals(that.status);
    }

    @Override
    public int hashCode() {
        // Equal objects share both fields, so they also share this XOR of the two field hashes.
        return state.hashCode() ^ status.hashCode();
    }

    @Override
    public String toString() {
        // An OK status prints only the state, e.g. "READY"; any other status prints as
        // "STATE(status)".
        if (status.isOk()) {
            return state.toString();
        } else {
            return state + "(" + status + ")";
        }
    }
}
