/*
 * The two payment modes as strings, with a source-only @StringDef so lint can check annotated
 * values.
 */
package com.obmenix.catchapp.db.def;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PaymentType {
    String POSTPAID = "postpaid";
    String PREPAID = "prepaid";

    @StringDef({POSTPAID, PREPAID})
    @Retention(RetentionPolicy.SOURCE)
    @interface TypeDef {}
}
