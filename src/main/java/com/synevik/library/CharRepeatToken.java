/*
 * Base rule for a single-character delimiter such as an emphasis marker. resolveRule decides how
 * many delimiter characters an opener and closer pair consumes. apply then wraps every node lying
 * between the pair in a text node for one character, or in a repeat node for two characters.
 */
package com.synevik.library;

public abstract class CharRepeatToken implements CharRule {
    private final char symbol;

    protected CharRepeatToken(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char getSymbol() {
        return this.symbol;
    }

    @Override
    public int getLength() {
        return 1;
    }

    @Override
    public char getCharacter() {
        return this.symbol;
    }

    @Override
    public void apply(NodeList opener, NodeList closer, int delimiterUse) {
        LinkedNode wrapper;
        String symbolText = String.valueOf(getCharacter());
        if (delimiterUse == 1) {
            wrapper = new TextNode(symbolText);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(symbolText);
            sb.append(symbolText);
            wrapper = new RepeatNode(sb.toString());
        }
        // Move every node between opener and closer into the wrapper
        LinkedNode node = opener.getNext();
        while (node != null && node != closer) {
            // The successor is saved before the node is appended, because appending moves the node
            // into the wrapper.
            LinkedNode next = node.getNext();
            wrapper.appendChild(node);
            node = next;
        }
        // The wrapper goes directly after the opener, taking the place of the nodes it collected.
        opener.insertAfter(wrapper);
    }

    @Override
    public int resolveRule(TokenView opener, TokenView closer) {
        // 0 rejects the pair under the multiple-of-3 rule; otherwise 2 when both runs are long enough
        if ((!opener.canClose() && !closer.canOpen()) || closer.originalLength() % 3 == 0 || (opener.originalLength() + closer.originalLength()) % 3 != 0) {
            // Runs of 3 and 3 enter this branch because the closer length is a multiple of 3, and
            // both being at least 2 gives 2. Runs of 1 and 1 enter because their sum of 2 is not a
            // multiple of 3, and a short run gives 1.
            return (opener.length() < 2 || closer.length() < 2) ? 1 : 2;
        }
        return 0;
    }
}
