/*
 * An interface typing a function with six contravariant parameters and a covariant result.
 */
package com.synevik.library

interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out R> : FunctionBase<R>
