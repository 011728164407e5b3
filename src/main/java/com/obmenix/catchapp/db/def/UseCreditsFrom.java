/*
 * Where credits are drawn from, client or user, as lint-checked strings.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface UseCreditsFrom {
    String CLIENT = "client";
    String USER = "user";

    @StringDef({CLIENT, USER})
    @interface Type {}
}
