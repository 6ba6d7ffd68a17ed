package com.fenvalio;

@a7.a_2(topLevelClass = ORCApplication.class)
@c7.e_2
@dagger.hilt.e_2(b7.a_2.class)
public interface ORCApplicationComponent {
  /**
   * Fills the application's injected members. Hilt_ORCApplication.onCreate() calls it before
   * super.onCreate().
   */
  void injectApplication(ORCApplication application);
}
