/*
 * Entry point that the activity component implements. Hilt_RegisterActivity casts the component to
 * this type and calls inject() to fill RegisterActivity's injected members.
 */
package com.fenvalio.auth.register;

import com.fenvalio.auth.RegisterActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RegisterActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterActivityComponent {
  void inject(RegisterActivity activity);
}
