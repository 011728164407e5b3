/*
 * Final class of static constants: three durations and three offsets, long above medium above
 * short in each group.
 */
package com.obmenix.catchapp.db.model;

public final class TutorialAnim {
    public static final int ANIMATION_DURATION_LONG = 2500;
    public static final int ANIMATION_DURATION_MEDIUM = 2000;
    public static final int ANIMATION_DURATION_SHORT = 1500;
    public static final int ANIMATION_OFFSET_LONG = 700;
    public static final int ANIMATION_OFFSET_MEDIUM = 500;
    public static final int ANIMATION_OFFSET_SHORT = 300;
}
