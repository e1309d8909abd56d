/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralmezo.ledapp.activity;

public final class MainActivity$$ExternalSyntheticBackport0 {
}
