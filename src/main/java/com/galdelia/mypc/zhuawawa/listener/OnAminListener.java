/*
 * Declares a single callback, onamin, that hands one int to its implementer.
 */
package com.galdelia.mypc.zhuawawa.listener;

public interface OnAminListener {
    void onamin(int settle);
}
