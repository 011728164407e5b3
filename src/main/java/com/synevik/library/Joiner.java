/*
 * Joins a sequence of parts into text with a fixed separator between neighbours, never before the
 * first part or after the last. appendTo writes to any Appendable; the StringBuilder variants wrap
 * it and turn the checked IOException into AssertionError. toCharSequence turns each part into
 * text and rejects null, unless useForNull has returned a subclass that substitutes a fixed
 * string.
 */
package com.synevik.library;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;
import com.google.common.base.Preconditions;

public class Joiner {
   private final String separator;

   private Joiner(String separator) {
      this.separator = (String)Preconditions.checkNotNull(separator);
   }

   /**
    * Copy constructor for the useForNull subclass, which reuses the separator.
    */
   private Joiner(Joiner prototype) {
      this.separator = prototype.separator;
   }

   public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Object> parts) throws IOException {
      Preconditions.checkNotNull(appendable);
      // Separator ", " with parts a, b, c gives "a, b, c"; with no parts nothing is appended.
      if (parts.hasNext()) {
         appendable.append(this.toCharSequence(parts.next()));

         while(parts.hasNext()) {
            appendable.append(this.separator);
            appendable.append(this.toCharSequence(parts.next()));
         }
      }

      return appendable;
   }

   public static Joiner on(String separator) {
      return new Joiner(separator);
   }

   public static Joiner onChar(char separator) {
      return new Joiner(String.valueOf(separator));
   }

   public final StringBuilder appendIterable(StringBuilder builder, Iterable<? extends Object> parts) {
      return this.appendIterator(builder, parts.iterator());
   }

   public final StringBuilder appendIterator(StringBuilder builder, Iterator<? extends Object> parts) {
      try {
         this.appendTo(builder, parts);
         return builder;
      } catch (IOException e) {
         // StringBuilder.append never throws IOException, so this branch is treated as
         // unreachable.
         throw new AssertionError(e);
      }
   }

   CharSequence toCharSequence(@CheckForNull Object part) {
      Objects.requireNonNull(part);
      CharSequence result;
      if (part instanceof CharSequence) {
         result = (CharSequence)part;
      } else {
         result = part.toString();
      }

      return result;
   }

   public Joiner useForNull(final String nullText) {
      Preconditions.checkNotNull(nullText);
      // A second useForNull call on the result throws, and non-null parts go through the enclosing
      // joiner's conversion.
      return new Joiner(this) {
         @Override
         public Joiner useForNull(String text) {
            throw new UnsupportedOperationException("already specified useForNull");
         }

         @Override
         CharSequence toCharSequence(@CheckForNull Object part) {
            if (part == null) {
               part = nullText;
            } else {
               part = Joiner.this.toCharSequence(part);
            }

            return (CharSequence)part;
         }
      };
   }
}
