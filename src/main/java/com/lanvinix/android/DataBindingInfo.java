/*
 * Declares an empty public class with no members of its own.
 */
package com.lanvinix.android;

public class DataBindingInfo {
}
