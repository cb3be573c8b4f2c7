package com.brarofen.ads.sdk.wire;

import com.squareup.wire.ProtoEnum;

/**
 * The adapter of one enum class, as AdapterRegistry's map names it.
 */
final class EnumAdapter<E extends ProtoEnum> {
}
