/*
 * Scans Markdown-style link pieces in a character sequence from a start index: destinations, label
 * ends and titles. Each scanner returns an end index, or -1 when the text can't form that piece;
 * Parsing.isEscapableChar decides which backslash pairs are skipped as escapes.
 */
package com.synevik.library;

public class LinkScanner {
    public static int scanLinkDestination(CharSequence s, int pos) {
        final int max = s.length();
        if (pos >= max) {
            return -1;
        }

        // An opening '<' selects the bracketed form, e.g. "<ab> c" from 0 returns 4, just past the
        // '>'; a newline, a second '<' or no closing '>' gives -1.
        char delim = s.charAt(pos);
        if (delim == '<') {
            pos++;
            while (pos < max) {
                final char c = s.charAt(pos);
                if (c == '\n' || c == '<') {
                    return -1;
                } else if (c == '>') {
                    return pos + 1;
                } else if (c == '\\' && Parsing.isEscapableChar(s, pos + 1)) {
                    // Skips the escaped character as well, so it can neither end nor reject the
                    // destination.
                    pos++;
                }
                pos++;
            }

            // Destination must be terminated.
            return -1;
        } else {
            return scanBareDestination(s, pos);
        }
    }

    /**
     * The bare form ends at NUL, a space, an ISO control character or an unmatched ')'; e.g.
     * "a(b)c d" from 0 returns 5, the space. Reaching the end with parentheses still open returns
     * the length.
     */
    private static int scanBareDestination(CharSequence s, int pos) {
        final int start = pos;
        final int max = s.length();
        int level = 0;
        while (pos < max) {
            final char c = s.charAt(pos);
            // A destination that stops at its very first character is empty and is rejected with
            // -1.
            if (c == 0 || c == ' ') {
                return pos == start ? -1 : pos;
            }

            switch (c) {
                case '\\':
                    if (Parsing.isEscapableChar(s, pos + 1)) {
                        pos++;
                    }
                    break;
                case '(':
                    level++;
                    // More than 32 open parentheses rejects the whole destination.
                    if (level > 32) {
                        return -1;
                    }
                    break;
                case ')':
                    if (level == 0) {
                        return pos;
                    }
                    level--;
                    break;
                default:
                    if (Character.isISOControl(c)) {
                        return pos == start ? -1 : pos;
                    }
                    break;
            }
            pos++;
        }

        return s.length();
    }

    /**
     * Returns the index of the first unescaped ']', -1 if a '[' comes first, or s.length() if
     * neither appears, so callers must compare the result against the length.
     */
    public static int scanLinkLabelEnd(CharSequence s, int pos) {
        while (pos < s.length()) {
            switch (s.charAt(pos)) {
                case ']':
                    return pos;
                case '[':
                    return -1;
                case '\\':
                    if (Parsing.isEscapableChar(s, pos + 1)) {
                        pos++;
                    }
                    pos++;
                    break;
                default:
                    pos++;
            }
        }
        return s.length();
    }

    /**
     * The opening character picks the closer; e.g. "(x)" from 0 returns 3. The length returned by
     * scanUntil when no closer exists fails the check below and gives -1.
     */
    public static int scanLinkTitle(CharSequence s, int pos) {
        final int max = s.length();
        if (pos >= max) {
            return -1;
        }
        char sC = s.charAt(pos);
        char endC;
        if (sC == '"') {
            endC = '"';
        } else if (sC == '\'') {
            endC = '\'';
        } else if (sC == '(') {
            endC = ')';
        } else {
            return -1;
        }
        pos = scanUntil(s, pos + 1, (char) endC);
        if (pos == -1) {
            return -1;
        }
        if (pos < s.length() && s.charAt(pos) == endC) {
            return pos + 1;
        }
        return -1;
    }

    /**
     * Returns the index of endC, s.length() when it never appears, or -1 on an unescaped '('
     * inside a parenthesized title; escape pairs are skipped whole.
     */
    public static int scanUntil(CharSequence s, int pos, char endC) {
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (c == '\\' && Parsing.isEscapableChar(s, pos + 1)) {
                // A backslash escape.
                pos++;
                pos++;
                continue;
            }
            if (c == endC) {
                return pos;
            }
            if (endC == ')' && c == '(') {
                // Unescaped '(' in link title isn't valid.
                return -1;
            }
            pos++;
        }
        return s.length();
    }
}
