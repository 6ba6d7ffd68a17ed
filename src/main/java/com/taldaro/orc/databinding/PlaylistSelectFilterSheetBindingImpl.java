package com.taldaro.orc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PlaylistSelectFilterSheetBindingImpl extends PlaylistSelectFilterSheetBinding  {

    // @Nullable: Value that may be null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 포함 레이아웃 정보 (바인딩 5개)
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        // Index 0 is the root layout that holds the include, and the included binding lands in
        // slot 2. The 5 given to IncludedLayouts must equal the count passed to mapBindings.
        sIncludes.setIncludes(0, // index
                new String[] { "playlist_select_filter_content" }, // layout names
                new int[] { 2 }, // 타겟 인덱스: 별도의 파일에 정의된 뷰를 포함하는 역할
                new int[] {com.taldaro.orc.R.layout.playlist_select_filter_content });
        // Slots are 0 root, 1 handle, 2 include, 3 close and 4 apply. The constructor casts by
        // these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldaro.orc.R.id.library_filter_handle, 1);
        sViewsWithIds.put(com.taldaro.orc.R.id.close, 3);
        sViewsWithIds.put(com.taldaro.orc.R.id.apply, 4);
    }
    // 변경 플래그: 0이 아니면 바인딩 갱신 대기 중
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // Constructor1
    public PlaylistSelectFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    // @formatter:off
    // Constructor2(private) => 바인딩 배열로 상위 클래스 초기화
    private PlaylistSelectFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){

        // Local field count 1 is the included content, observed as local field 0. apply comes from
        // slot 4 and close from slot 3. Both are SpindleButton, so a swap would still compile.
        super(bindingComponent,
                root,
                1,
                (com.taldaro.components.button.SpindleButton) bindings[4],
                (com.taldaro.components.button.SpindleButton) bindings[3],
                (PlaylistSelectFilterContentBinding) bindings[2],
                (android.view.View) bindings[1]);

        // Must come after super, which sets filterContent, and before invalidateAll, which touches
        // it.
        setContainedBinding(this.filterContent);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }
    // @formatter:on

    // General Methods
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner){
        super.setLifecycleOwner(lifecycleOwner);
        // The included content gets the same owner, so its expressions follow the same lifecycle.
        filterContent.setLifecycleOwner(lifecycleOwner);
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
        // The child is asked outside the lock.
        if (filterContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // If the UI needs to be refreshed when the field changes in the AutoUpdated configuration,
    // the invalidateAll or requestRebind method is called to refresh the UI.
    // AutoUpdated 구성에서 필드가 변경될 때 UI를 새로고쳐야 하는 경우, invalidateAll() 또는 requestRebind 메서드를 호출하여 UI를 새로고칩니다.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) marks a full refresh and replaces the initial -1L. A change to the
            // content binding ORs in bit 0, giving 3.
            mDirtyFlags = 0x2;
        }
        // The child is invalidated too, so a full refresh also covers the include.
        filterContent.invalidateAll();
        requestRebind();
    }

    // 포함된 필터 콘텐츠 바인딩의 변경만 처리
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included content, is the only observed field.
        switch (localFieldId) {
            case 0: {
                return onChangeFilterContent((com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFilterContent(com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding FilterContent, int fieldId) {
        // fieldId 0 is BR._all, a whole-object change. Other property ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 변경 플래그를 초기화하고 포함된 바인딩을 실행
    @Override
    protected void executeBindings() {
        // Flags are cleared before the child runs. A change during its run marks this binding
        // dirty again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.filterContent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as set, and the value is ignored.
        return true;
    }
}
