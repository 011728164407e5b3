/*
 * Both equals and hashCode throw NullPointerException on every call, so instances cannot be
 * compared or used as hash keys.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class UnsupportedValueStub
{
	@Override
	public final boolean equals(@Nullable Object obj)
	{
		throw null;
	}
	
	@Override
	public final int hashCode()
	{
		throw null;
	}
}
