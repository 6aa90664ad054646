package com.cyrilia.hyytl.common.legal

/**
 * The app's legal pages, shipped in its assets.
 */
object LegalLinks {
    fun userAgreementUrl(): String = "file:///android_asset/user_agreement.html"

    fun privacyPolicyUrl(): String = "file:///android_asset/privacy_policy.html"
}
