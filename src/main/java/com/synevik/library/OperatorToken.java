/*
 * Holds a one-character token: its symbol, a length of 1 unless changed, a precedence starting at
 * 1, separate left and right associativity flags, a token type, and links to a parent and a child
 * token. The overridden getters report these fields through the TokenView interface.
 */
package com.synevik.library;

/**
 * A single-character token with its associativity, precedence and linked tokens.
 */
public class OperatorToken implements TokenView {

    // Symbolic Representation
    public final char symbol;

    public int length = 1;

    public int precedence = 1;

    public final boolean leftAssociative;
    public final boolean rightAssociative;

    public OperatorToken parent;

    /**
     * Not set by the constructor, so it stays null until assigned directly, unlike parent, which
     * is passed in.
     */
    public OperatorToken child;

    public final NodeList tokenType;


    public OperatorToken(NodeList tokenType, char symbol, boolean leftAssociative, boolean rightAssociative, OperatorToken parent) {
        this.tokenType = tokenType;
        this.symbol = symbol;
        this.leftAssociative = leftAssociative;
        this.rightAssociative = rightAssociative;
        this.parent = parent;
    }

    @Override
    public boolean isRightAssociative() {
        return rightAssociative;
    }

    @Override
    public int getPrecedence() {
        return precedence;
    }

    @Override
    public boolean isLeftAssociative() {
        return leftAssociative;
    }



    @Override
    public int length() {
        return length;
    }


}
