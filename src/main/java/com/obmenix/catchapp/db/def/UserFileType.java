/*
 * Kinds of user file; "logo" is the only value lint accepts.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

public interface UserFileType {
    String LOGO = "logo";

    @StringDef({LOGO})
    @interface UserFileTypeDef {}
}
