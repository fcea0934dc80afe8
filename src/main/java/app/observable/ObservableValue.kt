/*
 * A property delegate that holds one value and lets subclasses veto or react to writes: setValue
 * asks beforeChange first and, only when that returns true, stores the new value and calls
 * afterChange with the old and new values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableValue(initialValue: Any?) : ValueDelegate {

    var value: Any? = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    abstract fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean

    open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // nothing to do
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
