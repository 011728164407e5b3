package com.synevik.library;

/**
 * Keys for properties attached while rendering markdown.
 */
public abstract class MarkdownSpans {

    /**
     * Typed keys, where the generic parameter is the type of value stored under each name.
     */
    public static final ConfigKey<ListItemType> listItemType = ConfigKey.of("list-item-type");
    public static final ConfigKey<Integer> bulletListItemLevel = ConfigKey.of("bullet-list-item-level");
    public static final ConfigKey<Integer> orderedListItemNumber = ConfigKey.of("ordered-list-item-number");
    public static final ConfigKey<Integer> headingLevel = ConfigKey.of("heading-level");
    public static final ConfigKey<String> linkDestination = ConfigKey.of("link-destination");
    public static final ConfigKey<Boolean> paragraphIsInTightList = ConfigKey.of("paragraph-is-in-tight-list");
    public static final ConfigKey<String> codeBlockInfo = ConfigKey.of("code-block-info");

    /**
     * Tells bullet list items apart from numbered ones.
     */
    public enum ListItemType {
        BULLET, ORDERED
    }
}
