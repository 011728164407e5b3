/*
 * Span for Markdown headings: it styles the text for its heading level through the theme and, for
 * levels 1 and 2, draws a break line under the heading. The paint and rectangle come from
 * PaintPool once per span and are reused on every draw.
 */
package com.synevik.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import io.noties.markwon.core.MarkwonTheme;

public class HeaderLeadingMarginSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    private final Rect bounds = PaintPool.rect();
    private final int level;
    private final Paint paint;
    private final MarkwonTheme styler;

    public HeaderLeadingMarginSpan(@NonNull MarkwonTheme textStyler, @IntRange(from = 1, to = 6) int i) {
        this.paint = PaintPool.paint();
        this.styler = textStyler;
        this.level = i;
    }

    private void applyStyle(TextPaint textPaint) {
        this.styler.applyHeadingTextStyle(textPaint, this.level);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
        int headingLevel = this.level;
        if (headingLevel == 1 || headingLevel == 2) {
            if (!SpanUtils.hasSpanEndAt(end, charSequence, this)) {
                return;
            }
            // Copies the text paint first so the theme's break style starts from the current
            // colour and settings without changing the paint passed in.
            this.paint.set(paint);
            this.styler.applyHeadingBreakStyle(this.paint);
            float strokeWidth = this.paint.getStrokeWidth();
            // A stroke width of zero, or a NaN, means the theme wants no break line, so nothing is
            // drawn.
            if (!(strokeWidth > 0.0f)) {
                return;
            }
            // The bar sits at the bottom of the line and is strokeWidth tall, with the top
            // rounded: bottom 100 and stroke 3 give (100 - 3) + 0.5 = 97.5, so the top is 97.
            int lineTop = (int) ((bottom - strokeWidth) + 0.5f);
            // the underline spans from x towards the text direction across the canvas
            int left;
            int right;
            if (dir > 0) {
                left = x;
                right = canvas.getWidth();
            } else {
                left = x - canvas.getWidth();
                right = x;
            }
            this.bounds.set(left, lineTop, right, bottom);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyStyle(textPaint);
    }
}
