/*
 * Compile-time constant table for data binding, holding only the _all id.
 */
package com.lanrilia.excel;

public class BR {
    public static final int _all = 0;
}
