/*
 * Indexes Extension descriptors by the message type they extend, with one inner map keyed by tag
 * and one keyed by name for each type. add creates both inner maps together when it first sees a
 * type, so the two outer maps always hold the same type keys.
 */
package com.brarofen.ads.sdk.wire;

import com.squareup.wire.ExtendableMessage;
import com.squareup.wire.Extension;

import java.util.LinkedHashMap;
import java.util.Map;

final class FieldRegistry {
    private final Map<Class<? extends ExtendableMessage>, Map<Integer, Extension<?, ?>>> fieldsByTag;
    private final Map<Class<? extends ExtendableMessage>, Map<String, Extension<?, ?>>> fieldsByName;
    
    public FieldRegistry() {
    	fieldsByTag = new LinkedHashMap<Class<? extends ExtendableMessage>, Map<Integer, Extension<?, ?>>>();
    	fieldsByName = new LinkedHashMap<Class<? extends ExtendableMessage>, Map<String, Extension<?, ?>>>();
    	
    }
    
    public final <T extends ExtendableMessage<?>, E> void add(Extension<T, E> descriptor) {
    	Class<T> messageClass = descriptor.getExtendedType();
        Map<Integer, Extension<?, ?>> tagsFieldsMap = fieldsByTag.get(messageClass);
        Map<String, Extension<?, ?>> namesFieldsMap;
        if (tagsFieldsMap == null) {
        	tagsFieldsMap = new LinkedHashMap<Integer, Extension<?, ?>>();
            namesFieldsMap = new LinkedHashMap<String, Extension<?, ?>>();
            fieldsByTag.put(messageClass, tagsFieldsMap);
            fieldsByName.put(messageClass, namesFieldsMap);
        } else {
        	// The name map is present because both inner maps were created together in the branch
        	// above.
        	namesFieldsMap = fieldsByName.get(messageClass);
        }
        // A later descriptor with the same tag or name for this type replaces the earlier one, so
        // the two maps can then point at different descriptors.
        tagsFieldsMap.put(descriptor.getTag(), descriptor);
        namesFieldsMap.put(descriptor.getName(), descriptor);
    }

}
