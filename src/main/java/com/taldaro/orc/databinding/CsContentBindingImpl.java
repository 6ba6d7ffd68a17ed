package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class CsContentBindingImpl extends CsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor reads these slots back. Slot 2 becomes deviceContentText, slot 1
        // explainText and slot 3 versionContentText, following the base parameter order rather
        // than the slot order.
        sViewsWithIds.put(R.id.cs_explain, 1); // 의도 설명
        sViewsWithIds.put(R.id.cs_device_content, 2); // 기기 타입
        sViewsWithIds.put(R.id.cs_version_content, 3); // 버전 관련
    }
    // 변경 플래그: 0이 아니면 바인딩 갱신 대기 중
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ScrollView rootScroll;

    public CsContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root,
                        4, // root layout: 1 + text fields: 3
                        sIncludes, sViewsWithIds));
    }

    // @formatter:off
    private CsContentBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Local field count 0 means nothing is observed. Arguments are in base parameter order, so
        // slot 2 comes first.
        super(bindingComponent, root, 0, // localFieldCount
                (com.taldaro.components.SpindleText) bindings[2],
                (com.taldaro.components.SpindleText) bindings[1],
                (com.taldaro.components.SpindleText) bindings[3]);

        this.rootScroll = (ScrollView) bindings[0];
        // Clears the binding marker from the root once it is mapped.
        this.rootScroll.setTag(null);

        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }
    // @formatter:on

    // General Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. It replaces the initial -1L, so pending state is 1 until
            // executeBindings clears it.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }


    // 바인딩 실행 시 변경 플래그만 초기화
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    // When this binding contains variables, this method must set variable in through generated variable ID.
    // 이 바인딩이 변수를 포함하는 경우, 이 메서드는 생성된 변수 ID를 통해 변수를 설정해야 합니다.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as set, and the value is ignored.
        boolean variable_set = true;
        return variable_set;
    }

    // 관찰 중인 필드가 없으므로 항상 false
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
