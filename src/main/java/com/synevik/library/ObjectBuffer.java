/*
 * Holds objects in an array starting at four slots, with size and dirty flag.
 */
package com.synevik.library;

class ObjectBuffer extends ArrayBuilder {
    boolean dirty;
    Object[] elements;
    int size;

    ObjectBuffer(int i) {
        this.elements = new Object[4];
        this.size = 0;
    }
}
