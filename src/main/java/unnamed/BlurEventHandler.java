/*
 * Turns a message's string parameters into blur and transparency settings and applies them to the
 * controller.
 */
package unnamed;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public final class BlurEventHandler
  implements EventHandler<Object>
{
  private final BlurController blurController;
  
  public BlurEventHandler(BlurController blurController)
  {
    this.blurController = blurController;
  }
  
  @Override
  public final void handle(Object bridge, Map<String, String> params)
  {
    // Only the exact string "1" turns a flag on; an absent key, "true" or "0" all leave it false.
    boolean transparentBackground = "1".equals(params.get("transparentBackground"));
    boolean blur = "1".equals(params.get("blur"));
    // Stays 0 when the radius is absent or unparseable: for "abc", the parse failure is logged and
    // blur is applied with radius 0.
    float blurRadius = 0.0F;
    try
    {
      if (params.get("blurRadius") != null) {
        blurRadius = Float.parseFloat(params.get("blurRadius"));
      }
    }
    catch (NumberFormatException e)
    {
      Logger.debug("Fail to parse float", e);
    }
    // Transparency is set before blur on every call.
    blurController.setTransparentBackground(transparentBackground);
    blurController.setBlur(blur, blurRadius);
  }
}
