/*
 * Edits the signed-in user's profile: name, phonetic name, email, school, region and profile
 * picture. On creation it fills the form from the locally stored User, asks the server for the
 * region list and shows a loading dialog until that list arrives as an Otto event. Text edits are
 * validated and sent with updateProfile, while the picture can be replaced from the camera or
 * gallery (shrunk first if large), uploaded or deleted. Each server call carries one of three
 * request codes so that onAccessKeyRenewed can resend the matching request after a successful
 * renewal; a failed renewal posts the logout event instead. The shared User object is saved
 * locally with user.set only after the server confirms a change.
 */
package com.fenvalio.auth;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fenvalio.BaseActivity;
import com.fenvalio.auth.popup.RegionPopup;
import com.fenvalio.auth.edit_profile.Hilt_EditProfileActivity;
import com.fenvalio.rest.RestClient;
import com.fenvalio.rest.delivery.AuthDTO;
import com.fenvalio.rest.helper.AuthRequestHelper;
import com.fenvalio.rest.response.dao.Region;
import com.fenvalio.rest.response.dao.User;
import com.fenvalio.session.SessionManager;
import com.fenvalio.util.FileUtils2;
import com.fenvalio.util.BitmapLoader;
import com.fenvalio.view.LoadingDialog;
import com.fenvalio.view.ProfileView;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.helper.ImageSourceLauncher;
import app.coreutils2.PermissionUtils;
import app.resources.ResourceCompat;
import device.DeviceUtils;
import com.taldaro.orc.R;
import session.UserSession;
import com.fenvezo.wrapper.Baskia;

import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpdateProfileActivity extends Hilt_EditProfileActivity implements View.OnClickListener {
    /**
     * Three request codes derived from the class hash; the +1 and +2 offsets keep them distinct
     * even if the int addition wraps, so onAccessKeyRenewed can tell which call to repeat.
     */
    private static final int REQUEST_UPDATE_PROFILE = UpdateProfileActivity.class.hashCode();
    private static final int REQUEST_UPLOAD_IMAGE = REQUEST_UPDATE_PROFILE + 1;
    private static final int REQUEST_DELETE_IMAGE = REQUEST_UPDATE_PROFILE + 2;
    /**
     * Pixel limit for each side of an uploaded photo; a JPEG with either side above it is
     * re-encoded before upload.
     */
    private static final int MAX_IMAGE_SIZE = 960;

    private User user;
    private EditText nameField;
    private EditText furiganaField;
    private TextView idText;
    private EditText emailField;
    private EditText schoolField;
    private TextView regionText;
    private ProfileView profileImageView;

    /**
     * Null until onServiceRegion receives the server's list; until then regionNameOf returns raw
     * codes.
     */
    private List<Region> regions;

    /**
     * Shared between picking and uploading: the camera option creates it before launching, the
     * gallery path creates it from the picked Uri, and the upload and its retry read it back.
     */
    private File photoFile;
    private LoadingDialog loadingDialog;

    @Override
    protected String getScreenName() {
        return "Edit Profile";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        // This User is the object the form and region selection edit in place, and it is later
        // saved with user.set.
        user = User.get(this);

        initFields();

        // regions is still null at this point, so the region label is filled later by
        // onServiceRegion.
        bindProfileViews();

        FormValidator.applyNameFilter(nameField);
        FormValidator.applyEmailFilter(emailField);

        // The reply arrives as AuthDTO.Region at onServiceRegion, which dismisses the dialog shown
        // just below.
        AuthRequestHelper.requestRegions(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Subscribe
    public void onServiceRegion(AuthDTO.Region event) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On failure the dialog still closes, but regions stays null and the region label stays
        // unset.
        if (event.success && event.response != null) {
            regions = event.response.regions;
            updateRegionView();
        }
    }

    private void initFields() {
        idText = findViewById(R.id.update_profile_id);
        emailField = findViewById(R.id.update_profile_email);
        nameField = findViewById(R.id.update_profile_name);
        furiganaField = findViewById(R.id.update_profile_name_furi);
        schoolField = findViewById(R.id.update_profile_school);
        regionText = findViewById(R.id.update_profile_region);
        profileImageView = findViewById(R.id.update_profile_user_image);

        regionText.setOnClickListener(this);
        profileImageView.setOnClickListener(this);

        TextView tv = findViewById(R.id.update_profile_privacy_policy);
        tv.setText(Html.fromHtml(getString(R.string.update_privacy_policy)));
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.update_profile_submit).setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.update_profile_title);
        ImageView ivBack = findViewById(R.id.update_profile_back);
        ImageView ivClose = findViewById(R.id.update_profile_close);

        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // Phones show a title and a back arrow; other devices hide both and show a close icon
        // instead.
        tvTitle.setVisibility(DeviceUtils.isPhone(this) ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(DeviceUtils.isPhone(this) ? View.VISIBLE : View.GONE);
        ivClose.setVisibility(DeviceUtils.isPhone(this) ? View.GONE : View.VISIBLE);
    }

    private void bindProfileViews() {
        idText.setText(UserSession.getString(this, "username"));
        // Stored values are parsed as HTML so that entities decode to plain text in the fields.
        nameField.setText(Html.fromHtml(user.name).toString());
        emailField.setText(Html.fromHtml(user.email).toString());
        furiganaField.setText(Html.fromHtml(user.phonetic_name).toString());
        schoolField.setText(Html.fromHtml(user.school).toString());
        if (regions != null && regions.size() > 0) {
            updateRegionView();
        }
        Baskia.loadUrlWithPlaceholder(this, profileImageView, user.profile_img, R.drawable.profile_placeholder);
    }

    private void updateRegionView() {
        regionText.setText(regionNameOf(user.region));
        // Accounts for which isLMSAccount is true cannot change region: the label loses its click
        // listener and gets the disabled input background.
        if (user.isLMSAccount()) {
            regionText.setOnClickListener(null);
            regionText.setBackground(ResourceCompat.getDrawable(this, R.drawable.common_input_disable));
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_profile_region:
                // The popup width is the popup dimension minus a side margin on each side; for
                // example, 400 px with 16 px margins gives 368 px.
                int width = (int) (getResources().getDimension(R.dimen.popup_width) -
                        (getResources().getDimension(R.dimen.popup_margin_side) * 2.f));
                RegionPopup popup = new RegionPopup(this, regions, width);
                popup.showAsDropDown(v);
                break;
            case R.id.update_profile_back:
            case R.id.update_profile_close:
                finish();
                break;
            case R.id.update_profile_submit:
                submitProfile();
                break;
            case R.id.update_profile_user_image:
                // Below API 23 storage permission is granted at install, so the photo source
                // dialog opens directly; otherwise it opens only once write access is held.
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showPhotoSourceDialog();
                } else {
                    // 4000 is the request code matched in onRequestPermissionsResult.
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its first entry is read
        // only when present; granting goes straight on to the photo source dialog.
        if (grantResults.length > 0 && requestCode == 4000) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoSourceDialog();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.common_msg_permission, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.common_msg_permissionset, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * requestPermissions exists only from API 23, and the caller reaches this only on API 23 or
     * later.
     */
    @TargetApi(23)
    private void requestPermission(String permission, int requestCode) {
        requestPermissions(new String[] { permission }, requestCode);
    }

    private void processGalleryImage(Uri srcUri) {
        try {
            // Copies the picked content into a local file so the size check, re-encode and upload
            // can work on a file path; an IOException ends with the image error toast and no
            // upload.
            photoFile = FileUtils2.createImageFileFor(getBaseContext(), srcUri);
            FileUtils2.copyUriToFile(this, srcUri, photoFile);
            uploadProfileImage(photoFile);
        } catch (IOException e) {
            Toast.makeText(this, R.string.editprofile_msg_imageng, Toast.LENGTH_LONG).show();
        }
    }

    private void uploadCapturedPhoto() {
        // Uploads only if the file created before launching the camera now exists.
        if (photoFile != null && photoFile.exists()) {
            uploadProfileImage(photoFile);
        }
    }

    private void uploadProfileImage(File photo) {
        if (photo != null && photo.exists()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            try {
                // Both callers pass photoFile as photo, so the upload below sends the same file
                // that was checked and possibly re-encoded.
                if (needsResize(photo.getPath())) {
                    compressImage(photo);
                }
                AuthRequestHelper.uploadProfileImage(this, REQUEST_UPLOAD_IMAGE, photoFile);
            } catch (Exception e) {
                Toast.makeText(this, R.string.editprofile_msg_imageng, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void compressImage(File photo) throws IOException {
        // The decoded bitmap overwrites the same file as JPEG at quality 91, replacing the
        // original bytes; the stream is closed even if compress throws.
        Bitmap bitmap = BitmapLoader.INSTANCE.decodeSampled(photo.getPath(), true, MAX_IMAGE_SIZE);
        FileOutputStream out = new FileOutputStream(photo);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 91, out);
        } finally {
            out.close();
        }
    }

    @Subscribe
    public void onProfileImageUpdated(AuthDTO.ProfileImageUpdated response) {
        loadingDialog.dismiss();
        if (response.success) {
            if (user != null) {
                // The new URL from the server is stored and saved locally before the picture is
                // reloaded from it.
                user.profile_img = response.response.profile_url;
                user.set(this);
            }
            Toast.makeText(this, R.string.editprofile_msg_imageok, Toast.LENGTH_LONG).show();
            Baskia.loadUrlWithPlaceholder(this, profileImageView, response.response.profile_url, R.drawable.profile_placeholder);
        }
        else if (response.getHttpStatus() != RestClient.RES_BAD_NETWORK) {
            // Failures other than a bad network show the image error; a network failure asks for
            // an internet connection instead.
            Toast.makeText(this, R.string.editprofile_msg_imageng, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void onProfileImageDeleted(AuthDTO.ProfileImageDeleted event) {
        loadingDialog.dismiss();
        // On failure only the dialog closes: no message is shown and the current picture stays.
        if (event.success) {
            if (user != null) {
                user.profile_img = null;
                user.set(this);
            }
            profileImageView.setImageResource(R.drawable.profile_placeholder);
            Toast.makeText(this, R.string.editprofile_msg_complete, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only files ending in .jpg, in any case, are resized; others are uploaded unchanged. With
     * inJustDecodeBounds only the dimensions are read, so 1280x720 gives true because 1280 exceeds
     * 960, while 960x960 gives false.
     */
    private boolean needsResize(String path) {
        boolean result = true;
        if (!path.toLowerCase().endsWith(".jpg")) {
            return false;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= MAX_IMAGE_SIZE && options.outHeight <= MAX_IMAGE_SIZE) {
            result = false;
        }

        return result;
    }

    private void showPhotoSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.editprofile_button_selectphoto);
        // which is the index of the tapped entry in editprofile_update_option, so the three
        // constants must follow that array's order.
        builder.setItems(R.array.editprofile_update_option, new DialogInterface.OnClickListener() {
            private static final int OPTION_CAMERA = 0;
            private static final int OPTION_GALLERY = 1;
            private static final int OPTION_DELETE = 2;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case OPTION_CAMERA:
                        // The file is created before launching so that onActivityResult can find
                        // the captured photo in photoFile.
                        photoFile = FileUtils2.createImageFile(getBaseContext());
                        ImageSourceLauncher.launchCamera(UpdateProfileActivity.this, photoFile);
                        break;
                    case OPTION_GALLERY:
                        ImageSourceLauncher.launchGallery(UpdateProfileActivity.this);
                        break;
                    case OPTION_DELETE:
                        requestKeyRenewal();
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Starts deletion of the profile picture, which onProfileImageDeleted answers; a dialog still
     * showing is dismissed first so only one stays open.
     */
    private void requestKeyRenewal() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        AuthRequestHelper.deleteProfileImage(this, REQUEST_DELETE_IMAGE);
    }

    private void submitProfile() {
        // Dismissing first stops a second dialog from stacking when onAccessKeyRenewed calls this
        // again while the first request's dialog is still up.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Trimmed values are written into user before validation, so the shared object holds the
        // edits even if a validator rejects them.
        user.name = nameField.getText().toString().trim();
        user.email = emailField.getText().toString().trim();
        user.phonetic_name = furiganaField.getText().toString().trim();
        user.school = schoolField.getText().toString().trim();

        // The checks short-circuit in this order, so later fields are not checked once one fails.
        if (FormValidator.validateName(this, nameField, user.name)
                && FormValidator.validatePhoneticName(this, furiganaField, user.phonetic_name)
                && FormValidator.validateEmail(this, emailField, user.email)
                && FormValidator.validateSchool(this, schoolField, user.school)) {

            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();

            AuthRequestHelper.updateProfile(this, REQUEST_UPDATE_PROFILE, user);
        }
    }

    @Subscribe
    public void onProfileUpdated(AuthDTO.ProfileUpdated event) {
        loadingDialog.dismiss();
        if (event.success) {
            // The local copy is saved only after the server accepts the update.
            user.set(this);
            Toast.makeText(this, R.string.editprofile_msg_complete, Toast.LENGTH_LONG).show();
            finish();
        }
        else {
            switch (event.getHttpStatus()) {
                case RestClient.RES_BAD_NETWORK:
                    Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(this, R.string.editprofile_msg_fail, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Subscribe
    public void onAccessKeyRenewed(AuthDTO.AccessKeyRenewed response) {
        if (response.success) {
            // After a successful renewal, the request matching the code is sent again; a code that
            // matches none of the three does nothing.
            if (response.requestCode == REQUEST_UPDATE_PROFILE) submitProfile();
            else if (response.requestCode == REQUEST_UPLOAD_IMAGE) AuthRequestHelper.uploadProfileImage(this, REQUEST_UPLOAD_IMAGE, photoFile);
            else if (response.requestCode == REQUEST_DELETE_IMAGE) AuthRequestHelper.deleteProfileImage(this, REQUEST_DELETE_IMAGE);
        }
        else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A failed renewal posts the same event type that LogoutActivity posts and that
            // onLogout below handles by finishing.
            EventBusHolder.post(new SessionManager.AccessKeyRenewalEvent(true));
        }
    }

    @Subscribe
    public void onRegionSelected(SessionManager.RegionSelectedEvent event) {
        // Only the code goes into user; it reaches the server with the next profile submit.
        user.region = event.region.code;
        regionText.setText(event.region.name);
    }

    @Subscribe
    public void onLogout(SessionManager.AccessKeyRenewalEvent event) {
        finish();
    }

    /**
     * Maps a region code to its display name, and returns the code unchanged when the list is
     * missing or has no match; for example, "A1" shows as "North" only if a loaded region has code
     * "A1".
     */
    private String regionNameOf(String code) {
        if (regions == null) return code;
        for (Region r : regions) {
            if (code.equals(r.code)) {
                code = r.name;
                break;
            }
        }
        return code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; for the gallery, the picked content Uri comes in
        // data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSourceLauncher.REQUEST_CAMERA: // photo taken with the camera
                    uploadCapturedPhoto();
                    break;
                case ImageSourceLauncher.REQUEST_GALLERY: // image picked from the gallery
                    processGalleryImage(data.getData());
                    break;
                default:
                    break;
            }
        }
    }

}
