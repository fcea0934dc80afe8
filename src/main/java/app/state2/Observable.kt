package app.state2

/**
 * Holds a value and notifies registered observers when it is set.
 */
class Observable<T>(private var _value: T) {
    private val observers = arrayListOf<(T) -> Unit>()

    @Synchronized
    fun setValue(value: T) {
        _value = value
        // Observers run on the setter's thread while this object's lock is held.
        observers.forEach { it(value) }
    }

    fun setValueSilently(value: T) {
        _value = value
    }

    @Synchronized
    fun addObserver(observer: (T) -> Unit) {
        observers.add(observer)
        // A new observer is called once at once with the current value.
        observer(_value)
    }
}
