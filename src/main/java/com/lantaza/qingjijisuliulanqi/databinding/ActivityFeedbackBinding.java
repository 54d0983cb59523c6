/*
 * Gives typed access to the feedback screen's views. inflate builds the layout, and bind looks up
 * each required child by id, failing with the first missing view's resource name. A binding is
 * produced only when every view is found.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

/**
 * Binds R.layout.activity_feedback: the two type buttons, the content and contact fields and submit.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnComplaint;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnComplaint, @NonNull TextView btnFeedback, @NonNull TextView btnSubmit, @NonNull EditText etContact, @NonNull EditText etContent, @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplaint = btnComplaint;
    this.btnFeedback = btnFeedback;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters from the parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand; attaching during inflate would
    // return the parent instead of this layout's root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it naming the
    // view that was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComplaint;
      TextView btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be that type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnComplaint, btnFeedback, btnSubmit, etContact, etContent, layoutHeader);
    }
    // getResourceName gives the full "package:id/name" form, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
