/*
 * Shows a medal as a full activity, taking the title, text and image URL from the launching
 * intent's "medal", "text" and "url" extras, with a transparent placeholder while the image loads.
 * The close button only finishes. The other button opens the user's medal screen through
 * AppNavigator and then finishes, so the popup does not stay behind that screen.
 */
package com.fenvalio.medal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalio.BaseActivity;
import com.fenvalio.AppNavigator;
import com.taldaro.orc.R;
import com.fenvezo.wrapper.Baskia;

public class MedalPopup extends BaseActivity implements View.OnClickListener {

    TextView titleView;
    TextView textView;
    ImageView imageView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_medal_popup_close:
                finish();
                break;
            case R.id.btn_medal_go_to_my_medal:
                AppNavigator.INSTANCE.openMyMedal(this);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medal);
        titleView = findViewById(R.id.medal_popup_title);
        textView = findViewById(R.id.medal_popup_text);
        imageView = findViewById(R.id.medal_popup_image);

        // A missing extra yields null, which a TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("medal"));
        textView.setText(getIntent().getStringExtra("text"));
        Baskia.loadUrlWithPlaceholder(this, imageView, getIntent().getStringExtra("url"), R.drawable.transparent);

        findViewById(R.id.btn_medal_popup_close).setOnClickListener(this);
        findViewById(R.id.btn_medal_go_to_my_medal).setOnClickListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Medal_Popup";
    }
}
