/*
 * Builder over an ItemListMessage that starts from the default instance. Getters read the current
 * message directly. Each mutator first calls ensureOwnMessage while the message is still marked
 * shared, then clears the flag and applies the change through a static ItemListMessage method, so
 * only the first write after construction goes through ensureOwnMessage.
 */
package com.instabug.library;

public final class ItemListBuilder
    extends com.instabug.library.MessageBuilder<com.instabug.library.ItemListMessage,ItemListBuilder > {
  // Construct using com.instabug.library.ItemListMessage.getDefaultInstance()
  public ItemListBuilder() {
    super(com.instabug.library.ItemListMessage.getDefaultInstance());
  }


  public final java.util.List<com.instabug.library.ItemMessage> getItems() {
    // Wraps the list read-only, so callers change items only through setItem, addItem and
    // removeItem.
    return java.util.Collections.unmodifiableList(((com.instabug.library.ItemListMessage) message).getItemList());
  }
  public final int getItemCount() {
    return ((com.instabug.library.ItemListMessage) message).getItemCount();
  }
  public final com.instabug.library.ItemMessage getItem(int index) {
    return ((com.instabug.library.ItemListMessage) message).getItem(index);
  }
  public final ItemListBuilder setItem(
     int index, com.instabug.library.ItemMessage value) {
    if (shared) ensureOwnMessage();
    // Cleared after ensureOwnMessage so that later writes on this builder skip that step.
    shared = false;
    com.instabug.library.ItemListMessage.setItem(
      (com.instabug.library.ItemListMessage) message,index,value);
    return this;
  }
  public final ItemListBuilder addItem(
   com.instabug.library.ItemMessageOrBuilder value) {
    if (shared) ensureOwnMessage();
    shared = false;
    // Accepts either a message or a builder and stores the result of its build call.
    com.instabug.library.ItemListMessage.addItem(
      (com.instabug.library.ItemListMessage) message,
      value.build());
    return this;
  }
  public final ItemListBuilder removeItem(int index) {
    if (shared) ensureOwnMessage();
    shared = false;
    com.instabug.library.ItemListMessage.removeItem(
      (com.instabug.library.ItemListMessage) message,index);
    return this;
  }

  public final java.lang.String getName() {
    return ((com.instabug.library.ItemListMessage) message).getName();
  }
  public final ItemListBuilder setName(java.lang.String value) {
    if (shared) ensureOwnMessage();
    shared = false;
    com.instabug.library.ItemListMessage.setName(
      (com.instabug.library.ItemListMessage) message,value);
    return this;
  }

  /**
   * Start and end times can be read here, but this builder has no setters for them.
   */
  public final long getStartTime() {
    return ((com.instabug.library.ItemListMessage) message).getStartTime();
  }

  public final long getEndTime() {
    return ((com.instabug.library.ItemListMessage) message).getEndTime();
  }
}
