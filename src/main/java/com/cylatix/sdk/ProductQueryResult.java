/*
 * An empty type; the listener's onProductQueryResult receives a list of it.
 */
package com.cylatix.sdk;

public class ProductQueryResult {
}
