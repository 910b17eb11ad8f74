// Stands in for OkHttp's RealWebSocket (obfuscated k3.f_2): a = checkUpgradeSuccess, b = failWebSocket,
// c = initReaderAndWriter, d = loopReader; v = extensions, j = message queue, s = listener.
package k3;

import java.util.ArrayDeque;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class f_2 implements WebSocket {
    public g_2 v; public final ArrayDeque<Object> j = new ArrayDeque<>(); public WebSocketListener s;
    public abstract void a(Response response, Exchange exchange) throws java.io.IOException;
    public abstract void b(Exception e, Response response);
    public abstract void c(String name, a3.l_2 streams) throws java.io.IOException;
    public abstract void d() throws java.io.IOException;
}
