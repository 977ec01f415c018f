/*
 * Keeps registered uu1 providers and a map from the string each one's b() returns to the single
 * provider picked for that string. The static block builds DEFAULT_PROVIDER_CLASSES from two
 * classes, logging and skipping any that cannot be loaded. refresh rebuilds the map from
 * registeredProviders and getProvider reads it; both lock the instance, so a lookup waits while a
 * rebuild runs. ProviderPriority exposes each provider's d() and c() through the ph3.b interface.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoadBalancerRegistry {
    public static final Iterable<Class<?>> DEFAULT_PROVIDER_CLASSES;
    public static final Logger logger = Logger.getLogger(LoadBalancerRegistry.class.getName());
    public static LoadBalancerRegistry instance = null;
    /**
     * Insertion order matters: in refresh an earlier provider keeps its place when a later one has
     * the same c().
     */
    public final LinkedHashSet<uu1> registeredProviders = new LinkedHashSet<>();
    public final LinkedHashMap<String, uu1> providersByPolicy = new LinkedHashMap<>();

    public static final class ProviderPriority implements ph3.b {
        @Override
        public boolean a(Object obj) {
            return ((uu1) obj).d();
        }

        @Override
        public int b(Object obj) {
            return ((uu1) obj).c();
        }
    }

    static {
        ArrayList arrayList = new ArrayList();
        try {
            // The unreachable throw keeps the checked catch valid; the field read loads the class.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int marker = zv2.b;
            arrayList.add(zv2.class);
        } catch (ClassNotFoundException e) {
            logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", (Throwable) e);
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int marker = jf3.b;
            arrayList.add(jf3.class);
        } catch (ClassNotFoundException e2) {
            logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", (Throwable) e2);
        }
        // Unmodifiable, so callers can read but not add to it; it ends up with zero, one or both
        // classes, depending on which could be loaded.
        DEFAULT_PROVIDER_CLASSES = Collections.unmodifiableList(arrayList);
    }

    public synchronized uu1 getProvider(String str) {
        iy2.s(str, "policy");
        // Gives null when no provider is mapped to that string, including before refresh has run.
        return this.providersByPolicy.get(str);
    }

    public final synchronized void refresh() {
        // Clearing first drops entries for providers that are no longer registered.
        this.providersByPolicy.clear();
        Iterator<uu1> it = this.registeredProviders.iterator();
        while (it.hasNext()) {
            uu1 next = it.next();
            String b = next.b();
            uu1 existing = this.providersByPolicy.get(b);
            // The higher c() wins and ties keep the earlier provider; for example A (b "x", c 5)
            // then B (b "x", c 7) leaves B under "x", while B with c 5 leaves A.
            if (existing != null && existing.c() >= next.c()) {
            } else {
                this.providersByPolicy.put(b, next);
            }
        }
    }
}
