/*
 * Plugs into Glide as a model loader that hands back the model itself as the loaded data, for any
 * model it is given. Factory.build returns the shared loader. Its buildLoadData pairs an ObjectKey
 * of the model, used as the cache key, with an IdentityDataFetcher that delivers that same object
 * straight to the callback. The loader and the factory each keep one shared instance, reached
 * through an unchecked generic cast.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Priority;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * Holds no per-model state, so one instance can serve every type parameter.
     */
    private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<Object>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Deprecated
    public IdentityModelLoader() {
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts every model, so Glide can use this loader for any model of the type it is
        // registered for.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(
        @NonNull Model model, int width, int height, @NonNull Options options) {
        // The cache key depends on the model's equals and hashCode, through ObjectKey.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
    }

    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        @Override
        public void teardown() {
            // Glide's ModelLoaderFactory asks for it; nothing to release.
        }

        private static final Factory<?> INSTANCE = new Factory<Object>();

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> getInstance() {
            return (Factory<T>) INSTANCE;
        }

        @Deprecated
        public Factory() {
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            return IdentityModelLoader.getInstance();
        }
    }

    private static class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(
            @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread, so cleanup and cancel have nothing
            // left to do.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            // Uses the runtime class, which may be a subclass of Model.
            return (Class<Model>) model.getClass();
        }
    }
}
