/*
 * Empty abstract class: it declares no members and implements no interfaces.
 */
package com.vallenix.horizon;

public abstract class SingletonComponentBase {
}
