/*
 * Gives typed access to the two views of the speech_steps layout resource, a LinearLayout and an
 * AppCompatSeekBar. The binding is created either by inflating that layout or by binding to a view
 * that is already inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls into
 * ViewDataBinding. The mapper picks the concrete subclass that fills the fields from the root
 * view's tag.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SeekBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppCompatSeekBar seekBar;

    /**
     * Receives views the subclass has already located; the fields are final, so they are set once
     * here and never change for this binding.
     */
    protected SeekBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layout, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.seekBar = seekBar;
    }

    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the root unattached, so the
        // caller must add it to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_steps, null, false, bindingComponent);
    }

    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_steps, root, attachToRoot, bindingComponent);
    }

    public static SeekBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeekBarLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (SeekBarLayoutBinding) ViewDataBinding.bind(bindingComponent, view, com.taldaro.orc.R.layout.speech_steps);
    }
}
