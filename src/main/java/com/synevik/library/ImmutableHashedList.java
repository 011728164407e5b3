/*
 * Immutable collection that keeps each element twice: once in order in an array, used for size,
 * copying and iteration, and once in an open-addressed hash table, used only by contains. The
 * constructor takes the arrays, precomputed hash, mask and size as given. The caller must build a
 * table whose indices all fit under hashMask and which keeps at least one null slot, or contains
 * never stops probing for a missing element.
 */
package com.synevik.library;

import java.util.Iterator;

import javax.annotation.CheckForNull;

final class ImmutableHashedList extends ImmutableCollectionBase {
   private static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * Shared empty instance; its zero-length table makes contains return false without probing.
    */
   static final ImmutableHashedList EMPTY = new ImmutableHashedList(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
   final transient Object[] elements;
   final transient Object[] hashTable;
   private final transient int size;
   private final transient int hash;
   private final transient int hashMask;

   ImmutableHashedList(Object[] elements, int hash, Object[] hashTable, int hashMask, int size) {
      this.elements = elements;
      this.hash = hash;
      this.hashTable = hashTable;
      this.hashMask = hashMask;
      this.size = size;
   }

   @Override
   final int copyIntoArray(Object[] dst, int offset) {
      System.arraycopy(this.elements, 0, dst, offset, this.size);
      return offset + this.size;
   }

   @Override
   public final boolean contains(@CheckForNull Object object) {
      Object[] hashTable = this.hashTable;
      if (object == null || hashTable.length == 0) {
         return false;
      }
      // Open addressing: probe linearly until the element or an empty slot is found
      for (int hash = HashMixer.mix(object.hashCode()); ; hash++) {
         // Masking wraps the probe back to the start, e.g. with mask 7 slot 8 becomes slot 0.
         hash &= this.hashMask;
         Object value = hashTable[hash];
         if (value == null) {
            return false;
         }
         if (value.equals(object)) {
            return true;
         }
      }
   }

   @Override
   final int internalSize() {
      return this.size;
   }

   @Override
   final int internalOffset() {
      return 0;
   }

   @Override
   final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final Iterator iterator() {
      // Iteration goes through the list view over elements, so it follows insertion order, not
      // table order.
      return this.cachedAsList().listIterator(0);
   }

   @Override
   public final ImmutableListIterator immutableIterator() {
      return this.cachedAsList().listIterator(0);
   }


   @Override
   final ImmutableList2 asList() {
      return ImmutableList2.asImmutableList(this.elements, this.size);
   }

   @Override
   final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
