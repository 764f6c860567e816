/*
 * Small replacement for the (unserved) popup library, written for this project: only the members
 * the project calls.
 */
package com.lxj.xpopup.interfaces;

/** Told when the confirm button of a confirm popup is pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
