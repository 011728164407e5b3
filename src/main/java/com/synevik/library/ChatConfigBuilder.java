/*
 * Collects optional chat settings through chained with-setters, each of which returns this
 * builder, and hands the builder itself to ChatConfig in build. The static accessors let code in
 * the same package read every field without public getters.
 */
package com.synevik.library;

public final class ChatConfigBuilder {
    /**
     * Boxed and reference fields start as null, so any setting that was never passed is still null
     * when build runs.
     */
    private String title;
    private String subtitle;
    private Integer maxLines;
    private Boolean visible;
    private Boolean clickable;
    private Boolean enabled;
    private ChatTheme theme;
    private String tag;
    private String color;
    private Integer padding;
    private String hint;

    /**
     * Each setter overwrites the previous value, so the last call for a field wins.
     */
    public final ChatConfigBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public final ChatConfigBuilder withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final ChatConfigBuilder withMaxLines(Integer maxLines) {
        // Unboxing here throws NullPointerException on a null argument.
        maxLines.intValue();
        this.maxLines = maxLines;
        return this;
    }

    public final ChatConfigBuilder withVisible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public final ChatConfigBuilder withClickable(Boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public final ChatConfigBuilder withEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ChatConfigBuilder withTheme(ChatTheme theme) {
        this.theme = theme;
        return this;
    }

    public final ChatConfigBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final ChatConfigBuilder withColor(String color) {
        this.color = color;
        return this;
    }

    /**
     * Accepts null, unlike withMaxLines, so padding can be set back to null.
     */
    public final ChatConfigBuilder withPadding(Integer padding) {
        this.padding = padding;
        return this;
    }

    public final ChatConfigBuilder withHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * Passes this builder itself, not a copy of its values, to the ChatConfig constructor.
     */
    public final ChatConfig build() {
        return new ChatConfig(this, null);
    }

    /**
     * Package-private static readers, one per field, that return the stored value as it is, null
     * included.
     */
    static String getHint(ChatConfigBuilder builder) {
        return builder.hint;
    }

    static ChatTheme getTheme(ChatConfigBuilder builder) {
        return builder.theme;
    }

    static Boolean getVisible(ChatConfigBuilder builder) {
        return builder.visible;
    }

    static Boolean getClickable(ChatConfigBuilder builder) {
        return builder.clickable;
    }

    static Boolean getEnabled(ChatConfigBuilder builder) {
        return builder.enabled;
    }

    static Integer getMaxLines(ChatConfigBuilder builder) {
        return builder.maxLines;
    }

    static Integer getPadding(ChatConfigBuilder builder) {
        return builder.padding;
    }

    static String getTitle(ChatConfigBuilder builder) {
        return builder.title;
    }

    static String getSubtitle(ChatConfigBuilder builder) {
        return builder.subtitle;
    }

    static String getTag(ChatConfigBuilder builder) {
        return builder.tag;
    }

    static String getColor(ChatConfigBuilder builder) {
        return builder.color;
    }
}
