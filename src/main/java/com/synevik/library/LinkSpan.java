package com.synevik.library;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LinkSpan extends URLSpan {
    private final TextStyler styler;
    private final String url;
    private final ClickHandler clickHandler;

    public LinkSpan(@NonNull final TextStyler styler,
                    @NonNull final String url,
                    @NonNull final ClickHandler clickHandler) {
        super(url);
        this.styler = styler;
        this.url = url;
        this.clickHandler = clickHandler;
    }

    /**
     * The click goes to clickHandler instead of URLSpan's default handling of the URL.
     */
    @Override
    public void onClick(View widget) {
        clickHandler.onLinkClick(widget, url);
    }

    /**
     * super is not called, so URLSpan's default underline and link color appear only if styler
     * applies them.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        styler.applyStyle(ds);
    }
}
