// Stand-in for the ad SDK's request, which no registry here serves: it carries nothing, since no
// ad is loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Ignores the flag, unlike the real builder, which tags the request.
         */
        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
