/*
 * An empty type that the listener's onSinglePayResult receives.
 */
package com.cylatix.sdk;

public class HYUPOrder {
}
