// Stand-in for Google Mobile Ads' AdMob mediation adapter (not served by any registry):
// com.google.ads.mediation.admob.AdMobAdapter. The app only names the class, as the key of the
// network extras it adds to an AdRequest.
package com.google.ads.mediation.admob;

/**
 * Empty, unlike the library's working adapter class.
 */
public class AdMobAdapter {
}
