/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralmezo.ledapp.module;

public class Test {
}
