/*
 * Guesses whether the device is in the EEA, or its location is unknown, using three independent
 * checks: the SIM and network country codes, the default time zone ID, and the default locale's
 * country. In each check, a lookup that throws makes the result true. The class also shows long
 * toasts and vibrates through a shared, lazily cached Vibrator, so InitVibrator must run before
 * Vibrate.
 */
package com.torvovik.eeacheck;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;

public class EEACheck {
	/**
	 * Set by the constructor, so it holds the most recently constructed EEACheck.
	 */
	public static EEACheck instance;
	public enum EUCountry
	{
		AT, //Austria
		BE, //Belgium
		BG, //Bulgaria
		HR, //Croatia
		CY, //Cyprus
		CZ, //Czech Republic
		DK, //Denmark
		EE, //Estonia
		FI, //Finland
		FR, //France
		DE, //Germany
		GR, //Greece
		HU, //Hungary
		IE, //Ireland
		IT, //Italy
		LV, //Latvia
		LT, //Lithuania
		LU, //Luxembourg
		MT, //Malta
		NL, //Netherlands
		PL, //Poland
		PT, //Portugal
		RO, //Romania
		SK, //Slovakia
		SI, //Slovenia
		ES, //Spain
		SE, //Sweden
		GB, //United Kingdom
		GF, //French Guiana
		PF, //French Polynesia
		TF, //French Southern Territories
		EL, //greece 2
		UK, //uk 2
		IS, //iceland
		LI, //liechtenstein
		NO, //norway
		CH, //switzerland

		;
		/**
		 * Matches names case-insensitively, so "de" finds DE; a null name returns false.
		 */
		public static boolean contains(String name) {
			for (EUCountry entry : EUCountry.values()) {
				if (entry.name().equalsIgnoreCase(name)) {
					return true;
				}
			}
			return false;
		}
	}
	public EEACheck()
	{
		EEACheck.instance = this;
	}
	/**
	 * Returns true on a SIM country match, or on a network country match for phones that are
	 * neither CDMA nor have no phone type. Otherwise it returns false only if the SIM lookup did
	 * not throw. Example: SIM "us" with a GSM network "us" gives false.
	 */
	public static boolean isRequestInEAAOrUnknownViaTelephonyManagerCheck(Activity act) {
		boolean unknown = true;
		boolean simUnknown = true;
		try {
			TelephonyManager telephonyMngr = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
			String countryCodeValue = telephonyMngr.getSimCountryIso();
			if (countryCodeValue != null && countryCodeValue.length() == 2 && EUCountry.contains(countryCodeValue.toUpperCase()))
			{
				return true;
			}
			// Reached only when the SIM lookup finished without throwing and found no match.
			simUnknown = false;
		}
		catch(Exception ex) {}
		try {
			TelephonyManager telephonyMngr = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyMngr.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA && telephonyMngr.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)
			{
				String countryCodeValue = telephonyMngr.getNetworkCountryIso();
				if (countryCodeValue != null && countryCodeValue.length() == 2 && EUCountry.contains(countryCodeValue.toUpperCase()))
				{
					return true;
				}
			}
			// Reached only without an exception, so the result is false unless the SIM step threw.
			unknown = simUnknown;
		}
		catch(Exception ex) {}
		return unknown;
	}
	public static boolean isRequestInEAAOrUnknownViaTimezoneCheck() {
		boolean inEeaOrUnknown = true;
		try {
			String tzid = TimeZone.getDefault().getID().toLowerCase(Locale.ROOT);
			// Short IDs such as "UTC" or "GMT" count as unknown.
			if (tzid.length() < 10)
			{
				return true;
			}
			// "Europe/Berlin" gives true, while "Europe/Belgrade" and "America/New_York" give
			// false.
			inEeaOrUnknown = tzid.contains("euro") && !(
					tzid.contains("belgrade")
							|| tzid.contains("tirane")
							|| tzid.contains("sarajevo")
							|| tzid.contains("skop")
							|| tzid.contains("podgorica")
							|| tzid.contains("istanbul")
			);
		}
		catch(Exception ignored) {

		}
		return inEeaOrUnknown;
	}
	public static boolean isRequestInEAAOrUnknownViaLocaleCheck() {
		try {
			// An empty or non-listed country gives false; only an exception falls through to true.
			return EUCountry.contains(Locale.getDefault().getCountry());
		}
		catch(Exception ignored)
		{

		}
		return true;
	}
	public static void MyMakeToast(Activity act, String text)
	{
		Toast.makeText(act,text, Toast.LENGTH_LONG).show();
	}
	public static Vibrator Vibrator = null;
	public static void InitVibrator(Activity activity)
	{
		if(Vibrator == null)
		{
			Vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}
	/**
	 * Vibrator must already be set by InitVibrator, or this throws a NullPointerException.
	 */
	public static void Vibrate(Activity activity, long milliseconds) {
		if(Vibrator.hasVibrator())
		{
			// On API 26 and later, vibrates through a one-shot VibrationEffect at the default
			// amplitude.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				Vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				//deprecated in API 26
				Vibrator.vibrate(milliseconds);
			}
		}
	}
}
