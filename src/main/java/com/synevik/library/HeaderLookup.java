/*
 * Looks up string values in a two-level map: the outer keys are URI strings and the inner maps are
 * keyed by the given key.
 */
package com.synevik.library;

import android.net.Uri;

import androidx.collection.SimpleArrayMap;

import javax.annotation.Nullable;

public final class HeaderLookup {
   private final SimpleArrayMap headerMap;

   HeaderLookup(SimpleArrayMap headerMap) {
      this.headerMap = headerMap;
   }

   @Nullable
   public final String getHeader(@Nullable Uri uri, @Nullable String namespace, @Nullable String prefix, String key) {
      // A null uri or an unknown URI string yields null; namespace and prefix play no part in the
      // lookup.
      if(uri != null) {
         String uriString = uri.toString();
         SimpleArrayMap entries = (SimpleArrayMap)this.headerMap.get(uriString);
         if(entries == null) {
            return null;
         } else {
            return (String)entries.get("".concat(key));
         }
      } else {
         return null;
      }
   }
}
