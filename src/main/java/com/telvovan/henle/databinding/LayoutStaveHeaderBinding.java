/*
 * Holds typed references to the eight text views of the stave header. inflate adds the layout's
 * views directly into a required parent and then binds that parent, so the parent becomes the
 * binding root. bind can also be called on its own with any view that already contains these ids.
 * It looks up each id in a fixed order and either returns a binding with all eight views or
 * throws, naming the first id that is missing.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class LayoutStaveHeaderBinding implements ViewBinding {
  /**
   * A plain View rather than a concrete layout type, because inflate passes the caller's container
   * in as the root; getRoot therefore returns that container, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvStaveDates;

  @NonNull
  public final AppCompatTextView tvStaveDedication;

  @NonNull
  public final AppCompatTextView tvStaveMainDedication;

  @NonNull
  public final AppCompatTextView tvStaveMainSubtitle;

  @NonNull
  public final AppCompatTextView tvStaveMainTitle;

  @NonNull
  public final AppCompatTextView tvStaveOpus;

  @NonNull
  public final AppCompatTextView tvStaveSubtitle;

  @NonNull
  public final AppCompatTextView tvStaveTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutStaveHeaderBinding(@NonNull View rootView, @NonNull AppCompatTextView tvStaveDates,
      @NonNull AppCompatTextView tvStaveDedication, @NonNull AppCompatTextView tvStaveMainDedication,
      @NonNull AppCompatTextView tvStaveMainSubtitle, @NonNull AppCompatTextView tvStaveMainTitle,
      @NonNull AppCompatTextView tvStaveOpus, @NonNull AppCompatTextView tvStaveSubtitle,
      @NonNull AppCompatTextView tvStaveTitle) {
    this.rootView = rootView;
    this.tvStaveDates = tvStaveDates;
    this.tvStaveDedication = tvStaveDedication;
    this.tvStaveMainDedication = tvStaveMainDedication;
    this.tvStaveMainSubtitle = tvStaveMainSubtitle;
    this.tvStaveMainTitle = tvStaveMainTitle;
    this.tvStaveOpus = tvStaveOpus;
    this.tvStaveSubtitle = tvStaveSubtitle;
    this.tvStaveTitle = tvStaveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here;
    // without a parent there is nothing to add the layout's views to and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views as children of parent and
    // its return value is not needed, so binding parent finds the views that were just added.
    inflater.inflate(R.layout.layout_stave_header, parent);
      return bind(parent);
  }

  @NonNull
  public static LayoutStaveHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so when a lookup fails and breaks out, id
    // still names the missing view. The order decides which id is reported: if both tv_stave_dates
    // and tv_stave_title are absent, only tv_stave_dates appears in the message.
    missingId: {
      id = R.id.tv_stave_dates;
      AppCompatTextView tvStaveDates = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveDates == null) {
        break missingId;
      }

      id = R.id.tv_stave_dedication;
      AppCompatTextView tvStaveDedication = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveDedication == null) {
        break missingId;
      }

      id = R.id.tv_stave_main_dedication;
      AppCompatTextView tvStaveMainDedication = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveMainDedication == null) {
        break missingId;
      }

      id = R.id.tv_stave_main_subtitle;
      AppCompatTextView tvStaveMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveMainSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_stave_main_title;
      AppCompatTextView tvStaveMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_stave_opus;
      AppCompatTextView tvStaveOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveOpus == null) {
        break missingId;
      }

      id = R.id.tv_stave_subtitle;
      AppCompatTextView tvStaveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_stave_title;
      AppCompatTextView tvStaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaveTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LayoutStaveHeaderBinding(rootView, tvStaveDates, tvStaveDedication,
          tvStaveMainDedication, tvStaveMainSubtitle, tvStaveMainTitle, tvStaveOpus,
          tvStaveSubtitle, tvStaveTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
