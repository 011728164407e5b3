/*
 * Handles a ']' by closing the innermost open marker: it tries an explicit "(name param)" tag
 * right after the bracket, or else looks up a normalized key in definitions. On a match, the nodes
 * after the marker's own node move into a new ListNode or ReferenceNode, and the marker is closed,
 * unlinked and popped. Otherwise position rewinds and error("]") is returned.
 */
package com.synevik.library;

public class BracketListParser extends BaseParser {

    @Override
    protected LinkedNode parseBracketList() {
        // afterBracket is the index just past ']'; every failed path rewinds here.
        int afterBracket = position + 1;
        position = afterBracket;
        ParseMarker top = topMarker();
        if (top == null) {
            return error("]");
        }
        // A marker closed by an earlier reference (see the loop at the end) can no longer be
        // closed, so it is dropped and the bracket is treated as an error.
        if (!top.open) {
            popMarker();
            return error("]");
        }

        boolean isListTag = false;
        String tagName = null;
        String tagParameter = null;
        char paren = peekChar();
        if (paren == '(') {
            position++;
            skipWhitespace();
            tagName = readName();
            if (tagName != null) {
                skipWhitespace();
                // A parameter is read only if the last skipped character was whitespace, so "(name
                // p)" reads one and "(name)" does not.
                if (Character.isWhitespace(input.charAt(position - 1))) {
                    tagParameter = readQuoted();
                    skipWhitespace();
                }
                paren = peekChar();
                if (paren == ')') {
                    position++;
                    isListTag = true;
                }
                else {
                    // failed to match the closing ')' - reset and process normally
                    position = afterBracket;
                }
            } else {
                position = afterBracket;
            }
        }

        String closeTag = null;
        if (!isListTag) {
            int delimiterStart = position;
            scanValue();
            int delimiterLength = position - delimiterStart;
            // Scanned text longer than two characters becomes the lookup key; otherwise, if the
            // marker holds no text, the span from its start through ']' is used.
            if (delimiterLength > 2) {
                closeTag = input.substring(delimiterStart, delimiterStart + delimiterLength);
            } else if (!top.hasText) {
                closeTag = input.substring(top.start, afterBracket);
            }
        }

        if (closeTag != null) {
            closeTag = StringUtils4.normalize(closeTag);
            Definition def = definitions.lookup(closeTag);
            if (def != null) {
                isListTag = true;
                tagName = def.getName();
                tagParameter = def.getParameters();
            }
        }

        if (isListTag) {
            LinkedNode node;
            if (top.isList) {
                node = new ListNode(tagName, tagParameter);
            } else {
                node = new ReferenceNode(tagName, tagParameter);
            }
            // next is read before appendChild so the walk keeps following the original sibling
            // chain.
            LinkedNode each = top.node.getNext();
            while (each != null) {
                LinkedNode next = each.getNext();
                node.appendChild(each);
                each = next;
            }
            closeMarker(top.index);
            ParseTreeUtils.validate(node);
            top.node.unlink();
            popMarker();
            // After a reference, every remaining non-list marker is closed, so a later ']'
            // reaching one of them fails at the open check.
            if (!top.isList) {
                ParseMarker marker = topMarker();
                while (marker != null) {
                    if (!marker.isList) {
                        marker.open = false;
                    }
                    marker = marker.previous;
                }
            }
            return node;
        }

        // no match: rewind to just after ']' and process it as text
        position = afterBracket;
        popMarker();
        return error("]");
    }

    @Override
    public char getClosingChar() {
        return ']';
    }

}
