/*
 * Service provider that builds one of seven products from a wrapped provider, chosen by the kind
 * passed at construction. Some kinds read a Context from the provider, some call the provider's
 * own createService and wrap the result, and kind 0 hands the provider to a lazy holder.
 */
package com.instabug.library;

import android.content.Context;

public final class ServiceFactory2 implements ServiceProvider {
    public final ServiceProvider<ProvidedService> provider;
    public final int kind;

    public ServiceFactory2(ServiceProvider provider, int i) {
        this.kind = i;
        // Every branch stores the same provider, so the constructor behaves the same for any int;
        // only createService tells kinds apart.
        switch (i) {
            case 1:
                this.provider = provider;
                return;
            case 2:
                this.provider = provider;
                return;
            case 3:
                this.provider = provider;
                return;
            case 4:
                this.provider = provider;
                return;
            case 5:
                this.provider = provider;
                return;
            case 6:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }

    @Override
    public final Object createService() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 passes the provider itself, not a created service, to
                    // LazyServices.of.
                    LazyService lazyService = LazyServices.of(this.provider);
                    return new LazyServiceHolder(lazyService);
                }
            case 1:
                {
                    // Kinds 1, 3 and 5 cast the provider to ContextProvider, so any other provider
                    // type used with these kinds throws ClassCastException.
                    Context context = ((ContextProvider) (Object) this.provider).getContext();
                    return new ContextBoundService(context);
                }
            case 2:
                {
                    Object service = this.provider.createService();
                    return new AssetPackServiceWrapper((com.google.android.play.core.assetpacks.c) service);
                }
            case 3:
                {
                    Context context = ((ContextProvider) (Object) this.provider).getContext();
                    return new ContextBoundStore(context);
                }
            case 4:
                {
                    Object service = this.provider.createService();
                    return new AssetPackComponent((com.google.android.play.core.assetpacks.c) service);
                }
            case 5:
                return ContextServices.create(((ContextProvider) (Object) this.provider).getContext());
            default:
                {
                    // Used for 6 and any kind outside 0 to 5; the provider's service must be a
                    // Context, or the cast fails.
                    Context context = (Context) this.provider.createService();
                    return new ContextBoundComponent(context);
                }
        }
    }
}
