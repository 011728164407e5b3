/*
 * Creates a new MapViewElement for each requested index of the MapView it holds; the superclass
 * receives the view and null.
 */
package com.synevik.library;

final class ElementIterable extends AbstractElementIterable {
    final MapView source;

    ElementIterable(MapView view) {
        super(view, null);
        source = view;
    }

    @Override
    final Object createElement(int index) {
        MapView view = source;

        return new MapViewElement(view, index);
    }
}
