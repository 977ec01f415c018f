package com.instabug.library;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders legal documents by version, with null versions handled by the null-safe comparison.
 */
public final class LegalAgreementComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((LegalDocument)a).version, ((LegalDocument)b).version);
   }
}
