/*
 * Entry point installed in the fragment component; casting that component to this interface lets a
 * caller inject the members of a SelectOptionModal.
 */
package com.jallelin.modal;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = SelectOptionModal.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModalFragmentInjector {
    void injectSelectOptionModal(SelectOptionModal uncheckedType);
}
