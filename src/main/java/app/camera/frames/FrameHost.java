/*
 * Marker interface with no methods, implemented by CameraFrameFragment.
 */
package app.camera.frames;

public interface FrameHost {
}
