package com.talrobex;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
