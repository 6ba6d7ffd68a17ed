/*
 * Concrete binding for a key_phrase layout whose root is a CardView: it walks the inflated tree
 * once, stores the views under the fields of KeyPhraseBinding, and keeps a dirty flag for the
 * rebinding cycle of ViewDataBinding. It declares no variables and observes no fields, so binding
 * work only clears the flag.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public class KeyPhraseCardBinding extends KeyPhraseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    public KeyPhraseCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a five-slot array: slot 0 is the root, and each view whose id is in
        // sViewsWithIds goes to the slot stored for that id, e.g. the view with R.id.keyPhrase
        // lands in slot 2.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private KeyPhraseCardBinding(DataBindingComponent component, View view, Object[] objs) {
        // Slot order differs from parameter order: slot 2 becomes keyPhrase, 3 keywords, 1
        // sentencePracticeLayout, and 4, the view with id start, becomes startButton.
        super(component, view, 0, (SpindleText) objs[2], (LinearLayoutCompat) objs[3], (LinearLayout) objs[1], (AppCompatButton) objs[4]);
        // Starts with all bits set; the invalidateAll call below replaces this with 1 and
        // schedules a rebind.
        mDirtyFlags = -1L;

        this.mboundView0 = (CardView) objs[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // View ids mapped to their index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sentencePracticeLayout, 1);
        sViewsWithIds.put(R.id.keyPhrase, 2);
        sViewsWithIds.put(R.id.keywords, 3);
        sViewsWithIds.put(R.id.start, 4);
    }
}
