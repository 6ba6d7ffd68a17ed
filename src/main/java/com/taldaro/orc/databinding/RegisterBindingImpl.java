package com.taldaro.orc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldaro.orc.R;

// Description: UI 연결하기 + DataBinding 클래스의 실체
public class RegisterBindingImpl extends ActivityRegisterBinding  {

    // @Nullable: null 값이 들어와도 된다는 걸 알림
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    // 보조 레이아웃 정보 목록

    @Nullable
    private static final android.util.SparseIntArray viewsIdsList;
    // 각 뷰에 부여된 고유한 ID 값 목록

    static {
        // The size must equal the 18 given to mapBindings. Slot 0 is the frame root, slot 1 the
        // linear root, slot 2 the included layout, and slots 3 to 17 the ids below. Index 1 in
        // setIncludes names the linear root as the view that holds the include, and its binding
        // lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // 특정 레이아웃(reg_information)을 포함할 예정이라고 설정
        includes.setIncludes(1, // 포함하고자 하는 레이아웃의 위치
                new String[]{"reg_information"}, // 포함할 레이아웃 파일의 이름
                new int[]{2}, // 포함될 바인딩 인덱스
                new int[]{R.layout.reg_information}); // 실제로 삽입될 레이아웃 파일 ID

        // Each id maps to a slot in the bindings array. The constructor casts by these same slot
        // numbers, so a change here needs the matching change there.
        viewsIdsList = new android.util.SparseIntArray();
        viewsIdsList.put(R.id.register_layout, 3); // FrameLayout
        viewsIdsList.put(R.id.age_layout, 4); // 회원 나이 선택형 버튼 레이아웃
        viewsIdsList.put(R.id.age_under, 5); // 기준 연령 미만 라디오버튼
        viewsIdsList.put(R.id.age_over, 6); // 기준 연령 이상 라디오버튼
        viewsIdsList.put(R.id.age_under_layout, 7); // 기준 연령 미만 레이아웃
        viewsIdsList.put(R.id.age_under_agree_terms, 8); // 기준 연령 미만 이용약관 동의 체크박스
        viewsIdsList.put(R.id.age_over_layout, 9); // 기준 연령 이상 레이아웃
        viewsIdsList.put(R.id.age_over_agree_terms, 10); // 기준 연령 이상 이용약관 동의 체크박스
        viewsIdsList.put(R.id.parent_agreement_layout, 11); // 부모님 동의 레이아웃
        viewsIdsList.put(R.id.parent_agree_terms, 12); // 부모님 동의 수신 여부 체크박스
        viewsIdsList.put(R.id.role_divider, 13); // 구분선
        viewsIdsList.put(R.id.allow_marketing, 14); // 이벤트 알림 받기 동의 체크박스
        viewsIdsList.put(R.id.agree_all, 15); // 전체 동의 텍스트 뷰
        viewsIdsList.put(R.id.submit, 16); // 가입하기 버튼
        viewsIdsList.put(R.id.back, 17); // 이전 화면으로 돌아가는 버튼
    }

    // 위젯이나 구조와 직접적인 관련이 있는 변수들을 저장
    private long mDirtyFlags = -1L;
    @NonNull // non-null 적용
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final LinearLayout linearRoot;

    // Constructor1
    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
                               View view){
        // mapBindings returns one object per slot, 18 in all, indexed as listed above.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        18, // 바인딩 대상 개수
                        includes, // 포함된 레이아웃 목록
                        viewsIdsList)); // 뷰들에 할당된 아이디
    }

    // Constructor2(private) => 바인딩 배열로 상위 클래스 초기화

    // @formatter:off
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Local field count 1 is the included binding, observed as local field 0 in onFieldChange.
        // Arguments follow the base parameter order, not slot order. The null fills a parameter
        // that has no view in this layout. Several arguments share a type, so a swap would still
        // compile.
        super(
                bindingComponent,
                view,
                1, // 관찰할 로컬 필드 개수

                (android.widget.LinearLayout) bindings[4], // UI 요소들이 연결될 배열
                (android.widget.RadioButton) bindings[6],
                (com.taldaro.components.control.SpindleCheckBox) bindings[10],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.RadioButton) bindings[5],
                (com.taldaro.components.control.SpindleCheckBox) bindings[8],
                (android.widget.LinearLayout) bindings[7],
                (com.taldaro.components.SpindleText) bindings[15],
                (com.taldaro.components.control.SpindleCheckBox) bindings[14],
                (com.taldaro.components.SpindleLink) bindings[17],
                (com.taldaro.components.control.SpindleCheckBox) bindings[12],
                (android.widget.LinearLayout) bindings[11],
                (RegInformationBinding) bindings[2],
                null,
                (android.widget.FrameLayout) bindings[3],
                (android.view.View) bindings[13],
                (com.taldaro.components.button.SpindleButton) bindings[16]);

        // Slots 0 and 1 are the root passed in and the parent of the include. They are kept here
        // and not exposed by the base class.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the binding marker the layout put on the view, now that mapBindings has found it.
        this.frameRoot.setTag(null); // 태그 초기화

        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);

        // Links the included binding as a child of this one. It must come after super, which
        // supplies registrationInfo.
        setContainedBinding(this.registrationInfo); // 포함된 바인딩 연결
        setRootTag(view);
        // Runs last, after every field is set, because it touches the included binding and
        // schedules a rebind.
        invalidateAll(); // UI 구성 정보를 불러와서 완성
    }
    // @formatter:on

    // 플래그를 초기화하고 포함된 바인딩을 실행
    @Override
    protected void executeBindings() {
        // Flags are cleared before the child runs. A change that arrives while the child executes
        // then marks this binding dirty again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.registrationInfo);
    }

    // Registers a LifeCycleOwner to observe the lifecycle of the binding instance
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its expressions follow the same lifecycle.
        this.registrationInfo.setLifecycleOwner(lifecycleOwner);
    }

    // When this binding contains variables, this method must set variable in through generated variable ID.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables. Any id is reported as set, and the value is ignored.
        boolean variable_set = true;
        return variable_set;
    }

    // If the UI needs to be refreshed when the field changes in the AutoUpdated configuration,
    // the invalidateAll or requestRebind method is called to refresh the UI.
    @Override
    public void invalidateAll() {
        // Bit 1 (value 2) marks a full refresh and replaces the initial -1L, which has every bit
        // set. A later change to the included binding ORs in bit 0, giving 3.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full refresh also covers the include.
        this.registrationInfo.invalidateAll();
        requestRebind();
    }

    // Returns true if some child variable expressions are pending update
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The child is asked outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.registrationInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only observed field. Any other id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeRegInformation(
                        (com.taldaro.orc.databinding.RegInformationBinding) object, fieldId);
            }
        }
        return false;
    }

    // fieldId가 0이면 mDirtyFlags에 1L을 OR 적용하고 true를 반환.
    private boolean onChangeRegInformation(
            com.taldaro.orc.databinding.RegInformationBinding RegInformation,
            int fieldId
    ) {
        // fieldId 0 is BR._all, a change of the whole object. Other property ids do not dirty this
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
