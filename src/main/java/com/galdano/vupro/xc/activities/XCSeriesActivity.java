package com.galdano.vupro.xc.activities;

import com.galdano.vupro.parent.apps.BaseActivity;

/**
 * Declares nothing of its own; all behaviour comes from BaseActivity.
 */
public class XCSeriesActivity extends BaseActivity {
}
