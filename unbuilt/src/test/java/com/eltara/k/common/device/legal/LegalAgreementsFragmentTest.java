package com.eltara.k.common.device.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eltara.k.customer.standalone.R;
import com.google.gson.Gson;
import com.instabug.library.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class LegalAgreementsFragmentTest {
    private final ApiStandInServer server;

    public LegalAgreementsFragmentTest() throws Exception {
        server = new ApiStandInServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Hosts the fragment and sets its injected fields as DI.md says (DaggerAppComponent is not live yet). */
    public static class Host extends AppCompatActivity implements HasAndroidInjector {
        static AndroidInjector<Object> injector;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return injector;
        }
    }

    @Test
    public void acceptsOnlyWithBothSwitchesOnAndSendsTheVersion() {
        server.addLegalDocument("+15550100", "us-terms-3");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PreferencesManager preferences = new PreferencesManager(host, () -> "test", new GsonParser(new Gson()));
        // Waits with UserRepository (P0): the signed-in user (checked in, so the device id is kept), whose
        // legalDocuments hold LegalDocument("us-terms-3", false), set on the app's UserRepository.
        UserRepository userRepository = null;
        LiveDataFactory liveData = new DefaultLiveDataFactory();
        DeviceApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(DeviceApi.class);
        DeviceRepository devices = new DeviceRepository(preferences, api, liveData);
        Host.injector = instance -> {
            LegalAgreementsFragment fragment = (LegalAgreementsFragment) instance;
            fragment.legalAgreementsViewModel = new LegalAgreementViewModel(devices, null, id -> id, new AppHelper(host), userRepository, preferences, liveData);
            fragment.aboutListHelper = new LegalAgreementItems(null, userRepository);
            fragment.legalContentHelper = new e23();
        };
        LegalAgreementsFragment fragment = new LegalAgreementsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Switch agree = host.findViewById(R.id.switchLegalAgreements);
        Switch consent = host.findViewById(R.id.switchElectronicAgreement);
        agree.setChecked(true);
        assertFalse(host.findViewById(R.id.acceptButton).isEnabled());
        consent.setChecked(true);
        assertTrue(host.findViewById(R.id.acceptButton).isEnabled());

        host.findViewById(R.id.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("us-terms-3"), server.acceptedLegalVersions("+15550100"));
    }
}
