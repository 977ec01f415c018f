/*
 * A Glide model loader that turns a File into a ByteBuffer. buildLoadData pairs an ObjectCacheKey
 * for the file with a ByteBufferFileFetcher. When asked for data, the fetcher reads the whole file
 * through ByteBufferUtils.fromFile and reports either the buffer or the IOException to the
 * callback. ByteBufferFileLoaderFactory builds a new loader on each build call.
 */
package com.instabug.library;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferModelLoader implements DataModelLoader {
   @Override
   public boolean handles(Object model) {
      File file = (File)model;
      return true;
   }

   @Override
   public DataModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
      File file = (File)model;
      return new DataModelLoader.LoadData<>(new ObjectCacheKey(file), new FileByteBufferModelLoader.ByteBufferFileFetcher(file));
   }

   public static final class ByteBufferFileFetcher implements ResourceFetcher<ByteBuffer> {
      public final File file;

      public ByteBufferFileFetcher(File file) {
         this.file = file;
      }

      @Override
      public void loadData(Priority priority, ResourceFetcher.Callback<? super ByteBuffer> callback) {
         ByteBuffer result;
         try {
            result = ByteBufferUtils.fromFile(this.file);
         } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if(Log.isLoggable("ByteBufferFileLoader", 3)) {
               Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
            }

            callback.onLoadFailed(e);
            return;
         }

         callback.onDataReady(result);
      }

      @Override
      public void cleanup() {
      }

      @Override
      public void cancel() {
      }

      @Override
      public Class<ByteBuffer> getDataClass() {
         return ByteBuffer.class;
      }

      @Override
      public DataSource getDataSource() {
         // LOCAL tells Glide the bytes came from the device rather than from a remote source.
         return DataSource.LOCAL;
      }
   }

   public static class ByteBufferFileLoaderFactory implements ModelLoaderProvider<File, ByteBuffer> {
      @Override
      public DataModelLoader<File, ByteBuffer> build(MultiLoaderFactory multiFactory) {
         return new FileByteBufferModelLoader();
      }

      @Override
      public void teardown() {
      }
   }
}
