package com.galdano.vupro.stalker.activities;

import com.galdano.vupro.parent.apps.BaseActivity;

/**
 * Declares nothing of its own; all behaviour comes from BaseActivity.
 */
public class StalkerHomeActivity extends BaseActivity {
}
