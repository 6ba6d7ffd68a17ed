package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.AppBar;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

/**
 * Compact form of the leave-user layout. It shares its base with DeleteAccountBindingImpl but has
 * fewer views.
 */
public class DeleteAccountCompactBindingImpl extends ActivityLeaveUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes the constructor reads. With slot 0 as the root, 4 ids
        // give the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.delete_account_check_wrapper, 2);
        sViewsWithIds.put(R.id.delete_account_check, 3);
        sViewsWithIds.put(R.id.leave_user, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // 변경 플래그: 0이 아니면 바인딩 갱신 대기 중
    private long mDirtyFlags = 0xffffffffffffffffL;
    public DeleteAccountCompactBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root){
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    // @formatter:off
    private DeleteAccountCompactBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Local field count 0 means nothing is observed. The four nulls stand for the two
        // description texts, the warning image and the title, which this layout lacks. Those base
        // fields are null here, so shared code must check them before use.
        super(
                bindingComponent,
                root,
                0,
                (AppBar) bindings[1],
                (SpindleCheckBox) bindings[3],
                (LinearLayout) bindings[2],
                null,
                null,
                null,
                (AppCompatButton) bindings[4],
                null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding marker from the root once it is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }
    // @formatter:on

    // When this binding contains variables, this method must set variable in through generated variable ID.
    // 이 바인딩이 변수를 포함하는 경우, 이 메서드는 생성된 변수 ID를 통해 변수를 설정해야 합니다.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as set, and the value is dropped.
        boolean variable_set = true;
        return variable_set;
    }

    // If the UI needs to be refreshed when the field changes in the AutoUpdated configuration,
    // the invalidateAll or requestRebind method is called to refresh the UI.
    // AutoUpdated 구성에서 필드가 변경될 때 UI를 새로고쳐야 하는 경우, invalidateAll() 또는 requestRebind 메서드를 호출하여 UI를 새로고칩니다.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. It replaces the initial -1L, so the flags go from every bit set
            // to 1 until executeBindings clears them.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    // Returns true if some child variable expressions are pending update
    // 일부 하위 변수 식이 보류 중인 경우 true를 반환합니다.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    // 관찰 중인 필드가 없으므로 항상 false
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 바인딩 실행 시 변경 플래그만 초기화
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // UI 업데이트 작업이 모두 완료되었음을 나타냅니다.
            mDirtyFlags = 0;
        }
    }
}
