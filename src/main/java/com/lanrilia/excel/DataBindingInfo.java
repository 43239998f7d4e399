/*
 * Empty class, present only as a data binding marker type.
 */
package com.lanrilia.excel;

public class DataBindingInfo {
}
