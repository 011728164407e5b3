/*
 * Declares typed keys, each built from a fixed string, under which markdown rendering stores
 * values for a node. These values are list item kind, bullet nesting level, ordered item number,
 * heading level, link destination, tight-list flag and code block info.
 */
package com.synevik.library;

import io.noties.markwon.Prop;

/**
 * Keys for properties attached while rendering markdown.
 */
public abstract class MarkdownSpans {

    public static final Prop<ListItemType> listItemType = Prop.of("list-item-type");
    public static final Prop<Integer> bulletListItemLevel = Prop.of("bullet-list-item-level");
    public static final Prop<Integer> orderedListItemNumber = Prop.of("ordered-list-item-number");
    public static final Prop<Integer> headingLevel = Prop.of("heading-level");
    public static final Prop<String> linkDestination = Prop.of("link-destination");
    public static final Prop<Boolean> paragraphIsInTightList = Prop.of("paragraph-is-in-tight-list");
    public static final Prop<String> codeBlockInfo = Prop.of("code-block-info");

    /**
     * Value type stored under listItemType to tell bullet items from ordered items.
     */
    public enum ListItemType {
        BULLET, ORDERED
    }
}
