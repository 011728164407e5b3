/*
 * Wraps a list iterator and maps each element through the owning list's function, which is read
 * from the owner on every call.
 */
package com.synevik.library;

import java.util.ListIterator;

final class TransformingListIterator
  extends ListIteratorWrapper
{
  final TransformingList owner;
  
  TransformingListIterator(TransformingList list, ListIterator listIterator)
  {
    super(listIterator);
    this.owner = list;
  }
  
  @Override
  final Object transform(Object object)
  {
    return this.owner.function.apply(object);
  }
}
