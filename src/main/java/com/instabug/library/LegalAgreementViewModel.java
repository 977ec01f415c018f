/*
 * Backs the legal-agreement screen. It builds the list of documents to show, tracks the agree and
 * email-consent checkboxes, and sends acceptance of a document to the server. Most decisions go
 * through getDefaultLegalAgreement, which picks the signed-in user's unaccepted document with the
 * lowest version; that version string decides whether the US electronic-signature item and the
 * impressum appear. All screen state sits in one MutableLiveData that the constructor fills once.
 * After that, setAgreed and setEmailConsent each replace it with a copy of the current value.
 * acceptLegalAgreement reports through a separate LiveData of its own.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.eltara.k.common.device.legal.LegalDocumentType;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LegalAgreementViewModel extends ViewModel implements LegalAgreementContract {
   public final DeviceRepository deviceRepository;
   public final SessionSource authenticationHelper;
   public final StringResolver strings;
   public final AppHelper appHelper;
   public final UserRepository userRepository;
   public final PreferencesManager preferencesManager;
   /**
    * Its only freshly built value comes from the constructor; every later update copies the
    * current value, and stays null if the value was null.
    */
   public final MutableLiveData<LegalAgreementState> legalAgreementState;

   /**
    * Validates every dependency, then builds the first state from the title, description and
    * items. The boolean flags other than the US and unsupported-update ones start false.
    */
   public LegalAgreementViewModel(DeviceRepository deviceRepository, SessionSource authHelper, StringResolver strings, AppHelper appHelper, UserRepository userRepository, PreferencesManager preferencesManager, LiveDataFactory liveDataFactory) {
      super();
      Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
      Intrinsics.checkNotNullParameter(authHelper, "authenticationHelper");
      Intrinsics.checkNotNullParameter(strings, "strings");
      Intrinsics.checkNotNullParameter(appHelper, "appHelper");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
      Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
      this.deviceRepository = deviceRepository;
      this.authenticationHelper = authHelper;
      this.strings = strings;
      this.appHelper = appHelper;
      this.userRepository = userRepository;
      this.preferencesManager = preferencesManager;
      this.legalAgreementState = liveDataFactory.single();
      int titleRes;
      // hasAcceptedTerms is true when no acceptance is stored, or when the device is not eligible.
      // In those cases the screen gets the sign-on strings; a user with stored acceptance gets the
      // updated-agreements strings.
      if(this.hasAcceptedTerms()) {
         titleRes = R.string.kMapp_signOnLegalAgreement_title_legalAgreements;
      } else {
         titleRes = R.string.kMCapp_updatedLegalAgreements_title;
      }

      String title = strings.formatString(titleRes);
      int descriptionRes;
      if(this.hasAcceptedTerms()) {
         descriptionRes = R.string.kMapp_signOnLegalAgreement_description;
      } else {
         descriptionRes = R.string.kMCapp_updatedLegalAgreements_description;
      }

      String description = strings.formatString(descriptionRes);
      List items;
      // For US customers the electronic-signature item is appended last. plus returns a new list
      // and leaves the one from buildLegalItems unchanged.
      if(this.isUsCountry()) {
         List<LegalItem> legalItems = this.buildLegalItems();
         String signatureTitle = strings.formatString(R.string.kMCapp_electronicSignatures_title);
         items = CollectionsKt.plus(legalItems, new LegalItem(signatureTitle, LegalDocumentType.ELECTRONIC_SIGNATURE, false, 4));
      } else {
         items = this.buildLegalItems();
      }

      // buildLegalItems always puts terms and conditions first, so that item starts selected and
      // the null check never fails here.
      LegalItem firstItem = (LegalItem)CollectionsKt.firstOrNull(items);
      if(firstItem != null) {
         firstItem.selected = true;
      }

      boolean usCountry = this.isUsCountry();
      // Only flagged when acceptance is already stored, outside the driver app.
      boolean unsupportedUpdate = !this.hasAcceptedTerms() && !appHelper.isDriverApp();
      this.legalAgreementState.setValue(new LegalAgreementState(title, description, items, false, false, usCountry, unsupportedUpdate, false));
   }

   @Override
   public LiveData<LegalAgreementState> getState() {
      return this.legalAgreementState;
   }

   @Override
   public void setAgreed(boolean agreed) {
      boolean canContinue;
      if(agreed) {
         if(this.isUsCountry()) {
            LegalAgreementState currentState = this.legalAgreementState.getValue();
            canContinue = currentState != null && currentState.emailConsent;
         } else {
            canContinue = true;
         }
      } else {
         canContinue = false;
      }

      MutableLiveData<LegalAgreementState> state = this.legalAgreementState;
      LegalAgreementState current = state.getValue();
      state.setValue(current == null ? null : LegalAgreementState.copy(current, null, null, null, agreed, false, false, false, canContinue, 119));
   }

   @Override
   public LiveData<DataResource<LegalAgreement>> acceptLegalAgreement() {
      MutableLiveData<DataResource<LegalAgreement>> result = null;
      LegalDocument document;
      // The agreement carries the default document's version, or null when the user has no
      // document left to accept.
      LegalAgreement agreement = new LegalAgreement(null, (document = this.getDefaultLegalAgreement()) == null ? null : document.version, 1);
      DeviceRepository repository = this.deviceRepository;
      Objects.requireNonNull(repository);
      Intrinsics.checkNotNullParameter(agreement, "legalAgreement");
      String deviceId = repository.getDeviceId();
      if(deviceId != null) {
         result = repository.resultFactory.resultSingle();
         result.setValue(new LoadingResult<>());
         DeviceApi api = repository.deviceApi;
         LegalAgreementRequest request = new LegalAgreementRequest();
         request.id = agreement.id;
         request.document_version = agreement.documentVersion;
         RequestRunner.enqueue(api.acceptLegalAgreement(deviceId, request), new ContractResponseHandler(repository, agreement, result));
      }

      return result;
   }

   @Override
   public boolean isDriverApp() {
      return this.appHelper.isDriverApp();
   }

   @Override
   public void logout() {
      this.authenticationHelper.reset();
   }

   @Override
   public void setEmailConsent(boolean consent) {
      boolean canContinue;
      if(consent) {
         LegalAgreementState currentState = this.legalAgreementState.getValue();
         canContinue = currentState != null && currentState.agreed;
      } else {
         canContinue = false;
      }

      MutableLiveData<LegalAgreementState> state = this.legalAgreementState;
      LegalAgreementState current = state.getValue();
      state.setValue(current == null ? null : LegalAgreementState.copy(current, null, null, null, false, consent, false, false, canContinue, 111));
   }

   /**
    * Picks the not yet accepted document whose version sorts first; returns null when there is no
    * user, no document list or only accepted documents.
    */
   public final LegalDocument getDefaultLegalAgreement() {
      User user = (User)this.userRepository.getUserLiveData().getValue();
      LegalDocument defaultDocument = null;
      if(user != null) {
         List<LegalDocument> documents = user.legalDocuments;
         if(documents != null) {
            Iterable allDocuments = documents;
            Collection visibleDocuments = new ArrayList<>();

            for(Object document : allDocuments) {
               if(!((LegalDocument)document).accepted) {
                  visibleDocuments.add(document);
               }
            }

            // sortedWith returns a new list, so user.legalDocuments keeps its order. compareValues
            // puts a null version before any string, so an unaccepted document with no version
            // wins. Otherwise String order applies, e.g. "de_2" before "us_1".
            defaultDocument = (LegalDocument)CollectionsKt.firstOrNull(CollectionsKt.sortedWith(visibleDocuments, new LegalAgreementComparator<>()));
         }
      }

      return defaultDocument;
   }

   /**
    * Produces terms, an optional impressum, privacy and cookie items in that fixed order. For
    * example, a default version "DE_2" yields four items and "us_1" yields three. Each call reads
    * the user LiveData again through getDefaultLegalAgreement, so the constructor computes the
    * default document several times.
    */
   public final List<LegalItem> buildLegalItems() {
      List<LegalItem> items = new ArrayList<>();
      LegalItem termsItem = new LegalItem(this.strings.formatString(R.string.kMapp_listElement_termsAndConditions), LegalDocumentType.TERMS_AND_CONDITIONS, false, 4);
      items.add(termsItem);
      LegalDocument document = this.getDefaultLegalAgreement();
      int hasGermanDocument = 1;
      String language;
      // The impressum is added only when the default document's version contains "de", ignoring
      // case.
      if(document == null || (language = document.version) == null || !language.toLowerCase(Locale.ROOT).contains("de")) {
         hasGermanDocument = 0;
      }

      if(hasGermanDocument != 0) {
         LegalItem impressumItem = new LegalItem(this.strings.formatString(R.string.common_legalAgreements_impressum), LegalDocumentType.DISCLAIMER, false, 4);
         items.add(impressumItem);
      }

      LegalItem privacyItem = new LegalItem(this.strings.formatString(R.string.kMapp_listElement_privacyPolicy), LegalDocumentType.PRIVACY_POLICY, false, 4);
      items.add(privacyItem);
      LegalItem cookieItem = new LegalItem(this.strings.formatString(R.string.kMapp_listElement_cookiePolicy), LegalDocumentType.COOKIE_POLICY, false, 4);
      items.add(cookieItem);
      return items;
   }

   /**
    * True only in the customer app when the default document's version contains "us"; the other
    * apps are always false.
    */
   public final boolean isUsCountry() {
      boolean usBuild = this.appHelper.isCustomerApp();
      // The true value is returned only on the US match path; every other path falls through to
      // false. For example, version "en-US" lowercases to "en-us" and matches.
      boolean result = true;
      if(usBuild) {
         LegalDocument document = this.getDefaultLegalAgreement();
         String language;
         int hasUsDocument;
         if(document != null && (language = document.version) != null && language.toLowerCase(Locale.ROOT).contains("us")) {
            hasUsDocument = 1;
         } else {
            hasUsDocument = 0;
         }

         if(hasUsDocument != 0) {
            return result;
         }
      }

      return false;
   }

   // True unless the device is checked in and the terms were already accepted.
   public final boolean hasAcceptedTerms() {
      // Only an eligible device consults the stored flag; an ineligible device reports true
      // whatever is stored.
      if(this.deviceRepository.isEligible()) {
         PreferencesManager preferences = this.preferencesManager;
         // The flag is stored as a JSON string. A missing key gives a null string, Gson's fromJson
         // turns that into null, and null is treated as false.
         String json = preferences.sharedPreferences.getString("accepted_terms_and_conditions", null);
         Object value = preferences.gson.fromJson(json, Boolean.class);
         if((Boolean)(value == null ? Boolean.FALSE : value)) {
            return false;
         }
      }

      return true;
   }
}
