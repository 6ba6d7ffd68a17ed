package com.jallelin.activity;

/**
 * Binding variable ids of this module's layouts, as the binding classes read them. 0 (_all)
 * means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
