// Plain stand-in for the Google Mobile Ads SDK, which can't be had here (see README).
package com.google.android.gms.ads;

public class AdError {
}
