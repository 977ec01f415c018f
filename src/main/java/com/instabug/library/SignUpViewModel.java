/*
 * Collects sign-up fields into one SignUpState LiveData and submits it to
 * CustomerFirestoreDatabase as a SignUpTask. Each setter replaces the state with a copy of the
 * current value. updatePhone records the phone and then submits, so the other fields must be set
 * before it is called. The business and personal names are also kept in fields, and getName
 * returns whichever one matches the chosen account type.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.eltara.app.customer.registration.AccountType;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import org.threeten.bp.Instant;

public final class SignUpViewModel extends ViewModel implements SignUpContract {
   public String businessName;
   public String personalName;
   public final CustomerFirestoreDatabase customerFirestoreDatabase;
   public final MutableLiveData<SignUpState> signUpState;

   /**
    * The first state has an empty first field and every other field null, so the copy-based
    * setters have a value to copy from the start.
    */
   public SignUpViewModel(CustomerFirestoreDatabase customerFirestoreDatabase, LiveDataFactory liveDataFactory) {
      super();
      Intrinsics.checkNotNullParameter(customerFirestoreDatabase, "customerFirestoreDatabase");
      Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
      this.customerFirestoreDatabase = customerFirestoreDatabase;
      this.signUpState = liveDataFactory.single();
      this.signUpState.setValue(new SignUpState("", null, null, null, null, null, null, null));
   }

   @Override
   public void setPostalCode(String postalCode) {
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, null, null, postalCode, null, null, 223));
   }

   @Override
   public LiveData getSignUpState() {
      return this.signUpState;
   }

   @Override
   public void submitSignUp() {
      SignUpState current = this.signUpState.getValue();
      if(current != null) {
         CustomerFirestoreDatabase database = this.customerFirestoreDatabase;
         Objects.requireNonNull(database);
         Intrinsics.checkNotNullParameter(current, "signUpRequest");
         database.launch(new SignUpTask(database, current), null);
      }
   }

   @Override
   public void setUserType(AccountType newUserTypeApiObject) {
      Intrinsics.checkNotNullParameter(newUserTypeApiObject, "newUserTypeApiObject");
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, newUserTypeApiObject, null, null, null, null, 247));
   }

   @Override
   public void clearSignUp() {
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, null, null, null, null, null, 135));
   }

   @Override
   public void setEmail(String email) {
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, null, null, null, email, null, 191));
   }

   @Override
   public String getName() {
      SignUpState current = this.signUpState.getValue();
      AccountType type = current != null ? current.userType : null;
      if(type == null) {
         return null;
      }
      switch(SignUpViewModel.WhenMappings.$EnumSwitchMapping$0[type.ordinal()]) {
      case 1:
         return this.businessName;
      case 2:
         return this.personalName;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public void setBusinessName(String businessName) {
      this.businessName = businessName;
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, null, businessName, null, null, null, 239));
   }

   @Override
   public void setPersonalName(String personalName) {
      this.personalName = personalName;
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, null, null, null, personalName, null, null, null, 239));
   }

   @Override
   public void updatePhone(String phoneNumber, String countryCode) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      MutableLiveData<SignUpState> state = this.signUpState;
      SignUpState current = state.getValue();
      state.setValue(current == null ? null : SignUpState.copy(current, null, phoneNumber, countryCode, null, null, null, null, Instant.now(), 121));
      this.submitSignUp();
   }

   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         // Ordinals not set here stay 0 and reach getName's default branch.
         int[] mapping = new int[AccountType.values().length];
         mapping[AccountType.BUSINESS.ordinal()] = 1;
         mapping[AccountType.MYSELF.ordinal()] = 2;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
