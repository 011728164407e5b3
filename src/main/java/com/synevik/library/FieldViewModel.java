/*
 * Exposes, as LiveData, the DMS repository's field labels for one available DMS in the current
 * locale, requested once when the model is built.
 */
package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;

import java.util.List;

/**
 * The fields a DMS asks for to connect, labelled in the app's language.
 */
public class FieldViewModel extends ViewModel {
    public final LiveData<List<DmsFieldLabel>> fieldLabels;

    public FieldViewModel(AvailableDmsEntity dms) {
        fieldLabels = ServiceLocator.getInstance().createDmsRepository()
                .getDmsFieldLabels(dms, ServiceLocator.getInstance().getLocale2());
    }

    /**
     * Lets the ViewModel framework build this model with a DMS argument by wrapping the
     * constructor call in a supplier.
     */
    public static class Factory extends SupplierFactory {
        public Factory(AvailableDmsEntity dms) {
            super(() -> new FieldViewModel(dms));
        }
    }
}
