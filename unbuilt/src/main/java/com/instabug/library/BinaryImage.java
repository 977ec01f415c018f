/*
 * Value type for a loaded binary image in a crash report, holding base address, size, name and an
 * optional uuid. It implements the ImageEntry getters, plus equality, hashing and a readable
 * string. The builder passed to the constructor is not kept.
 */
package com.instabug.library;

public final class BinaryImage extends CrashReport.Session.Event.Application.Execution.ImageEntry {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid, BinaryImageBuilder builder) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public long getBaseAddress() {
        return this.baseAddress;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ImageEntry can compare equal, not only a BinaryImage, as long as all four getters
        // match. name must be non-null because it is dereferenced here and in hashCode.
        if (obj instanceof CrashReport.Session.Event.Application.Execution.ImageEntry) {
            CrashReport.Session.Event.Application.Execution.ImageEntry other = (CrashReport.Session.Event.Application.Execution.ImageEntry) obj;
            if (this.baseAddress == other.getBaseAddress() && this.size == other.getSize() && this.name.equals(other.getName())) {
                String str = this.uuid;
                // A null uuid matches only a null uuid on the other entry. A non-null uuid uses
                // String.equals.
                if (str == null) {
                    if (other.getUuid() == null) {
                        return true;
                    }
                } else if (str.equals(other.getUuid())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, then the fields are
        // mixed in turn with multiplier 1000003. Two BinaryImages with equal fields therefore hash
        // alike.
        int iHashCode = (this.name.hashCode() ^ ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003)) * 1000003;
        String str = this.uuid;
        // A null uuid contributes 0, matching equals, which treats two null uuids as equal.
        return iHashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BinaryImage{baseAddress=");
        builder.append(this.baseAddress);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", uuid=");
        return StringJoinUtil.join(builder, this.uuid, "}");
    }
}
