/*
 * Uri model loader that accepts file, android.resource and content Uris and hands fetching to a
 * per-data-type factory. Each nested factory builds the loader, passing itself as the fetcher
 * factory, and also creates fetchers bound to its ContentResolver, so one object fills both roles.
 * handles filters by scheme, and buildLoadData then pairs an ObjectKey over the Uri with a fresh
 * fetcher.
 */
package com.instabug.library;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link InputStream}s, {@link ParcelFileDescriptor}s, or {@link AssetFileDescriptor}s using
 * {@link android.content.ContentResolver} to resolve file, android.resource and content scheme Uris.
 */
public class UriModelLoader<Data> implements ModelLoader {
    /**
     * The schemes handled by this {@link ModelLoader}.
     */
    public static final Set<String> SCHEMES = Collections
            .unmodifiableSet(
                    new HashSet<String>(
                            Arrays.asList(ContentResolver.SCHEME_FILE,
                                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                                    ContentResolver.SCHEME_CONTENT)));

    /**
     * Sets the loaded data type: in the shown code, one of the three nested factories, giving
     * streams, parcel descriptors or asset descriptors.
     */
    public final DataFetcherFactory<Data> factory;

    public UriModelLoader(DataFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model must be a Uri or the cast throws; the cache key wraps that Uri object, and
        // each request gets a new fetcher from the factory.
        return new LoadData(new ObjectKey(model), factory.createFetcher((Uri) model));
    }

    @Override
    public boolean handles(Object model) {
        // A content Uri returns true and an http one false; a Uri with no scheme yields a null
        // scheme, which the HashSet reports as absent.
        return SCHEMES.contains(((Uri) model).getScheme());
    }

    /**
     * Factory interface for creating {@link DataFetcher}s for the specific data type
     * used by UriModelLoader.
     *
     * @param <Data> The data type that will be loaded.
     */
    public interface DataFetcherFactory<Data> {
        /**
         * Called from buildLoadData for each request; it must return a fetcher bound to the given
         * Uri.
         */
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * Loads {@link InputStream}s from {@link Uri}s.
     */
    public static class StreamLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that shares this factory, and through it the same
            // ContentResolver.
            return new UriModelLoader<InputStream>(this);
        }

        /**
         * Nothing to release, because the factory holds only a ContentResolver reference.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            // A new fetcher per Uri; fetchers share the resolver but no other state.
            return new InputStreamFetcher(contentResolver, uri);
        }
    }

    /**
     * Loads {@link ParcelFileDescriptor}s from {@link Uri}s.
     */
    public static class ParcelFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Same pattern as the stream factory, yielding loaders whose fetchers open
            // ParcelFileDescriptors.
            return new UriModelLoader<ParcelFileDescriptor>(this);
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(contentResolver, uri);
        }
    }

    /**
     * Loads {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static final class AssetFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Same pattern again, yielding loaders whose fetchers open AssetFileDescriptors
            // through the resolver.
            return new UriModelLoader<AssetFileDescriptor>(this);
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(contentResolver, uri);
        }
    }
}
