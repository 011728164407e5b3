/*
 * Adapts a supplied map into an AbstractCollectionMap subclass by passing it straight to the
 * superclass constructor.
 */
package com.synevik.library;

import java.util.Collection;
import java.util.Map;

class CollectionBackedMap extends AbstractCollectionMap {
    @Override
    protected Collection createCollection() {
        throw new AbstractMethodError();
    }
    CollectionBackedMap(Map map) {
        super(map);
    }
}
