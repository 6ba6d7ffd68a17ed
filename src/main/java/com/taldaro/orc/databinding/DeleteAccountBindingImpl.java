/*
 * Connects the delete-account screen's views to the fields of ActivityLeaveUserBinding, with no
 * variables or expressions. The static id map tells mapBindings which array slot each child view
 * lands in. The private constructor hands those slots to the superclass in its parameter order and
 * takes the root ConstraintLayout from slot 0. The dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.taldaro.orc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.AppBar;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

public class DeleteAccountBindingImpl extends ActivityLeaveUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is not listed because the constructor reads the root layout from it; the listed ids
     * fill slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1); // AppBar
        sViewsWithIds.put(R.id.ic_warring, 2); // AppCompatImageView
        sViewsWithIds.put(R.id.title, 3); // 페이지 타이틀
        sViewsWithIds.put(R.id.delete_account_description_1, 4); // 설명1
        sViewsWithIds.put(R.id.delete_account_description_2, 5); // 설명2
        sViewsWithIds.put(R.id.delete_account_check_wrapper, 6); // LinearLayout
        sViewsWithIds.put(R.id.delete_account_check, 7); // 체크박스
        sViewsWithIds.put(R.id.leave_user, 8); // 회원 탈퇴 버튼
    }
    // End ViewsWithIds

    // 변경 플래그: 0이 아니면 바인딩 갱신 대기 중
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // End variables
    public DeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root){
        // A size of 9 covers the root plus the eight mapped ids. Any new id needs the next slot
        // and a matching increase here.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds));
    }

    // @formatter:off
    private DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Zero local fields because nothing is observed. The casts follow the superclass parameter
        // order, not slot order; for example, the checkbox from slot 7 comes before its wrapper
        // from slot 6.
        super(bindingComponent,
                root,
                0,

                (AppBar) bindings[1],
                (SpindleCheckBox) bindings[7],
                (LinearLayout) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatButton) bindings[8],
                (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already used; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and queues the first executeBindings.
        invalidateAll();
    }
    // @formatter:on

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    // 바인딩 실행 시 변경 플래그만 초기화
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole update; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // Returns true if some child variable expressions are pending update
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // When this binding contains variables, this method must set variable in through generated variable ID.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and discards the value; no field changes.
        boolean variable_set = true;
        
        return variable_set;
    }

    // 관찰 중인 필드가 없으므로 항상 false
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
