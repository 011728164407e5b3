/*
 * Glide fetcher that opens a file from the app's assets as an InputStream; the AssetPathFetcher
 * base class calls loadResource to open the stream and close to release it when the fetch is
 * cleaned up.
 */
package com.synevik.library;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.AssetPathFetcher;

public class AssetInputStreamLoader extends AssetPathFetcher<InputStream> {
   public AssetInputStreamLoader(AssetManager assetManager, String path) {
      super(assetManager, path);
   }

   @Override
   @NonNull
   public Class<InputStream> getDataClass() {
      // Tells Glide which data type this fetcher produces, so it can pick matching decoders.
      return InputStream.class;
   }

   @Override
   protected void close(InputStream data) throws IOException {
      data.close();
   }

   @Override
   protected InputStream loadResource(AssetManager assetManager, String path) throws IOException {
      // The path is relative to the assets folder; a missing file surfaces as the IOException.
      return assetManager.open(path);
   }
}
