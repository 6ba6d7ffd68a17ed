/*
 * Lets a user ask for a password reminder by entering an ID and an email address. Both fields get
 * input filters on creation. Submitting from the button or the keyboard's done action validates
 * them, shows a loading dialog and sends the request through AuthRequestHelper. The reply arrives
 * as an Otto event to onFindPasswordComplete, which closes the dialog, shows a toast for the
 * outcome and closes the screen only when the server reports success.
 */
package com.fenvalio.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvalio.BaseActivity;
import com.fenvalio.rest.RestClient;
import com.fenvalio.rest.helper.AuthRequestHelper;
import com.fenvalio.rest.delivery.AuthDTO;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.orc.R;

import com.squareup.otto.Subscribe;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed with the find-password call, taken from the class hash rather than a
     * literal.
     */
    private static final int REQUEST_FIND_PASSWORD = FindPasswordActivity.class.hashCode();

    private LoadingDialog loadingDialog;
    private EditText idField;
    private EditText emailField;

    @Override
    protected String getScreenName() {
        return "Find Password";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        initFields();

        findViewById(R.id.auth_back).setOnClickListener(this);
        findViewById(R.id.auth_find_password_submit).setOnClickListener(this);

        FormValidator.applyEmailFilter(emailField);
        FormValidator.applyIdFilter(idField);
    }

    private void initFields() {
        idField = findViewById(R.id.auth_find_password_id);
        // Prefills the ID from the launching intent's "id" extra; without that extra the field
        // gets null text and stays empty.
        idField.setText(getIntent().getStringExtra("id"));
        emailField = findViewById(R.id.auth_find_password_email);
        emailField.setOnEditorActionListener((view, i, event) -> handleEditorAction(view, i, event));
    }

    /**
     * Returning true marks the done action as handled so the keyboard goes no further with it; any
     * other action gets its default behaviour.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Submit when the user pressed 'done'
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_back:
                finish();
                break;
            case R.id.auth_find_password_submit:
                submitForm();
                break;
        }
    }

    private void submitForm() {
        String id = idField.getText().toString();
        String email = emailField.getText().toString();
        // The validators run in order and short-circuit, so the email is checked only when the ID
        // passes, and the dialog and request happen only if both pass.
        if (FormValidator.validateId(this, idField, id) && FormValidator
                .validateEmail(this, emailField, email)) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            AuthRequestHelper.INSTANCE.findPassword(this, REQUEST_FIND_PASSWORD, id, email);
        }
    }

    @Subscribe
    public void onFindPasswordComplete(AuthDTO.FindPassword response) {
        // loadingDialog is assigned only in submitForm, so this handler relies on a submit having
        // happened first.
        loadingDialog.dismiss();
        switch (response.getHttpStatus()) {
            case RestClient.RES_OK:
                // An HTTP 200 is not enough: the body's own code must also equal RES_OK before the
                // mail is reported as sent.
                if (response.response.code == RestClient.RES_OK) {
                    Toast.makeText(this, R.string.findpw_msg_sent, Toast.LENGTH_LONG).show();
                    finish();
                }
                else {
                    Toast.makeText(this, R.string.findpw_msg_fail, Toast.LENGTH_LONG).show();
                }
                break;
            case RestClient.RES_BAD_NETWORK:
                Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this, R.string.findpw_msg_fail, Toast.LENGTH_LONG).show();
                break;
        }
    }

}
