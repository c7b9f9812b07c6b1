/*
 * Connects ChangeLanguageActivity's fields to views by id, and sends clicks on the three language
 * labels to its click method. Each label is found once, cast into the target's field and kept here
 * so unbind can detach its listener. The container layouts, toolbar title and coordinator layout
 * are only cast into their fields. unbind clears every field and listener and can run only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws because of this.
   */
  private ChangeLanguageActivity target;

  /**
   * The label views are kept here only so unbind can remove their click listeners.
   */
  private View userLanguageEnglishView;

  private View userLanguageArabicView;

  private View userLanguageFrenchView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.user_language_english, "field 'mUserSelectedLanguageEnglish' and method 'click'");
    target.mUserSelectedLanguageEnglish = Utils.castView(view, R.id.user_language_english, "field 'mUserSelectedLanguageEnglish'", TextView.class);
    userLanguageEnglishView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_language_arabic, "field 'mUserSelectedLanguageArabic' and method 'click'");
    target.mUserSelectedLanguageArabic = Utils.castView(view, R.id.user_language_arabic, "field 'mUserSelectedLanguageArabic'", TextView.class);
    userLanguageArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_language_french, "field 'mUserSelectedLanguageFrench' and method 'click'");
    target.mUserSelectedLanguageFrench = Utils.castView(view, R.id.user_language_french, "field 'mUserSelectedLanguageFrench'", TextView.class);
    userLanguageFrenchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These views take no listener, so a lookup with a type check is enough.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.user_language_english_layout, "field 'mLanguageEnglish'", LinearLayout.class);
    target.mLanguageArabic = Utils.findRequiredViewAsType(source, R.id.user_language_arabic_layout, "field 'mLanguageArabic'", LinearLayout.class);
    target.mLanguageFrench = Utils.findRequiredViewAsType(source, R.id.user_language_french_layout, "field 'mLanguageFrench'", LinearLayout.class);
  }

  /**
   * Clears target before anything else, so a repeated call fails at the null check. Then it nulls
   * each bound field and detaches the three listeners.
   */
  @Override
  public void unbind() {
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserSelectedLanguageEnglish = null;
    target.mUserSelectedLanguageArabic = null;
    target.mUserSelectedLanguageFrench = null;
    target.coordinatorLayout = null;
    target.mToolbarTitle = null;
    target.mLanguageEnglish = null;
    target.mLanguageArabic = null;
    target.mLanguageFrench = null;

    userLanguageEnglishView.setOnClickListener(null);
    userLanguageEnglishView = null;
    userLanguageArabicView.setOnClickListener(null);
    userLanguageArabicView = null;
    userLanguageFrenchView.setOnClickListener(null);
    userLanguageFrenchView = null;
  }
}
