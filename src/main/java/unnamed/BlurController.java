package unnamed;

public abstract interface BlurController
{
  public abstract void setBlur(boolean paramBoolean, float paramFloat);
  
  public abstract void setTransparentBackground(boolean paramBoolean);
}
