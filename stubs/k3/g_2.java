// Stands in for OkHttp's WebSocketExtensions (obfuscated k3.g_2): the negotiated permessage-deflate parameters.
package k3;

/**
 * Unlike OkHttp's data class, this stub has no equals, hashCode or noContextTakeover method.
 */
public class g_2 {
    public final boolean perMessageDeflate, clientNoContextTakeover, serverNoContextTakeover, unknownValues;
    public final Integer clientMaxWindowBits, serverMaxWindowBits;

    public g_2(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover,
               Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate; this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover; this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover; this.unknownValues = unknownValues;
    }
}
