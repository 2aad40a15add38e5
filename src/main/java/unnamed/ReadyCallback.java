package unnamed;

public abstract interface ReadyCallback
{
  public abstract void onReady();
}
