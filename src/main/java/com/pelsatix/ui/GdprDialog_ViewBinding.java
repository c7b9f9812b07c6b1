/*
 * Finds the dialog's okay text and toggle views in a source view, by default the window's decor
 * view, and assigns them to the dialog's fields.
 */
package com.pelsatix.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class GdprDialog_ViewBinding implements Unbinder {
  private GdprDialog target;

  public GdprDialog_ViewBinding(GdprDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GdprDialog_ViewBinding(GdprDialog target, View source) {
    this.target = target;

    target.okay = Utils.findRequiredViewAsType(source, R.id.txtOkay, "field 'okay'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    GdprDialog target = this.target;
    // Clearing a second time throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okay = null;
    target.toggleButton = null;
  }
}
