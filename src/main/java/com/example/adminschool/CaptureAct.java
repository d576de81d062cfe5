/*
 * Reuses the library's barcode-scanning CaptureActivity unchanged under the app's own class.
 */
package com.example.adminschool;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureAct extends CaptureActivity {

}
