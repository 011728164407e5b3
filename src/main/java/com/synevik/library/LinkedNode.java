/*
 * Base node of a document tree kept as doubly linked sibling lists, where each parent holds its
 * first and last child. appendChild, insertAfter and insertBefore all unlink the moved node first,
 * so a node is never in two places at once. unlink repairs the sibling links and the parent's
 * first and last child pointers. Subclasses provide accept for visitors and can add a description
 * used by toString.
 */
package com.synevik.library;

import org.commonmark.node.Visitor;

public abstract class LinkedNode {
    private LinkedNode firstChild;
    private LinkedNode lastChild;
    private LinkedNode next;
    private LinkedNode owner;
    private LinkedNode previous;

    protected LinkedNode() {
        this.owner = null;
        this.firstChild = null;
        this.lastChild = null;
        this.previous = null;
        this.next = null;
    }

    /**
     * Detaching first lets a node move between parents; after unlink its previous link is null, so
     * when the list is empty the node becomes both first and last child with clean links.
     */
    public void appendChild(LinkedNode linkedNode) {
        linkedNode.unlink();
        linkedNode.setOwner(this);
        LinkedNode linkedNode2 = this.lastChild;
        if (linkedNode2 != null) {
            linkedNode2.next = linkedNode;
            linkedNode.previous = this.lastChild;
            this.lastChild = linkedNode;
            return;
        }
        this.firstChild = linkedNode;
        this.lastChild = linkedNode;
    }

    public abstract void accept(Visitor visitor);

    protected String getDescription() {
        return "";
    }

    public LinkedNode getFirstChild() {
        return this.firstChild;
    }

    public LinkedNode getLastChild() {
        return this.lastChild;
    }

    public LinkedNode getNext() {
        return this.next;
    }

    public LinkedNode getOwner() {
        return this.owner;
    }

    public LinkedNode getPrevious() {
        return this.previous;
    }

    /**
     * The new node takes this node's owner; if it ends up last, the owner's lastChild is updated,
     * so this node must have an owner when it is the last sibling.
     */
    public void insertAfter(LinkedNode linkedNode) {
        linkedNode.unlink();
        linkedNode.next = this.next;
        LinkedNode linkedNode2 = this.next;
        if (linkedNode2 != null) {
            linkedNode2.previous = linkedNode;
        }
        linkedNode.previous = this;
        this.next = linkedNode;
        LinkedNode linkedNode3 = this.owner;
        linkedNode.owner = linkedNode3;
        if (linkedNode.next == null) {
            linkedNode3.lastChild = linkedNode;
        }
    }

    /**
     * Mirror of insertAfter: if the new node ends up first, the owner's firstChild moves to it, so
     * this node must have an owner when it is the first sibling.
     */
    public void insertBefore(LinkedNode linkedNode) {
        linkedNode.unlink();
        linkedNode.previous = this.previous;
        LinkedNode linkedNode2 = this.previous;
        if (linkedNode2 != null) {
            linkedNode2.next = linkedNode;
        }
        linkedNode.next = this;
        this.previous = linkedNode;
        LinkedNode linkedNode3 = this.owner;
        linkedNode.owner = linkedNode3;
        if (linkedNode.previous == null) {
            linkedNode3.firstChild = linkedNode;
        }
    }

    protected void setOwner(LinkedNode linkedNode) {
        this.owner = linkedNode;
    }

    /**
     * Links the neighbours to each other, or moves the owner's first or last child pointer when
     * this node was at an end, then clears all three links of this node; calling it on a detached
     * node changes nothing.
     */
    public void unlink() {
        LinkedNode linkedNode = this.previous;
        if (linkedNode != null) {
            linkedNode.next = this.next;
        } else {
            LinkedNode linkedNode2 = this.owner;
            if (linkedNode2 != null) {
                linkedNode2.firstChild = this.next;
            }
        }
        LinkedNode linkedNode3 = this.next;
        if (linkedNode3 != null) {
            linkedNode3.previous = linkedNode;
        } else {
            LinkedNode linkedNode4 = this.owner;
            if (linkedNode4 != null) {
                linkedNode4.lastChild = linkedNode;
            }
        }
        this.owner = null;
        this.next = null;
        this.previous = null;
    }

    @Override
    public String toString() {
        // Prints the simple class name with the subclass description in braces, empty by default.
        return getClass().getSimpleName() + "{" + getDescription() + "}";
    }
}
