/*
 * Binds three radio buttons to a WordViewModel. Each button's label is a formatted count (all, got
 * it, not yet), in a single-line or a double-line form depending on whether DeviceUtils reports a
 * tablet, and each check change is passed back to the view model with the button's id. A change to
 * one of the three observable counts or to the view model sets bits in dirtyFlags. executeBindings
 * turns those bits into derived phone or tablet bits, formats only the affected strings and sets
 * only the affected labels. The check listeners are created once in the constructor and attached
 * only during a full invalidate.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenvalio.words.viewmodel.WordViewModel;
import com.taldaro.orc.R;
import com.taldaro.orc.generated.callback.CheckedChangeCallback2;
import androidx.databinding.ObservableField;

public class WordButtonsBinding extends WordsSelectorBinding implements CheckedChangeCallback2.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The three listeners are built once in the constructor with source ids 2, 3 and 1, and each
     * calls back into onCheckedChanged with its id.
     */
    @androidx.annotation.Nullable
    private final CompoundButton.OnCheckedChangeListener allCheckedListener;
    @androidx.annotation.Nullable
    private final CompoundButton.OnCheckedChangeListener gotItCheckedListener;
    @androidx.annotation.Nullable
    private final CompoundButton.OnCheckedChangeListener notYetCheckedListener;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Pending-change bits: 0x1 all count, 0x2 got-it count, 0x4 not-yet count, 0x8 view model,
     * 0x10 full invalidate. Bits 0x20 to 0x400 are derived only on the local copy in
     * executeBindings. Starts at -1 and is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WordButtonsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 4 views: the RelativeLayout root at index 0 and the three radio
        // buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WordButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one per count field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (RadioButton) bindings[1], (RadioButton) bindings[3], (RadioButton) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);

        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first bind carries 0x10 and
        // that is the only pass that attaches them.
        allCheckedListener = new CheckedChangeCallback2(this, 2);
        gotItCheckedListener = new CheckedChangeCallback2(this, 3);
        notYetCheckedListener = new CheckedChangeCallback2(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void onCheckedChanged(int mSourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Every source id forwards the same call: the checked button's id and its new state go to
        // the view model. Nothing happens while no view model is set or when the button argument
        // is null, so checks made before setViewModel are dropped.
        switch (mSourceId) {
            case 1: {
                com.fenvalio.words.viewmodel.WordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.onCheckedChanged(callbackArg_0.getId(), callbackArg_1);
                }
                break;
            }
            case 2: {
                com.fenvalio.words.viewmodel.WordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.onCheckedChanged(callbackArg_0.getId(), callbackArg_1);
                }
                break;
            }
            case 3: {
                com.fenvalio.words.viewmodel.WordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.onCheckedChanged(callbackArg_0.getId(), callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which each label mask and the listener mask contain, so the next pass
            // rebuilds all three labels and reattaches the listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the id setViewModel announces; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvalio.words.viewmodel.WordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 all count, 1 got-it
        // count, 2 not-yet count.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAllCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelGotItCount((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelNotYetCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGotItCount(ObservableField<Integer> ViewModelGotItCount, int fieldId) {
        // fieldId 0 means the field's value was replaced; only then is the bit set and true
        // returned, so the base class schedules a rebind. The other two handlers follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotYetCount(ObservableField<Integer> ViewModelNotYetCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllCount(ObservableField<Integer> ViewModelAllCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenvalio.words.viewmodel.WordViewModel viewModel = this.viewModel;
        // Each button gets either its single-line or its double-line label.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Masks per button: 0x1a for got it (its count, the view model or invalidate), 0x19
            // for all, 0x1c for not yet. A matching mask sets either a tablet bit (0x40, 0x100,
            // 0x400) or a phone bit (0x20, 0x80, 0x200) for that button only.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        String allDoubleLineText;
        String allText;
        String gotItDoubleLineText;
        String gotItText;
        String notYetDoubleLineText;
        String notYetText;
        // 0x7e0 holds all six derived bits; the groups 0x180, 0x60 and 0x600 each read one count
        // and build only the variant whose bit was set, leaving the other string null.
        if ((dirtyFlags & 0x7e0L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                ObservableField<Integer> viewModelAllCountGet;
                if (viewModel != null) {
                    viewModelAllCountGet = viewModel.getAllCount();
                } else {
                    viewModelAllCountGet = null;
                }
                // Registering in slot 0 makes a later change to the all-count field reach
                // onFieldChange with localFieldId 0; a null field clears the slot.
                updateRegistration(0, viewModelAllCountGet);

                Integer viewModelAllCount;
                if (viewModelAllCountGet != null) {
                    viewModelAllCount = viewModelAllCountGet.get();
                } else {
                    viewModelAllCount = null;
                }
                // Example: on a phone with an all count of 12, only 0x80 is set, so allText is the
                // vocab_button_all string formatted with 12 and allDoubleLineText stays null.
                allDoubleLineText = (dirtyFlags & 0x100L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_all_double_line, viewModelAllCount) : null;
                allText = (dirtyFlags & 0x80L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_all, viewModelAllCount) : null;
            } else {
                allText = null;
                allDoubleLineText = null;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                ObservableField<Integer> viewModelGotItCountGet;
                if (viewModel != null) {
                    viewModelGotItCountGet = viewModel.getGotItCount();
                } else {
                    viewModelGotItCountGet = null;
                }
                updateRegistration(1, viewModelGotItCountGet);

                Integer viewModelGotItCount;
                if (viewModelGotItCountGet != null) {
                    viewModelGotItCount = viewModelGotItCountGet.get();
                } else {
                    viewModelGotItCount = null;
                }
                gotItDoubleLineText = (dirtyFlags & 0x40L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_gotit_double_line, viewModelGotItCount) : null;
                gotItText = (dirtyFlags & 0x20L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_gotit, viewModelGotItCount) : null;
            } else {
                gotItText = null;
                gotItDoubleLineText = null;
            }
            if ((dirtyFlags & 0x600L) != 0) {
                ObservableField<Integer> viewModelNotYetCountGet;
                if (viewModel != null) {
                    viewModelNotYetCountGet = viewModel.getNotYetCount();
                } else {
                    viewModelNotYetCountGet = null;
                }
                updateRegistration(2, viewModelNotYetCountGet);

                Integer viewModelNotYetCount;
                if (viewModelNotYetCountGet != null) {
                    viewModelNotYetCount = viewModelNotYetCountGet.get();
                } else {
                    viewModelNotYetCount = null;
                }
                notYetDoubleLineText = (dirtyFlags & 0x400L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_notyet_double_line, viewModelNotYetCount) : null;
                notYetText = (dirtyFlags & 0x200L) != 0
                        ? getRoot().getContext().getString(R.string.vocab_button_notyet, viewModelNotYetCount) : null;
            } else {
                notYetText = null;
                notYetDoubleLineText = null;
            }
        } else {
            notYetText = null;
            allText = null;
            allDoubleLineText = null;
            gotItText = null;
            gotItDoubleLineText = null;
            notYetDoubleLineText = null;
        }
        // The tablet check is repeated to choose the final label: on a tablet the double-line
        // string replaces the single-line one, which is null there. When the mask misses, the
        // label is null and the matching setText below is skipped as well.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                gotItText = gotItDoubleLineText;
            }
        } else {
            gotItText = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                allText = allDoubleLineText;
            }
        } else {
            allText = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (device.DeviceUtils.isTablet(getRoot().getContext())) {
                notYetText = notYetDoubleLineText;
            }
        } else {
            notYetText = null;
        }
        // Each setText uses the same mask as its text derivation, so a change to one count
        // rewrites only one label; for example, 0x4 alone matches only 0x1c and reaches only
        // thirdRadio.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRadio, allText);
        }
        // Listeners are attached only on a full invalidate (0x10); setting the view model or
        // changing a count does not reattach them. firstRadio gets source id 1, secondRadio 3 and
        // thirdRadio 2, and no after-change listener is set.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadio, notYetCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondRadio, gotItCheckedListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdRadio, allCheckedListener, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRadio, gotItText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdRadio, notYetText);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.fenvalio.words.viewmodel.WordViewModel ViewModel) {
        // 0x8 is in all three label masks, so a new model reformats every label and re-registers
        // all three count fields on the next pass; the views are not updated inside this call.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
