/*
 * Function type taking four Object arguments and returning an Object.
 */
package app.functions;

public interface Function4 extends kotlin.Function {
    public Object invoke(Object p1, Object p2, Object p3, Object p4);
}
