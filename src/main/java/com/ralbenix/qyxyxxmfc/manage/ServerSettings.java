package com.ralbenix.qyxyxxmfc.manage;

/** The one setting for the app's servers: system property "server.url", else this machine. */
public final class ServerSettings {
    private ServerSettings() {
    }

    public static String baseUrl() {
        return System.getProperty("server.url", "http://127.0.0.1:8080");
    }
}
