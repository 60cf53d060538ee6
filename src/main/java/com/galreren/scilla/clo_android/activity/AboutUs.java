/*
 * Shows the about screen. onCreate inflates the layout, binds views through ButterKnife, locks the
 * screen orientation and turns part of the about text into a tappable link. Both the back button
 * and the system back key end the activity.
 */
package com.galreren.scilla.clo_android.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galreren.scilla.clo_android.R;

public class AboutUs extends AppCompatActivity {
    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.aboutustxt)
    TextView aboutustxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);

        // Boolean.valueOf yields true only for the text "true" in any letter case, so any other
        // value of the is_tablet resource selects portrait.
        if (Boolean.valueOf(AboutUs.this.getResources().getString(R.string.is_tablet))) {
            AboutUs.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            AboutUs.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        SpannableString ss = new SpannableString(AboutUs.this.getResources().getString(R.string.about_ustxt));
        // The link covers characters 29 up to but not including 49 of the about text. That string
        // must be at least 49 characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new URLSpan(AboutUs.this.getResources().getString(R.string.about_url)), 29, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        aboutustxt.setText(ss);
        // Without LinkMovementMethod the span is still drawn, but taps on it do not open the URL.
        aboutustxt.setMovementMethod(LinkMovementMethod.getInstance());
        // GONE removes the settings button from layout entirely instead of leaving an empty gap.
        settingButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_button)
    public void onViewClicked() {
        AboutUs.this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AboutUs.this.finish();
    }

}
