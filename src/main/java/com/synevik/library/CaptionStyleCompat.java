package com.synevik.library;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.exoplayer2.util.Util;

/**
 * Specifies the appearance of captions.
 *
 * <p>Captions can be styled by changing the foreground color, the background color, the window
 * color, the edge type, and the edge color. Properties that the platform style does not specify
 * fall back to {@link CaptionStyleCompat#DEFAULT}.
 */
@Deprecated
public final class CaptionStyleCompat {

  /** Default caption style. */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(
          /* foregroundColor= */ Color.WHITE,
          /* backgroundColor= */ Color.BLACK,
          /* windowColor= */ Color.TRANSPARENT,
          /* edgeType= */ CaptionStyle.EDGE_TYPE_NONE,
          /* edgeColor= */ Color.WHITE,
          /* typeface= */ null);

  /** Color of the caption text. */
  public final int foregroundColor;
  /** Color of the area directly behind the caption text. */
  public final int backgroundColor;
  /** Color of the caption window. */
  public final int windowColor;
  /** Type of the text edge. */
  public final int edgeType;
  /** Color used for the edge effect, if present. */
  public final int edgeColor;

  /** Typeface of the caption text characters. Null for the default setting. */
  @Nullable public final Typeface typeface;

  /**
   * edgeType is accepted as a plain int without range checks.
   */
  @SuppressWarnings("ResourceType")
  public CaptionStyleCompat(
      int foregroundColor,
      int backgroundColor,
      int windowColor,
      int edgeType,
      int edgeColor,
      @Nullable Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  /**
   * Creates a CaptionStyleCompat from the provided captioning style for APIs 19 and above.
   *
   * @param style The source {@link CaptionStyle}.
   * @return A {@link CaptionStyleCompat} containing the fields of {@code style}.
   */
  @RequiresApi(Build.VERSION_CODES.KITKAT)
  public static CaptionStyleCompat from(CaptionStyle style) {
    // From API 21 each property may be unset, so the newer path is preferred there.
    if (Util.SDK_INT >= 21) {
      return fromApi21(style);
    } else {
      return fromLegacy(style);
    }
  }

  @SuppressWarnings("deprecation")
  @RequiresApi(Build.VERSION_CODES.KITKAT)
  private static CaptionStyleCompat fromLegacy(CaptionStyle style) {
    // Before API 21 there is no window color, so transparent is used. Every other field is copied
    // as is.
    return new CaptionStyleCompat(
        style.foregroundColor,
        style.backgroundColor,
        Color.TRANSPARENT,
        style.edgeType,
        style.edgeColor,
        style.getTypeface());
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  private static CaptionStyleCompat fromApi21(CaptionStyle style) {
    // Each property that the platform style leaves unset falls back to DEFAULT independently. For
    // example, an edge type alone gives white text on black.
    return new CaptionStyleCompat(
        style.hasForegroundColor() ? style.foregroundColor : DEFAULT.foregroundColor,
        style.hasBackgroundColor() ? style.backgroundColor : DEFAULT.backgroundColor,
        style.hasWindowColor() ? style.windowColor : DEFAULT.windowColor,
        style.hasEdgeType() ? style.edgeType : DEFAULT.edgeType,
        style.hasEdgeColor() ? style.edgeColor : DEFAULT.edgeColor,
        style.getTypeface());
  }
}
