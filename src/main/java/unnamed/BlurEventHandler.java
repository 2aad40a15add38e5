package unnamed;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public final class BlurEventHandler
  implements EventHandler<Object>
{
  private final BlurController blurController;
  
  public BlurEventHandler(BlurController paramBlurController)
  {
    blurController = paramBlurController;
  }
  
  @Override
  public final void handle(Object paramObject, Map<String, String> paramMap)
  {
    boolean bool1 = "1".equals(paramMap.get("transparentBackground"));
    boolean bool2 = "1".equals(paramMap.get("blur"));
    float f = 0.0F;
    try
    {
      if (paramMap.get("blurRadius") != null) {
        f = Float.parseFloat((String)paramMap.get("blurRadius"));
      }
    }
    catch (NumberFormatException localNumberFormatException)
    {
      Logger.debug("Fail to parse float", localNumberFormatException);
    }
    blurController.setTransparentBackground(bool1);
    blurController.setBlur(bool2, f);
  }
}
