/*
 * Receives blur and background-transparency settings, with the blur radius given in the same call.
 */
package unnamed;

public interface BlurController
{
  void setBlur(boolean blur, float radius);
  
  void setTransparentBackground(boolean transparent);
}
