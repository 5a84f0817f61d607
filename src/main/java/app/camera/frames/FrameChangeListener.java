/*
 * Host activity callback; it receives the tapped frame's adapter position.
 */
package app.camera.frames;

public interface FrameChangeListener {
  void onFrameSelected(int frameResource);
}
