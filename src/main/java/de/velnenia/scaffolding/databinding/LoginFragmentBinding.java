package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.login.views.PasswordEditTextView;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout pnrLayout;

  @NonNull
  public final TextInputEditText pnr;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final PasswordEditTextView password;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonOidc;

  @NonNull
  public final TextView version;

  @NonNull
  public final Button update;

  @NonNull
  public final Button support;

  @NonNull
  public final TextView principal;

  @NonNull
  public final LinearLayout principalSwitchLayout;

  @NonNull
  public final FragmentLoginPdfLayoutBinding pdfLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout pnrLayout, @NonNull TextInputEditText pnr, @NonNull TextInputLayout passwordLayout, @NonNull PasswordEditTextView password, @NonNull Button buttonLogin, @NonNull Button buttonOidc, @NonNull TextView version, @NonNull Button update, @NonNull Button support, @NonNull TextView principal, @NonNull LinearLayout principalSwitchLayout, @NonNull FragmentLoginPdfLayoutBinding pdfLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pnrLayout = pnrLayout;
    this.pnr = pnr;
    this.passwordLayout = passwordLayout;
    this.password = password;
    this.buttonLogin = buttonLogin;
    this.buttonOidc = buttonOidc;
    this.version = version;
    this.update = update;
    this.support = support;
    this.principal = principal;
    this.principalSwitchLayout = principalSwitchLayout;
    this.pdfLayout = pdfLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnrLayout;
      TextInputLayout pnrLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnrLayout == null) {
        break missingId;
      }

      id = R.id.pnr;
      TextInputEditText pnr = ViewBindings.findChildViewById(rootView, id);
      if (pnr == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordEditTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonOidc;
      Button buttonOidc = ViewBindings.findChildViewById(rootView, id);
      if (buttonOidc == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.support;
      Button support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.principal;
      TextView principal = ViewBindings.findChildViewById(rootView, id);
      if (principal == null) {
        break missingId;
      }

      id = R.id.principalSwitchLayout;
      LinearLayout principalSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (principalSwitchLayout == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      View pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }
      FragmentLoginPdfLayoutBinding binding_pdfLayout = FragmentLoginPdfLayoutBinding.bind(pdfLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoginFragmentBinding((LinearLayout) rootView, pnrLayout, pnr, passwordLayout, password, buttonLogin, buttonOidc, version, update, support, principal, principalSwitchLayout, binding_pdfLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
