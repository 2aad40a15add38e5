/*
 * Keeps the application context taken from whatever context it is given.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public final class ApplicationContextHolder
{
  private Context context;
  
  public final void setContext(Context context)
  {
    // Storing the application context means no shorter-lived context, such as an Activity, is held
    // here; a null argument throws.
    this.context = context.getApplicationContext();
  }
}
