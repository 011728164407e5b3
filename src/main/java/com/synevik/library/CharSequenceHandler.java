/*
 * Handler that always reports itself complete, accepts every token and discards any text appended
 * to it. createToken turns the parse state's current index into a height-only ImageSize. getBuffer
 * returns the same buffer on every call, and append never writes to it.
 */
package com.synevik.library;

/**
 * Handler that accepts every token and ignores appended text.
 */
public class CharSequenceHandler extends AbstractHandler
{
	
	private final TextBuffer buffer = new TextBuffer();
	
	@Override
	public boolean isComplete()
	{
		return true;
	}
	
	@Override
	public void append(CharSequence characters)
	{
	}
	
	@Override
	public ImageSize createToken(ParseState chText)
	{
		return ImageSize.ofHeight(chText.getIndex());
	}
	
	@Override
	public boolean accepts(Token token)
	{
		return true;
	}
	
	@Override
	public TextBuffer getBuffer()
	{
		return this.buffer;
	}
}
