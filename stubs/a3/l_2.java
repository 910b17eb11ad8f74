// Stands in for OkHttp's RealWebSocket.Streams (obfuscated a3.l_2): the upgraded connection's source and sink.
package a3;

public class l_2 {
}
