package app.speech.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldaro.components.R;
import device.DeviceUtils;

/**
 * <pre>
 * Bottom sheet fragment that customized by {@link SheetContent}.
 * </pre>
 */
public class SpeechSheetFragment extends BottomSheetDialogFragment {

    /**
     * Start state handed to BottomSheetBehavior when the dialog is shown. Calling setState after
     * show has no effect until the next show.
     */
    private int state = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * 0 means "not set": onAttach replaces it with 60% of the screen height. An explicit
     * setPeekHeight(0) is replaced the same way.
     */
    private int peekHeight = 0;
    /**
     * Null keeps the layout height the sheet already has. Once set, it cannot be cleared back to
     * null.
     */
    private Integer fixedHeight = null;

    private SheetContent content;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Applies the fixed height, the minimum height, the peek height and the
     * start state to the bottom sheet of the dialog.
     *
     * @param sheet sheet dialog to apply.
     */
    private void applySheetLayout(DialogInterface sheet) {

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
        // super.onCreateDialog.
        View bottomSheet =
                ((BottomSheetDialog) sheet).findViewById(R.id.design_bottom_sheet);

        // Without the sheet view, none of the height, peek or state settings are applied.
        if (bottomSheet == null) {
            return;
        }

        if (fixedHeight != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = fixedHeight;
            bottomSheet.setLayoutParams(layoutParams);
        }

        // In case that the content height is smaller than peek height,
        // sets the min height of the bottom sheet as peek height.
        if (bottomSheet.getHeight() < peekHeight) {
            bottomSheet.setMinimumHeight(peekHeight);
        }

        // Sets peek height and start state from caller.
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
        // Set after the peek height, so a collapsed start uses the height just set.
        BottomSheetBehavior.from(bottomSheet).setState(state);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Sets default peek height to 60% of device height.
        if (peekHeight == 0) {
            // The cast truncates: a 2340 px screen gives 1404, a 1001 px screen gives 600 (from
            // 600.6).
            peekHeight = (int) (DeviceUtils.getScreenHeight(requireContext()) * 0.6);
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetTheme;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {

        // setContent must have been called before the view is created. A fragment recreated by
        // the system has no content, so it is dismissed instead.
        if (content == null) {
            dismissAllowingStateLoss();
            return null;
        }
        return content.createView(inflater, container, savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Creates a bottom-sheet dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Requests for a window without title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Applies the sheet layout once the dialog is shown.
        dialog.setOnShowListener((DialogInterface s) -> applySheetLayout(s));

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        content.bindView(view);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.dismissAllowingStateLoss();

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void show(FragmentManager fragmentManager) {

        // The content's title doubles as the fragment tag, so it is the key for finding this
        // fragment again in the manager.
        String tag = content.getTitle();
        show(fragmentManager, tag);
    }

    public void setContent(SheetContent content) {

        this.content = content;
    }

    public void setState(int state) {

        this.state = state;
    }

    public void setFixedHeight(int fixedHeight) {

        this.fixedHeight = fixedHeight;
    }

    public void setPeekHeight(int peekHeight) {

        this.peekHeight = peekHeight;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
