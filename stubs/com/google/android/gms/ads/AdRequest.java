/* Stand-in for the Mobile Ads SDK's AdRequest and its builder: there is no ad network here. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
