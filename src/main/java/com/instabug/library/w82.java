/*
 * Presenter for the name step of sign-up. Each edit stores the name in the form, in the field that
 * matches the account type. next submits the form, then navigates to the postal code step with
 * that screen's title, instruction and hint. The nested class maps account types to switch case
 * numbers.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.app.customer.registration.AccountType;
import com.eltara.k.customer.registration.name.NameFragment;
import com.eltara.k.customer.standalone.R;

import kotlin.Pair;

/** Presenter of the sign-up's name screen: b the screen, a_4 the form, c the strings, d what the screen shows (or null). */
public final class w82 implements r82 {
    public final s82 b;
    public final SignUpContract a_4;
    public final StringResolver c;
    public final fm3 d;

    public w82(s82 view, SignUpContract form, StringResolver strings, fm3 content) {
        this.b = view;
        this.a_4 = form;
        this.c = strings;
        this.d = content;
    }

    @Override
    public void onNameChanged(String name) {
        SignUpState state = a_4.getSignUpState().getValue();
        // Only a business account stores a business name; a null state or any other type stores a
        // personal name.
        if (state != null && state.userType == AccountType.BUSINESS) {
            a_4.setBusinessName(name);
        } else {
            a_4.setPersonalName(name);
        }
    }

    @Override
    public void next() {
        a_4.submitSignUp();
        fm3 config = new fm3(c.formatString(R.string.kMCapp_postalCode_title_postalCode),
                c.formatString(R.string.kMCapp_postalCode_instruction),
                c.formatString(R.string.kMCapp_postalCode_hint_postalCode), 528385);
        // The postal code screen receives the config as a navigation argument under this bundle
        // key.
        Bundle args = BundleKt.bundleOf(new Pair<>("SIGN_UP_INPUT_SCREEN_CONFIG", config));
        // The view is cast to NameFragment to reach its NavController, and the destination of the
        // action receives args as its arguments.
        NavHostFragment.findNavController((NameFragment) b).navigate(R.id.action_nameFragment_to_postalCodeFragment, args);
    }

    /** The name screen's observer per account type (1 a business, 2 oneself). */
    public static final class a {
        public static final int[] $SwitchMap$com$rsm$k$customer$registration$a;

        static {
            // The array is indexed by ordinal, so each listed constant maps to its case number;
            // constants not listed stay 0 and match no case.
            int[] map = new int[AccountType.values().length];
            map[AccountType.BUSINESS.ordinal()] = 1;
            map[AccountType.MYSELF.ordinal()] = 2;
            $SwitchMap$com$rsm$k$customer$registration$a = map;
        }
    }
}
