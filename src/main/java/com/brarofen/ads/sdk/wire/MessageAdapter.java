/*
 * The fields are final and set once by the constructor, so an adapter stays bound to one registry
 * and one message class.
 */
package com.brarofen.ads.sdk.wire;

import com.squareup.wire.Message;

/**
 * The adapter of one message class, made and cached by its AdapterRegistry.
 */
final class MessageAdapter<M extends Message> {
    private final AdapterRegistry registry;
    private final Class<M> messageType;

    MessageAdapter(AdapterRegistry registry, Class<M> messageType) {
        this.registry = registry;
        this.messageType = messageType;
    }
}
