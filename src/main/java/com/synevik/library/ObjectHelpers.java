/*
 * Provides firstNonNull and a string builder for toString output. ToStringHelper keeps added
 * values in a singly linked chain of ValueHolder nodes behind a dummy head and appends each new
 * node at the tail. toString walks the chain to produce text such as "ClassName{a, name=b}".
 * AlwaysShownHolder nodes bypass the null and empty filters.
 */
package com.synevik.library;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public final class ObjectHelpers {
    /**
     * Returns first when it is non-null, otherwise second; if both are null it throws
     * NullPointerException.
     */
    public static <T> T firstNonNull(@CheckForNull T first, T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    public static ToStringHelper toStringHelper(Object obj) {
        // Uses the simple class name, which is empty for anonymous classes; obj must be non-null.
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        private final String className;

        /**
         * Dummy node that is never printed; toString starts at head.next.
         */
        private final ValueHolder head;

        /**
         * Last node in the chain; new holders are linked after it and then become the tail.
         */
        private ValueHolder tail;

        /**
         * Both filters start false in the constructor and are read only by toString.
         */
        private boolean omitNullValues;

        private boolean omitEmptyValues;

        private ToStringHelper(String str) {
            ValueHolder valueHolder = new ValueHolder();
            this.head = valueHolder;
            this.tail = valueHolder;
            this.omitNullValues = false;
            this.omitEmptyValues = false;
            this.className = (String) Preconditions.checkNotNull(str);
        }

        private ValueHolder newHolder() {
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper addUnnamedValue(@CheckForNull Object value) {
            newHolder().value = value;
            return this;
        }

        private ToStringHelper addNamedHolder(String str, @CheckForNull Object obj) {
            ValueHolder newHolder = newHolder();
            newHolder.value = obj;
            // A null name throws NullPointerException; unnamed values go through addUnnamedValue
            // instead.
            newHolder.name = (String) Preconditions.checkNotNull(str);
            return this;
        }

        private AlwaysShownHolder newAlwaysShownHolder() {
            AlwaysShownHolder holder = new AlwaysShownHolder();
            this.tail.next = holder;
            this.tail = holder;
            return holder;
        }

        private ToStringHelper addAlwaysShownNamedValue(String str, Object obj) {
            ValueHolder newAlwaysShownHolder = newAlwaysShownHolder();
            newAlwaysShownHolder.value = obj;
            newAlwaysShownHolder.name = Preconditions.checkNotNull(str);
            return this;
        }

        public ToStringHelper addInt(String str, int i) {
            // The int is stored as a String in an AlwaysShownHolder, so it prints even when null
            // or empty values are omitted.
            return addAlwaysShownNamedValue(str, String.valueOf(i));
        }

        public ToStringHelper addNamedValue(String str, @CheckForNull Object obj) {
            return addNamedHolder(str, obj);
        }

        public ToStringHelper addValue(@CheckForNull Object obj) {
            return addUnnamedValue(obj);
        }

        /**
         * Counts empty char sequences, collections, maps and arrays as empty, and an Optional
         * whose isPresent is false. obj must be non-null.
         */
        private static boolean isEmptyValue(Object obj) {
            if (obj instanceof CharSequence) {
                return ((CharSequence) obj).length() == 0;
            }
            if (obj instanceof Collection) {
                return ((Collection) obj).isEmpty();
            }
            if (obj instanceof Map) {
                return ((Map) obj).isEmpty();
            }
            if (obj instanceof Optional) {
                return !((Optional) obj).isPresent();
            }
            if (obj.getClass().isArray()) {
                return Array.getLength(obj) == 0;
            }
            return false;
        }

        public String toString() {
            boolean omitNull = this.omitNullValues;
            boolean omitEmpty = this.omitEmptyValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            String separator = "";
            // Example with the filters off: addValue("x"), addNamedValue("n", null) and
            // addInt("c", 3) on class Foo give "Foo{x, n=null, c=3}".
            for (ValueHolder valueHolder = this.head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object obj = valueHolder.value;
                // Omission applies only to ordinary holders: null values are dropped when omitNull
                // is set, and empty values when omitEmpty is set.
                if (!(valueHolder instanceof AlwaysShownHolder)) {
                    if (obj == null) {
                        if (omitNull) {
                            continue;
                        }
                    } else if (omitEmpty && isEmptyValue(obj)) {
                        continue;
                    }
                }
                sb.append(separator);
                String name = valueHolder.name;
                if (name != null) {
                    sb.append(name);
                    sb.append('=');
                }
                if (obj == null || !obj.getClass().isArray()) {
                    sb.append(obj);
                } else {
                    // Wrapping the array lets deepToString format primitive and nested arrays; the
                    // outer brackets are then cut, so int[]{1, 2} gives "[[1, 2]]" and then "[1,
                    // 2]".
                    String deepToString = Arrays.deepToString(new Object[]{obj});
                    sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                }
                // Set only after the first printed entry, so nothing precedes it and skipped
                // entries add no separator.
                separator = ", ";
            }
            sb.append('}');
            return sb.toString();
        }

        /**
         * Marker type only; toString recognizes it with instanceof.
         */
        private static final class AlwaysShownHolder extends ValueHolder {

            private AlwaysShownHolder() {
                super();
            }
        }

        private static class ValueHolder {
            @CheckForNull
            String name;
            @CheckForNull
            Object value;
            @CheckForNull
            ValueHolder next;

            protected ValueHolder() {
            }
        }
    }
}
