package com.fenvalio.certificate;

import a7.a_2;

@c7.e_2
@a_2(topLevelClass = CertificateActivity.class)
@dagger.hilt.e_2(r6.a_2.class)
public interface CertificateComponent {
	/**
	 * Fills CertificateActivity's members. It runs only through Hilt_CertificateActivity.inject().
	 */
	void inject(CertificateActivity codegenParam);
}
