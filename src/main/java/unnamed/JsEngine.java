package unnamed;

public  abstract interface JsEngine
        extends EventBridge
{
    public abstract void destroy();

    public abstract void loadScript(String paramString);

    public abstract void whenReady(ReadyCallback paramReadyCallback);

    public abstract void loadHtml(String paramString);

    public abstract TrackedEventBridge newSession();

    void evaluate(String code);
}
