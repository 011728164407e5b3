/*
 * Three settings modes as lint-checked strings; "userReadOnly" is camel-case, unlike the other
 * two.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface UserSettingsMode {
    String USER = "user";
    String CLIENT = "client";
    String USER_READ_ONLY = "userReadOnly";

    @StringDef({
            USER,
            USER_READ_ONLY,
            CLIENT
    }
    )
    @interface Type {}
}
