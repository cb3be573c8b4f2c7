package com.brarofen.ads.sdk.wire;

import com.squareup.wire.Message;

/**
 * The adapter of one message builder class, as AdapterRegistry's map names it.
 */
final class BuilderAdapter<B extends Message.Builder> {
}
