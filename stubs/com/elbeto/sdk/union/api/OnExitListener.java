/*
 * Stand-in for the union SDK host's exit listener type (com.elbeto.sdk.union), which can't be had here.
 */
package com.elbeto.sdk.union.api;

public interface OnExitListener {
}
