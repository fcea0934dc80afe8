/*
 * Abstract base joining Collection with ObservableCollection, adding no members; subclasses
 * implement both.
 */
package app.collections;

import java.util.Collection;

import types.ObservableCollection;

public abstract class ObservableCollectionBase implements Collection, ObservableCollection {
}
