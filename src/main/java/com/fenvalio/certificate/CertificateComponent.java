package com.fenvalio.certificate;

import dagger.hilt.codegen.OriginatingElement;

@c7.e_2
@OriginatingElement(topLevelClass = CertificateActivity.class)
@dagger.hilt.e_2(r6.a_2.class)
public interface CertificateComponent {
	/**
	 * Fills CertificateActivity's members. It runs only through Hilt_CertificateActivity.inject().
	 */
	void inject(CertificateActivity codegenParam);
}
