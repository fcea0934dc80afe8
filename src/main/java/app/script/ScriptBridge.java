/*
 * Declares storing a script under a key and evaluating script to text.
 */
package app.script;

public interface ScriptBridge {
    void inject(String key, String script);

    String evaluate(String script);
}
