// Stand-in for the Places SDK's FindAutocompletePredictionsRequest (not served): the query, country and type filter.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;

    private FindAutocompletePredictionsRequest(String query, String country) {
        this.query = query;
        this.country = country;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String query = "";
        private String country;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /** Only addresses are kept by the stand-in, so the filter changes nothing. */
        public Builder setTypeFilter(TypeFilter filter) {
            return this;
        }

        /**
         * The filter is not kept, so unlike the SDK request there is no getTypeFilter().
         */
        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, country);
        }
    }
}
