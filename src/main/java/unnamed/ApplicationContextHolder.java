package unnamed;

import android.content.Context;

@Keep
public final class ApplicationContextHolder
{
  private Context context;
  
  public final void setContext(Context paramContext)
  {
    context = paramContext.getApplicationContext();
  }
}
