/*
 * Exposes one available importer and its fields as LiveData, read through the importer repository
 * from ServiceLocator; the nested factory passes the importer id into the constructor.
 */
package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.relation.ImporterWithFields;

/**
 * An importer of the catalogue with the fields it asks for to connect.
 */
public class ImporterViewModel extends ViewModel {
    public final LiveData<ImporterWithFields> importer;

    public ImporterViewModel(String importerId) {
        importer = ServiceLocator.getInstance().createImporterRepository().getAvailableImporterLiveData(importerId);
    }

    public static class ImporterViewModelFactory extends SupplierFactory {
        public ImporterViewModelFactory(String importerId) {
            super(() -> new ImporterViewModel(importerId));
        }
    }
}
