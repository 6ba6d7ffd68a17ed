/*
 * Entry point giving the singleton component an injectApplication method that fills
 * ORCApplication's injected members.
 */
package com.fenvalio;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ORCApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ORCApplicationComponent {
  void injectApplication(ORCApplication application);
}
