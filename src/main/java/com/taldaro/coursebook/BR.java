package com.taldaro.coursebook;

/**
 * Binding variable ids of this module's layouts, as the binding classes read them. 0 (_all)
 * means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int focusViewModel = 1;

  public static final int videoViewModel = 2;

  public static final int viewModel = 3;

  public static final int audioViewModel = 4;

  public static final int menuViewModel = 5;
}
