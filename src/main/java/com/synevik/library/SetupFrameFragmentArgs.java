package com.synevik.library;

/**
 * The frame set-up's arguments: a preset and its profile, as for the collage set-up (SetupCollageFragmentArgs).
 */
public class SetupFrameFragmentArgs extends SetupCollageFragmentArgs {
}
