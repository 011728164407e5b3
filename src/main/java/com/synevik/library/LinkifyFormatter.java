/*
 * Markwon plugin that turns plain URLs, emails and phone numbers found in rendered text into
 * Link-styled spans. configure waits for CorePlugin and attaches a text-added listener, choosing
 * the platform Linkify or LinkifyCompat detector. For each added chunk the listener copies the
 * text, runs detection on the copy, and for every URLSpan found asks the configured Link span
 * factory for spans, placing them in the visitor's builder at the match shifted by the chunk's
 * start.
 */
package com.synevik.library;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CorePlugin;
import org.commonmark.node.Link;

public class LinkifyFormatter extends AbstractMarkwonPlugin {
    /**
     * This value reaches the span plugins as their Linkify mask; createWithLinkify fills it with
     * the web, email and phone bits.
     */
    private final int linkColor;
    /**
     * When true, detection uses LinkifyCompat instead of the platform Linkify.
     */
    private final boolean useCompatLinkify;

    LinkifyFormatter(int linkColor, boolean useCompatLinkify) {
        this.linkColor = linkColor;
        this.useCompatLinkify = useCompatLinkify;
    }

    @NonNull
    public static LinkifyFormatter createDefault() {
        // The default uses the platform Linkify path with the web, email and phone mask.
        return createWithLinkify(false);
    }

    @NonNull
    public static LinkifyFormatter create(int linkColor, boolean useCompatLinkify) {
        return new LinkifyFormatter(linkColor, useCompatLinkify);
    }

    @NonNull
    public static LinkifyFormatter createWithLinkify(boolean useCompatLinkify) {
        return create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS, useCompatLinkify);
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry registry) {
        // The listener hangs off CorePlugin, so that plugin is required and then handed to this
        // action.
        registry.require(CorePlugin.class, new MarkwonPlugin.Action<CorePlugin>() {
            @Override
            public void apply(@NonNull CorePlugin properties) {
                final CorePlugin.OnTextAddedListener plugin;
                if (useCompatLinkify) {
                    plugin = new CompatLinkifySpanPlugin(linkColor);
                } else {
                    plugin = new LinkifySpanPlugin(linkColor);
                }
                properties.addOnTextAddedListener(plugin);
            }
        });
    }

    /**
     * Same span handling as its parent; only link detection is swapped for LinkifyCompat.
     */
    private static class CompatLinkifySpanPlugin extends LinkifySpanPlugin {
        CompatLinkifySpanPlugin(int linkifyMask) {
            super(linkifyMask);
        }

        @Override
        protected boolean addLinks(@NonNull Spannable spannable, int linkifyMask) {
            return LinkifyCompat.addLinks(spannable, linkifyMask);
        }
    }

    private static class LinkifySpanPlugin implements CorePlugin.OnTextAddedListener {
        private final int linkifyMask;

        LinkifySpanPlugin(int linkifyMask) {
            this.linkifyMask = linkifyMask;
        }

        @Override
        public void onTextAdded(@NonNull MarkwonVisitor visitor, @NonNull String link, int content) {
            // Without a span factory for Link nodes there are no spans to apply, so the added text
            // is left unchanged.
            final SpanFactory imageRequestCallback =
                    visitor.configuration().spansFactory().get(Link.class);

            if (imageRequestCallback == null) {
                return;
            }

            // Detection runs on a separate copy, so the visitor's builder receives only the
            // factory's spans, never the URLSpans themselves.
            final SpannableStringBuilder builder = new SpannableStringBuilder(link);

            // addLinks returns false when nothing matched, which skips the span scan entirely.
            if (addLinks(builder, linkifyMask)) {
                final URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);

                if (spans != null && spans.length > 0) {
                    final RenderProps properties = visitor.renderProps();
                    final SpannableBuilder to = visitor.builder();

                    // E.g. text added at position 40 with a match at 6 to 20 gets its spans at 46
                    // to 60.
                    for (URLSpan span : spans) {
                        // The URL is put into the render props just before getSpans, so the
                        // factory, which receives these props, sees this match's destination.
                        MarkdownSpans.linkDestination.set(properties, span.getURL());

                        // span positions are relative to the added text, so shift them by its offset
                        SpannableBuilder.setSpans(
                                to,
                                imageRequestCallback.getSpans(
                                        visitor.configuration(),
                                        properties
                                ),
                                builder.getSpanStart(span)  + content,
                                builder.getSpanEnd(span)    + content
                        );
                    }
                }
            }
        }

        /**
         * Detection hook; this base version calls the platform Linkify with the given mask.
         */
        protected boolean addLinks(@NonNull Spannable spannable, int linkifyMask) {
            return Linkify.addLinks(spannable, linkifyMask);
        }
    }
}
