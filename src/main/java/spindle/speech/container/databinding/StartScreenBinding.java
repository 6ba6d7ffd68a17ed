/*
 * Binding base for the start_screen layout, holding the image, the start button and the title text
 * as public final fields, with no data variables. Each bind and inflate overload passes
 * R.layout.start_screen to ViewDataBinding and casts the result to this type, so the view must
 * come from that layout.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

import spindle.speech.component.button.function.StartButton;
import spindle.speech.container.R;

public abstract class StartScreenBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from its bindings array and never reassigned.
     */
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final StartButton startButton;
    @NonNull
    public final SpindleText titleText;

    /**
     * Only stores the three views; no observable fields are declared at this level.
     */
    protected StartScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image,
            StartButton startButton, SpindleText titleText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.startButton = startButton;
        this.titleText = titleText;
    }

    /**
     * Default-component shortcut for the two-argument bind.
     */
    public static StartScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (StartScreenBinding) ViewDataBinding.bind(component, view, R.layout.start_screen);
    }

    @NonNull
    public static StartScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (StartScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.start_screen, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StartScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment.
        return (StartScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.start_screen, null, false,
                component);
    }
}
