/*
 * Final subclass of PayloadBase that declares no members of its own.
 */
package com.synevik.library;

public final class LegacyPayload extends PayloadBase {
}
