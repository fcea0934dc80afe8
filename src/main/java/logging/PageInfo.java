/*
 * Whether extras remain for later log calls is left to the implementation.
 */
package logging;

/**
 * A page's event logger: extras are set first, then each log(path) sends one event with them.
 * Both return the logger so that calls chain.
 */
public interface PageInfo {

    PageInfo extra(String key, Object value);

    PageInfo log(String path);
}
