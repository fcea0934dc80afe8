// Stand-in for the BlurView library's blur algorithm (eightbitlab BlurView), which is not served
// here. No blur is rendered.
package eightbitlab.com.blurview;

/**
 * Empty in this stub, unlike the BlurView library's interface, which declares the blur and destroy
 * methods that a BlurView calls.
 */
public interface BlurAlgorithm {
}
