package com.vallenix.horizon.base.ui

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The QR scan screen that the debug screens start through zxing's IntentIntegrator/ScanOptions;
 * the scanned text comes back as the activity result.
 */
class QrScanActivity : CaptureActivity()
