/*
 * Declares an empty final class holding no settings or methods.
 */
package com.synevik.library;

public final class SettingsHolder {
}
