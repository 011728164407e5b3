/*
 * Lets a ViewModelProvider build a view model that needs arguments, by calling a supplier that
 * captures them.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.function.Supplier;

/**
 * Builds a view model with the arguments its supplier closes over.
 */
public class SupplierFactory implements ViewModelProvider.Factory {
    private final Supplier<ViewModel> supplier;

    public SupplierFactory(Supplier<ViewModel> supplier) {
        this.supplier = supplier;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so the caller must request the type
        // that the supplier returns.
        return (T) supplier.get();
    }
}
