package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.m0_2;
import c.o0_2;

/**
 * Base for the seek-bar layout binding. It exposes the two views that have ids, so callers don't
 * need to look them up. It has no bindable variables.
 */
public abstract class SeekBarLayoutBinding extends ViewDataBinding {

    @m0_2
    public final LinearLayout layout;

    @m0_2
    public final AppCompatSeekBar seekBar;

    protected SeekBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layout, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.seekBar = seekBar;
    }

    @m0_2
    public static SeekBarLayoutBinding inflate(@m0_2 LayoutInflater inflater) {
        // Uses the process-wide default binding component. With no parent, the root's layout_*
        // attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static SeekBarLayoutBinding inflate(@m0_2 LayoutInflater inflater,
            @o0_2 Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a parent itself.
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.component.ComponentResources.ComponentLayoutIds.SEEK_BAR_LAYOUT, null, false, bindingComponent);
    }

    @m0_2
    public static SeekBarLayoutBinding inflate(@m0_2 LayoutInflater inflater,
            @o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static SeekBarLayoutBinding inflate(@m0_2 LayoutInflater inflater,
            @o0_2 ViewGroup root, boolean attachToRoot,
            @o0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.component.ComponentResources.ComponentLayoutIds.SEEK_BAR_LAYOUT, root, attachToRoot, bindingComponent);
    }

    public static SeekBarLayoutBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeekBarLayoutBinding bind(@m0_2 View view,
            @o0_2 Object bindingComponent) {
        // The view must be the root of this layout. If the lookup by layout id yields another
        // binding class, this cast throws.
        return (SeekBarLayoutBinding) ViewDataBinding.bind(bindingComponent, view, spindle.speech.component.ComponentResources.ComponentLayoutIds.SEEK_BAR_LAYOUT);
    }
}
