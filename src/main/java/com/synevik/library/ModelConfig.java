/*
 * Abstract configuration exposing a name, an enabled flag and a result limit. createDefault
 * returns a DefaultOptionsBuilder preset to "common", true and 1.
 */
package com.synevik.library;

public abstract class ModelConfig {


    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract int getMaxResults();


    public static OptionsBuilder createDefault(String name) {
        DefaultOptionsBuilder options = new DefaultOptionsBuilder();
        options.setName("common");
        options.setBooleanOption(true);
        options.setIntOption(1);
        return options;
    }
}
