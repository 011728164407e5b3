/*
 * Walks a tree of LinkedNode objects and writes the rendered text into one SpanBuilder. Every
 * typed visit method funnels into dispatch, which looks up a NodeRenderer by the node's exact
 * class. A renderer gets this visitor back and can write text, apply spans or call visitChildren;
 * a node class with no renderer only has its children visited. Block boundaries go to a
 * BlockHandler, and span objects come from factories held in MarkdownConfig.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class MarkdownRenderer implements MarkdownVisitor {

    /**
     * Supplies the span factories that renderByType looks up.
     */
    private final MarkdownConfig renderContext;

    /**
     * Passed to each span factory along with renderContext.
     */
    private final RenderProps options;

    /**
     * The single output buffer that every renderer shares during one walk.
     */
    private final SpanBuilder output;

    /**
     * Receives the blockStart and blockEnd calls that renderers make through this visitor.
     */
    private final MarkdownVisitor.BlockHandler fallbackRenderer;

    /**
     * Keyed by exact node class, so a subclass without its own entry is not matched by its parent
     * class's renderer.
     */
    private final Map<Class<? extends LinkedNode>, MarkdownVisitor.NodeRenderer<? extends LinkedNode>> renderers;

    MarkdownRenderer(
            @NonNull MarkdownConfig renderContext,
            @NonNull RenderProps options,
            @NonNull SpanBuilder output,
            @NonNull Map<Class<? extends LinkedNode>, MarkdownVisitor.NodeRenderer<? extends LinkedNode>> renderers,
            @NonNull MarkdownVisitor.BlockHandler fallbackRenderer) {
        this.renderContext = renderContext;
        this.options = options;
        this.output = output;
        this.renderers = renderers;
        this.fallbackRenderer = fallbackRenderer;
    }

    @Override
    public int length() {
        return output.length();
    }

    // Uses the renderer registered for the node's class, otherwise descends into its children.
    private void dispatch(@NonNull LinkedNode node) {
        // The raw type lets a renderer registered for any node type take this node without a
        // compile-time check.
        final MarkdownVisitor.NodeRenderer n = renderers.get(node.getClass());
        if (n != null) {
            //noinspection unchecked
            n.render(this, node);
        } else {
            visitChildren(node);
        }
    }

    @Override
    public void blockStart(@NonNull LinkedNode node) {
        fallbackRenderer.blockStart(this, node);
    }

    @Override
    public void visitChildren(@NonNull LinkedNode parent) {
        LinkedNode child = parent.getFirstChild();
        while (child != null) {
            // The next sibling is read before accept, so a renderer that unlinks or moves the
            // child does not end the loop early.
            final LinkedNode next = child.getNext();
            child.accept(this);
            child = next;
        }
    }

    @Override
    public boolean hasNextSibling(@NonNull LinkedNode parent) {
        // Looks at the next sibling of the node passed in.
        return parent.getNext() != null;
    }

    @Override
    public void newLine() {
        output.append('\n');
    }

    @Override
    public void ensureNewLine() {
        // Appends only when there is text and it does not already end in a line break; for example
        // "ab" becomes "ab\n", while "" and "ab\n" stay unchanged.
        if (output.length() > 0 && '\n' != output.lastChar()) {
            output.append('\n');
        }
    }

    @Override
    public void insertRaw(int index,
                          @Nullable Object replace) {
        // Applies replace over the text from index to the current end, so index is the output
        // length recorded before the node's content was written.
        SpanBuilder.setSpans(output, replace, index, output.length());
    }

    @Override
    public <N extends LinkedNode> void applySpansForNode(@NonNull N node, int index) {
        // The node's runtime class picks the span factory; nothing is applied when no factory is
        // registered for that class.
        renderByType(node.getClass(), index);
    }

    public <N extends LinkedNode> void renderByType(@NonNull Class<N> clazz,
                                                    int index) {
        final ImageRequestCallback spanFactory = renderContext.spanFactories().get(clazz);
        if (spanFactory != null) {
            final Object spans = spanFactory.onImageEvent(renderContext, options);
            insertRaw(index, spans);
        }

    }

    @Override
    @NonNull
    public SpanBuilder builder() {
        return output;
    }

    @Override
    @NonNull
    public MarkdownConfig configuration() {
        return renderContext;
    }

    @Override
    @NonNull
    public RenderProps renderProps() {
        return options;
    }


    @Override
    public void visit(BulletListNode node) {
        // This method and every typed visit below only forward to dispatch: the parameter type
        // picks the overload, then dispatch uses the runtime class.
        dispatch(node);
    }

    @Override
    public void visit(EmphasisNode node) {
        dispatch(node);
    }

    @Override
    public void visit(StrongNode node) {
        dispatch(node);
    }

    @Override
    public void visit(HeadingNode node) {
        dispatch(node);
    }

    @Override
    public void visit(FencedCodeNode node) {
        dispatch(node);
    }

    @Override
    public void blockEnd(@NonNull LinkedNode node) {
        fallbackRenderer.blockEnd(this, node);
    }

    @Override
    public void visit(Definition node) {
        dispatch(node);
    }

    @Override
    public void visit(ParagraphNode node) {
        dispatch(node);
    }

    @Override
    public void visit(SoftBreakNode node) {
        dispatch(node);
    }

    @Override
    public void visit(HardBreakNode node) {
        dispatch(node);
    }

    @Override
    public void visit(LinkNode node) {
        dispatch(node);
    }

    @Override
    public void visit(ReferenceNode node) {
        dispatch(node);
    }

    @Override
    public void visit(ListNode node) {
        dispatch(node);
    }

    @Override
    public void visit(ImageNode node) {
        dispatch(node);
    }

    @Override
    public void visit(OrderedListNode node) {
        dispatch(node);
    }

    @Override
    public void visit(HtmlNode node) {
        dispatch(node);
    }


    @Override
    public void visit(NodeList node) {
        dispatch(node);
    }

    @Override
    public void visit(QuoteNode node) {
        dispatch(node);
    }

    @Override
    public void visit(RepeatNode node) {
        dispatch(node);
    }

    @Override
    public void visit(CodeNode node) {
        dispatch(node);
    }

    @Override
    public void visit(CodeBlockNode node) {
        dispatch(node);
    }

    @Override
    public void visit(TextNode node) {
        dispatch(node);
    }

    @Override
    public void visit(DocumentNode node) {
        dispatch(node);
    }

    static class Builder implements MarkdownVisitor.Builder {

        private final Map<Class<? extends LinkedNode>, MarkdownVisitor.NodeRenderer<? extends LinkedNode>> renderers;
        /**
         * When this is null at build time, a new DefaultBlockHandler is used instead.
         */
        private MarkdownVisitor.BlockHandler fallbackFactory;

        Builder() {
            renderers = new HashMap<>();
        }

        @Override
        @NonNull
        public <N extends LinkedNode> MarkdownVisitor.Builder on(@NonNull Class<N> nodeType,
                                         @Nullable MarkdownVisitor.NodeRenderer<? super N> renderer) {

            // Passing null removes any renderer for that exact class, so nodes of that class fall
            // back to having their children visited.
            if (renderer == null) {
                renderers.remove(nodeType);
            } else {
                // A later call for the same class replaces the earlier renderer.
                renderers.put(nodeType, (MarkdownVisitor.NodeRenderer) renderer);
            }

            return this;
        }

        @Override
        @NonNull
        public MarkdownVisitor build(@NonNull MarkdownConfig renderContext, @NonNull RenderProps options) {
            final MarkdownVisitor.BlockHandler fallback = this.fallbackFactory != null
                    ? this.fallbackFactory
                    : new DefaultBlockHandler();

            // The unmodifiable map is a read-only view, not a copy, so renderers added to this
            // Builder later also reach visitors already built. Each visitor still gets its own new
            // SpanBuilder.
            Map<Class<? extends LinkedNode>, MarkdownVisitor.NodeRenderer<? extends LinkedNode>> nodeRenderers =
                    Collections.unmodifiableMap(renderers);

            return new MarkdownRenderer(renderContext, options, new SpanBuilder(), nodeRenderers, fallback);
        }
    }
}
