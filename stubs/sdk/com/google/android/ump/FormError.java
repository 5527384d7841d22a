// Stand-in for Google's consent SDK, which no registry here serves: no region can be looked up, so consent is never required.
package com.google.android.ump;

/** Never reported here. */
public class FormError {
}
