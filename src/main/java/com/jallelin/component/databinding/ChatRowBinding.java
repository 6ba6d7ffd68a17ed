/*
 * Data binding class for the chat rows. At construction it looks up four views by id in the row
 * and keeps them as fields, each null where the row lacks that view. It binds no variables and
 * observes no fields, so setVariable and onFieldChange always return false and executeBindings
 * only clears the dirty flag. invalidateAll sets the flag and requests a rebind, and
 * hasPendingBindings reads the flag under the same lock.
 */
package com.jallelin.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the chat list rows (chat_text_other, chat_text_self, phoneme_item, action_item,
 * analysis_item, analysis_highlight_item, end_of_review_item). A row holds only some of the views,
 * so each field is null where its layout lacks the view. No variables are bound.
 */
public class ChatRowBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Puts the views in slots 1 to 4 of the 5-slot array that mapBindings fills; the
        // constructor reads them back from those slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.jallelin.component.R.id.profile_image, 1);
        viewsWithIds.put(com.jallelin.component.R.id.message_text, 2);
        viewsWithIds.put(com.jallelin.component.R.id.phoneme_text, 3);
        viewsWithIds.put(com.jallelin.component.R.id.action_button, 4);
    }

    @Nullable
    public final android.widget.ImageView profileImage;
    @Nullable
    public final android.widget.TextView messageText;
    @Nullable
    public final android.widget.TextView phonemeText;
    @Nullable
    public final android.widget.Button actionButton;

    /**
     * -1 sets every bit, so the binding counts as pending from the start; invalidateAll in the
     * constructor then sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public ChatRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ChatRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0);
        this.profileImage = (android.widget.ImageView) bindings[1];
        this.messageText = (android.widget.TextView) bindings[2];
        this.phonemeText = (android.widget.TextView) bindings[3];
        this.actionButton = (android.widget.Button) bindings[4];
        // Clears the root's tag before setRootTag stores this binding there, so the binding can
        // later be found from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
