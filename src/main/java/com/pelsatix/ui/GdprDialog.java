/*
 * Shows a dialog that asks the user to switch on a toggle for the "gdpr" preference. Each toggle
 * change is saved straight away through PreferenceUtil, and pressing okay reads that saved value
 * back: if it is true, the dialog closes and tells the host through gdprActive; otherwise a toast
 * asks the user to enable it.
 */
package com.pelsatix.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.R;
import com.pelsatix.interfaces.GdprInterface;
import com.pelsatix.utils.PreferenceUtil;

public class GdprDialog extends Dialog {

    Context context;

    GdprInterface gdprInterface;

    @BindView(R.id.toggle)
    ToggleButton toggleButton;

    @BindView(R.id.txtOkay)
    TextView okay;

    PreferenceUtil preferenceUtil;

    public GdprDialog(Context context) {
        super(context);
        this.context=context;
        // The context must implement GdprInterface, or this cast throws ClassCastException when
        // the dialog is built.
        gdprInterface= (GdprInterface) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gdpr_dialog);

        // Must run after setContentView, because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        preferenceUtil=new PreferenceUtil(context);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    preferenceUtil.save("gdpr",true);
                }else{
                    preferenceUtil.save("gdpr",false);
                }

            }
        });

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the stored preference rather than the toggle, so a true value saved
                // earlier also lets the dialog close.
                if(preferenceUtil.getBooleanValue("gdpr")){
                    dismiss();
                    gdprInterface.gdprActive();
                }else{
                    Toast.makeText(context,context.getResources().getString(R.string.please_enable_gdpr),Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
