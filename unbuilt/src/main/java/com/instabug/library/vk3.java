package com.instabug.library;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class vk3 extends Lambda implements Function0 {
    public final SignInPhoneNumberFragment r;

    @Override
    public Object invoke() {
        cl3 presenter = (cl3)this.r.requirePresenter();
        String countryCode = (String)presenter.b().E2().getValue();
        // Falls back to a code derived from V3 when none has been chosen.
        if(countryCode == null) {
            countryCode = presenter.b.c(presenter.b().V3());
        }

        // Continues only with a country code and a number that passes the g check; otherwise it
        // shows an invalid number error.
        if(countryCode != null && presenter.b.g(presenter.b().V3())) {
            // When d reports offline, shows a dialog instead of starting sign-in.
            if(presenter.d.d()) {
                presenter.a.showOfflineDialog();
            } else {
                // For OTHER the country code prefix is stripped from the entered number
                String e164Pn = ((i30)presenter.b().v3().getValue()).s == l53.OTHER
                        ? kotlin.text.StringsKt.replace(Intrinsics.stringPlus("+", presenter.b().h2().getValue()), Intrinsics.stringPlus("+", countryCode), "", false)
                        : (String)presenter.b().h2().getValue();

                // Sets the state before launching, so the view updates before the request starts.
                presenter.b().n3(kv1.N());
                // Scoped to the fragment's lifecycle, so the sign-in coroutine is cancelled when
                // the view goes away.
                kotlinx.coroutines.BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(((SignInPhoneNumberFragment)presenter.a).lifecycleOwner()), null, null,
                        new dl3(presenter, countryCode, e164Pn, null), 3, null);
            }
        } else {
            sk3 view = presenter.a;
            String message = presenter.g.a(com.eltara.k.customer.standalone.R.string.kDapp_admin_validationError_invalid_phoneNumber);
            ((SignInPhoneNumberFragment)view).showError(message);
        }

        return Unit.INSTANCE;
    }

    public vk3(SignInPhoneNumberFragment fragment) {
        super(0);
        this.r = fragment;
    }
}
