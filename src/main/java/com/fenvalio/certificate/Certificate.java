/*
 * Lets the user pick a year and month, requests a certificate document for that period and opens
 * it. Tapping either period field shows PeriodPickerDialog, whose callback fills both labels,
 * stores the year and a zero-padded month, and sets periodSelected. The PDF button needs a chosen
 * period and, from Android M on, write-storage permission, requested with code 4000 and resumed in
 * onRequestPermissionsResult. Both paths show a loading dialog and run CertificateTask with the
 * stored access key and user name. A subscribed GetCertificate event dismisses the dialog and
 * either opens the returned path or shows a toast.
 */
package com.fenvalio.certificate;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvalio.BaseActivity;
import com.fenvalio.rest.delivery.CertificateDTO;
import com.fenvalio.rest.response.dao.User;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.orc.R;
import com.taldaro.user.UserPreferences;
import com.taldaro.util.DocumentViewer;
import com.taldaro.util.PermissionUtils;
import com.squareup.otto.Subscribe;

import java.util.Calendar;

public class Certificate extends BaseActivity implements View.OnClickListener {
    private User user;
    private TextView yearText, monthText;
    private String selectedYear;
    private String selectedMonth;
    private LoadingDialog loadingDialog;
    /**
     * Stays false until the picker callback runs; the PDF button only shows a toast while it is
     * false.
     */
    private boolean periodSelected = false;

    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 gives "12".
     */
    private String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * The month is used as 1-based: month 3 reads index 2 of the month-name array and stores "03",
     * while the year label is formatted from a string resource.
     */
    private void onPeriodPicked(DatePicker view, int year, int month, int day) {
        String[] calendarMonth = getResources().getStringArray(R.array.calendar_month_list);
        yearText.setText(getString(R.string.auth_year, year));
        monthText.setText(calendarMonth[month - 1]);
        selectedYear = String.valueOf(year);
        selectedMonth = twoDigits(month);
        periodSelected = true;
    }

    /**
     * requestPermissions exists only from API 23; the only caller reaches this after checking the
     * SDK level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission(String permission, int requestCode) {
        requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * The current time in milliseconds is passed as "today"; the pick listener is attached right
     * after the dialog is shown.
     */
    private void showPeriodPicker() {
        PeriodPickerDialog dialog = new PeriodPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("today", Calendar.getInstance().getTimeInMillis());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "datePicker");
        dialog.setOnPeriodPickedListener(this::onPeriodPicked);
    }


    @Subscribe
    public void onCertificateReady(CertificateDTO.GetCertificate event) {
        // The dialog is dismissed first so every result branch below leaves the screen usable.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // A null event or a false status shows the download-failure toast; a path that
        // DocumentViewer cannot open shows the viewer toast.
        if (event != null && event.status) {
            if (DocumentViewer.canOpen(this, event.path)) {
                if (event.status) {
                    DocumentViewer.open(this, event.path);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.report_msg_download), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.report_msg_viewer), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.report_msg_download), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certificate_pdf:
                if (periodSelected) {
                    // Below Android M the permission check is skipped and the request proceeds
                    // directly; otherwise break leaves the switch and the request resumes in
                    // onRequestPermissionsResult.
                    if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >=
                            Build.VERSION_CODES.M) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4000);
                        break;
                    }

                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    // Uses the "access_key" value from UserPreferences together with the name of
                    // the user loaded in onCreate.
                    new CertificateTask(this, UserPreferences.getString(this, "access_key"), user.name, selectedYear,
                            selectedMonth).execute();

                } else {
                    Toast.makeText(this, R.string.report_msg_period, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.certificate_year:
            case R.id.certificate_month:
                showPeriodPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certificate);

        // Loaded once here; its name is sent with each certificate request.
        user = User.get(this);
        yearText = findViewById(R.id.certificate_year);
        monthText = findViewById(R.id.certificate_month);
        TextView certificateText = findViewById(R.id.certificate_text);

        certificateText.setText(getResources().getString(R.string.report_text_report));
        findViewById(R.id.certificate_year).setOnClickListener(this);
        findViewById(R.id.certificate_month).setOnClickListener(this);
        findViewById(R.id.certificate_pdf).setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as for an interrupted request, does nothing; only code 4000 is
        // handled, and a grant starts the same task as onClick.
        if (grantResults.length > 0) {
            if (requestCode == 4000) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    new CertificateTask(this, UserPreferences.getString(this, "access_key"), user.name, selectedYear,
                            selectedMonth).execute();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.common_msg_permission, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, R.string.common_msg_permissionset, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "Certificate";
    }
}
