/*
 * Function type taking three Object arguments and returning an Object.
 */
package app.functions;

public interface Function3 extends kotlin.Function {
    public Object invoke(Object p1, Object p2, Object p3);
}
