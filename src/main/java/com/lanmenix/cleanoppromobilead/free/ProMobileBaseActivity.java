/*
 * Empty subclass of Activity that ProMobileStartUpActivity extends; it adds no behaviour.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;

public class ProMobileBaseActivity extends Activity {

}
