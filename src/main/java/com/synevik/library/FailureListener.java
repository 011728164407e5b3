/*
 * Declares a single-method callback that receives a non-null Exception.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

public interface FailureListener {
  void onFailure(@NonNull Exception exception);
}
