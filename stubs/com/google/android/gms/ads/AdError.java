// Stand-in for Google's ads library's show error.
package com.google.android.gms.ads;

public class AdError {
}
