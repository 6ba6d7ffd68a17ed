/*
 * Declares the Hilt entry point for injecting a CertificateActivity; Hilt_CertificateActivity
 * casts its component to this type to inject.
 */
package com.fenvalio.certificate;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = CertificateActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CertificateComponent {
	void inject(CertificateActivity activity);
}
