/*
 * A link span for Markwon-rendered text that draws itself with the theme's link style and, when
 * clicked, hands the view and its url to a LinkResolver instead of opening the url itself.
 */
package com.synevik.library;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import io.noties.markwon.LinkResolver;
import io.noties.markwon.core.MarkwonTheme;

public class LinkSpan extends URLSpan {
    private final MarkwonTheme styler;
    private final String url;
    private final LinkResolver clickHandler;

    public LinkSpan(@NonNull final MarkwonTheme styler,
                    @NonNull final String url,
                    @NonNull final LinkResolver clickHandler) {
        super(url);
        this.styler = styler;
        this.url = url;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View widget) {
        clickHandler.resolve(widget, url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the standard clickable-span underline and colour are not applied
        // and the theme alone decides the look.
        styler.applyLinkStyle(ds);
    }
}
