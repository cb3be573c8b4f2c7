/*
 * Collects the Extension constants declared by the given classes into a FieldRegistry once, in the
 * constructor, and afterwards hands out one MessageAdapter per message class. Each adapter is
 * built on its first request, given this registry, and cached, so later requests for the same
 * class return the same object.
 */
package com.brarofen.ads.sdk.wire;

import com.squareup.wire.Extension;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdapterRegistry {
    final FieldRegistry fieldRegistry;
    /**
     * Filled lazily by getAdapter and kept in insertion order; each value was built for the class
     * it is stored under.
     */
    private final Map<Class<? extends Message>, MessageAdapter<? extends Message>> messageAdapters;
    private final Map<Class<? extends Message.Builder>, BuilderAdapter<? extends Message.Builder>> builderAdapters;
    private final Map<Class<? extends ProtoEnum>, EnumAdapter<? extends ProtoEnum>> enumAdapters;

    /**
     * Wraps the varargs in a list and delegates, so both constructors run the same extension scan.
     */
    public AdapterRegistry(Class<?>... classes) {
      this(Arrays.asList(classes));
    }

    public AdapterRegistry(List<Class<?>> classList) {
      this.messageAdapters = new LinkedHashMap<Class<? extends Message>, MessageAdapter<? extends Message>>();
      this.builderAdapters = new LinkedHashMap<Class<? extends Message.Builder>, BuilderAdapter<? extends Message.Builder>>();
      this.enumAdapters = new LinkedHashMap<Class<? extends ProtoEnum>, EnumAdapter<? extends ProtoEnum>>();
      this.fieldRegistry = new FieldRegistry();
      
      // Register every static Extension field declared by the given classes
      for (Class<?> declaringClass : classList) {
        for (Field field : declaringClass.getDeclaredFields()) {
          // Compares the declared type for exact equality, so a field declared as a subtype of
          // Extension is not picked up.
          if (field.getType().equals(Extension.class))
            try {
              // get(null) reads the field as a static; a field this class may not access throws
              // IllegalAccessException, which is rethrown as AssertionError.
              Extension<?, ?> fieldDescriptor = (Extension<?, ?>)field.get(null);
              this.fieldRegistry.add(fieldDescriptor);
            }
            catch (IllegalAccessException e) {
              throw new AssertionError(e);
            }
        }
      }
    }

    /**
     * Synchronized so concurrent callers asking for the same class get one shared adapter; on a
     * miss it constructs a MessageAdapter with this registry and stores it before returning.
     */
    final synchronized <M extends Message> MessageAdapter<M> getAdapter(Class<M> messageClass) {
      MessageAdapter<M> adapter = (MessageAdapter<M>)this.messageAdapters.get(messageClass);
      if (adapter == null) {
        adapter = new MessageAdapter<M>(this, messageClass);
        this.messageAdapters.put(messageClass, adapter);
      }
      return adapter;
    }
}
