// Stand-in for the ads SDK's AdRequest: no ad service is reached from this build. Carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
