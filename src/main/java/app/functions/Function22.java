/*
 * Interface extending kotlin.Function that declares no invoke method of its own.
 */
package app.functions;

public interface Function22 extends kotlin.Function {
}
