/*
 * Runs each EEACheck region check against simulated inputs on a Robolectric activity, and verifies
 * the toast and vibrator helpers through their shadows. Time zone and locale are JVM-wide
 * defaults, so restoreDefaults puts back the values captured when the test instance was built.
 */
package com.torvovik.eeacheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EEACheckTest {
    private final TimeZone defaultZone = TimeZone.getDefault();
    private final Locale defaultLocale = Locale.getDefault();
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void restoreDefaults() {
        TimeZone.setDefault(defaultZone);
        Locale.setDefault(defaultLocale);
    }

    /**
     * Every call sets all three values on the activity's single TelephonyManager shadow, so
     * nothing from a previous case carries into the next.
     */
    private boolean telephony(String sim, String network, int phoneType) {
        ShadowTelephonyManager shadow = shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE));
        shadow.setSimCountryIso(sim);
        shadow.setNetworkCountryIso(network);
        shadow.setPhoneType(phoneType);
        return EEACheck.isRequestInEAAOrUnknownViaTelephonyManagerCheck(act);
    }

    @Test
    public void telephonyChecksSimThenNetwork() {
        assertTrue(telephony("de", "us", TelephonyManager.PHONE_TYPE_GSM));
        assertTrue(telephony("us", "fr", TelephonyManager.PHONE_TYPE_GSM));
        // Same countries as the case above but a CDMA phone type, and the expected result flips to
        // false, so the network country is not expected to count for CDMA.
        assertFalse(telephony("us", "fr", TelephonyManager.PHONE_TYPE_CDMA));
        assertFalse(telephony("", "us", TelephonyManager.PHONE_TYPE_GSM));
        // A bare Activity, not built through Robolectric, is expected to give true, the unknown
        // outcome.
        assertTrue(EEACheck.isRequestInEAAOrUnknownViaTelephonyManagerCheck(new Activity()));
    }

    private boolean timezone(String id) {
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        return EEACheck.isRequestInEAAOrUnknownViaTimezoneCheck();
    }

    @Test
    public void timezoneCheck() {
        assertTrue(timezone("Europe/Paris"));
        assertFalse(timezone("Europe/Istanbul"));
        assertFalse(timezone("America/New_York"));
        assertTrue(timezone("UTC"));
        // Repeats the Istanbul case under a tr-TR default locale and expects the same false.
        Locale.setDefault(new Locale("tr", "TR"));
        assertFalse(timezone("Europe/Istanbul"));
    }

    @Test
    public void localeCheck() {
        Locale.setDefault(Locale.GERMANY);
        assertTrue(EEACheck.isRequestInEAAOrUnknownViaLocaleCheck());
        // Locale.GERMAN has a language but no country, so the locale check is expected to return
        // false.
        Locale.setDefault(Locale.GERMAN);
        assertFalse(EEACheck.isRequestInEAAOrUnknownViaLocaleCheck());
        // Country lookups are expected to ignore case, and a null lookup to return false rather
        // than throw.
        assertTrue(EEACheck.EUCountry.contains("de") && EEACheck.EUCountry.contains("DE"));
        assertFalse(EEACheck.EUCountry.contains(null));
    }

    @Test
    public void toastShowsText() {
        EEACheck.MyMakeToast(act, "Hallo");
        assertEquals("Hallo", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void vibrateRunsVibrator() {
        // Vibrator is a static field shared by all tests, and clearing it makes the assertion read
        // the value set by this test's InitVibrator call.
        EEACheck.Vibrator = null;
        EEACheck.InitVibrator(act);
        EEACheck.Vibrate(act, 300);
        assertEquals(300, shadowOf(EEACheck.Vibrator).getMilliseconds());
    }
}
