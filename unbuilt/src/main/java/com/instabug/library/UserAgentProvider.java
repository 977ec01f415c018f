/*
 * Builds a title of space-separated "name/version" tokens. The fixed products are joined once at
 * construction. On each getTitle call, products copied from the TokenHolder are appended when
 * there are any.
 */
package com.instabug.library;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentProvider implements Titled {
    public final String productTokens;
    public final TokenHolder tokenHolder;

    public UserAgentProvider(Set<ServiceMarker> products, TokenHolder tokenHolder) {
        this.productTokens = joinProducts(products);
        this.tokenHolder = tokenHolder;
    }

    public static String joinProducts(Set<ServiceMarker> products) {
        StringBuilder builder = new StringBuilder();

        Iterator<ServiceMarker> iterator = products.iterator();
        while (iterator.hasNext()) {
            ServiceMarker product = iterator.next();

            // For products A 1.0 and B 2, the result is "A/1.0 B/2".
            builder.append(product.getName());
            builder.append('/');
            builder.append(product.getVersion());

            // Adds no trailing space; an empty set yields an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getTitle() {
        TokenHolder holder = this.tokenHolder;
        Set<ServiceMarker> extraProducts;
        // The lock is held while copying the set; the wrapper holds a copy, and
        // joinProducts reads it later without the lock.
        synchronized (holder.products) {
            extraProducts = Collections.unmodifiableSet(new LinkedHashSet<ServiceMarker>(holder.products));
        }

        // With no extra products, the string precomputed at construction is returned unchanged.
        if (extraProducts.isEmpty()) {
            return productTokens;
        } else {
            TokenHolder currentHolder = this.tokenHolder;
            Set<ServiceMarker> currentProducts;
            synchronized (currentHolder.products) {
                // The set is copied again under the lock, so the appended tokens reflect this
                // second copy, which may differ from the one checked above.
                currentProducts = Collections.unmodifiableSet(new LinkedHashSet<ServiceMarker>(currentHolder.products));
            }
            // For example, fixed "A/1.0" plus holder product X 3 gives "A/1.0 X/3".
            return productTokens + ' ' + joinProducts(currentProducts);
        }
    }
}
