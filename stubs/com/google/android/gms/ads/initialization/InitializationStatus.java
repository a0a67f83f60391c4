/* Stand-in for the Mobile Ads SDK's InitializationStatus: this stand-in has no adapters. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
