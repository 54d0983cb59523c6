package policy;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.lantaza.qingjijisuliulanqi.R;

/**
 * Addresses of the user agreement and the privacy policy; they are settings (string resources).
 */
public final
class PolicyUrls
{
	public static
	String getUserAgreementUrl()
	{
		// Reads through the application held by AdLibHelper; a null application throws
		// NullPointerException.
		return AdLibHelper.application.getString(R.string.user_agreement_url);
	}

	public static
	String getPrivacyPolicyUrl()
	{
		return AdLibHelper.application.getString(R.string.privacy_policy_url);
	}
}
