// Stands in for Google's User Messaging Platform class com.google.android.ump.FormError: no served version.
// The app only passes it through.
package com.google.android.ump;

/** An error from a consent form. */
public class FormError {
}
