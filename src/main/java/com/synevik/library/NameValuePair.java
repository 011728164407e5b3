/*
 * Holds an immutable name and value, where the name must not be null and the value may be null.
 * equals and hashCode both use the name and value, and toString prints "name=value", or only the
 * name when the value is null.
 */
package com.synevik.library;

import java.io.Serializable;

import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

/**
 * A simple class encapsulating an attribute/value pair.
 */
public class NameValuePair implements org.apache.http.NameValuePair, Cloneable, Serializable {

    private final String name;
    private final String value;

    public NameValuePair(final String name, final String value) {
        super();
        this.name = Args.notNull(name, "Name");
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // instanceof lets subclass instances compare equal when their name and value match.
        if (object instanceof NameValuePair) {
            final NameValuePair that = (NameValuePair) object;
            return this.name.equals(that.name)
                    && LangUtils.equals(this.value, that.value);
        }
        return false;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in the name and then the value, so pairs that are equal produce
        // the same hash.
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.name);
        hash = LangUtils.hashCode(hash, this.value);
        return hash;
    }

    @Override
    public String toString() {
        if (this.value == null) {
            return this.name;
        }
        // For example, name "a" and value "bc" give capacity 1+1+2=4 and the output "a=bc".
        final int len = this.name.length() + 1 + this.value.length();
        final StringBuilder sb = new StringBuilder(len);
        sb.append(this.name);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }

}
