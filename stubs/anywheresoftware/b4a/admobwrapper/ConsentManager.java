// Plain stand-in for B4A's AdMob ConsentManager: no consent service is asked, so the location is taken as the EEA or unknown and the state as unknown.
package anywheresoftware.b4a.admobwrapper;

public class ConsentManager {
	public static final String STATE_UNKNOWN = "UNKNOWN", STATE_NON_PERSONALIZED = "NON_PERSONALIZED", STATE_PERSONALIZED = "PERSONALIZED";
	/** Only a test sets another state. */
	public String consentState = STATE_UNKNOWN;
	public boolean getIsRequestLocationInEeaOrUnknown() { return true; }
	public String getConsentState() { return consentState; }
}
