/*
 * Small replacement for the (unserved) popup library, written for this project: only the members
 * the project calls.
 */
package com.lxj.xpopup.interfaces;

/** Told when a confirm popup is cancelled. */
public interface OnCancelListener {
    void onCancel();
}
