/*
 * Glide ModelLoader that serves image data straight from an in-memory byte array, so nothing is
 * fetched from network or disk. A DataConverter chooses the output type. ByteBufferFactory wraps
 * the array in a ByteBuffer, and InputStreamFactory reads it through a ByteArrayInputStream.
 * buildLoadData pairs a cache key for the array with a ByteArrayFetcher, which converts the bytes
 * at once when Glide asks for data.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Priority;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Handed to every fetcher this loader builds; it fixes both the produced type and how the
     * bytes become it.
     */
    private final DataConverter<Data> dataFactory;

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public void teardown() {
            // Glide's ModelLoaderFactory asks for it; nothing to release.
        }

        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory loaderRegistry) {
            return new ByteArrayLoader<>(new DataConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // ByteBuffer.wrap shares the array instead of copying it, so later changes to
                    // the array show through in the buffer.
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final byte[] data;
        private final DataConverter<Data> dataFactory;

        ByteArrayFetcher(byte[] bytes, DataConverter<Data> dataConverter) {
            this.data = bytes;
            this.dataFactory = dataConverter;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            // Delivers the converted data at once on the calling thread; this fetcher never calls
            // the callback's failure path.
            callback.onDataReady(this.dataFactory.convert(this.data));
        }

        /**
         * Nothing to release: the data already lives in memory and the fetcher keeps no stream of
         * its own open.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Loading completes inside loadData, so no work is left in flight to cancel.
         */
        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.dataFactory.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Tells Glide the data comes from the device, not from a remote source.
            return DataSource.LOCAL;
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public void teardown() {
            // Glide's ModelLoaderFactory asks for it; nothing to release.
        }

        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory loaderRegistry) {
            return new ByteArrayLoader<>(new DataConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }

    /**
     * Turns the raw model into the fetcher's output type; getDataClass must name the type convert
     * returns, since Glide picks matching decoders by that class.
     */
    public interface DataConverter<Data> {
        Data convert(byte[] bytes);

        Class<Data> getDataClass();
    }

    public ByteArrayLoader(DataConverter<Data> dataConverter) {
        this.dataFactory = dataConverter;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        // ObjectKey relies on the array's equals and hashCode, which are identity-based for Java
        // arrays, so two arrays with equal contents get different cache keys.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher(model, this.dataFactory));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        return true;
    }
}
