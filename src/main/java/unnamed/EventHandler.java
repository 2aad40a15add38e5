package unnamed;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public  interface EventHandler<ContextT>
{
    void handle(ContextT paramContextT, Map<String, String> paramMap);
}
