/*
 * Empty abstract class with no members, serving only as a base type.
 */
package com.bramenia.android.carp;

public abstract class CarpComponent {
}
