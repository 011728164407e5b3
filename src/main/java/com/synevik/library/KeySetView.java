/*
 * Set view over the keys of a MapView. When the map has a delegate map, iteration and removal go
 * through that map's key set; otherwise they use MapView's own entry iterator and removeEntry.
 * clear, contains and size always go to the map.
 */
package com.synevik.library;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

final class KeySetView extends AbstractSet {
    final MapView map;

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        MapView mapView = this.map;
        Map delegate = mapView.delegateOrNull();
        return delegate != null ? delegate.keySet().iterator() : new EntryIterator(mapView);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        // removeEntry returns the notFound sentinel when the key is absent, so comparing against
        // it tells whether anything was removed.
        if (MapView.removeEntry(this.map, obj) == MapView.notFound()) {
            return false;
        }
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    KeySetView(MapView mapView) {
        this.map = mapView;
    }
}
