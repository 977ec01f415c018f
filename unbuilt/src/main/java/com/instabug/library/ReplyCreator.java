/*
 * Rebuilds a Reply from a parcel of tagged fields. The low 16 bits of each field header select the
 * text (1), the avatar URL (2) or the server id (3), and any other id is skipped. Reading loops
 * until the end position from the header check, confirms the parcel stopped there, and leaves
 * missing fields null.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReplyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String text = null;
        String avatarUrl = null;
        String serverId = null;
        int firstByte = ParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < firstByte) {
            int in2 = in.readInt();
            switch (0xFFFF & in2) {
                case 1:
                    text = ParcelReader.createString(in, in2);
                    break;
                case 2:
                    avatarUrl = ParcelReader.createString(in, in2);
                    break;
                case 3:
                    serverId = ParcelReader.createString(in, in2);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, in2);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, firstByte);
        return new Reply(text, avatarUrl, serverId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Reply[size];
    }
}
