/*
 * Holds the collaborators and LiveData holders that a plant repository works with. The constructor
 * only stores them and loads nothing. Kotlin's parameter checks reject a null argument, throwing
 * before any field is set. Both LiveData fields come from the factory: one holds a map from String
 * keys to Jobsite resources, the other a single VoidResult resource.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlantRepository {
   public final CompanyRepository companyRepository;
   public final CartData plantService;
   public final CoroutineHelper coroutineHelper;
   public final MutableLiveData<Map<String, DataResource<Jobsite>>> mapLiveData;
   public final MutableLiveData<DataResource<VoidResult>> liveData;

   public PlantRepository(
      CompanyRepository companyRepository,
      CartData plantService,
      CoroutineHelper coroutineHelper,
      LiveDataFactory liveDataFactory
   ) {
      Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
      Intrinsics.checkNotNullParameter(plantService, "plantService");
      Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
      Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
      this.companyRepository = companyRepository;
      this.plantService = plantService;
      this.coroutineHelper = coroutineHelper;
      // Each factory method is called once here, and the fields keep those instances, so every
      // user of this repository reads and writes the same two LiveData objects.
      this.mapLiveData = liveDataFactory.mappedSingles();
      this.liveData = liveDataFactory.resultSingle();
   }
}
