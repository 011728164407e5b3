package com.synevik.library;

/**
 * Token for the wildcard character (*).
 */
public class WildcardToken extends CharRepeatToken
{
	
	
	public WildcardToken()
	{
		// All matching behaviour comes from CharRepeatToken, fixed here to '*'.
		super('*');
	}
}
