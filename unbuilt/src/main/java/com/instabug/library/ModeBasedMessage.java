/*
 * Message builder seeded with TargetChangeList's default for mode 1, otherwise MessageOption's
 * default.
 */
package com.instabug.library;

public final class ModeBasedMessage extends MessageBuilder3<MessageOption, ModeBasedMessage> {
    public ModeBasedMessage(int i) {
        super(i != 1 ? MessageOption.getDefaultInstance() : TargetChangeList.getDefault());
    }
}
