// Stand-in for the BlurView library's settings facade (eightbitlab BlurView), which is not served
// here.
package eightbitlab.com.blurview;

/**
 * Only setBlurRadius is declared here, unlike the library's facade, which also declares setters
 * such as setOverlayColor and setBlurAutoUpdate.
 */
public interface BlurViewFacade {

    BlurViewFacade setBlurRadius(float radius);
}
