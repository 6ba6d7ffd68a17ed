/*
 * Confirmation dialog for signing out, built on the shared dialog_common layout with its title and
 * button group made visible. Confirming clears the stored session and posts an
 * AccessKeyRenewalEvent on the event bus before closing; cancelling only closes.
 */
package com.fenvalio.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvalio.BaseActivity;
import com.fenvalio.session.SessionManager;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        TextView title = findViewById(R.id.dialog_title);
        TextView msg = findViewById(R.id.dialog_message);
        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);

        title.setText(getString(R.string.header_button_logout));
        msg.setText(getString(R.string.logout_msg_sure));
        btnPositive.setText(getString(R.string.viewer_button_confirm));
        btnNegative.setText(getString(R.string.viewer_button_cancel));

        findViewById(R.id.btn_group).setVisibility(View.VISIBLE);

        title.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Logout";
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                SessionManager.clearSession(this);
                // The btn_positive case has no break, so after clearing the session and posting
                // the event it falls through to finish(), the same as the cancel button.
                EventBusHolder.post(new SessionManager.AccessKeyRenewalEvent(true));
            case R.id.btn_negative:
                finish();
        }
    }

}
