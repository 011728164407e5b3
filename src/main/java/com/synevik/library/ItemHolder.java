/*
 * Deprecated mutable pair of a pending flag and an optional target; reset clears both.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

 @Deprecated
 public final class ItemHolder {
   public boolean pending;
   @Nullable public ListenerHandle target;

   public ItemHolder() {}   
 
   public void reset() {
      this.pending = false;
      this.target = null;
   }
}
