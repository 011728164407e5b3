/*
 * Callback contract for one argument-free action that returns nothing.
 */
package com.synevik.library;

interface ActionCallback
{
    void execute();
}
