// Stand-in for Google's ads library's load error.
package com.google.android.gms.ads;

public class LoadAdError {
}
