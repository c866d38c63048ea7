package de.zalnolor.incontrol;

/**
 * Ids of the layout variables that the binding classes accept in setVariable. The ids are the ones
 * the bindings and their hosts use (ViewModelFragment sets 16 for the view model); ids no binding
 * declares are not listed.
 */
public class BR {
  public static final int _all = 0;

  public static final int featureId = 2;

  public static final int checked = 3;

  public static final int model = 4;

  public static final int subtitle = 5;

  public static final int trackingSettings = 6;

  public static final int checkedListener = 7;

  public static final int callbacks = 8;

  public static final int item = 9;

  public static final int hint = 11;

  public static final int label = 13;

  public static final int summary = 14;

  public static final int title = 15;

  public static final int viewModel = 16;

  public static final int expanded = 17;

  public static final int enabled = 18;

  public static final int visible = 19;
}
