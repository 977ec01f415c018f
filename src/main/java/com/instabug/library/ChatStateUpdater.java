/*
 * Reacts to core events that carry a key/value pair. When the key equals the owner's current
 * session id, it replaces that id with the value and refreshes the session.
 */
package com.instabug.library;

public class ChatStateUpdater implements CoreEventHandler {

    public final com.instabug.chat.ChatController owner;

    @Override
    public void onEvent(Object event) {
        // Any event that is not a KeyValue fails this cast with a ClassCastException.
        KeyValue keyState = (KeyValue)event;
        if(owner.session.id.equals(keyState.key)){
            owner.session.id = keyState.value;
            owner.session.refresh();
        }
    }

    public ChatStateUpdater(com.instabug.chat.ChatController q) {
        owner = q;
    }
}
