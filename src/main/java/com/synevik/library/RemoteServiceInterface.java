/*
 * Empty Binder interface type; implementers need only IInterface's asBinder method.
 */
package com.synevik.library;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface
{

}
