/*
 * Sets up a Robolectric activity with a simulated SIM country, network country, default time zone
 * and default locale, each read from a system property with a fallback value. It then prints the
 * three region checks and the results of showing a toast and vibrating.
 */
package com.torvovik.eeacheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Does the host app's part: hands EEACheck an Activity and prints each job's result. */
@RunWith(RobolectricTestRunner.class)
public class EEACheckExample {
    @Test
    public void run() {
        // The activity is the Context given to the checks, the toast and the vibrator calls, and
        // its TelephonyManager shadow is what the country setters below change.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso(System.getProperty("sim", "us"));
        shadowOf(telephony).setNetworkCountryIso(System.getProperty("network", "fr"));
        TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("tz", "Europe/Paris")));
        Locale.setDefault(Locale.forLanguageTag(System.getProperty("locale", "de-DE")));

        System.out.println("telephony: " + EEACheck.isRequestInEAAOrUnknownViaTelephonyManagerCheck(act));
        System.out.println("timezone: " + EEACheck.isRequestInEAAOrUnknownViaTimezoneCheck());
        System.out.println("locale: " + EEACheck.isRequestInEAAOrUnknownViaLocaleCheck());

        EEACheck.MyMakeToast(act, System.getProperty("text", "Hallo"));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        EEACheck.InitVibrator(act);
        EEACheck.Vibrate(act, Long.parseLong(System.getProperty("ms", "300")));
        System.out.println("vibrate: " + shadowOf(EEACheck.Vibrator).getMilliseconds() + " ms");
    }
}
