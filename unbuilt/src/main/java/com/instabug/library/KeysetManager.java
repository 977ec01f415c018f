/*
 * Edits a keyset through a mutable KeysetBuilder. Keys are created from a template with a random
 * unused positive id and ENABLED status, then appended, and any enabled key can be made primary by
 * its id. All instance methods are synchronized on the manager, so edits to one builder run one at
 * a time. Before any setter touches builder.instance, a builder that was already built goes
 * through copyOnWrite and has isBuilt cleared. getKeysetHandle turns the current state into a
 * KeysetHandle.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Iterator;

public final class KeysetManager {
    public final KeysetBuilder keysetBuilder;

    public static KeysetManager withKeysetHandle(KeysetHandle keysetHandle) {
        // mergeFrom loads the handle's existing keyset into the builder returned by dynamicMethod,
        // and the new manager edits that builder.
        Keyset keyset = (Keyset) keysetHandle.keyset;
        MessageBuilder builder = (MessageBuilder) keyset.dynamicMethod(5, null, null);
        builder.mergeFrom(keyset);
        return new KeysetManager((KeysetBuilder) builder);
    }

    public static int randomPositiveInt() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[4];
        int i = 0;
        while (i == 0) {
            secureRandom.nextBytes(bytes);
            // Masking the top byte with 127 clears the sign bit, and the loop draws again on 0, so
            // the result lies in 1 to 2^31-1. For example, bytes 0xFF, 0, 0, 1 give 0x7F000001.
            i = ((bytes[0] & 127) << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8) | (bytes[3] & 255);
        }
        return i;
    }

    @Deprecated
    public final synchronized int addNewKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // The key's id comes from newKeyId, so it matches no id already present in the builder.
        KeyEntry key = newKey(KeyRegistry.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
        MessageBuilder builder = this.keysetBuilder;
        // Copy-on-write guard: a builder that has already produced a message is copied before the
        // new key is added.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Keyset.addKey((Keyset) builder.instance, key);
        // Returns the new id, which setPrimary accepts to promote this key.
        return key.getKeyId();
    }

    public final synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return KeysetHandle.fromKeyset(this.keysetBuilder.build());
    }

    public final synchronized KeysetManager setPrimary(int keyId) throws GeneralSecurityException {
        // Linear scan by id. The first key with a matching id decides the outcome: it must be
        // ENABLED, or the call throws before the primary id is touched.
        for (int i = 0; i < this.keysetBuilder.instance.getKeyCount(); i++) {
            KeyEntry key = this.keysetBuilder.instance.getKey(i);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException(new StringBuilder(63)
                            .append("cannot set key as primary because it's not enabled: ").append(keyId).toString());
                }
                MessageBuilder builder = this.keysetBuilder;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                Keyset.setPrimaryKeyId((Keyset) builder.instance, keyId);
                // Returns this so calls can be chained.
                return this;
            }
        }
        // Reached only when no key in the builder has the requested id.
        throw new GeneralSecurityException(new StringBuilder(26).append("key not found: ").append(keyId).toString());
    }

    public final synchronized int newKeyId() {
        // Keeps drawing random ids until one matches no id in the current key list.
        int keyId = randomPositiveInt();
        while (true) {
            boolean taken = false;
            Iterator iterator = Collections.unmodifiableList(((Keyset) this.keysetBuilder.instance).getKeyList()).iterator();
            while (iterator.hasNext()) {
                if (((KeyEntry) iterator.next()).getKeyId() == keyId) {
                    taken = true;
                    break;
                }
            }
            if (!taken) {
                break;
            }
            keyId = randomPositiveInt();
        }
        return keyId;
    }

    public final synchronized KeyEntry newKey(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        keyId = newKeyId();
        // UNKNOWN_PREFIX is rejected, so each returned entry has a concrete output prefix type.
        // The id drawn above is simply dropped in that case.
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        MessageBuilder builder = KeyEntry.newBuilder();
        // The same copy-on-write guard runs before each of the four setters.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KeyEntry.setKeyData((KeyEntry) builder.instance, keyData);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KeyEntry.setKeyId((KeyEntry) builder.instance, keyId);
        KeyStatus status = KeyStatus.ENABLED;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KeyEntry.setStatus((KeyEntry) builder.instance, status);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KeyEntry.setOutputPrefixType((KeyEntry) builder.instance, outputPrefixType);
        // The entry is built with status ENABLED, so setPrimary accepts it right away once it is
        // added.
        return (KeyEntry) builder.build();
    }

    public KeysetManager(KeysetBuilder keysetBuilder) {
        this.keysetBuilder = keysetBuilder;
    }
}
