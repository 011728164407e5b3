/*
 * Empty final class with no members, state or behavior.
 */
package com.synevik.library;

public final class EmptyMarkerThree {

}
