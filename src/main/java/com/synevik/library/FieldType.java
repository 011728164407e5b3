/*
 * Enum of field kinds, each holding a default value: zero, false, empty string, or null for ENUM
 * and MESSAGE.
 */
package com.synevik.library;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(0F),
  DOUBLE(0D),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(com.google.android.gms.internal.measurement.a2.e),
  ENUM(null),
  MESSAGE(null);

  private final Object defaultValue;

  FieldType(Object defaultValue) {
    this.defaultValue = defaultValue;
  }
}
