package com.talrobex.Method;

import android.support.v4.app.Fragment;

/**
 * A fragment that BackHandledInterface records as the one to handle Back.
 */
public abstract class BackHandledFragment extends Fragment {
}
