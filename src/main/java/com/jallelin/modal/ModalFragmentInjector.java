package com.jallelin.modal;

import codegen.OriginatingElement;
import components.FragmentComponent;
import app.support.InstallMarker;
import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = ModalFragment.class)
@InstallMarker
@InstallIn(FragmentComponent.class)
public interface ModalFragmentInjector {
    /**
     * Called once per fragment instance from HiltModalFragment.injectIfNeeded.
     */
    void inject(ModalFragment uncheckedType);
}
