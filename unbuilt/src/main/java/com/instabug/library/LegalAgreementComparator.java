package com.instabug.library;

import java.util.Comparator;

/**
 * Orders legal documents by language, with null languages handled by the null-safe comparison.
 */
public final class LegalAgreementComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NullSafeComparisons.compareValues(((LegalDocument)a).language, ((LegalDocument)b).language);
   }
}
