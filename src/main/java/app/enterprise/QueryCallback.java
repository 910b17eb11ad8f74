package app.enterprise;



public interface QueryCallback {
    void onError(String message);

    void onInfo(String message);

    void onResult(QueryResult result);

    void onWarning(String message);
}
