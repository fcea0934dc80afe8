/*
 * Binds the QR code scan layout to typed fields. It exposes the barcode scanner view, the title
 * bar and two plain views. inflate creates the tree from the layout resource and optionally adds
 * it to a parent; bind then finds the four children by id. A missing id makes bind throw instead
 * of returning a partly filled binding. getRoot returns the RelativeLayout root.
 */
package com.vallenix.horizon.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.aries.dp.common.ui.view.AriesTitleBar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.vallenix.horizon.R;

public final class HorizonBaseActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View centerInParent;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final AriesTitleBar titleBar;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  public HorizonBaseActivityQrcodeScanBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View centerInParent, @NonNull View statusBarReplacer,
      @NonNull AriesTitleBar titleBar, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootLayout = rootLayout;
    this.centerInParent = centerInParent;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HorizonBaseActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonBaseActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root for bind; when
    // attachToParent is true the root is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.horizon_base_activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonBaseActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id, so the
    // exception names the exact absent view.
    missingId: {
      id = R.id.center_in_parent;
      View centerInParent = ViewBindings.findChildViewById(rootView, id);
      if (centerInParent == null) {
        break missingId;
      }

      id = R.id.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AriesTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new HorizonBaseActivityQrcodeScanBinding((RelativeLayout) rootView, centerInParent,
          statusBarReplacer, titleBar, zxingBarcodeScanner);
    }
    // The numeric id is turned into its resource name so the message names the view rather than
    // printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
